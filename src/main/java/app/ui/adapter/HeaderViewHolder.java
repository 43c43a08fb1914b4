/*
 * Keeps the owning MultiViewAdapter3 and its binding, whose view is cast to ConstraintLayout for
 * the item view; any other view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.wh_2;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter3 adapter;

    public final wh_2 binding;

    public HeaderViewHolder(MultiViewAdapter3 adapter, wh_2 binding) {
        super((ConstraintLayout) binding.b);
        this.adapter = adapter;
        this.binding = binding;
    }
}
