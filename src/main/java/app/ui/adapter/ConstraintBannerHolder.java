package app.ui.adapter;

import app.binding.PersonGridItemBinding;
import app.runnables.BaseViewHolder;

/**
 * A holder for MultiTypeAdapter whose item view is the binding's rootView.
 */
public final class ConstraintBannerHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final PersonGridItemBinding binding;


    public ConstraintBannerHolder(MultiTypeAdapter multiTypeAdapter, PersonGridItemBinding personGridItemBinding) {
        super(personGridItemBinding.rootView);
        this.adapter = multiTypeAdapter;
        this.binding = personGridItemBinding;
    }
}
