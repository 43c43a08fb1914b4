/*
 * RecyclerView holder that keeps an ActivityBinding and a MultiTypeAdapter reference, passing the
 * binding root, cast to ConstraintLayout, to the base class as the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import db.ActivityBinding;

public final class ConstraintLayoutHolderI extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ActivityBinding binding;

    public ConstraintLayoutHolderI(MultiTypeAdapter multiTypeAdapter, ActivityBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = multiTypeAdapter;
        this.binding = binding;
    }
}
