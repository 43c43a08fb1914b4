/*
 * Handles a long press on a chat message by asking the adapter's eventListener to show the message
 * menu. The menu is anchored on the binding's dividerBottom view, cast to ConstraintLayout. Both
 * branches of the type switch are identical, so the type value does not change the outcome.
 */
package app.ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DetailScreenBinding2;
import app.model.Message;

public final class ItemLongClickListener3 implements View.OnLongClickListener {
    public final MessageAdapter adapter;
    public final DetailScreenBinding2 binding;
    public final Message message;
    public final RelativeItemViewHolder2 holder;
    public ItemLongClickListener3(MessageAdapter adapter, DetailScreenBinding2 binding, RelativeItemViewHolder2 holder, Message message, int type) {
        this.type = type;
        this.adapter = adapter;
        this.binding = binding;
        this.holder = holder;
        this.message = message;
    }

    public final int type;

    @Override
    public boolean onLongClick(View v) {
        switch (type) {
            case 0: {
                holder.getPosition();
                adapter.eventListener.showChatMessageMenu((ConstraintLayout) binding.dividerBottom, message);
                // Returning true marks the long press as consumed, so the view does not also run
                // its ordinary click handling for this touch.
                return true;
            }
            default: {
                holder.getPosition();
                adapter.eventListener.showChatMessageMenu((ConstraintLayout) binding.dividerBottom, message);
                return true;
            }
        }
    }
}
