/*
 * RecyclerView holder for an incoming sticker message that keeps its binding and its
 * MessageAdapter.
 */
package app.ui.adapter;

import app.binding.StickerBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class IncomingStickerHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public final StickerBinding binding;

    public IncomingStickerHolder(MessageAdapter messageAdapter, StickerBinding stickerBinding) {
        super(stickerBinding.root);
        this.binding = stickerBinding;
        this.adapter = messageAdapter;
    }
}
