/*
 * Keeps the owning MultiTypeAdapter and a FrameContainerBinding whose view, cast to FrameLayout,
 * becomes the item view; a different view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.FrameContainerBinding;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;

    public final FrameContainerBinding binding;

    public FrameViewHolder(MultiTypeAdapter adapter, FrameContainerBinding binding) {
        super((FrameLayout) binding.view);
        this.adapter = adapter;
        this.binding = binding;
    }
}
