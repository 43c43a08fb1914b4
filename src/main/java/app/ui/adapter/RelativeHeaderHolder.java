/*
 * Pairs a bottom bar binding with its MangaAdapter. As in RelativeActionHolder, the root is cast
 * to RelativeLayout and becomes itemView.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.util3.BottomBarBinding;

public final class RelativeHeaderHolder extends RecyclerView.ViewHolder {
    public final MangaAdapter adapter;
    public final BottomBarBinding binding;


    public RelativeHeaderHolder(MangaAdapter mangaAdapter, BottomBarBinding bottomBarBinding) {
        super((RelativeLayout) bottomBarBinding.root);
        this.adapter = mangaAdapter;
        this.binding = bottomBarBinding;
    }
}
