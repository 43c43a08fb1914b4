/*
 * Holder for join-invitation cards in MultiViewAdapter3; ClickListenerJoin reads this holder's
 * position and its owner's listener on every tap.
 */
package app.ui.adapter;

import app.binding.CardBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class InvitationCardHolder extends RecyclerView.ViewHolder {
    public final CardBinding binding;

    public final /* synthetic */ MultiViewAdapter3 owner;

    public InvitationCardHolder(MultiViewAdapter3 owner, CardBinding binding) {
        super(binding.rootLayout);
        this.owner = owner;
        this.binding = binding;
    }
}
