/*
 * Holds a MultiViewAdapter3 row and its BottomBarBinding; the binding's root, cast to
 * ConstraintLayout, becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.BottomBarBinding;

public final class ProfileItemViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter3 adapter;
    public final BottomBarBinding binding;

    public ProfileItemViewHolder(MultiViewAdapter3 adapter, BottomBarBinding itemBinding) {
            super((ConstraintLayout) itemBinding.root);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
