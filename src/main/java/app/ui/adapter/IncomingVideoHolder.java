/*
 * RecyclerView holder for an incoming video message that keeps its binding and its MessageAdapter.
 */
package app.ui.adapter;

import app.binding.FormViewBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class IncomingVideoHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public final FormViewBinding binding;

    public IncomingVideoHolder(MessageAdapter messageAdapter, FormViewBinding formViewBinding) {
        super(formViewBinding.root);
        this.binding = formViewBinding;
        this.adapter = messageAdapter;
    }
}
