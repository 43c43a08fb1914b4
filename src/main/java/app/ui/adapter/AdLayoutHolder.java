package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.runnables.BaseViewHolder;
import app.util3.AdHandler;

public final class AdLayoutHolder extends BaseViewHolder {

    public final AdHandler binding;

    public AdLayoutHolder(AdHandler binding) {
        // Uses the handler's first field as the item view.
        super((ConstraintLayout) binding.first);
        this.binding = binding;
    }
}
