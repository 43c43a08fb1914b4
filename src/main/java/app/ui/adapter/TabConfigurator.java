/*
 * Keeps the owning MultiViewAdapter2 and its binding, whose view is cast to ConstraintLayout for
 * the item view; any other view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.a50;

public final class TabConfigurator extends RecyclerView.ViewHolder {
    public final MultiViewAdapter2 adapter;

    public final a50 binding;

    public TabConfigurator(MultiViewAdapter2 adapter, a50 binding) {
        super((ConstraintLayout) binding.a);
        this.adapter = adapter;
        this.binding = binding;
    }
}
