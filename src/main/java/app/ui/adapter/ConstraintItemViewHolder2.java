/*
 * Holds a MultiViewAdapter3 row and its wh_2 binding; the binding's b field, cast to
 * ConstraintLayout, becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.wh_2;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintItemViewHolder2 extends RecyclerView.ViewHolder {

    public final MultiViewAdapter3 adapter;
    public final wh_2 binding;

    public ConstraintItemViewHolder2(MultiViewAdapter3 adapter, wh_2 itemBinding) {
            super((ConstraintLayout) itemBinding.b);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
