package app.ui.adapter;

import app.binding.MedalItemBinding;
import app.runnables.BaseViewHolder;

public final class PersonGridViewHolder extends BaseViewHolder {

    public final MedalItemBinding binding;
    public final PersonAdapter adapter;

    public PersonGridViewHolder(PersonAdapter personAdapter, MedalItemBinding medalItemBinding) {
        // Uses the medal item root as the item view.
        super(medalItemBinding.root);
        this.binding = medalItemBinding;
        this.adapter = personAdapter;
    }
}
