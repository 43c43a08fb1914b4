/*
 * RecyclerView holder that keeps a LoadingErrorBinding and a MultiTypeAdapter reference, passing
 * the binding root, cast to FrameLayout, to the base class as the item view.
 */
package app.ui.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import sg.LoadingErrorBinding;

public final class FrameLayoutHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final LoadingErrorBinding binding;

    public FrameLayoutHolder(MultiTypeAdapter multiTypeAdapter, LoadingErrorBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = multiTypeAdapter;
        this.binding = binding;
    }
}
