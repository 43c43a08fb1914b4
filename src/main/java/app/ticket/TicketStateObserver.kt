/*
 * Reacts to values emitted for a ticket detail sheet, with the constructor's type code choosing
 * how each value is read: a toast message, a load state, the current user's profile or the support
 * ticket. Load states switch the progress, error and options views. The first profile to arrive
 * starts observing the ticket through a new observer with code 4, so ticket values reach the last
 * branch. That branch stores the ticket on the fragment, then restyles and rewires the sheet's
 * controls from its moderator and status, comparing the moderator with the stored profile.
 */
package app.ticket

import android.content.res.ColorStateList
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.core.view.isVisible
import app.api.LoadState
import app.listeners.FunctionObserverAdapter
import app.model.SupportTicket
import app.model.UserProfile
import app.ui.BottomSheetExpander
import com.bumptech.glide.Glide
import com.calmenex.animeista.R

internal class TicketStateObserver(private val fragment: TicketDetailFragment,private val type:Int):Function1<Any?,Unit> {
    /**
     * Each cast assumes the source wired to this code emits that type; a value of another type
     * throws ClassCastException.
     */
    override fun invoke(data:Any?) {
        when (type) {
            0 -> Toast.makeText(fragment.requireContext(), data as String?, Toast.LENGTH_SHORT).show()
            1, 2 -> {
                val state = data as LoadState?

                fragment.binding!!.run {
                    // At most one of the progress, error and options views is shown per state, and
                    // a null state hides all three.
                    progressBar.visibility = if (state == LoadState.Loading) VISIBLE else GONE
                    loadingErrorParent.visibility = if (state == LoadState.Error) VISIBLE else GONE
                    optionsParent.run {
                        (state == LoadState.Success)
                            .let {
                                if (it) fragment.dismiss()
                                visibility = if (it) VISIBLE else GONE
                            }
                    }
                }
            }
            3 -> {
                val user = data as UserProfile?
                // The ticket is observed only once, when the first user profile arrives
                val firstUser = fragment.ticket == null
                // The profile is stored before the ticket is observed, so ticket emissions can
                // compare the moderator against it.
                fragment.ticket = user
                if (firstUser)
                    fragment.ticketViewModel.getTicketState(fragment.ticketId ?: 0).observe(fragment.viewLifecycleOwner,FunctionObserverAdapter(TicketStateObserver(fragment,4),17))
            }
            else -> fragment.run {
                // Every ticket emission redoes all of the binding below, so views and listeners
                // follow the latest ticket.
                ticketInfo = data as SupportTicket?
                dialog?.setOnShowListener(BottomSheetExpander(1))
                binding!!.run {
                    // A ticket counts as claimed when its moderator id is above zero and its
                    // status is not 3; a null ticket or moderator counts as unclaimed.
                    val claimed =
                        (ticketInfo?.moderatorId ?: 0) > 0 && ticketInfo?.status != 3
                    // True when the ticket's moderator is the stored profile; with both ticket and
                    // profile null this compares null with null and is also true.
                    val flagAction = ticketInfo?.moderatorId == ticket?.mstaId
                    // Example: moderatorId 5, status 1 and a profile with mstaId 7 give claimed
                    // true and flagAction false, so the claim button is disabled; an unclaimed
                    // ticket keeps it enabled.
                    val activable = if (claimed) flagAction && ticketInfo?.status != 3 else true
                    claimText.run {
                        binding!!.run {
                            claimAction.isEnabled = activable
                            unlikeAction.isEnabled = flagAction
                            reportActionsParent.isEnabled = flagAction
                            claimAction.visibility = if (ticketInfo?.status == 3) GONE else VISIBLE
                            reactionsStats.visibility = if (ticketInfo?.status == 3) GONE else VISIBLE
                            // On a closed ticket (status 3) the claim controls give way to the
                            // moderator block, and reactionsParent appears there only for the
                            // moderator.
                            reactionsParent.visibility = if (flagAction && ticketInfo?.status == 3) VISIBLE else GONE
                            // Reads the visibility set on the line above, so these two lines must
                            // keep this order.
                            reportProblem.visibility = if (reactionsParent.isVisible) VISIBLE else GONE
                            deleteContentButton.run {
                                val closed = ticketInfo?.status == 3
                                visibility = if (closed) VISIBLE else GONE

                                if (closed) {
                                    reactionsCount.text = ticketInfo?.moderatorDisplayName
                                    reactionIcon.visibility =
                                        if (ticketInfo?.moderatorAcctStatus == "VERIFIED") VISIBLE else GONE

                                    // NORMAL and PREMIUM share the blue badge; any other or null
                                    // membership gets the red one.
                                    reactionIcon.setImageResource(
                                        when (ticketInfo?.moderatorMembership) {
                                            "NORMAL" -> R.drawable.ic_verified_blue_24
                                            "PREMIUM" -> R.drawable.ic_verified_blue_24
                                            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                                            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                                            else -> R.drawable.ic_verified_red_24
                                        }
                                    )
                                    // Uses the stored picture name under the CDN path when
                                    // present, otherwise the Google picture; when both are empty
                                    // the placeholder icon is set instead of a Glide load.
                                    ticketInfo?.run {
                                        (if (moderatorProfilePicture.isNullOrEmpty()) moderatorGoogleProfilePicture else "https://app.example/cdn/users/profile_pictures/${moderatorProfilePicture ?: ""}")
                                            .apply { if (isNullOrEmpty()) reportNote.setImageResource(R.drawable.ic_account_circle_24) else Glide.with(fragment.requireContext()).load(this).into(reportNote) }
                                    }
                                    // Opens the moderator's profile through listener code 3.
                                    shareAction.setOnClickListener(TicketClickListener(fragment,3))
                                }
                            }
                        }
                        // These calls act on claimText, since the inner binding block has closed;
                        // the moderator sees disclaim in red, others see claimed or claim.
                        setText(if (flagAction) R.string.action_disclaim_ticket else if (claimed) R.string.claimed else R.string.action_claim_ticket)
                        setTextColor(fragment.requireContext().getColor(if (flagAction) R.color.red else if (claimed) R.color.chetwode_blue else R.color.malachite_200))
                        binding!!.reaction1Icon.setImageTintList(
                            ColorStateList.valueOf(
                                fragment.requireContext().getColor(
                                    if (flagAction) R.color.red else if (claimed) R.color.chetwode_blue else R.color.malachite_200
                                )
                            )
                        )
                    }
                    reactionName.run {
                        // Status 4 turns close into reopen; this text and the icon below are
                        // malachite only for the moderator of such a ticket, red for the moderator
                        // otherwise, and chetwode blue for everyone else.
                        setText(if (ticketInfo?.status == 4) R.string.action_reopen_ticket else R.string.action_close_ticket)
                        setTextColor(fragment.requireContext().getColor(
                            when {
                                flagAction && ticketInfo?.status == 4 -> R.color.malachite_200
                                flagAction -> R.color.red
                                else -> R.color.chetwode_blue
                            }))
                    }
                    reaction3Icon.run {
                        setImageTintList((
                            ColorStateList.valueOf(fragment.requireContext().getColor(when {
                                flagAction && ticketInfo?.status == 4 -> R.color.malachite_200
                                flagAction -> R.color.red
                                else -> R.color.chetwode_blue
                            }))))
                        setImageResource(if (flagAction && ticketInfo?.status == 4) R.drawable.ic_reload_24 else R.drawable.ic_baseline_rectangle_close_24)
                    }
                    starsCount.setTextColor(fragment.requireContext().getColor(if (flagAction) R.color.malachite_200 else R.color.chetwode_blue))
                    binding!!.reaction2Icon.setImageTintList(
                        ColorStateList.valueOf(
                            fragment.requireContext().getColor(
                                if (!flagAction) R.color.chetwode_blue else R.color.malachite_200
                            )
                        )
                    )
                    // Codes 0 to 4 map to resolve, unresolve, copy link, moderator profile and
                    // claim or disclaim; the toggle listener gets whether the ticket is at status
                    // 4 when bound.
                    claimAction.setOnClickListener(TicketClickListener(fragment,4))
                    unlikeAction.setOnClickListener(TicketClickListener(fragment,0))
                    reactionsParent.setOnClickListener(TicketClickListener(fragment,1))
                    reportActionsParent.setOnClickListener(TicketToggleClickListener(fragment,ticketInfo?.status == 4))
                    likeAction.setOnClickListener(TicketClickListener(fragment,2))
                }
            }
        }
    }
}
