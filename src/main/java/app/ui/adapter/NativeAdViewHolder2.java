/*
 * Holds a FeedAdapter native-ad row and its z40 binding; the binding's a field, cast to
 * NativeAdView, becomes the item view given to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.z40;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdViewHolder2 extends RecyclerView.ViewHolder {

    public final FeedAdapter adapter;
    public final z40 binding;

    public NativeAdViewHolder2(FeedAdapter adapter, z40 itemBinding) {
            super((NativeAdView) itemBinding.a);
        this.adapter = adapter;
        this.binding = itemBinding;
        }
}
