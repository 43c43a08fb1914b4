/*
 * Row holder for MultiViewAdapter3 that keeps its MultiLayoutBinding and the adapter that created
 * it.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MultiLayoutBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MultiLayoutHolder extends RecyclerView.ViewHolder {
    public final MultiLayoutBinding binding;

    public final /* synthetic */ MultiViewAdapter3 owner;

    public MultiLayoutHolder(MultiViewAdapter3 owner, MultiLayoutBinding binding) {

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.owner = owner;
    }
}
