/*
 * Holds a MultiViewAdapter3 row and its SimpleItemBinding, whose root becomes the item view given
 * to RecyclerView.ViewHolder without a cast.
 */
package app.ui.adapter;

import app.binding.SimpleItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleItemViewHolder2 extends RecyclerView.ViewHolder {

    public final MultiViewAdapter3 adapter;
    public final SimpleItemBinding binding;

    public SimpleItemViewHolder2(MultiViewAdapter3 adapter, SimpleItemBinding itemBinding) {
            super(itemBinding.root);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
