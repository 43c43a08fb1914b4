/*
 * Holds a MultiTypeAdapter row and its CardItemBinding; the binding's root, cast to
 * ConstraintLayout, becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.CardItemBinding;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final CardItemBinding binding;

    public CardItemViewHolder(MultiTypeAdapter adapter, CardItemBinding itemBinding) {
            super((ConstraintLayout) itemBinding.root);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
