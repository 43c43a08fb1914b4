/*
 * Pairs a list item binding with its MediaListAdapter. ReplyClickListener holds this holder and
 * reads its adapter position on click, and rootLayout, cast to RelativeLayout, becomes itemView.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import app.binding.MyListItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeNoticeHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final MyListItemBinding binding;


    public RelativeNoticeHolder(MediaListAdapter mediaListAdapter, MyListItemBinding myListItemBinding) {
        super((RelativeLayout) myListItemBinding.rootLayout);
        this.adapter = mediaListAdapter;
        this.binding = myListItemBinding;
    }
}
