/*
 * RecyclerView holder that keeps a CharacterCastingBinding and a MultiTypeAdapter reference,
 * passing the binding root, cast to ConstraintLayout, to the base class as the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import xc.CharacterCastingBinding;

public final class ConstraintLayoutHolderE extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final CharacterCastingBinding binding;

    public ConstraintLayoutHolderE(MultiTypeAdapter multiTypeAdapter, CharacterCastingBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = multiTypeAdapter;
        this.binding = binding;
    }
}
