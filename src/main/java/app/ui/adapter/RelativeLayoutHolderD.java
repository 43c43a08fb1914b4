/*
 * RecyclerView holder that keeps an ActivityBinding and a SupportTicketAdapter reference, passing
 * the binding root, cast to RelativeLayout, to the base class as the item view.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import db.ActivityBinding;

public final class RelativeLayoutHolderD extends RecyclerView.ViewHolder {
    public final SupportTicketAdapter adapter;
    public final ActivityBinding binding;

    public RelativeLayoutHolderD(SupportTicketAdapter supportTicketAdapter, ActivityBinding binding) {
        super((RelativeLayout) binding.root);
        this.adapter = supportTicketAdapter;
        this.binding = binding;
    }
}
