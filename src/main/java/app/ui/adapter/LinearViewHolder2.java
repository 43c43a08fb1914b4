/*
 * Keeps the owning MultiTypeAdapter and an AdHandler whose first view, cast to LinearLayout,
 * becomes the item view; another view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.AdHandler;

public final class LinearViewHolder2 extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;

    public final AdHandler binding;

    public LinearViewHolder2(MultiTypeAdapter adapter, AdHandler binding) {
        super((LinearLayout) binding.first);
        this.adapter = adapter;
        this.binding = binding;
    }
}
