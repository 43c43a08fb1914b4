package app.ui.adapter;

import app.binding.PersonGridItemBinding;
import app.runnables.BaseViewHolder;

public final class MedalViewHolder extends BaseViewHolder {

    public final PersonGridItemBinding binding;
    public final DetailAdapter adapter;

    public MedalViewHolder(DetailAdapter dashboardAdapter, PersonGridItemBinding gridItemBinding) {
        // Shares its layout with CharacterGridViewHolder.
        super(gridItemBinding.rootView);
        this.binding = gridItemBinding;
        this.adapter = dashboardAdapter;
    }
}
