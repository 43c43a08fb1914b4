/*
 * Holds a grid item binding and the AnimeAdapter that created it. The binding's rootView, cast to
 * ConstraintLayout, becomes itemView, which RecyclerView reuses across items.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintSectionHolder extends RecyclerView.ViewHolder {
    public final AnimeAdapter adapter;
    public final GridItemBinding binding;


    public ConstraintSectionHolder(AnimeAdapter animeAdapter, GridItemBinding gridItemBinding) {
        super((ConstraintLayout) gridItemBinding.rootView);
        this.adapter = animeAdapter;
        this.binding = gridItemBinding;
    }
}
