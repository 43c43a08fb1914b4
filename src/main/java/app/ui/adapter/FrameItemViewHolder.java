/*
 * Holds a MultiViewAdapter3 row and its HolderBinding; the binding's root, cast to FrameLayout,
 * becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import android.widget.FrameLayout;

import app.holder.HolderBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameItemViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter3 adapter;
    public final HolderBinding binding;

    public FrameItemViewHolder(MultiViewAdapter3 adapter, HolderBinding itemBinding) {
            super((FrameLayout) itemBinding.root);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
