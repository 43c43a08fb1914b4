package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GridItemBinding;
import app.runnables.BaseViewHolder;

/**
 * Grid row holder for MediaListAdapter; the GridItemBinding root must be a ConstraintLayout.
 */
public final class GridItemHolder extends BaseViewHolder {
    public final GridItemBinding binding;

    public final /* synthetic */ MediaListAdapter owner;

    public GridItemHolder(MediaListAdapter owner, GridItemBinding binding) {

        this.owner = owner;

        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
