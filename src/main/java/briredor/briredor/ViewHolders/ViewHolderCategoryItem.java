/*
 * Holds the single text view of one category row, found by id once when the holder is built, so an
 * adapter can set the category name on every bind.
 */
package briredor.briredor.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import briredor.briredor.R;

public class ViewHolderCategoryItem extends RecyclerView.ViewHolder {
    private TextView nameCategory;
    public ViewHolderCategoryItem(View itemView) {
        super(itemView);
        nameCategory = itemView.findViewById(R.id.itemTextView);
    }

    public TextView getNameCategory() {
        return nameCategory;
    }

    public void setNameCategory(TextView nameCategory) {
        this.nameCategory = nameCategory;
    }
}
