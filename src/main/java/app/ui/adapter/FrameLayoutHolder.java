package app.ui.adapter;

import android.widget.FrameLayout;

import app.runnables.BaseViewHolder;
import sg.LoadingErrorBinding;

/**
 * Holder for MultiTypeAdapter loading/error rows; the binding root must be a FrameLayout.
 */
public final class FrameLayoutHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final LoadingErrorBinding binding;

    public FrameLayoutHolder(MultiTypeAdapter multiTypeAdapter, LoadingErrorBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = multiTypeAdapter;
        this.binding = binding;
    }
}
