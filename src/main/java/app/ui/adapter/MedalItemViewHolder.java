/*
 * RecyclerView holder for a medal item that keeps its binding and its MultiTypeAdapter.
 */
package app.ui.adapter;

import app.binding.MedalItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MedalItemViewHolder extends RecyclerView.ViewHolder {
    public final MedalItemBinding binding;
    public final MultiTypeAdapter adapter;

    public MedalItemViewHolder(MultiTypeAdapter multiTypeAdapter, MedalItemBinding medalItemBinding) {
        super(medalItemBinding.root);
        this.binding = medalItemBinding;
        this.adapter = multiTypeAdapter;
    }

}
