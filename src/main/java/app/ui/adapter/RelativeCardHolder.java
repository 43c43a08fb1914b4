/*
 * Pairs a z40 binding with its MangaListAdapter. The constructor casts that binding's view to
 * RelativeLayout and passes it up as itemView, which RecyclerView reuses across items.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.z40;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeCardHolder extends RecyclerView.ViewHolder {
    public final MangaListAdapter adapter;
    public final z40 binding;


    public RelativeCardHolder(MangaListAdapter mangaListAdapter, z40 userPasswordUpdateBinding) {
        super((RelativeLayout) userPasswordUpdateBinding.a);
        this.adapter = mangaListAdapter;
        this.binding = userPasswordUpdateBinding;
    }
}
