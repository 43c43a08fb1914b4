/*
 * RecyclerView holder that keeps a MedalItemBinding and a MultiTypeAdapter reference, passing the
 * binding root to the base class without a cast.
 */
package app.ui.adapter;

import app.binding.MedalItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RootViewHolderB extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final MedalItemBinding binding;

    public RootViewHolderB(MultiTypeAdapter multiTypeAdapter, MedalItemBinding binding) {
        super(binding.root);
        this.adapter = multiTypeAdapter;
        this.binding = binding;
    }
}
