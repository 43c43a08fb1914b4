/*
 * Pairs a detail view binding with a ChatMessagesAdapter. The binding's relativeLayout1 view is
 * passed up as itemView without a cast.
 */
package app.ui.adapter;

import app.binding.DetailViewBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeMenuHolder extends RecyclerView.ViewHolder {
    public final ChatMessagesAdapter adapter;
    public final DetailViewBinding binding;


    public RelativeMenuHolder(ChatMessagesAdapter chatMessagesAdapter, DetailViewBinding detailViewBinding) {
        super(detailViewBinding.relativeLayout1);
        this.adapter = chatMessagesAdapter;
        this.binding = detailViewBinding;
    }
}
