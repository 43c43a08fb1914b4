/*
 * Handles a click on a post image. It resets the holder, then passes the binding's imageView and
 * the post to the holder's onImageClick listener.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import app.model.Post;
import com.google.android.gms.internal.ads.UserPasswordUpdateBinding;

public final class ImageClickListener implements View.OnClickListener{


    /**
     * Both switch branches do the same work, so option does not change the result.
     */
    public final int option;

    public final UserPasswordUpdateBinding binding;

    public final Post post;


    public ImageClickListener(MangaViewHolder mangaViewHolder, UserPasswordUpdateBinding userPasswordUpdateBinding, Post post, int option) {

        this.holder = mangaViewHolder;
        this.binding = userPasswordUpdateBinding;
        this.post = post;
        this.option = option;
    }

    public final MangaViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0:
                holder.reset();
                // imageView must be an ImageView, or the cast throws ClassCastException when the
                // user clicks.
                holder.listener.onImageClick((ImageView) binding.imageView, post);
                break;
            default:
                holder.reset();
                holder.listener.onImageClick((ImageView) this.binding.imageView, this.post);
                break;
        }
    }
}
