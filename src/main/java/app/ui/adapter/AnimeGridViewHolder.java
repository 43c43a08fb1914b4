/*
 * RecyclerView holder for a grid item that keeps the AnimeGridItemBinding and its ItemListAdapter.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AnimeGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AnimeGridViewHolder extends RecyclerView.ViewHolder {

    public final AnimeGridItemBinding binding;
    public final ItemListAdapter adapter;

    public AnimeGridViewHolder(ItemListAdapter animeListAdapter, AnimeGridItemBinding animeGridItemBinding) {
        // The binding's transportName field serves as the item view and must be a
        // ConstraintLayout.
        super((ConstraintLayout) animeGridItemBinding.transportName);
        this.binding = animeGridItemBinding;
        this.adapter = animeListAdapter;
    }
}
