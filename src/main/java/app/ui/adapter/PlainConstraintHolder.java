/*
 * Holder with no adapter reference, built from an AppSetIdHelper whose root is cast to
 * ConstraintLayout and used as the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.appset.AppSetIdHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class PlainConstraintHolder extends RecyclerView.ViewHolder {
    public final AppSetIdHelper binding;

    public PlainConstraintHolder(AppSetIdHelper binding) {

        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
