/*
 * Holds a CheckableItemAdapter row and its HolderBinding; the binding's root, cast to
 * ConstraintLayout, becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.holder.HolderBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsItemViewHolder extends RecyclerView.ViewHolder {

    public final CheckableItemAdapter adapter;
    public final HolderBinding binding;

    public SettingsItemViewHolder(CheckableItemAdapter adapter, HolderBinding itemBinding) {
            super((ConstraintLayout) itemBinding.root);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
