/*
 * Keeps the owning MultiViewAdapter3 and a LoadingErrorBinding whose view, cast to ImageView,
 * becomes the item view; any other view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.LoadingErrorBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter3 adapter;

    public final LoadingErrorBinding binding;

    public ImageViewHolder(MultiViewAdapter3 adapter, LoadingErrorBinding binding) {
        super((ImageView) binding.view);
        this.adapter = adapter;
        this.binding = binding;
    }
}
