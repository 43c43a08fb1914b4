/*
 * Sends clicks in a post photo row to the StaffActionListener held by its PostPhotosViewHolder.
 * Type 0 opens the post through onItemOpen. Types 1 to 4 call onItemRate with the clicked view and
 * a value of 1, 1, 2 or 3. Any other type calls onItemRate with a null view and value 1, so
 * onItemRate implementations must accept a null view.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Post;

public final class ItemClickHandler implements View.OnClickListener {
    // Selects which of the click actions this instance performs.
    public final int type;
    public final PostPhotosViewHolder owner;
    public final Post item;

    public ItemClickHandler(PostPhotosViewHolder postPhotosViewHolder, Post post, int type) {
        this.type = type;
        this.owner = postPhotosViewHolder;
        this.item = post;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                StaffActionListener listener = this.owner.listener;
                this.owner.getPosition();
                listener.onItemOpen(this.item);
                return;
            }
            case 1: {
                StaffActionListener listener = this.owner.listener;
                this.owner.getPosition();
                // Types 1 and 2 pass the same view, value and post, so both have the same effect.
                listener.onItemRate(view, 1, this.item);
                return;
            }
            case 2: {
                StaffActionListener listener = this.owner.listener;
                this.owner.getPosition();
                listener.onItemRate(view, 1, this.item);
                return;
            }
            case 3: {
                StaffActionListener listener = this.owner.listener;
                this.owner.getPosition();
                listener.onItemRate(view, 2, this.item);
                return;
            }
            case 4: {
                StaffActionListener listener = this.owner.listener;
                this.owner.getPosition();
                listener.onItemRate(view, 3, this.item);
                return;
            }
            default: {
                StaffActionListener listener = this.owner.listener;
                this.owner.getPosition();
                // Unlike types 1 to 4, the clicked view is replaced by null here; only the value 1
                // and the post are passed on.
                listener.onItemRate(null, 1, this.item);
                return;
            }
        }
    }
}
