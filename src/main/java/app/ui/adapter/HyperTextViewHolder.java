/*
 * RecyclerView holder for hypertext content that keeps its binding and its MultiTypeAdapter.
 */
package app.ui.adapter;

import app.binding.HyperTextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class HyperTextViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final HyperTextBinding binding;

    public HyperTextViewHolder(MultiTypeAdapter multiTypeAdapter, HyperTextBinding hyperTextBinding) {
        super(hyperTextBinding.root);
        this.binding = hyperTextBinding;
        this.adapter = multiTypeAdapter;
    }
}
