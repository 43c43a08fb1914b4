/*
 * Long-click handler for an incoming chat message. It hands the message and the row's bodyParent
 * layout to the host MessageAdapter's eventListener, which receives them through
 * showChatMessageMenu. Both kind branches run the same steps: they read the listener and layout,
 * call the RelativeTileHolder helper, then make the menu call.
 */
package app.ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MessageIncomingTextBinding;
import app.chat.handlers.PostActionHandler;
import app.model.Message;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    /**
     * Any value leads to the same steps in onLongClick; 0 and non-zero only choose between two
     * identical branches.
     */
    public final int kind;
    public final MessageAdapter host;
    public final MessageIncomingTextBinding holder;
    public final RelativeTileHolder helper;
    public final Message item;

    public ItemLongClickListener2(MessageAdapter messageAdapter, MessageIncomingTextBinding messageIncomingTextBinding, RelativeTileHolder relativeTileHolder, Message message, int i) {
        this.kind = i;
        this.host = messageAdapter;
        this.holder = messageIncomingTextBinding;
        this.helper = relativeTileHolder;
        this.item = message;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        switch (this.kind) {
            case 0:
                PostActionHandler eventListener = this.host.eventListener;
                ConstraintLayout bodyParent = this.holder.bodyParent;
                this.helper.b();
                eventListener.showChatMessageMenu(bodyParent, this.item);
                break;
            default:
                PostActionHandler eventListener2 = this.host.eventListener;
                ConstraintLayout bodyParent2 = this.holder.bodyParent;
                this.helper.b();
                eventListener2.showChatMessageMenu(bodyParent2, this.item);
                break;
        }
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for the same touch.
        return true;
    }
}
