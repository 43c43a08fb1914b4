/*
 * RecyclerView holder for an incoming text message that keeps its binding and its MessageAdapter.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import app.binding.MessageIncomingTextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class IncomingTextHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public final MessageIncomingTextBinding binding;

    public IncomingTextHolder(MessageAdapter messageAdapter, MessageIncomingTextBinding messageIncomingTextBinding) {
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        super((RelativeLayout) messageIncomingTextBinding.root);
        this.binding = messageIncomingTextBinding;
        this.adapter = messageAdapter;
    }
}
