/*
 * RecyclerView holder for a person grid item that keeps the binding and the DetailAdapter that
 * made it.
 */
package app.ui.adapter;

import app.binding.PersonGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MedalViewHolder extends RecyclerView.ViewHolder {

    public final PersonGridItemBinding binding;
    public final DetailAdapter adapter;

    public MedalViewHolder(DetailAdapter dashboardAdapter, PersonGridItemBinding gridItemBinding) {
        super(gridItemBinding.rootView);
        this.binding = gridItemBinding;
        this.adapter = dashboardAdapter;
    }
}
