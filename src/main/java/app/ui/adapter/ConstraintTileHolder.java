package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.runnables.BaseViewHolder;
import app.widgets.LoadingErrorBinding;

/**
 * A holder that keeps only its binding and uses the binding root as the item view.
 */
public final class ConstraintTileHolder extends BaseViewHolder {
    public final LoadingErrorBinding binding;

    public ConstraintTileHolder(LoadingErrorBinding loadingErrorBinding) {
        super((ConstraintLayout) loadingErrorBinding.root);
        this.binding = loadingErrorBinding;
    }
}
