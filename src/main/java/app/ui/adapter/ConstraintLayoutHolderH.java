/*
 * RecyclerView holder that keeps an AnimeGridItemBinding and a MultiTypeAdapter reference, passing
 * the binding root, cast to ConstraintLayout, to the base class as the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AnimeGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintLayoutHolderH extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final AnimeGridItemBinding binding;

    public ConstraintLayoutHolderH(MultiTypeAdapter multiTypeAdapter, AnimeGridItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = multiTypeAdapter;
        this.binding = binding;
    }
}
