package app.ui.adapter;

import app.binding.SimpleItemBinding;
import app.runnables.BaseViewHolder;

/**
 * Holder with no adapter link; it uses the binding root directly.
 */
public final class RootViewHolderD extends BaseViewHolder {
    public final SimpleItemBinding binding;

    public RootViewHolderD(SimpleItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
