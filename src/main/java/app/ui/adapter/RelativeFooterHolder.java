/*
 * Pairs an incoming-text message binding with MultiViewAdapter2. Its bodyConstraintLayout becomes
 * itemView, while RelativeTileHolder uses the same binding's root instead.
 */
package app.ui.adapter;

import app.binding.MessageIncomingTextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeFooterHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter2 adapter;
    public final MessageIncomingTextBinding binding;


    public RelativeFooterHolder(MultiViewAdapter2 multiViewAdapter2, MessageIncomingTextBinding messageIncomingTextBinding) {
        super(messageIncomingTextBinding.bodyConstraintLayout);
        this.adapter = multiViewAdapter2;
        this.binding = messageIncomingTextBinding;
    }
}
