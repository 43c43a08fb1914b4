/*
 * Pairs a detail screen binding with its ChatMessagesAdapter. The binding's contentContainer, cast
 * to RelativeLayout, becomes itemView, so that field must hold a RelativeLayout or construction
 * throws.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import app.binding.DetailScreenBinding2;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeTagHolder extends RecyclerView.ViewHolder {
    public final ChatMessagesAdapter adapter;
    public final DetailScreenBinding2 binding;


    public RelativeTagHolder(ChatMessagesAdapter chatMessagesAdapter, DetailScreenBinding2 detailScreenBinding) {
        super((RelativeLayout) detailScreenBinding.contentContainer);
        this.adapter = chatMessagesAdapter;
        this.binding = detailScreenBinding;
    }
}
