/*
 * Shows the actions a viewer can take on one user profile and routes each to a dialog, another
 * sheet or a view-model call. onCreate copies the owner fields out of the arguments. onCreateView
 * inflates the binding, makes the sheet open expanded, then wires the user observer, the click
 * listeners and the status observers. Every emission of the signed-in user reruns prepareUi, which
 * picks the owner, visitor and staff groups, and loadOptionsMenu, which fetches report, block and
 * deletion flags for other people's profiles. Three status streams share one progress, error and
 * options trio, so the latest emission decides what is visible.
 */
package com.calmenex.animeista.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.models.UserOptionsMenu
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetUserOptionsBinding
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.calmenex.animeista.ui.dialogs.UserBlockChoicesDialog
import com.calmenex.animeista.ui.sheets.support.staff.StaffBanUserBottomSheet
import com.calmenex.animeista.ui.sheets.support.staff.StaffEditProfileBottomSheet
import com.calmenex.animeista.ui.sheets.support.staff.StaffVerifyUserBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_OWNER_ID = "owner_id"
private const val ARG_OWNER_PROFILE_PICTURE = "owner_profile_picture"
private const val ARG_OWNER_PROFILE_COVER = "owner_profile_cover"
private const val ARG_OWNER_MEMBERSHIP = "owner_membership"
private const val ARG_OWNER_USERNAME = "owner_username"

class UserOptionsBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetUserOptionsBinding? = null

    /**
     * Report, block and deletion flags for the viewed profile. It is null until optionsMenuResult
     * emits, and prepareOptionsUi reads a null menu as not reported, not blocked and not marked.
     */
    private var optionsMenu: UserOptionsMenu? = null
    private var user: User? = null

    private val appViewModel: AppViewModel by activityViewModels()

    /**
     * Activity-scoped like appViewModel, so user, optionsMenuResult and the sign-out status come
     * from the instance the host activity shares.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Scoped to this fragment through the support factory, so its loadingStatus reflects only
     * requests made from this sheet, here the account-deletion mark.
     */
    private val supportViewModel: SupportViewModel by viewModels {
        getViewModelsFactory().provideSupportViewModelFactory(requireContext())
    }

    /**
     * Throws until onCreateView assigns _binding, so only code running from onCreateView onward
     * may touch it.
     */
    private val binding get() = _binding!!

    /**
     * Filled from the arguments in onCreate. ownerId is compared with the signed-in user's mstaId
     * to tell the viewer's own profile from someone else's.
     */
    private var ownerId: Int? = null
    private var ownerUsername: String? = null
    private var ownerMembership: String? = null
    private var ownerProfilePicture: String? = null
    private var ownerProfileCover: String? = null

    private fun initUser() {
        // Runs on every user emission, not just the first, so a change of signed-in user redraws
        // the option groups and fetches the menu again.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            this.user = user
            prepareUi()
            loadOptionsMenu()
        }
    }

    private fun loadOptionsMenu() {
        // On the viewer's own profile there is nothing to fetch, so the options show at once.
        // Otherwise the menu is requested with the viewer id and owner id, each falling back to 0.
        // With no signed-in user, mstaId is null and differs from ownerId, so the request goes out
        // with viewer id 0.
        if (ownerId != user?.mstaId) {
            userViewModel.loadUserOptionsMenu(user?.mstaId ?: 0, ownerId ?: 0)
        }else {
            binding.progressBar.visibility = View.GONE
            binding.loadingErrorParent.visibility = View.GONE
            binding.optionsParent.visibility = View.VISIBLE
        }
    }

    companion object {
        const val TAG = "UserOptionsBottomSheet"

        @JvmStatic
        fun newInstance(ownerId: Int, ownerUsername: String, ownerMembership: String, ownerProfilePicture: String, ownerProfileCover: String): UserOptionsBottomSheet {
            val fragment = UserOptionsBottomSheet()
            // The keys written here are the ones onCreate reads back; the ARG_ constants above
            // hold the same strings.
            val bundle = Bundle()
            bundle.putInt("owner_id", ownerId)
            bundle.putString("owner_username", ownerUsername)
            bundle.putString("owner_membership", ownerMembership)
            bundle.putString("owner_profile_picture", ownerProfilePicture)
            bundle.putString("owner_profile_cover", ownerProfileCover)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so ownerId is non-null whenever arguments
            // exist. It stays null only if the sheet has no arguments.
            ownerId = it.getInt("owner_id")
            ownerUsername = it.getString("owner_username")
            ownerMembership = it.getString("owner_membership")
            ownerProfilePicture = it.getString("owner_profile_picture")
            ownerProfileCover = it.getString("owner_profile_cover")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetUserOptionsBinding.inflate(inflater, container, false)

        // When the dialog shows, the internal sheet view is forced to the expanded state and
        // skipCollapsed is set, so dragging down dismisses it rather than stopping at a collapsed
        // height.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
            }
        }

        // All three read or write the binding, so they run after inflation. Their observers use
        // viewLifecycleOwner, which ties them to this view.
        initUser()
        initListener()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        userViewModel.optionsMenuResult.observe(viewLifecycleOwner) {
            optionsMenu = it
            prepareOptionsUi()
        }

        // Messages from UserViewModel go into the error panel's text rather than a toast, so the
        // retry panel can show why the load failed.
        userViewModel.responseToast.observe(viewLifecycleOwner) {
            binding.loadingError.errorMsg.text = it
        }

        // Success shows the options and Loading shows only the progress bar. Any other value,
        // including an error, shows the error panel, whose retry button calls loadOptionsMenu.
        userViewModel.optionsLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.optionsParent.visibility = View.VISIBLE
                }
                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.optionsParent.visibility = View.GONE
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.optionsParent.visibility = View.GONE
                }
            }
        }

        // When a support request succeeds, the sheet closes and the host activity finishes.
        // Loading and failure reuse the same progress and error views as the menu load.
        supportViewModel.loadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Success -> {
                    dismiss()
                    activity?.finish()
                }
                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.optionsParent.visibility = View.GONE
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.optionsParent.visibility = View.GONE
                }
            }
        }

        // A completed sign-out only dismisses the sheet and leaves the host activity running.
        userViewModel.signOutLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Success -> {
                    dismiss()
                }
                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.optionsParent.visibility = View.GONE
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.optionsParent.visibility = View.GONE
                }
            }
        }
    }

    private fun prepareUi() {
        // The owner and visitor groups never show together: the owner group needs ownerId to equal
        // the viewer's mstaId, and the visitor group needs them to differ.
        binding.ownerOptions.visibility = if(ownerId == user?.mstaId) View.VISIBLE else View.GONE

        binding.visitorOptions.visibility = if(ownerId != user?.mstaId) View.VISIBLE else View.GONE

        // The staff group shows on other people's profiles when the viewer's membership is one of
        // the five listed roles, or when the viewer's mstaId is 1. A REVIEWS_MODERATOR viewing
        // someone else sees this group; on their own profile they do not.
        binding.adminOptions.visibility = if((ownerId != user?.mstaId && (user?.membership == "ADMIN" || user?.membership == "SUPERVISOR"
                    || user?.membership == "ASST_SUPERVISOR" || user?.membership == "CONTENTS_MODERATOR" || user?.membership == "REVIEWS_MODERATOR")) ||
            (ownerId != user?.mstaId && user?.mstaId == 1)) View.VISIBLE else View.GONE

        // The super group has a narrower set: only ADMIN, SUPERVISOR, ASST_SUPERVISOR or mstaId 1,
        // and again only on another user's profile. A REVIEWS_MODERATOR therefore sees
        // adminOptions but not this group.
        binding.adminSuperOptions.visibility = if(ownerId != user?.mstaId && (user?.membership == "ADMIN" || user?.membership == "SUPERVISOR" || user?.membership == "ASST_SUPERVISOR" ||
            user?.mstaId == 1)
        ) View.VISIBLE else View.GONE
    }

    private fun prepareOptionsUi() {
        // If this viewer has already reported the profile, the report entry is disabled and red.
        // Otherwise it is enabled with the normal label.
        if(optionsMenu?.isReported == true){
            binding.actionReport.isEnabled = false
            binding.reportText.setText(R.string.you_reported_this_user)
            binding.reportText.setTextColor(Color.RED)
            binding.reportIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
        }else{
            binding.actionReport.isEnabled = true
            binding.reportText.setText(R.string.action_report)
        }

        // The label flips between block and unblock by the isBlocked flag, with the owner's handle
        // added after a space.
        if (optionsMenu?.isBlocked == true) {
            binding.blockUserText.text = getString(R.string.action_unblock_value) + " @$ownerUsername"
        }else{
            binding.blockUserText.text = getString(R.string.action_block) + " @$ownerUsername"
        }

        // Owners whose membership is neither NORMAL nor PREMIUM are treated as staff. The block
        // entry is greyed here, and the click handler refuses with a toast.
        if(ownerMembership != "NORMAL" && ownerMembership != "PREMIUM") {
            binding.blockUserText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_50p))
            binding.blockUserIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray_50p))
        }

        // When the account is already marked for deletion, the staff entry turns green and offers
        // cancellation; the click handler then sends userAction 0.
        if(optionsMenu?.acctDeletionMarked == true){
            binding.markAccountDeletionText.setText(R.string.action_cancel_account_deletion)
            binding.markAccountDeletionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            binding.markAccountDeletionIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green))
        }
    }

    private fun initListener() {
        // Retry goes back through loadOptionsMenu, so on the viewer's own profile it just shows
        // the options without a request.
        binding.loadingError.retryButton.setOnClickListener { loadOptionsMenu() }

        binding.actionShare.setOnClickListener {
            // Shares the owner's profile link as plain text through the system chooser, then
            // closes the sheet.
            val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
            }
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.learn_more_on_value, ownerUsername))
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://profiles.example/profile/" + ownerUsername)
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)))
            dismiss()
        }
        binding.actionCopyProfileLink.setOnClickListener {
            // Copies the profile link, built from ownerUsername, to the clipboard under the
            // post_link label, confirms with a toast and closes.
            val clipboard: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(resources.getString(R.string.post_link), "https://profiles.example/profile/" + ownerUsername)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }
        binding.actionCopyUsername.setOnClickListener {
            // Same clipboard flow as above, but it copies only the handle: @kai for owner username
            // kai.
            val clipboard: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(resources.getString(R.string.post_link), "@$ownerUsername")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }
        binding.actionBlock.setOnClickListener {
            // Staff owners cannot be blocked. This returns before dismiss, so the sheet stays open
            // behind a long toast.
            if(ownerMembership != "NORMAL" && ownerMembership != "PREMIUM"){
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.you_can_not_block_staff_members),
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }

            // If the user is already blocked, userBlock is sent after confirmation with 0 as its
            // third argument. If not, UserBlockChoicesDialog takes over. In both branches dismiss
            // runs right after the dialog appears, before the viewer answers.
            if (optionsMenu?.isBlocked == true) {
                MaterialAlerts.confirmationDialog(requireContext(), resources.getString(R.string.user_unblock_confirm, "@${ownerUsername}"), resources.getString(R.string.user_unblock_confirm_message, "@${ownerUsername}"),
                    resources.getString(R.string.action_unblock)) {
                    // The token is the stored password, else the Google user id, else an empty
                    // string. Every request in this sheet builds it the same way.
                    val userPassword = user?.password ?: user?.googleUserId ?: ""
                    userViewModel.userBlock(user?.mstaId ?: 0, ownerId ?: 0, 0, userPassword)
                }
            }else {
                UserBlockChoicesDialog.newInstance(ownerId ?: 0, ownerUsername ?: "", 8).show(parentFragmentManager, "UserBlockChoicesDialog")
            }
            dismiss()
        }
        binding.actionAdminVerifyUser.setOnClickListener {
            // Each staff sheet is shown on the parent fragment manager under a tag equal to its
            // own TAG constant, then this sheet closes.
            StaffVerifyUserBottomSheet.newInstance(ownerId ?: 0, ownerUsername ?: "").show(parentFragmentManager, "AdminCpBlueVerifyUserBottomSheet")
            dismiss()
        }
        binding.actionAdminBanUser.setOnClickListener {
            StaffBanUserBottomSheet.newInstance(ownerId ?: 0, ownerUsername ?: "").show(parentFragmentManager, "AdminCpBanUserBottomSheet")
            dismiss()
        }
        binding.actionEditProfile.setOnClickListener {
            StaffEditProfileBottomSheet.newInstance(ownerId ?: 0).show(parentFragmentManager, "AdminCpEditProfileBottomSheet")
            dismiss()
        }
        binding.actionMarkAccountDeletion.setOnClickListener {
            // This listener has no dismiss, so the sheet stays open.
            // supportViewModel.loadingStatus then shows progress and, on success, closes it and
            // finishes the activity.
            MaterialAlerts.confirmationDialog(requireContext(), resources.getString(R.string.administration), resources.getString(R.string.action_confirmation),
                resources.getString(R.string.action_yes)) {
                val userId = ownerId ?: 0
                val moderator = user?.mstaId ?: 0
                // 1 asks to mark and 0 to cancel. Only an explicit false counts as not marked:
                // with acctDeletionMarked true, or with no menu loaded, userAction is 0.
                val userAction = if (optionsMenu?.acctDeletionMarked == false) 1 else 0
                val userPassword = user?.password ?: user?.googleUserId ?: ""
                supportViewModel.adminMarkAccountDeletion(userId, "MARK_ACCOUNT_DELETION", moderator, userAction, userPassword)
            }
        }

        binding.actionAccountSettings.setOnClickListener {
            // Opens the account settings screen and leaves this sheet open.
            startActivity(Intent(requireActivity(), UserAccountSettingsActivity::class.java))
        }
        binding.actionSignOut.setOnClickListener {
            // Sign-out acts only on the viewer's own profile. fcmToken is read through SPManager
            // under the key uuid, with an empty default.
            if(ownerId == user?.mstaId) {
                MaterialAlerts.showSingOutAlert(requireContext()) {
                    val userId = user?.mstaId ?: 0
                    val fcmToken = SPManager.getString(requireContext(), "uuid", "")
                    val userPassword = user?.password ?: user?.googleUserId ?: ""
                    userViewModel.signOut(userId, fcmToken, userPassword)
                }
            }
        }
        binding.actionReport.setOnClickListener {
            // With no signed-in user, a sign-in prompt shows instead. On the viewer's own profile
            // nothing happens and the sheet stays open. Otherwise the sheet closes before the
            // support screen starts.
            if(user != null){
                if(ownerId == user?.mstaId) return@setOnClickListener
                dismiss()
                // By class name until SupportContactActivity is in the build (then: ::class.java).
                val intent = Intent().setClassName(requireContext(), "com.calmenex.animeista.ui.activities.SupportContactActivity")
                // The reported user's id and username travel as the report_user_id and
                // report_username extras; a null ownerId becomes 0.
                val bundle = Bundle()
                bundle.putInt("report_user_id", ownerId ?: 0)
                bundle.putString("report_username", ownerUsername)
                intent.putExtras(bundle)
                startActivity(intent)
            }else{
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
        }
    }
}
