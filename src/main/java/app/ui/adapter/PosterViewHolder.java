package app.ui.adapter;

import app.binding.ItemCardBinding;
import app.runnables.BaseViewHolder;

public final class PosterViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;

    public final ItemCardBinding binding;

    public PosterViewHolder(MultiTypeAdapter adapter, ItemCardBinding binding) {
        super(binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }
}
