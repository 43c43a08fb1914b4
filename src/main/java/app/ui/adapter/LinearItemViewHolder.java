/*
 * Holds a MultiTypeAdapter row and its wh_2 binding; the binding's b field, cast to LinearLayout,
 * becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.wh_2;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final wh_2 binding;

    public LinearItemViewHolder(MultiTypeAdapter adapter, wh_2 itemBinding) {
            super((LinearLayout) itemBinding.b);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
