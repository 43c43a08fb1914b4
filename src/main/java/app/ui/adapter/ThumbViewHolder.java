package app.ui.adapter;

import app.binding.ListRowBinding;
import app.runnables.BaseViewHolder;

public final class ThumbViewHolder extends BaseViewHolder {
    public final NavItemAdapter2 adapter;

    public final ListRowBinding binding;

    public ThumbViewHolder(NavItemAdapter2 adapter, ListRowBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
