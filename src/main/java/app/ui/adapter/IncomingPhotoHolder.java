package app.ui.adapter;

import app.binding.EventDetailBinding;
import app.runnables.BaseViewHolder;

public final class IncomingPhotoHolder extends BaseViewHolder {
    public final MessageAdapter adapter;
    public final EventDetailBinding binding;

    public IncomingPhotoHolder(MessageAdapter messageAdapter, EventDetailBinding eventDetailBinding) {
        // The header row is used as the item view instead of a root field.
        super(eventDetailBinding.headerRow);
        this.binding = eventDetailBinding;
        this.adapter = messageAdapter;
    }
}
