/*
 * Holds only a loading-error binding and no adapter reference. Its root, cast to ConstraintLayout,
 * becomes itemView for this row type.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.widgets.LoadingErrorBinding;

public final class ConstraintTileHolder extends RecyclerView.ViewHolder {
    public final LoadingErrorBinding binding;

    public ConstraintTileHolder(LoadingErrorBinding loadingErrorBinding) {
        super((ConstraintLayout) loadingErrorBinding.root);
        this.binding = loadingErrorBinding;
    }
}
