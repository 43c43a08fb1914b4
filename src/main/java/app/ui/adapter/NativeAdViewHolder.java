/*
 * Keeps the owning FeedAdapter2 and its binding, whose view is cast to NativeAdView for the item
 * view; any other view type throws ClassCastException on construction.
 */
package app.ui.adapter;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.z40;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter2 adapter;

    public final z40 binding;

    public NativeAdViewHolder(FeedAdapter2 adapter, z40 binding) {
        super((NativeAdView) binding.a);
        this.adapter = adapter;
        this.binding = binding;
    }
}
