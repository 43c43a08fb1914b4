/*
 * Keeps the owning MultiViewAdapter3 and a CharacterCastingBinding whose root, cast to
 * ConstraintLayout, becomes the item view; a root of another type throws ClassCastException on
 * construction.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CharacterCastingBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintInfoViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter3 adapter;

    public final CharacterCastingBinding binding;

    public ConstraintInfoViewHolder(MultiViewAdapter3 adapter, CharacterCastingBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
