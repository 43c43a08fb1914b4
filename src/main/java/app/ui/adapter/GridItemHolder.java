/*
 * Grid row holder for MediaListAdapter, keeping its GridItemBinding and the adapter that created
 * it.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class GridItemHolder extends RecyclerView.ViewHolder {
    public final GridItemBinding binding;

    public final /* synthetic */ MediaListAdapter owner;

    public GridItemHolder(MediaListAdapter owner, GridItemBinding binding) {
        // rootView is cast to ConstraintLayout and becomes the item view, so a different root type
        // throws ClassCastException.
        super((ConstraintLayout) binding.rootView);
        this.owner = owner;
        this.binding = binding;
    }
}
