/*
 * Keeps the owning MultiViewAdapter3 and its binding, whose view is cast to ConstraintLayout for
 * the item view; any other view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.b9_2;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter3 adapter;

    public final b9_2 binding;

    public ProfileViewHolder(MultiViewAdapter3 adapter, b9_2 binding) {
        super((ConstraintLayout) binding.a);
        this.adapter = adapter;
        this.binding = binding;
    }
}
