/*
 * Pairs an i6_2 binding with the FlaggedWordsAdapter that created it. The RelativeLayout cast in
 * the constructor sets itemView and throws on any other view type.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.i6_2;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeBannerHolder extends RecyclerView.ViewHolder {
    public final FlaggedWordsAdapter adapter;
    public final i6_2 binding;


    public RelativeBannerHolder(FlaggedWordsAdapter flaggedWordsAdapter, i6_2 frameBinding) {
        super((RelativeLayout) frameBinding.D);
        this.adapter = flaggedWordsAdapter;
        this.binding = frameBinding;
    }
}
