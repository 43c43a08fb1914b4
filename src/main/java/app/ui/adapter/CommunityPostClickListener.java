/*
 * Routes taps on a community post's controls to the StaffActionListener kept by the view holder.
 * The kind fixed at construction selects either opening the post or a call to onItemRate with a
 * numeric action. Kind 0 opens the post. Kinds 1 and 2 pass 1, kind 3 passes 2 and kind 4 passes
 * 3. Kind 5 passes 1 with no view, and kind 6 and any other value pass 4.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Post;

public final /* synthetic */ class CommunityPostClickListener implements View.OnClickListener {

    /**
     * Set by the holder when it wires each control; onClick maps each value to an action as listed
     * above.
     */
    public final /* synthetic */ int kind;

    public final /* synthetic */ CommunityPostViewHolder owner;

    public final /* synthetic */ Post item;

    public /* synthetic */ CommunityPostClickListener(CommunityPostViewHolder owner, Post item, int kind) {
        this.kind = kind;

        this.owner = owner;

        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final CommunityPostViewHolder holder = owner;
                // Read from the holder on every tap, so the post goes to whatever listener the
                // holder has at that moment.
                StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemOpen(item);
                return;
            }

            case 1: {
                final CommunityPostViewHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 1, item);
                return;
            }

            case 2: {
                final CommunityPostViewHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 1, item);
                return;
            }

            case 3: {
                final CommunityPostViewHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 2, item);
                return;
            }

            case 4: {
                final CommunityPostViewHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 3, item);
                return;
            }

            case 5: {
                final CommunityPostViewHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                // Unlike kinds 1 and 2, the view argument here is null, so the listener gets no
                // anchor view for this action.
                listener.onItemRate(null, 1, item);
                return;
            }

            case 6: {
                final CommunityPostViewHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 4, item);
                return;
            }

            // Kind 6 and every unlisted value end up here with action 4.
            default: {
                final CommunityPostViewHolder holder = owner;
                final StaffActionListener listener = holder.listener;
                holder.getPosition();
                listener.onItemRate(view, 4, item);
                return;
            }
        }
    }
}
