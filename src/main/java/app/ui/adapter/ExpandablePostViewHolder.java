package app.ui.adapter;

import app.binding.ExpandablePostBinding;
import app.runnables.BaseViewHolder;

public final class ExpandablePostViewHolder extends BaseViewHolder {
    public final ExpandablePostBinding binding;
    public final ActionHolder adapter;

    public ExpandablePostViewHolder(ActionHolder actionHolder, ExpandablePostBinding expandablePostBinding) {
        // The post binding root becomes the item view.
        super(expandablePostBinding.root);
        this.binding = expandablePostBinding;
        this.adapter = actionHolder;
    }
}
