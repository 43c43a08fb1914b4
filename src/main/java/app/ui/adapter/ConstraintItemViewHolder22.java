/*
 * Holds a MultiViewAdapter2 row and its z40 binding; the binding's a field, cast to
 * ConstraintLayout, becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.z40;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintItemViewHolder22 extends RecyclerView.ViewHolder {
    public final MultiViewAdapter2 adapter;
    public final z40 binding;

    public ConstraintItemViewHolder22(MultiViewAdapter2 adapter, z40 itemBinding) {
        super((ConstraintLayout) itemBinding.a);
        this.adapter = adapter;
        this.binding = itemBinding;
    }
}
