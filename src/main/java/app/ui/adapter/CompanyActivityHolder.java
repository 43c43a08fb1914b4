/*
 * Row holder for CompanyAdapter that keeps its ActivityBinding and the adapter that created it.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.activity.ActivityBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CompanyActivityHolder extends RecyclerView.ViewHolder {
    public final ActivityBinding binding;

    public final /* synthetic */ CompanyAdapter owner;

    public CompanyActivityHolder(CompanyAdapter owner, ActivityBinding binding) {
        // The binding's root is cast to ConstraintLayout before RecyclerView gets it, so a layout
        // with a different root type throws ClassCastException here.
        super((ConstraintLayout) binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
