/*
 * Handles a long press on a chat message. Based on option, it casts the stored holder and binding
 * to one of two pairs, resets the holder, and asks the adapter's eventListener to show the message
 * menu anchored on a view from that binding.
 */
package app.ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.Message;
import app.binding.DetailScreenBinding2;
import app.binding.FormViewBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class LongClickActionListener implements View.OnLongClickListener{

    public final MessageAdapter adapter;

    public final Message message;

    /**
     * Typed as Object: it must be a FormViewBinding when option is 0 and a DetailScreenBinding2
     * otherwise, or onLongClick throws ClassCastException.
     */
    public final Object holder;
    public final int option ;
    /**
     * Must be an IncomingVideoHolder for option 0 and a RelativeTagHolder for any other option.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public LongClickActionListener(MessageAdapter adapter, Object headerViewBinding, RecyclerView.ViewHolder eventDetailHolder2, Message message, int option) {
        this.option = option;
        this.adapter = adapter;
        this.holder = headerViewBinding;
        this.viewHolder = eventDetailHolder2;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (option) {
            case 0:
                ((IncomingVideoHolder) viewHolder).reset();
                adapter.eventListener.showChatMessageMenu((ConstraintLayout) ((FormViewBinding) holder).viewGroup2, message);
                break;
            default:
                ((RelativeTagHolder) viewHolder).reset();
                adapter.eventListener.showChatMessageMenu((ConstraintLayout) ((DetailScreenBinding2) holder).dividerBottom, message);
                break;
        }
        // Returning true tells Android the long press was consumed, so no click follows it.
        return true;
    }
}
