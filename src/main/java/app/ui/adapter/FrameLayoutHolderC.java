/*
 * RecyclerView holder that keeps an i6_2 binding and an ImageListAdapter reference; the binding's
 * field D is cast to FrameLayout and passed as the item view.
 */
package app.ui.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.i6_2;

public final class FrameLayoutHolderC extends RecyclerView.ViewHolder {
    public final ImageListAdapter adapter;
    public final i6_2 binding;

    public FrameLayoutHolderC(ImageListAdapter imageListAdapter, i6_2 binding) {
        super((FrameLayout) binding.D);
        this.adapter = imageListAdapter;
        this.binding = binding;
    }
}
