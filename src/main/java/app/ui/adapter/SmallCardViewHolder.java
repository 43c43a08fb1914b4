package app.ui.adapter;

import app.binding.PersonItemBinding;
import app.runnables.BaseViewHolder;

public final class SmallCardViewHolder extends BaseViewHolder {
    public final CharacterListAdapter adapter;

    public final PersonItemBinding binding;

    public SmallCardViewHolder(CharacterListAdapter adapter, PersonItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
