/*
 * Routes taps on a photo post's controls to the StaffActionListener kept by PostPhotosHolder. The
 * kind fixed at construction chooses between opening the post and onItemRate with a numeric
 * action. Kind 0 opens the post. Kinds 1 and 2 pass 1, kind 3 passes 2 and kind 4 passes 3. Kind 5
 * passes 1 without a view, and kind 6 or any other value passes 4.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Post;

public final class PostPhotosClickListener implements View.OnClickListener {

    /**
     * Assigned per control when the holder wires its click handlers.
     */
    public final /* synthetic */ int kind;

    public final /* synthetic */ PostPhotosHolder owner;

    public final /* synthetic */ Post item;

    public /* synthetic */ PostPhotosClickListener(PostPhotosHolder owner, Post item, int kind) {
        this.kind = kind;

        this.owner = owner;

        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final PostPhotosHolder holder = owner;
                // The listener is taken from the holder on each tap, not captured when the
                // listener was built.
                StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemOpen(item);
                return;
            }

            case 1: {
                final PostPhotosHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 1, item);
                return;
            }

            case 2: {
                final PostPhotosHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 1, item);
                return;
            }

            case 3: {
                final PostPhotosHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 2, item);
                return;
            }

            case 4: {
                final PostPhotosHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 3, item);
                return;
            }

            case 5: {
                final PostPhotosHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                // A null view is sent here, so the receiver has no anchor view for this action,
                // unlike kinds 1 and 2.
                listener.onItemRate(null, 1, item);
                return;
            }

            case 6: {
                final PostPhotosHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 4, item);
                return;
            }

            // Kind 6 and every unlisted value land here with action 4.
            default: {
                final PostPhotosHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 4, item);
                return;
            }
        }
    }
}
