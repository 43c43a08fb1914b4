/*
 * Keeps the owning UserListAdapter2 and a GridItemBinding whose rootView, cast to
 * ConstraintLayout, becomes the item view; another view type throws ClassCastException on
 * construction.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class UserMiniViewHolder extends RecyclerView.ViewHolder {
    public final UserListAdapter2 adapter;

    public final GridItemBinding binding;

    public UserMiniViewHolder(UserListAdapter2 adapter, GridItemBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
