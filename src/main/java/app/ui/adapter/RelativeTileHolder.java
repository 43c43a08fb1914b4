/*
 * Pairs an incoming-text message binding with a ChatMessagesAdapter and passes the binding's root,
 * cast to RelativeLayout, as itemView. RelativeFooterHolder takes the same binding type but uses
 * bodyConstraintLayout.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import app.binding.MessageIncomingTextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeTileHolder extends RecyclerView.ViewHolder {
    public final ChatMessagesAdapter adapter;
    public final MessageIncomingTextBinding binding;


    public RelativeTileHolder(ChatMessagesAdapter chatMessagesAdapter, MessageIncomingTextBinding messageIncomingTextBinding) {
        super((RelativeLayout) messageIncomingTextBinding.root);
        this.adapter = chatMessagesAdapter;
        this.binding = messageIncomingTextBinding;
    }
}
