/*
 * Pairs an i6_2 binding with its MultiTypeAdapter. The constructor casts the binding's view to
 * RelativeLayout, while FrameItemHolder and LinearHolder cast the same binding type to FrameLayout
 * and LinearLayout.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.i6_2;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameHeaderHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final i6_2 binding;


    public FrameHeaderHolder(MultiTypeAdapter multiTypeAdapter, i6_2 frameBinding) {
        super((RelativeLayout) frameBinding.D);
        this.adapter = multiTypeAdapter;
        this.binding = frameBinding;
    }
}
