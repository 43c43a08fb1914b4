/*
 * Keeps only an i6_2 binding. The view passed to RecyclerView.ViewHolder is cast to FrameLayout,
 * so construction throws if it is any other type.
 */
package app.ui.adapter;

import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.i6_2;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameItemHolder extends RecyclerView.ViewHolder {
    public final i6_2 binding;


    public FrameItemHolder(ImageTermAdapter imageTermAdapter, i6_2 frameBinding) {
        super((FrameLayout) frameBinding.D);
        this.binding = frameBinding;
    }
}
