/*
 * Handles a click on a chat group row. It looks up a MultiEventListener by casting the adapter's
 * squareShape field, then, based on option, calls one of three callbacks with the same group.
 */
package app.ui.adapter;

import android.view.View;

import app.model.ChatGroup;
import app.ui.callbacks2.MultiEventListener;

public final class ClickActionListener implements View.OnClickListener{

    public final LinearViewHolderAdapter adapter;
    public final ChatGroup group;
    public final PlayerScreenViewHolder holder;

    /**
     * 0 opens the group members, 1 loads the group icon, and any other value opens the chat.
     */
    public final int option;

    public ClickActionListener(LinearViewHolderAdapter adapter_, PlayerScreenViewHolder component1, ChatGroup group, int option) {
        this.adapter = adapter_;
        this.holder = component1;
        this.group = group;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0:
                // Each branch resets the holder before the callback. squareShape must implement
                // MultiEventListener, or the cast throws ClassCastException.
                holder.reset();
                ((MultiEventListener) adapter.squareShape).openGroupMembers(group);
                break;
            case 1:
                holder.reset();
                ((MultiEventListener) adapter.squareShape).loadGroupIcon(group);
                break;
            default:
                holder.reset();
                ((MultiEventListener) adapter.squareShape).openChat(group);
                break;
        }
    }

}
