/*
 * Keeps the owning NavItemAdapter2 and a ListRowBinding whose rootLayout becomes this holder's
 * item view, so bind code can reach both from the holder.
 */
package app.ui.adapter;

import app.binding.ListRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {
    public final NavItemAdapter2 adapter;

    public final ListRowBinding binding;

    public ThumbViewHolder(NavItemAdapter2 adapter, ListRowBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
