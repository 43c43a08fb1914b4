/*
 * Row holder for NavAdapter whose item view is the binding's rootLayout; it keeps the binding and
 * the creating adapter.
 */
package app.ui.adapter;

import app.binding.ListRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class NavItemHolder extends RecyclerView.ViewHolder {
    public final ListRowBinding binding;

    public final /* synthetic */ NavAdapter owner;

    public NavItemHolder(NavAdapter owner, ListRowBinding binding) {

        super(binding.rootLayout);
        this.binding = binding;
        this.owner = owner;
    }
}
