/*
 * RecyclerView holder whose item view is the binding's first field cast to ConstraintLayout; it
 * keeps the AdHandler binding.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.AdHandler;

public final class AdLayoutHolder extends RecyclerView.ViewHolder {

    public final AdHandler binding;

    public AdLayoutHolder(AdHandler binding) {
        super((ConstraintLayout) binding.first);
        this.binding = binding;
    }
}
