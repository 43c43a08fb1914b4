/*
 * Holds an anime grid row binding and the MultiTypeAdapter that owns it.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AnimeGridItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintCardHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final AnimeGridItemBinding binding;

    public ConstraintCardHolder(MultiTypeAdapter adapter, AnimeGridItemBinding animeGridItemBinding) {
        // The binding's transportName view, cast to ConstraintLayout, becomes itemView. The cast
        // throws ClassCastException if that view is any other type.
        super((ConstraintLayout) animeGridItemBinding.transportName);
        this.adapter = adapter;
        this.binding = animeGridItemBinding;
    }
}
