/*
 * RecyclerView holder that keeps a CharacterCastingBinding and a MultiViewAdapter3 reference,
 * passing the binding root, cast to ConstraintLayout, to the base class as the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import xc.CharacterCastingBinding;

public final class ConstraintLayoutHolderB extends RecyclerView.ViewHolder {
    public final MultiViewAdapter3 adapter;
    public final CharacterCastingBinding binding;

    public ConstraintLayoutHolderB(MultiViewAdapter3 multiViewAdapter3, CharacterCastingBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = multiViewAdapter3;
        this.binding = binding;
    }
}
