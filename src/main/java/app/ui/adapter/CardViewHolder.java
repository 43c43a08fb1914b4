/*
 * RecyclerView holder that keeps a CardBinding and the MultiTypeAdapter that made it.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import layouts.CardBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final CardBinding binding;
    public final MultiTypeAdapter adapter;

    public CardViewHolder(MultiTypeAdapter boardAdapter, CardBinding listLayoutBinding) {
        // The root is cast to ConstraintLayout, so any other layout type fails here.
        super((ConstraintLayout) listLayoutBinding.root);
        this.binding = listLayoutBinding;
        this.adapter = boardAdapter;
    }
}
