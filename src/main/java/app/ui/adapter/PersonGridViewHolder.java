package app.ui.adapter;

import app.binding.MedalItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PersonGridViewHolder extends RecyclerView.ViewHolder {

    public final MedalItemBinding binding;
    public final PersonAdapter adapter;

    public PersonGridViewHolder(PersonAdapter personAdapter, MedalItemBinding medalItemBinding) {
        // Uses the medal item root as the item view.
        super(medalItemBinding.root);
        this.binding = medalItemBinding;
        this.adapter = personAdapter;
    }
}
