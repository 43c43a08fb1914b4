/*
 * Row holder for MultiViewAdapter3 whose item view is the binding's root, with no cast, and which
 * keeps the creating adapter.
 */
package app.ui.adapter;

import app.binding.ItemLayoutBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemLayoutHolder extends RecyclerView.ViewHolder {
    public final ItemLayoutBinding binding;

    public final /* synthetic */ MultiViewAdapter3 owner;

    public ItemLayoutHolder(MultiViewAdapter3 owner, ItemLayoutBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
