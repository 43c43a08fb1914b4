/*
 * Keeps the owning SelectableItemAdapter and its binding, whose view is cast to LinearLayout for
 * the item view; any other view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.ys;

public final class LinearCardViewHolder extends RecyclerView.ViewHolder {
    public final SelectableItemAdapter adapter;

    public final ys binding;

    public LinearCardViewHolder(SelectableItemAdapter adapter, ys binding) {
        super((LinearLayout) binding.D);
        this.adapter = adapter;
        this.binding = binding;
    }
}
