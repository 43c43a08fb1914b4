/*
 * RecyclerView holder that keeps a wh_2 binding and a MultiViewAdapter3 reference; the binding's
 * field b is cast to RelativeLayout and becomes the item view.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.wh_2;

public final class RelativeLayoutHolderB extends RecyclerView.ViewHolder {
    public final MultiViewAdapter3 adapter;
    public final wh_2 binding;

    public RelativeLayoutHolderB(MultiViewAdapter3 multiViewAdapter3, wh_2 binding) {
        super((RelativeLayout) binding.b);
        this.adapter = multiViewAdapter3;
        this.binding = binding;
    }
}
