/*
 * Caches the views of one Slack app row using the same four ids as the bot row holder, so a row
 * layout built for either holder binds the same way. The lookups happen once in the constructor.
 * Getters return the cached views, and setters replace only the reference held here.
 */
package briredor.briredor.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import briredor.briredor.R;

public class ViewHolderSlackApp extends RecyclerView.ViewHolder {


    private TextView nameBot;
    private TextView descriptionBot;
    private LinearLayout linearLayout;
    private ImageView imageViewBot;


    public ViewHolderSlackApp(View itemView) {
        super(itemView);
        // A missing id gives null here rather than an error. The problem then shows up later as a
        // NullPointerException when an adapter writes to this view.
        nameBot = itemView.findViewById(R.id.namebot);
        descriptionBot = itemView.findViewById(R.id.botDescription);
        linearLayout = itemView.findViewById(R.id.linearLayoutBot);
        imageViewBot = itemView.findViewById(R.id.img_bot);
    }

    public TextView getNameBot() {
        return nameBot;
    }

    public void setNameBot(TextView nameBot) {
        this.nameBot = nameBot;
    }

    public TextView getDescriptionBot() {
        return descriptionBot;
    }

    public void setDescriptionBot(TextView descriptionBot) {
        this.descriptionBot = descriptionBot;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public ImageView getImageViewBot() {
        return imageViewBot;
    }

    public void setImageViewBot(ImageView imageViewBot) {
        this.imageViewBot = imageViewBot;
    }
}
