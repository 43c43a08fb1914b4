/*
 * Keeps the owning MediaListAdapter and a GridItemBinding whose rootView, cast to
 * ConstraintLayout, becomes the item view; any other root type throws ClassCastException on
 * construction.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintListViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;

    public final GridItemBinding binding;

    public ConstraintListViewHolder(MediaListAdapter adapter, GridItemBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
