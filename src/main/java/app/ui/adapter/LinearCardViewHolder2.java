/*
 * Holds a MultiTypeAdapter row and its ys binding; the binding's D field, cast to LinearLayout,
 * becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.ys;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearCardViewHolder2 extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final ys binding;

    public LinearCardViewHolder2(MultiTypeAdapter adapter, ys itemBinding) {
            super((LinearLayout) itemBinding.D);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
