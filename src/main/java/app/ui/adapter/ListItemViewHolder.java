package app.ui.adapter;

import app.binding.HyperTextBinding;
import app.runnables.BaseViewHolder;

public final class ListItemViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;

    public final HyperTextBinding binding;

    public ListItemViewHolder(MultiTypeAdapter adapter, HyperTextBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
