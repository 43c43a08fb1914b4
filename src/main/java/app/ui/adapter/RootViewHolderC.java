package app.ui.adapter;

import app.binding.DetailViewBinding;
import app.runnables.BaseViewHolder;

/**
 * Holder for MessageAdapter detail rows; it uses the binding root directly.
 */
public final class RootViewHolderC extends BaseViewHolder {
    public final MessageAdapter adapter;
    public final DetailViewBinding binding;

    public RootViewHolderC(MessageAdapter messageAdapter, DetailViewBinding binding) {
        super(binding.root);
        this.adapter = messageAdapter;
        this.binding = binding;
    }
}
