/*
 * Keeps the owning MultiTypeAdapter and a HyperTextBinding whose root becomes this holder's item
 * view, so bind code can reach both from the holder.
 */
package app.ui.adapter;

import app.binding.HyperTextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;

    public final HyperTextBinding binding;

    public ListItemViewHolder(MultiTypeAdapter adapter, HyperTextBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
