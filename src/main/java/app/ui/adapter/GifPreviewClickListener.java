/*
 * Click handler for a chat message that loads a GIF into an ImageView with Glide, using a
 * placeholder drawable while the load runs. The kind value picks the variant: kind 0 loads the
 * message's preview id and shows the message date row. Any other kind loads the full GIF id and
 * hides that row. The id is appended to a fixed media host prefix to form the request URL.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.model.Message;
import app.binding.MessageIncomingTextBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.calmenex.animeista.R;

public final class GifPreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Message item;
    public final ImageView imageView;
    public final MessageIncomingTextBinding holder;

    public GifPreviewClickListener(Context context, Message message, ImageView imageView, MessageIncomingTextBinding messageIncomingTextBinding, int i) {
        this.kind = i;
        this.context = context;
        this.item = message;
        this.imageView = imageView;
        this.holder = messageIncomingTextBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Glide.with ties the load to this context, so it is dropped if that context's
                // lifecycle ends first.
                RequestManager requestManager = Glide.with(this.context);
                String gifPreviewId = this.item.getGifPreviewId();
                // A missing preview id becomes an empty string, so the request goes to the bare
                // host prefix instead of failing on a null concat argument.
                if (gifPreviewId == null) {
                    gifPreviewId = "";
                }
                ((RequestBuilder) requestManager.load("https://media.tenor.com/".concat(gifPreviewId)).l(R.drawable.rectangle_large_radius_solid_on_background_surface)).into(this.imageView);
                // 0 is View.VISIBLE, so the date row appears alongside the preview image.
                this.holder.messageDateParent.setVisibility(0);
                break;
            default:
                RequestManager requestManager2 = Glide.with(this.context);
                String gifId = this.item.getGifId();
                // As with the preview id, a null GIF id is replaced by an empty string before it
                // is appended to the prefix.
                if (gifId == null) {
                    gifId = "";
                }
                ((RequestBuilder) requestManager2.load("https://media.tenor.com/".concat(gifId)).l(R.drawable.rectangle_large_radius_solid_on_background_surface)).into(this.imageView);
                // 8 is View.GONE, so the date row is hidden and takes no layout space while the
                // full GIF is shown.
                this.holder.messageDateParent.setVisibility(8);
                break;
        }
    }
}
