/*
 * Keeps the owning UserListAdapter and a BottomBarBinding whose root, cast to ConstraintLayout,
 * becomes the item view; another root type throws ClassCastException on construction.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.BottomBarBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final UserListAdapter adapter;

    public final BottomBarBinding binding;

    public ConstraintViewHolder(UserListAdapter adapter, BottomBarBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
