/*
 * Opens the chat message menu for a message when its row layout is long-pressed, anchoring the
 * menu on that layout. Kind 0 and every other kind make the same call. The method returns true,
 * which consumes the press so no ordinary click follows it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.Message;

public final /* synthetic */ class MessageLongClickListener implements View.OnLongClickListener {

    public final /* synthetic */ int kind;

    public final /* synthetic */ ChatMessagesAdapter owner;

    public final /* synthetic */ ConstraintLayout layout;

    public final /* synthetic */ Message item;

    /**
     * The index argument is dropped; only the layout and the message are needed for the menu.
     */
    public /* synthetic */ MessageLongClickListener(ChatMessagesAdapter owner, ConstraintLayout layout, int index, Message item, int kind) {
        this.kind = kind;

        this.owner = owner;

        this.layout = layout;

        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                final Message message = this.item;
                // eventListener is read from the adapter on each press rather than captured at
                // construction.
                owner.eventListener.showChatMessageMenu(this.layout, message);
                break;
            }

            default: {
                final Message message2 = this.item;
                owner.eventListener.showChatMessageMenu(this.layout, message2);
                break;
            }
        }
        return true;
    }
}
