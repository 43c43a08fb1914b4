/*
 * Handles clicks on a support ticket row by acting on the SupportFragment behind the listener of
 * the owning SupportThreadAdapter. clickType 0 opens the replies screen for the ticket, 1 opens
 * the author's profile when the ticket has a display name, and any other value shows a ticket
 * options sheet. All three paths cast the listener to ItemActionHandler and its owner to
 * SupportFragment, so either cast can throw ClassCastException.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calmenex.animeista.ui.activities.UserProfileActivity;
import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity;

import app.callbacks2.ItemActionHandler;
import app.model.SupportTicket;
import app.ticket.TicketDetailFragment;
import app.ui.fragment.SupportFragment;
import app.util.BundleUtils;

public final class TicketClickListener implements View.OnClickListener {
    // Selects which action this listener performs
    public final int clickType;
    public final RelativeActionHolder helper;
    public final SupportTicket item;
    public final SupportThreadAdapter owner;

    public TicketClickListener(SupportThreadAdapter supportThreadAdapter, RelativeActionHolder relativeActionHolder, SupportTicket supportTicket, int clickType) {
        this.clickType = clickType;
        this.owner = supportThreadAdapter;
        this.helper = relativeActionHolder;
        this.item = supportTicket;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                ItemActionHandler itemActionHandler = (ItemActionHandler) this.owner.listener;
                this.helper.getAdapterPosition();
                SupportFragment supportFragment = (SupportFragment) itemActionHandler.owner;
                Intent intent = new Intent(supportFragment.requireContext(), SupportTicketRepliesActivity.class);
                Bundle bundle = new Bundle();
                // The id goes under "ticket_id" as a String. A null id becomes the text "null",
                // because String.valueOf resolves to its Object overload for an Integer. The
                // options sheet below stores the same key as an int.
                bundle.putString("ticket_id", String.valueOf(this.item.getMstaId()));
                intent.putExtras(bundle);
                supportFragment.startActivity(intent, null);
                return;
            case 1:
                ItemActionHandler itemActionHandler2 = (ItemActionHandler) this.owner.listener;
                this.helper.getAdapterPosition();
                SupportTicket supportTicket = this.item;
                String authorDisplayName = supportTicket.getAuthorDisplayName();
                // A null or empty display name makes the click do nothing.
                if (authorDisplayName != null && authorDisplayName.length() != 0) {
                    SupportFragment supportFragment2 = (SupportFragment) itemActionHandler2.owner;
                    Context requireContext = supportFragment2.requireContext();
                    Integer userId = supportTicket.getUserId();
                    // A ticket with no user id opens the profile for id 0.
                    int profileUserId = userId != null ? userId.intValue() : 0;
                    Intent profileIntent = new Intent(requireContext, UserProfileActivity.class);
                    Bundle profileBundle = new Bundle();
                    BundleUtils.putIdAndName(profileUserId, profileBundle, "user_id", "username", null);
                    profileIntent.putExtras(profileBundle);
                    // The same bundle is used as the intent's extras and as the options Bundle
                    // argument of Context.startActivity.
                    requireContext.startActivity(profileIntent, profileBundle);
                    return;
                }
                return;
            default:
                ItemActionHandler itemActionHandler3 = (ItemActionHandler) this.owner.listener;
                this.helper.getAdapterPosition();
                SupportFragment supportFragment3 = (SupportFragment) itemActionHandler3.owner;
                Integer mstaId = this.item.getMstaId();
                // A null id becomes 0 here, while the replies path turns it into text.
                int ticketId = mstaId != null ? mstaId.intValue() : 0;
                int ticketLoadType = supportFragment3.ticketLoadType;
                TicketDetailFragment ticketDetailFragment = new TicketDetailFragment();
                Bundle optionsBundle = new Bundle();
                optionsBundle.putInt("ticket_id", ticketId);
                optionsBundle.putInt("ticket_load_type", ticketLoadType);
                ticketDetailFragment.setArguments(optionsBundle);
                // Showing the sheet through the child fragment manager ties it to
                // SupportFragment's lifecycle, and the tag identifies it in that manager.
                ticketDetailFragment.show(supportFragment3.getChildFragmentManager(), "SupportTicketOptionsBottomSheet");
                return;
        }
    }
}
