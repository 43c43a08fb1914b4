/*
 * RecyclerView holder that keeps a BottomBarBinding and an AnimeListAdapter reference, passing the
 * binding root, cast to RelativeLayout, to the base class as the item view.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.BottomBarBinding;

public final class RelativeLayoutHolderC extends RecyclerView.ViewHolder {
    public final AnimeListAdapter adapter;
    public final BottomBarBinding binding;

    public RelativeLayoutHolderC(AnimeListAdapter animeListAdapter, BottomBarBinding binding) {
        super((RelativeLayout) binding.root);
        this.adapter = animeListAdapter;
        this.binding = binding;
    }
}
