/*
 * Keeps the owning MediaListAdapter and a MyListItemBinding whose rootLayout, cast to
 * RelativeLayout, becomes the item view; another view type throws ClassCastException on
 * construction.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import app.binding.MyListItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;

    public final MyListItemBinding binding;

    public RelativeViewHolder(MediaListAdapter adapter, MyListItemBinding binding) {
        super((RelativeLayout) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
