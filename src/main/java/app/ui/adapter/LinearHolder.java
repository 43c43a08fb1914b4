/*
 * Pairs an i6_2 binding with its ItemListAdapter2. Here the binding's view is cast to
 * LinearLayout, so it must be one or construction throws.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.i6_2;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearHolder extends RecyclerView.ViewHolder {
    public final ItemListAdapter2 adapter;
    public final i6_2 binding;


    public LinearHolder(ItemListAdapter2 itemListAdapter2, i6_2 frameBinding) {
        super((LinearLayout) frameBinding.D);
        this.adapter = itemListAdapter2;
        this.binding = frameBinding;
    }
}
