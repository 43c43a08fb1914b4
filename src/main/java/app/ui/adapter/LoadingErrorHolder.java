package app.ui.adapter;

import android.widget.FrameLayout;

import app.binding.layouts.LoadingErrorBinding;
import app.runnables.BaseViewHolder;

/**
 * Row holder for MultiTypeAdapter whose item view is the FrameLayout root of a
 * LoadingErrorBinding.
 */
public final class LoadingErrorHolder extends BaseViewHolder {
    public final LoadingErrorBinding binding;

    public final /* synthetic */ MultiTypeAdapter owner;

    public LoadingErrorHolder(MultiTypeAdapter owner, LoadingErrorBinding binding) {

        this.owner = owner;

        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
