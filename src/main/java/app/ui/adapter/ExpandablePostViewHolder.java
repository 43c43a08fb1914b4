/*
 * RecyclerView holder for an expandable post that keeps its binding and the ActionHolder that made
 * it.
 */
package app.ui.adapter;

import app.binding.ExpandablePostBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpandablePostViewHolder extends RecyclerView.ViewHolder {
    public final ExpandablePostBinding binding;
    public final ActionHolder adapter;

    public ExpandablePostViewHolder(ActionHolder actionHolder, ExpandablePostBinding expandablePostBinding) {
        super(expandablePostBinding.root);
        this.binding = expandablePostBinding;
        this.adapter = actionHolder;
    }
}
