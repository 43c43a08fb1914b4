/*
 * RecyclerView holder that keeps an i6_2 binding and a MultiViewAdapter reference; the binding's
 * field D is cast to LinearLayout and becomes the item view.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.i6_2;

public final class LinearLayoutHolderB extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final i6_2 binding;

    public LinearLayoutHolderB(MultiViewAdapter multiViewAdapter, i6_2 binding) {
        super((LinearLayout) binding.D);
        this.adapter = multiViewAdapter;
        this.binding = binding;
    }
}
