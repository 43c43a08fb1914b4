/*
 * RecyclerView holder for an incoming photo message that keeps its binding and its MessageAdapter.
 */
package app.ui.adapter;

import app.binding.EventDetailBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class IncomingPhotoHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public final EventDetailBinding binding;

    public IncomingPhotoHolder(MessageAdapter messageAdapter, EventDetailBinding eventDetailBinding) {
        // headerRow, not a root field, serves as the item view.
        super(eventDetailBinding.headerRow);
        this.binding = eventDetailBinding;
        this.adapter = messageAdapter;
    }
}
