/*
 * Switches a post's image between its GIF preview and the full GIF when clicked. Type 0 uses Glide
 * to load getGifPreviewUrl into the preview ImageView and shows the binding's frame. Any other
 * type loads getGifUrl into the same ImageView and hides the frame. Both requests pass the same
 * drawable resource into the builder chain before into.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.CommentDetailsBinding;
import app.model.Post;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calmenex.animeista.R;

public final class ImageLoadClickListener implements View.OnClickListener {
    public final CommentDetailsBinding $binding;
    // Selects which of the click actions this instance performs.
    public final int type;
    public final Context $context;
    public final Post $item;
    public final ImageView $preview;

    public ImageLoadClickListener(Context context, Post post, ImageView imageView, CommentDetailsBinding commentDetailsBinding, int type) {
        this.type = type;
        this.$context = context;
        this.$item = post;
        this.$preview = imageView;
        this.$binding = commentDetailsBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((RequestBuilder) Glide.with(this.$context).load(this.$item.getGifPreviewUrl())
                        .l(R.drawable.rectangle_large_radius_solid_on_background_surface)).into(this.$preview);
                ((FrameLayout) this.$binding.frame).setVisibility(0);
                return;
            default:
                ((RequestBuilder) Glide.with(this.$context).load(this.$item.getGifUrl())
                        .l(R.drawable.rectangle_large_radius_solid_on_background_surface)).into(this.$preview);
                ((FrameLayout) this.$binding.frame).setVisibility(8);
                return;
        }
    }
}
