/*
 * Caches the name text, description text, container layout and image of one bot list row, so an
 * adapter can fill them on each bind without searching the row again. The constructor does all
 * four lookups once against the inflated row. Getters return those cached views, and setters only
 * swap the reference stored here.
 */
package briredor.briredor.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import briredor.briredor.R;

public class ViewHolderBotApp extends RecyclerView.ViewHolder{
    private TextView nameBot;
    private TextView descriptionBot;
    private LinearLayout linearLayout;
    private ImageView imageViewBot;

    public ViewHolderBotApp(View itemView) {
        super(itemView);
        // findViewById returns null when the row layout has no view with this id, so the layout
        // must declare namebot, botDescription, linearLayoutBot and img_bot.
        nameBot = itemView.findViewById(R.id.namebot);
        descriptionBot = itemView.findViewById(R.id.botDescription);
        linearLayout = itemView.findViewById(R.id.linearLayoutBot);
        imageViewBot = itemView.findViewById(R.id.img_bot);
    }

    public ImageView getImageViewBot() {
        return imageViewBot;
    }

    public void setImageViewBot(ImageView imageViewBot) {
        this.imageViewBot = imageViewBot;
    }

    public TextView getDescriptionBot() {
        return descriptionBot;
    }

    public void setDescriptionBot(TextView descriptionBot) {
        this.descriptionBot = descriptionBot;
    }

    public TextView getNameBot() {
        return nameBot;
    }

    public void setNameBot(TextView nameBot) {
        this.nameBot = nameBot;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }
}
