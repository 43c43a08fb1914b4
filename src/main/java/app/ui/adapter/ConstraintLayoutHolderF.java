/*
 * RecyclerView holder that keeps a LoadingErrorBinding and a ProfileListAdapter reference, passing
 * the binding root, cast to ConstraintLayout, to the base class as the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import sg.LoadingErrorBinding;

public final class ConstraintLayoutHolderF extends RecyclerView.ViewHolder {
    public final ProfileListAdapter adapter;
    public final LoadingErrorBinding binding;

    public ConstraintLayoutHolderF(ProfileListAdapter profileListAdapter, LoadingErrorBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = profileListAdapter;
        this.binding = binding;
    }
}
