/*
 * Wraps a row that contains its own nested RecyclerView. The holder finds it by id once at
 * construction, so a caller can give that inner list its own adapter each time the row is bound.
 */
package briredor.briredor.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import briredor.briredor.R;

public class ViewHolderCategoryList extends RecyclerView.ViewHolder {

    RecyclerView recyclerViewCategory;

    public ViewHolderCategoryList(View itemView) {
        super(itemView);
        recyclerViewCategory = itemView.findViewById(R.id.recyclerviewCategory);
    }

    public RecyclerView getRecyclerViewCategory() {
        return recyclerViewCategory;
    }

    public void setRecyclerViewCategory(RecyclerView recyclerViewCategory) {
        this.recyclerViewCategory = recyclerViewCategory;
    }
}
