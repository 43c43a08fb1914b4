/*
 * Keeps a person grid row's binding and its MultiTypeAdapter together. The binding's rootView
 * becomes itemView, which RecyclerView reuses, so every new item has to be bound again.
 */
package app.ui.adapter;

import app.binding.PersonGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintBannerHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final PersonGridItemBinding binding;


    public ConstraintBannerHolder(MultiTypeAdapter multiTypeAdapter, PersonGridItemBinding personGridItemBinding) {
        super(personGridItemBinding.rootView);
        this.adapter = multiTypeAdapter;
        this.binding = personGridItemBinding;
    }
}
