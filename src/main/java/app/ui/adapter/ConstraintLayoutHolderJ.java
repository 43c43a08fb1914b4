/*
 * RecyclerView holder that keeps a GridItemBinding and a MangaListAdapter reference, passing the
 * binding root, cast to ConstraintLayout, to the base class as the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintLayoutHolderJ extends RecyclerView.ViewHolder {
    public final MangaListAdapter adapter;
    public final GridItemBinding binding;

    public ConstraintLayoutHolderJ(MangaListAdapter mangaListAdapter, GridItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = mangaListAdapter;
        this.binding = binding;
    }
}
