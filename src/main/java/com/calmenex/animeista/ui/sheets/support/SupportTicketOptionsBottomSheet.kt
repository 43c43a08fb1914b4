/*
 * Offers moderator actions for one support ticket: claim or release, resolve, unresolve, close or
 * reopen, and copy its link. onCreate reads the ticket id and load type. onCreateView inflates the
 * binding, starts watching the signed-in user and registers the status observers. The first user
 * emission starts observing the cached ticket, and each ticket emission redraws the sheet with
 * prepareUi and rebinds every listener with initListeners. Actions go through confirmation dialogs
 * into claimTicket or changeTicketStatus, and a Success status from either closes the sheet.
 */
package com.calmenex.animeista.ui.sheets.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.SupportTicket
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetSupportTicketOptionsBinding
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_TICKET_ID = "ticket_id"
private const val ARG_TICKET_LOAD_TYPE = "ticket_load_type"

class SupportTicketOptionsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Both view models are scoped to this fragment and built by the shared factory, so the user
     * and ticket streams here belong to this sheet alone.
     */
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(requireContext()) }

    private var _binding: BottomSheetSupportTicketOptionsBinding? = null
    private val binding get() = _binding!!

    /**
     * Read from the arguments. Bundle.getInt yields 0 for a missing key, so both are non-null once
     * arguments exist.
     */
    private var ticketId: Int? = null
    private var ticketLoadType: Int? = null

    private var user: User? = null
    /**
     * Set on the first user emission so the cached ticket is observed once. Later user emissions
     * only replace user and wait for the next ticket emission to redraw.
     */
    private var isSetUp = false
    private var ticket: SupportTicket? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            ticketId = requireArguments().getInt("ticket_id")
            ticketLoadType = requireArguments().getInt("ticket_load_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSupportTicketOptionsBinding.inflate(inflater, container, false)
        initUser()
        observerResponses()
        return binding.root
    }

    /**
     * Observer
     * */
    private fun observerResponses() {
        // Server messages from supportViewModel appear as short toasts.
        supportViewModel.responseToast.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Loading shows only progress, Error only the error panel, and Success dismisses the
        // sheet. Any other value, including null, hides all three.
        supportViewModel.claimTicketLoadingStatus.observe(this) { loadingStatus ->
            binding.progressBar.visibility =
                if (loadingStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (loadingStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            binding.optionsParent.visibility =
                if (loadingStatus == NetworkResultStatus.Success) {
                    // dismiss the dialog after claiming the ticket successfully
                    this.dismiss()
                    View.VISIBLE
                } else
                    View.GONE
        }
        // Same mapping for the status changes sent by the resolve, unresolve and close or reopen
        // actions.
        supportViewModel.changeTicketStatusLoadingStatus.observe(this) { loadingStatus ->
            binding.progressBar.visibility =
                if (loadingStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (loadingStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            binding.optionsParent.visibility =
                if (loadingStatus == NetworkResultStatus.Success) {
                    // dismiss the dialog after changing tickets status successfully
                    this.dismiss()
                    View.VISIBLE
                } else
                    View.GONE
        }
    }

    /**
     * Init User
     * */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) { userNew ->
            val refreshing = !isSetUp
            isSetUp = true
            user = userNew
            if (refreshing)
                loadCachedTicket()
        }
    }

    /**
     * Load the cached ticket
     * */
    private fun loadCachedTicket() {
        // Each call adds another observer, which is why initUser guards it. Every ticket emission
        // redraws the sheet and rebinds the listeners, which keeps values captured at bind time,
        // such as closed, in step with the cache.
        supportViewModel.loadCachedTicket(ticketId ?: 0).observe(viewLifecycleOwner) { ticket ->
            this.ticket = ticket
            prepareUi()
            initListeners()
        }
    }

    private fun prepareUi() {
        // The listener is replaced on each redraw. When the dialog shows, the sheet opens expanded
        // and skips the collapsed state.
        dialog?.setOnShowListener { dialog ->
            val designBottomSheet: FrameLayout? = (dialog as BottomSheetDialog).findViewById(
                com.calmenex.animeista.R.id.design_bottom_sheet
            )
            designBottomSheet?.let { bottomSheet ->
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)

                // Open fully expanded and skip the collapsed state.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
            }
        }
        // A ticket counts as held when moderatorId is above 0 and the ticket is not resolved
        // (status 3). moderatorId 5 with status 1 is held; moderatorId 5 with status 3, or
        // moderatorId 0, is not.
        val hasModerator = (ticket?.moderatorId ?: 0) > 0 && ticket?.status != 3
        // The viewer is the holder when the ticket's moderatorId equals their mstaId. This decides
        // resolve, toggle and unresolve.
        val isModerator = ticket?.moderatorId == user?.mstaId
        val isResolved = ticket?.status == 3
        // Claim stays enabled for an unheld ticket, or for the holder on an unresolved one.
        // Another moderator's open ticket disables it.
        binding.actionClaimTicket.isEnabled = if (hasModerator) {
            isModerator && ticket?.status != 3
        } else {
            true
        }
        binding.actionSetAsResolved.isEnabled = isModerator
        binding.actionToggleTicket.isEnabled = isModerator
        // Resolved tickets hide both the claim entry and the ticket options, leaving unresolve for
        // the holder and the moderator details.
        binding.actionClaimTicket.visibility = if (ticket?.status == 3) View.GONE else View.VISIBLE
        binding.ticketOptions.visibility = if (ticket?.status == 3) View.GONE else View.VISIBLE
        binding.actionSetAsUnresolved.visibility =
            if (isModerator && isResolved) View.VISIBLE else View.GONE
        // Reads the visibility just set above, so it has to stay after that assignment.
        binding.setAsUnresolvedSeparator.visibility =
            if (binding.actionSetAsUnresolved.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // moderator details
        if (isResolved) {
            // Moderator details are filled only for resolved tickets, matching
            // resolvedMessageParent below.
            binding.displayName.text = ticket?.moderatorDisplayName
            binding.verificationTick.visibility =
                if (ticket?.moderatorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
            binding.verificationTick.setImageResource(
                if (ticket?.moderatorMembership == "NORMAL" || ticket?.moderatorMembership == "PREMIUM")
                    R.drawable.ic_verified_24
                else
                    R.drawable.ic_verified_gold_24
            )
            // Prefers the moderator's uploaded picture, turned into a URL by
            // Constants.getProfilePicture, and falls back to the Google picture. With neither, the
            // default account icon is shown.
            val profile_photo = if (ticket?.moderatorProfilePicture.isNullOrEmpty())
                ticket?.moderatorGoogleProfilePicture
            else
                Constants.getProfilePicture(ticket?.moderatorProfilePicture ?: "")
            if (!profile_photo.isNullOrEmpty()) {
                Glide.with(requireContext())
                    .load(profile_photo)
                    .into(binding.profilePhoto)
            } else {
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }
            // The click is bound only when the ticket is resolved; moderatorId 0 is passed if the
            // ticket is missing.
            binding.actionModeratorProfile.setOnClickListener {
                Navigation.userProfile(requireContext(), ticket?.moderatorId ?: 0)
            }
        }
        binding.resolvedMessageParent.visibility = if (isResolved) View.VISIBLE else View.GONE

        // Holder is checked first, so a holder sees disclaim. Another moderator's ticket reads
        // claimed; otherwise the label is claim.
        binding.claimTicketText.setText(
            when {
                isModerator -> R.string.action_disclaim_ticket
                hasModerator -> R.string.claimed
                else -> R.string.action_claim_ticket
            }
        )
        // Colours follow the same order as the label: red for the holder, chetwode_blue for
        // another moderator's ticket, malachite_200 when nobody holds it.
        val clm_c = when {
            isModerator -> R.color.red
            hasModerator -> R.color.chetwode_blue
            else -> R.color.malachite_200
        }
        binding.claimTicketText.setTextColor(ContextCompat.getColor(requireContext(), clm_c))
        binding.claimTicketIcon.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    clm_c
                )
            )
        )

        // Status 4 is the closed state. The label offers reopen for it and close for anything
        // else.
        val isClosed = ticket?.status == 4
        binding.toggleTicketText.setText(
            if (isClosed) R.string.action_reopen_ticket else R.string.action_close_ticket
        )
        // Non-holders get chetwode_blue whatever the status. For the holder, a closed ticket is
        // malachite_200 and an open one red.
        val tc_tk = when {
            !isModerator -> R.color.chetwode_blue
            ticket?.status == 4 -> R.color.malachite_200
            else -> R.color.red
        }
        binding.toggleTicketText.setTextColor(ContextCompat.getColor(requireContext(), tc_tk))
        binding.toggleTicketIcon.setImageTintList(
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), tc_tk))
        )
        // The reload icon appears only for the holder of a closed ticket; everyone else sees the
        // close icon.
        binding.toggleTicketIcon.setImageResource(
            if (isModerator && isClosed) R.drawable.ic_reload_24 else R.drawable.ic_baseline_rectangle_close_24
        )

        // Resolve is coloured active only for the holder, matching its enabled state above.
        binding.setAsResolvedText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isModerator) R.color.malachite_200 else R.color.chetwode_blue
            )
        )
        binding.setAsResolvedIcon.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (isModerator) R.color.malachite_200 else R.color.chetwode_blue
                )
            )
        )
    }

    private fun initListeners() {
        // claim or de-claim a ticket listener
        binding.actionClaimTicket.setOnClickListener {
            // Claimed means any non-zero moderatorId; unlike hasModerator, status is not checked.
            // It picks the title, message and button text of the confirmation.
            val isClaimed = (ticket?.moderatorId ?: 0) != 0
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(
                    when (isClaimed) {
                        false -> R.string.action_claim_ticket
                        true -> R.string.action_disclaim_ticket
                    }
                ),
                resources.getString(
                    when (isClaimed) {
                        false -> R.string.claim_ticket_confirmation
                        true -> R.string.action_disclaim_ticket
                    }
                ),
                resources.getString(
                    when (isClaimed) {
                        false -> R.string.action_claim
                        true -> R.string.action_disclaim
                    }
                )
            ) {
                // Sends the viewer as actor and the ticket id. Next comes the new moderator id: 0
                // to release, or the viewer's own id to take it. Then the load type, 7 when
                // absent, and the token from password, Google user id or empty string.
                supportViewModel.claimTicket(
                    user?.mstaId ?: 0,
                    ticketId ?: 0,
                    if (isClaimed) 0 else user?.mstaId ?: 0,
                    ticketLoadType ?: 7,
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }
        // set ticket as resolved listener
        binding.actionSetAsResolved.setOnClickListener {
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.action_set_as_resolved),
                resources.getString(R.string.resolve_ticket_confirmation),
                resources.getString(R.string.action_yes)
            ) {
                // 3 is the status prepareUi treats as resolved.
                supportViewModel.changeTicketStatus(
                    user?.mstaId ?: 0,
                    ticketId ?: 0,
                    3,
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }
        // set ticket as unresolved listener
        binding.actionSetAsUnresolved.setOnClickListener {
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.action_set_as_unresolved),
                resources.getString(R.string.unresolve_ticket_confirmation),
                resources.getString(R.string.action_yes)
            ) {
                // 1 moves a resolved ticket back; the toggle sends the same value to reopen.
                supportViewModel.changeTicketStatus(
                    user?.mstaId ?: 0,
                    ticketId ?: 0,
                    1,
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }

        // toggle ticket listener
        val closed = ticket?.status == 4
        // closed is read when the listener is bound, not at click time. 1 reopens a closed ticket,
        // and 4 closes any other.
        binding.actionToggleTicket.setOnClickListener {
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(if (closed) R.string.action_reopen_ticket else R.string.action_close_ticket),
                resources.getString(if (closed) R.string.reopen_ticket_confirmation else R.string.close_ticket_confirmation),
                resources.getString(if (closed) R.string.action_yes else R.string.action_close)
            ) {
                supportViewModel.changeTicketStatus(
                    user?.mstaId ?: 0,
                    ticketId ?: 0,
                    if (closed) 1 else 4,
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }

        // copy link listener
        binding.actionCopyLink.setOnClickListener {
            // The link is built from the cached ticket's mstaId rather than the ticketId argument.
            // The sheet closes after the toast.
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(
                resources.getString(R.string.ticket_link),
                "https://tickets.example/support/ticket/" + ticket?.mstaId
            )
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }
    }

    companion object {
        const val TAG = "SupportTicketOptionsBottomSheet"

        @JvmStatic
        fun newInstance(
            ticketId: Int,
            ticketLoadType: Int
        ) =
            SupportTicketOptionsBottomSheet().apply {
                // These keys match the ones onCreate reads back.
                arguments = Bundle().apply {
                    putInt("ticket_id", ticketId)
                    putInt("ticket_load_type", ticketLoadType)
                }
            }
    }
}
