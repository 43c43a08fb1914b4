/*
 * RecyclerView holder for an alphabet item that keeps its binding and its AlphabetAdapter.
 */
package app.ui.adapter;

import com.calmenex.animeista.databinding.ItemViewHyperTextAlphabetBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AlphabetViewHolder extends RecyclerView.ViewHolder {
    public final AlphabetAdapter adapter;
    public final ItemViewHyperTextAlphabetBinding binding;

    public AlphabetViewHolder(AlphabetAdapter alphabetAdapter, ItemViewHyperTextAlphabetBinding alphabetItemBinding) {
        // getRoot() supplies the item view directly, so no cast is needed.
        super(alphabetItemBinding.getRoot());
        this.binding = alphabetItemBinding;
        this.adapter = alphabetAdapter;
    }
}
