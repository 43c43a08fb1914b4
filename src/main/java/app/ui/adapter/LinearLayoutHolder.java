/*
 * RecyclerView holder that keeps a wh_2 binding and a SupportThreadAdapter reference; the
 * binding's field b is cast to LinearLayout and becomes the item view.
 */
package app.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.wh_2;

public final class LinearLayoutHolder extends RecyclerView.ViewHolder {
    public final SupportThreadAdapter adapter;
    public final wh_2 binding;

    public LinearLayoutHolder(SupportThreadAdapter supportThreadAdapter, wh_2 binding) {
        super((LinearLayout) binding.b);
        this.adapter = supportThreadAdapter;
        this.binding = binding;
    }
}
