package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.runnables.BaseViewHolder;
import app.util3.ConstraintRowBinding;

/**
 * Holder whose binding root must be a ConstraintLayout; it keeps no adapter reference.
 */
public final class ConstraintLayoutHolder extends BaseViewHolder {
    public final ConstraintRowBinding binding;

    public ConstraintLayoutHolder(ConstraintRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
