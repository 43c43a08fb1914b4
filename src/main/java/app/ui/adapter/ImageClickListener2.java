/*
 * Forwards a click on a post image to the holder's StaffActionListener as onItemOptions. It passes
 * the binding's d field, cast to ImageView, together with the post. The action code picks a
 * branch, but both branches make the same call, so every action value behaves alike.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.z40;

import app.model.Post;

public final class ImageClickListener2 implements View.OnClickListener {

    public final AnimeViewHolder holder;
    public final Post post;
    public final z40 binding;

    public ImageClickListener2(AnimeViewHolder holder, z40 binding, Post post, int action) {
        this.action = action;
        this.holder = holder;
        this.binding = binding;
        this.post = post;
    }

    public final int action;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:   {
                // The listener is read from the holder at click time, not captured at
                // construction.
                StaffActionListener listener = holder.listener;
                ImageView image = (ImageView) binding.d;
                holder.getPosition();
                listener.onItemOptions(image, post);
                return;
            }
            default:   {
                StaffActionListener listener = holder.listener;
                ImageView image = (ImageView) binding.d;
                holder.getPosition();
                listener.onItemOptions(image, post);
                return;
            }
        }
    }
}
