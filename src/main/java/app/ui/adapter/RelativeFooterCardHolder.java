/*
 * Uses the same binding type as RelativeCardHolder, z40, but is owned by an AnimeAdapter. The view
 * cast to RelativeLayout becomes itemView for this row.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.z40;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeFooterCardHolder extends RecyclerView.ViewHolder {
    public final AnimeAdapter adapter;
    public final z40 binding;


    public RelativeFooterCardHolder(AnimeAdapter animeAdapter, z40 userPasswordUpdateBinding) {
        super((RelativeLayout) userPasswordUpdateBinding.a);
        this.adapter = animeAdapter;
        this.binding = userPasswordUpdateBinding;
    }
}
