/*
 * RecyclerView holder that keeps only a SimpleItemBinding and uses its root directly as the item
 * view.
 */
package app.ui.adapter;

import app.binding.SimpleItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RootViewHolderD extends RecyclerView.ViewHolder {
    public final SimpleItemBinding binding;

    public RootViewHolderD(SimpleItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
