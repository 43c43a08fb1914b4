/*
 * Applies values observed from the reply screen to SupportTicketRepliesActivity's views, with the
 * mode fixed at construction choosing how the untyped value is cast and used: a toast message, the
 * close-ticket load state, the reply-submit load state, or a loaded SupportTicket. The ticket
 * branch stores the ticket on the activity and decides from the viewer's membership and mstaId
 * which controls appear. It then builds and attaches the replies adapter, and only after that
 * launches two RepliesCollector coroutines on the activity's lifecycleScope. Passing a value of
 * another type than the mode expects makes the cast fail.
 */
package app.support

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.LoadState
import app.model.SupportTicket
import app.runnables.DividerDecoration
import app.text.bindText
import app.ui.adapter.SupportThreadAdapter
import app.ui.callbacks.CommonUtils
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.support.SupportTicketRepliesActivity
import kotlinx.coroutines.launch

/**
 * Handles observable state updates for SupportTicketRepliesActivity.
 */
class TicketRepliesUpdater(
    private val activity: SupportTicketRepliesActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    @Suppress("FunctionName")
    override operator fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // This cast is non-null, so only this mode rejects a null value; the other modes
                // cast to nullable types.
                val messageRaw = value as String
                Toast.makeText(activity, messageRaw, Toast.LENGTH_LONG).show()
            }
            1 -> {
                val state = value as LoadState?
                activity.binding.spacerFive.isEnabled = state != LoadState.Loading
                // The close button shows the in-progress text only while Loading; any other state,
                // or null, restores the normal label.
                activity.binding.spacerFour.setText(
                    if (state == LoadState.Loading) {
                        R.string.closing_ticket
                    } else {
                        R.string.action_close_ticket
                    },
                )
            }
            2 -> {
                val state = value as LoadState?
                val binding = activity.binding
                val replyInput = binding.endDividerThree
                val submitButton = binding.spacerFive
                // Disabling the submit button while Loading keeps the same reply from being sent
                // twice.
                submitButton.isEnabled = state != LoadState.Loading
                when {
                    state == LoadState.Loading -> submitButton.setText(R.string.submitting_reply)
                    // On Success the attachments are emptied before setupScreenshotsList rebuilds
                    // the list, so no old screenshots remain; the input is cleared, the editor
                    // collapses back to the add-reply action, and the keyboard is hidden using the
                    // input's window token.
                    state == LoadState.Success -> {
                        activity.attachments.clear()
                        activity.setupScreenshotsList()
                        replyInput.setText("")
                        binding.actionAddReply.visibility = View.VISIBLE
                        binding.replyEditingParent.visibility = View.GONE
                        replyInput.clearFocus()
                        submitButton.setText(R.string.action_submit_reply)
                        val imm = activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE,
                        ) as InputMethodManager
                        imm.hideSoftInputFromWindow(replyInput.windowToken, 0)
                    }
                    else -> submitButton.setText(R.string.action_submit_reply)
                }
            }
            else -> {
                val ticket = value as SupportTicket?
                activity.moderatorHolder = ticket
                if (ticket == null) {
                return
                }
                val accessKey = activity.moderatorName?.mstaId
                val accountType = activity.moderatorName?.membership
                val blockedRoles = listOf(
                    "NORMAL",
                    "PREMIUM",
                    "CONTENT_CREATOR",
                    "FORMER_MODERATOR",
                )
                // True when the viewer's membership is one of the four listed roles; a null
                // membership is not in the list.
                val isPrivilegedRole = accountType in blockedRoles
                val isTicketOwner = accessKey == ticket.userId
                // Members other than the ticket's owner only get the notice view.
                if (!isTicketOwner && isPrivilegedRole) {
                    // Returning here leaves the rest of the ticket layout unbound.
                    activity.binding.spacerEight.visibility = View.VISIBLE
                return
                }

                val binding = activity.binding
                val footerRow = binding.spacerFour
                val moderatorAvatar = binding.spacerSix
                val verificationIcon = binding.iconImage
                val statusLabel = binding.captionText
                val metaLabel = binding.spacerOne
                val ticketTitleLabel = binding.titleText
                // For example, a ticketId of "42" yields the ticket string followed by "#42".
                val ticketLabel = activity.getString(R.string.ticket) + "#" + activity.ticketId
                CommonUtils.setFormattedText(arrayOf<Any?>(), 0, ticketLabel, ticketTitleLabel)
                val roleBadgeImage = binding.spacerSeven
                roleBadgeImage.bindText(activity, ticket.ticketSubject ?: "")
                metaLabel.setText(
                    when (ticket.status) {
                        2 -> R.string.answered
                        3 -> R.string.resolved
                        4 -> R.string.closed
                        else -> R.string.open
                    },
                )
                // Status codes 2, 3 and 4 map to answered, resolved and closed in both label and
                // color; every other value is shown as open in green.
                val statusColor = when (ticket.status) {
                    2 -> activity.getColor(R.color.pacific_blue)
                    3 -> activity.getColor(R.color.gray_65p)
                    4 -> activity.getColor(R.color.red)
                    else -> activity.getColor(R.color.green)
                }
                metaLabel.setTextColor(statusColor)
                val linkButton = binding.badgeImage
                val isStandardRole = accountType in blockedRoles
                // The link button is hidden for the same four roles checked above and shown for
                // any other membership, including a null one.
                linkButton.isVisible = !isStandardRole
                val linkStatus = ticket.pendingCount ?: 0
                // The pending label shows only when pendingCount is null or 0.
                statusLabel.isVisible = linkStatus == 0
                statusLabel.setText(R.string.pending)
                val buttonRow = binding.buttonRow
                val hasPending = (ticket.pendingCount ?: 0) > 0
                // With a positive pendingCount the moderator block is filled: the name falls back
                // to the visitor string, the check icon shows only for a VERIFIED account, and its
                // color follows the moderator's membership, red for any value not listed.
                if (hasPending) {
                    val titleLabel = binding.subtitleText
                    titleLabel.text = ticket.moderatorDisplayName ?: activity.getString(R.string.visitor)
                    verificationIcon.isVisible =
                        ticket.moderatorAcctStatus == "VERIFIED"
                    verificationIcon.setImageResource(
                        when (ticket.moderatorMembership) {
                            "NORMAL" -> R.drawable.ic_verified_blue_24
                            "PREMIUM" -> R.drawable.ic_verified_blue_24
                            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                            else -> R.drawable.ic_verified_red_24
                        },
                    )
                    val profileImage = ticket.moderatorProfilePicture
                    val imageSource = profileImage?.takeIf { it.isNotEmpty() }
                        ?: ticket.moderatorGoogleProfilePicture
                    // A non-empty uploaded picture is turned into a full path on the media host;
                    // otherwise the Google picture is used as given, and when both are null or
                    // empty the default account icon is shown.
                    val avatarUrl = if (!profileImage.isNullOrEmpty()) {
                        "https://media.example/cdn/users/profile_pictures/$profileImage"
                    } else {
                        imageSource
                    }
                    if (!avatarUrl.isNullOrEmpty()) {
                        Glide.with(activity)
                            .load(avatarUrl)
                            .into(moderatorAvatar)
                    } else {
                        moderatorAvatar.setImageResource(R.drawable.ic_account_circle_24)
                    }
                    binding.actionRow.setOnClickListener(RepliesClickListener(activity, 5))
                }
                buttonRow.visibility = if (hasPending) View.VISIBLE else View.GONE

                val ticketStatus = ticket.status
                // True when the viewer's mstaId equals either the ticket's userId or its
                // pendingCount.
                val reviewerRole = ticket.userId == accessKey || ticket.pendingCount == accessKey
                // Adding a reply needs a status other than 4 or 3 and a true reviewerRole; for
                // example, status 2 with a matching userId enables it.
                binding.actionAddReply.isEnabled =
                    ticketStatus != 4 &&
                        ticketStatus != 3 &&
                        reviewerRole
                // For closed or resolved tickets the footer row is hidden and disabled regardless
                // of role; otherwise its visibility follows reviewerRole and it stays enabled.
                if (ticketStatus == 4 || ticketStatus == 3) {
                    footerRow.visibility = View.GONE
                    footerRow.isEnabled = false
                } else {
                    footerRow.visibility =
                        if (reviewerRole) View.VISIBLE else View.GONE
                    footerRow.isEnabled =
                        ticketStatus != 4 && ticketStatus != 3
                }
                val bodyLabel = binding.spacerTwo
                // The body label shows only to a viewer who does not own the ticket, on a ticket
                // that is not closed, whose membership is outside the four listed roles, and when
                // pendingCount is null or 0.
                bodyLabel.isVisible =
                    ticket.userId != accessKey &&
                    ticketStatus != 4 && (
                    accountType !in blockedRoles
                ) &&
                    (ticket.pendingCount ?: 0) == 0
                binding.contentParent.viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutListener(binding, 0),
                )
                // A new adapter is built from this ticket and the activity's threadMode on each
                // ticket delivery, replacing the previous one.
                activity.repliesAdapter = SupportThreadAdapter(
                    activity,
                    ticket,
                    activity.threadMode,
                )
                val footerList = binding.endDividerOne
                footerList.setItemAnimator(null)
                footerList.setLayoutManager(
                    LinearLayoutManager(
                        activity,
                        LinearLayoutManager.VERTICAL,
                        false,
                    ),
                )
                activity.repliesAdapter?.o(
                    DividerDecoration(footerList, 4),
                )
                footerList.setAdapter(activity.repliesAdapter)
                // Both collectors start only after repliesAdapter is assigned and attached, and
                // they are launched again on every non-null ticket that passes the role check.
                activity.lifecycleScope.launch(block = RepliesCollector(activity, 1))
                activity.lifecycleScope.launch(block = RepliesCollector(activity, 2))
                // Hiding the notice view here keeps it from lingering for a viewer who passes the
                // role check.
                activity.binding.spacerEight.visibility = View.GONE
            }
        }
    }
}
