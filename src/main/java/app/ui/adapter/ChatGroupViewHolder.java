/*
 * Holds a MultiTypeAdapter row and its AnimeGridItemBinding; the binding's rootLayout, cast to
 * ConstraintLayout, becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AnimeGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatGroupViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final AnimeGridItemBinding binding;

    public ChatGroupViewHolder(MultiTypeAdapter adapter, AnimeGridItemBinding itemBinding) {
            super((ConstraintLayout) itemBinding.rootLayout);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
