/*
 * RecyclerView holder that keeps a ConstraintRowBinding and uses its root, cast to
 * ConstraintLayout, as the item view; any other root type throws ClassCastException.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.ConstraintRowBinding;

public final class ConstraintLayoutHolder extends RecyclerView.ViewHolder {
    public final ConstraintRowBinding binding;

    public ConstraintLayoutHolder(ConstraintRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
