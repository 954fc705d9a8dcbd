/*
 * Caches the name, description, container and image views of one PWA list row, so an adapter can
 * bind data without repeated lookups. All four views are found once in the constructor. Getters
 * return them, and setters replace only the stored reference, leaving the row's view tree as it
 * is.
 */
package briredor.briredor.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import briredor.briredor.R;

public class ViewHolderPWAApp extends RecyclerView.ViewHolder {
    private TextView namePWA;
    private TextView pwaDescription;
    private LinearLayout linearLayout;
    private ImageView img_pwa;

    public ViewHolderPWAApp(View itemView) {
        super(itemView);
        namePWA = itemView.findViewById(R.id.namePWA);
        pwaDescription = itemView.findViewById(R.id.pwaDescription);
        // The container is looked up under linearLayoutBot, the same id the bot and Slack holders
        // use, so the PWA row layout must declare that id or this field stays null.
        linearLayout = itemView.findViewById(R.id.linearLayoutBot);
        img_pwa = itemView.findViewById(R.id.img_pwa);
    }

    public TextView getNamePWA() {
        return namePWA;
    }

    public void setNamePWA(TextView namePWA) {
        this.namePWA = namePWA;
    }

    public TextView getPwaDescription() {
        return pwaDescription;
    }

    public void setPwaDescription(TextView pwaDescription) {
        this.pwaDescription = pwaDescription;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public ImageView getImg_pwa() {
        return img_pwa;
    }

    public void setImg_pwa(ImageView img_pwa) {
        this.img_pwa = img_pwa;
    }
}
