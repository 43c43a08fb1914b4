/*
 * Holds an ExpandablePostBinding row tied to an ActionHolder rather than an adapter; the binding's
 * root becomes the item view, with no cast.
 */
package app.ui.adapter;

import app.binding.ExpandablePostBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleItemViewHolder3 extends RecyclerView.ViewHolder {

    public final ActionHolder actionHolder;
    public final ExpandablePostBinding binding;

    public SimpleItemViewHolder3(ActionHolder actionHolder, ExpandablePostBinding itemBinding) {
            super(itemBinding.root);
        this.actionHolder = actionHolder;
        this.binding = itemBinding;
        }
}
