/*
 * RecyclerView holder whose item view is the AdHandler's first field cast to ConstraintLayout; it
 * keeps the TermsAdapter.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.AdHandler;

public final class ChartViewHolder extends RecyclerView.ViewHolder {

    public final AdHandler binding;
    public final TermsAdapter adapter;

    public ChartViewHolder(TermsAdapter chartAdapter, AdHandler adHandler) {
        super((ConstraintLayout) adHandler.first);
        this.binding = adHandler;
        this.adapter = chartAdapter;
    }
}
