/*
 * Keeps the owning MultiTypeAdapter and an ItemCardBinding whose container becomes this holder's
 * item view, so bind code can reach both from the holder.
 */
package app.ui.adapter;

import app.binding.ItemCardBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;

    public final ItemCardBinding binding;

    public PosterViewHolder(MultiTypeAdapter adapter, ItemCardBinding binding) {
        super(binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }
}
