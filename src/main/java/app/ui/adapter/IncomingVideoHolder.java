package app.ui.adapter;

import app.binding.FormViewBinding;
import app.runnables.BaseViewHolder;

public final class IncomingVideoHolder extends BaseViewHolder {
    public final MessageAdapter adapter;
    public final FormViewBinding binding;

    public IncomingVideoHolder(MessageAdapter messageAdapter, FormViewBinding formViewBinding) {
        // The form view root is the item view.
        super(formViewBinding.root);
        this.binding = formViewBinding;
        this.adapter = messageAdapter;
    }
}
