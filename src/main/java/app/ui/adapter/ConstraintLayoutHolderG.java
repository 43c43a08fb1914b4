/*
 * RecyclerView holder that keeps a wh_2 binding and a MultiTypeAdapter reference; the binding's
 * field b is cast to ConstraintLayout and passed to the base class as the item view.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.wh_2;

public final class ConstraintLayoutHolderG extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final wh_2 binding;

    public ConstraintLayoutHolderG(MultiTypeAdapter multiTypeAdapter, wh_2 binding) {
        super((ConstraintLayout) binding.b);
        this.adapter = multiTypeAdapter;
        this.binding = binding;
    }
}
