/*
 * Handles a click on a post footer. It resets the holder, then calls the holder's listener with
 * the post, choosing the callback from option.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Post;

public final class FooterClickListener implements View.OnClickListener{

    /**
     * 0 calls onItemOpen; 1 and every other value call onItemPin, so those two branches behave the
     * same.
     */
    public final int option;
    public final Post post;
    public final ProfileHolderFooter holder;

    public FooterClickListener(ProfileHolderFooter adapter1, Post posts, int option) {
        this.holder = adapter1;
        this.post = posts;
        this.option = option;
    }


    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0:
                // Reset runs before the listener callback in every branch.
                holder.reset();
                holder.listener.onItemOpen(post);
                break;
            case 1:
                holder.reset();
                holder.listener.onItemPin(post);
                break;
            default:
                holder.reset();
                holder.listener.onItemPin(post);
                break;
        }
    }
}
