package app.ui.adapter;

import app.binding.AlphabetItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AlphabetViewHolder extends RecyclerView.ViewHolder {
    public final AlphabetAdapter adapter;
    public final AlphabetItemBinding binding;

    public AlphabetViewHolder(AlphabetAdapter alphabetAdapter, AlphabetItemBinding alphabetItemBinding) {
        // The alphabet item root is the item view.
        super(alphabetItemBinding.root);
        this.binding = alphabetItemBinding;
        this.adapter = alphabetAdapter;
    }
}
