/*
 * Pairs an item card binding with its NavItemAdapter. The binding's container view becomes
 * itemView without a cast.
 */
package app.ui.adapter;

import app.binding.ItemCardBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeSectionHolder extends RecyclerView.ViewHolder {
    public final NavItemAdapter adapter;
    public final ItemCardBinding binding;

    public RelativeSectionHolder(NavItemAdapter navItemAdapter, ItemCardBinding itemCardBinding) {
        super(itemCardBinding.container);
        this.adapter = navItemAdapter;
        this.binding = itemCardBinding;
    }
}
