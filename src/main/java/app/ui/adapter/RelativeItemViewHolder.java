/*
 * Holds an AnimeListAdapter2 row and its BottomBarBinding; the binding's root is cast to
 * RelativeLayout here, so it must be a RelativeLayout.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.BottomBarBinding;

public final class RelativeItemViewHolder extends RecyclerView.ViewHolder {

    public final AnimeListAdapter2 adapter;
    public final BottomBarBinding binding;

    public RelativeItemViewHolder(AnimeListAdapter2 adapter, BottomBarBinding itembinding) {
            super((RelativeLayout) itembinding.root);
        this.adapter = adapter;
        this.binding = itembinding;
        }
}
