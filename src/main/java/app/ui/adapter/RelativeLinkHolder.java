/*
 * Pairs an outgoing-text message binding with its ChatMessagesAdapter and passes the binding's
 * root up as itemView without a cast. RelativeTileHolder holds the incoming-text binding for the
 * same adapter type.
 */
package app.ui.adapter;

import app.binding.MessageOutgoingTextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeLinkHolder extends RecyclerView.ViewHolder {
    public final ChatMessagesAdapter adapter;
    public final MessageOutgoingTextBinding binding;


    public RelativeLinkHolder(ChatMessagesAdapter chatMessagesAdapter, MessageOutgoingTextBinding messageOutgoingTextBinding) {
        super(messageOutgoingTextBinding.root);
        this.adapter = chatMessagesAdapter;
        this.binding = messageOutgoingTextBinding;
    }
}
