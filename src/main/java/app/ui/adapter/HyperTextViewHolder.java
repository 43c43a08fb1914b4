package app.ui.adapter;

import app.binding.HyperTextBinding;
import app.runnables.BaseViewHolder;

public final class HyperTextViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final HyperTextBinding binding;

    public HyperTextViewHolder(MultiTypeAdapter multiTypeAdapter, HyperTextBinding hyperTextBinding) {
        // The binding root is the item view.
        super(hyperTextBinding.root);
        this.binding = hyperTextBinding;
        this.adapter = multiTypeAdapter;
    }
}
