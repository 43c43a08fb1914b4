/*
 * Keeps the owning SettingsAdapter and a CommentDetailsBinding whose root, cast to
 * ConstraintLayout, becomes the item view; a root of another type throws ClassCastException on
 * construction.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CommentDetailsBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRowViewHolder extends RecyclerView.ViewHolder {
    public final SettingsAdapter adapter;

    public final CommentDetailsBinding binding;

    public ConstraintRowViewHolder(SettingsAdapter adapter, CommentDetailsBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
