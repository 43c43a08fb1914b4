/*
 * Shows a bottom sheet of actions for a single post, choosing which groups of actions appear by
 * comparing the post's author id with the signed-in user's id and membership. newInstance fills
 * the arguments, and onCreate reads them. onCreateView then observes the shared user; its first
 * emission lays out the sheet and loads the cached post, and the post's arrival requests the
 * options menu and fills in the labels. Each action copies text, opens another sheet, or sends a
 * CommunityViewModel request after setting dismissOnSuccess. The loadingStatus observer switches
 * between the progress, options and error panels, and once a flagged request succeeds it reports
 * deletions to the callback and closes the sheet.
 */
package com.calmenex.animeista.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetPostOptionBinding
import com.calmenex.animeista.ui.fragments.OptionMenuCallback
import com.calmenex.animeista.ui.sheets.support.staff.StaffDeleteContentBottomSheet
import com.calmenex.animeista.ui.sheets.support.staff.StaffEditContentBottomSheet
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bundle keys for this sheet's arguments; a value stored under one name is lost if read back under
 * another.
 */
private const val ARG_POST_LOAD_TYPE = "post_load_type"
private const val ARG_POST_ID = "post_id"
private const val ARG_AUTHOR_ID = "author_id"

class PostOptionBottomSheet : BottomSheetDialogFragment() {

    /**
     * The user model is scoped to the activity, so it holds the same user as the host. The
     * community model is scoped to this sheet and is built through the factory with the context.
     */
    private val userViewModel : UserViewModel by activityViewModels()
    private val communityViewModel: CommunityViewModel by viewModels {
        getViewModelsFactory().provideCommunityViewModelFactory(requireContext())
    }

    private var _binding : BottomSheetPostOptionBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView runs or after onDestroy
     * clears it.
     */
    private val binding get() = _binding!!

    /**
     * Filled from the arguments in onCreate. A missing key reads as 0, not null.
     */
    private var postId : Int? = null
    private var post : Post? = null
    private var authorId : Int? = null
    private var postLoadType : Int? = null

    private var user: User? = null
    /**
     * Makes sure the layout is set up only once. Later user emissions only replace the user field,
     * so the visibility chosen in prepareUi reflects the first user value that arrived.
     */
    private var isSetUp = false
    private var optionsMenu : PostOptionsMenu? = null
    private var optionMenuCallback: OptionMenuCallback? = null

    /**
     * On the first emission this runs prepareUi before loadCachedPost, so the sections are already
     * shown or hidden before the post fills in their labels.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            val initUi = !isSetUp
            isSetUp = true
            user = it

            if(initUi) {
                prepareUi()
                loadCachedPost()
            }
        }
    }

    private fun loadCachedPost() {
        // A null postId is sent as 0. The observer may fire again whenever the cached post
        // changes, and each time it requests the menu again.
        communityViewModel.loadCachedPost(this.postId?:0).observe(viewLifecycleOwner) { post ->
            this.post = post

            // The menu request needs the post's mstaId, so it can only run after the post has
            // arrived.
            loadOptionsMenu()
            prepareInitOptionsUi()
        }
    }

    private fun loadOptionsMenu(){
        // If the user is signed out or the post has not loaded, 0 is sent for that id.
        communityViewModel.loadPostOptionsMenu(user?.mstaId?:0, post?.mstaId?:0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the same literal keys that newInstance writes. Without arguments, all three fields
        // stay null.
        arguments?.let {
            postId = it.getInt("post_id")
            authorId = it.getInt("author_id")
            postLoadType = it.getInt("post_load_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPostOptionBinding.inflate(inflater, container, false)

        // Listeners and observers are registered here, after inflation, because every one of them
        // touches binding.
        initUser()
        initListener()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        // A toast appears only for a non-empty message, and the message is cleared through the
        // view model right after it is shown.
        communityViewModel.responseToast.observe(this) {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()

                communityViewModel.clearErrorObserver()
            }
        }

        // Exactly one of the three panels is visible for Loading, Success or Error. Any other
        // status hides all three.
        communityViewModel.loadingStatus.observe(this) { status ->

            binding.progressBar.visibility = if(status == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.optionsParent.visibility = if (status == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility = if(status == NetworkResultStatus.Error) View.VISIBLE else View.GONE

            // Success from the first menu load leaves the sheet open, because dismissOnSuccess
            // only becomes true inside an action handler.
            if(status == NetworkResultStatus.Success && dismissOnSuccess){

                // currentProcess is set to PROCESS_DELETE only inside the restore and delete
                // confirmation handlers, so only those successes reach the callback.
                if (currentProcess == PROCESS_DELETE) {
                    optionMenuCallback?.onPostDeleteSucceeded()
                }

                dismiss()
            }
        }

        // Every menu result replaces optionsMenu and refreshes the save and report labels. The
        // retry button leads back here too.
        communityViewModel.optionsMenuResult.observe(this){
            optionsMenu = it

            prepareOptionsUi()
        }
    }

    private fun prepareUi(){
        // When the dialog shows, the sheet opens fully expanded. skipCollapsed makes a downward
        // drag hide it instead of stopping at the half-height state.
        dialog?.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheetInternal: FrameLayout? = bottomSheetDialog.findViewById<FrameLayout>(
                com.calmenex.animeista.R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        // Clips each section's children to that section's outline.
        binding.copyingParent.clipToOutline = true
        binding.viewerOnlyOptions.clipToOutline = true
        binding.authorOnlyOptions.clipToOutline = true
        binding.reportParent.clipToOutline = true

        // If the user is null, user?.mstaId is null and never equals the non-null authorId from
        // the arguments. So a signed-out viewer sees the viewer and report sections, and the
        // author section stays hidden.
        binding.authorOnlyOptions.visibility =  if(authorId == user?.mstaId) View.VISIBLE else View.GONE

        binding.viewerOnlyOptions.visibility =  if(authorId != user?.mstaId) View.VISIBLE else View.GONE

        binding.reportParent.visibility =  if(authorId != user?.mstaId) View.VISIBLE else View.GONE

        // Shown only to non-authors whose membership is one of these four strings or whose mstaId
        // is 1.
        binding.adminOptions.visibility =
            if (authorId != user?.mstaId && (user?.membership == "ADMIN"
                        || user?.membership == "SUPERVISOR"
                        || user?.membership == "ASST_SUPERVISOR"
                        || user?.membership == "CONTENTS_MODERATOR"
                        || user?.mstaId == 1)) {
                View.VISIBLE
            }else{
                View.GONE
            }
    }

    /**
     * While optionsMenu is null, the save and report labels keep the layout's defaults.
     */
    private fun prepareOptionsUi(){
        binding.apply {
            optionsMenu?.let {

                if (it.saved) {
                    savePostText.setText(R.string.action_unsave)
                    savePostIcon.setImageResource(R.drawable.ic_baseline_bookmark_slash_24)
                }else{
                    savePostText.setText(R.string.action_save)
                    savePostIcon.setImageResource(R.drawable.ic_bookmark_24)
                }

                // A reported post gets a disabled action with red text and a red icon tint. The
                // other branch re-enables the action and resets its text.
                if(it.reported) {
                    actionReportPost.isEnabled = false

                    reportPostText.setText(R.string.you_reported_this_post)
                    reportPostText.setTextColor(Color.RED)
                    reportPostIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
                }else{
                    actionReportPost.isEnabled = true

                    reportPostText.setText(R.string.action_report_post)
                }
            }
        }
    }

    /**
     * Labels change only when a condition holds; otherwise the layout's text stays. For example,
     * with status 3 the hide and pin actions disappear, restore appears, and delete reads as
     * delete-from-trash.
     */
    private fun prepareInitOptionsUi(){
        binding.apply {

            if(authorId == user?.mstaId){

                // status 3: the post is in the trash
                actionHidePost.visibility = if (post?.status == 3) View.GONE else View.VISIBLE
                actionPinPost.visibility = if (post?.status == 3) View.GONE else View.VISIBLE
                actionRestorePost.visibility = if (post?.status == 3) View.VISIBLE else View.GONE

                deletePostText.setText(if (post?.status == 3)
                    R.string.action_delete_from_trash else R.string.action_delete_post)

                deletePostIcon.setImageResource(if (post?.status == 3) R.drawable.ic_baseline_rectangle_close_24 else R.drawable.ic_trash_bin_24)

                // status 2: the post is hidden
                if (post?.status == 2) {
                    hidePostText.setText(R.string.action_unhide)
                    hidePostIcon.setImageResource(R.drawable.ic_baseline_eye_24)
                }

                // Only a pinned value of 1 switches the label to unpin.
                if (post?.pinned == 1)
                    pinPostText.setText(R.string.action_unpin_post)

                // When commentsOff is 0, the action is labelled as disabling comments.
                if (post?.commentsOff == 0) {
                    enableCommentsText.setText(R.string.action_disable_comments)
                    enableCommentsIcon.setImageResource(R.drawable.ic_comment_slash_24)
                }
            }else{
                if(post?.authorIsFollowed == true){
                    followAuthorText.setText(R.string.action_unfollow)
                    followAuthorIcon.setImageResource(R.drawable.ic_baseline_user_minus_24)

                }else{
                    followAuthorText.setText(R.string.action_follow)
                    followAuthorIcon.setImageResource(R.drawable.ic_baseline_user_plus_24)
                }
            }
        }
    }

    /**
     * Starts false so that the menu load alone never closes the sheet. Nothing sets it back to
     * false.
     */
    private var dismissOnSuccess = false

    /**
     * 0 means no special handling on success. PROCESS_DELETE adds the deletion callback.
     */
    private var currentProcess = 0

    private fun initListener(){

        // Retry requests only the options menu again, not the cached post.
        binding.loadingError.retryButton.setOnClickListener {
            loadOptionsMenu()
        }

        binding.actionCopyText.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the loaded post's body under the post label, then confirms with a toast and
            // closes the sheet.
            val clip = ClipData.newPlainText(resources.getString(R.string.post), post?.body)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()

            dismiss()
        }

        binding.actionCopyLink.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied link ends with the loaded post's mstaId.
            val clip = ClipData.newPlainText(resources.getString(R.string.post_link), "https://share.example/post/" + post?.mstaId)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()

            dismiss()
        }

        binding.actionSavePost.setOnClickListener {
            // A signed-out user gets the sign-in alert instead of a request.
            if (user != null) {
                dismissOnSuccess = true

                // Sends the current saved flag from the menu, or false if the menu has not loaded.
                val saved = optionsMenu?.saved?:false
                val authorId = user?.mstaId?:0
                val postId = post?.mstaId?:0
                val postLoadType = postLoadType?:1
                // Sends the user's password if there is one, otherwise the Google user id,
                // otherwise an empty string. Every request below follows the same order.
                val password = user?.password?:user?.googleUserId?:""

                communityViewModel.postSave(saved, authorId, postId, postLoadType, password)
            } else {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
        }

        binding.actionFollowAuthor.setOnClickListener {
            if (user != null) {
                dismissOnSuccess = true

                val followedId = post?.mstaId?:0
                val followerId = user?.mstaId?:0
                val authorId = post?.authorId?:0
                val isFollowed = post?.authorIsFollowed?: false
                // Asks for the opposite of the current follow state; for example, a followed
                // author gives false.
                val operation = !isFollowed
                val postLoadType = postLoadType?:1
                val password = user?.password?:user?.googleUserId?:""

                communityViewModel.followUser(followedId, followerId, authorId, operation, true, postLoadType, password)
            } else {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
        }

        // Editing is left to the host through the callback, and the sheet closes at once.
        binding.actionEditPost.setOnClickListener {
            optionMenuCallback?.onPostEditClick()
            dismiss()
        }

        // Any status other than 1 becomes 1, so a hidden post (2) becomes visible again.
        binding.actionHidePost.setOnClickListener {

            // toggles between visible (1) and hidden (2)
            val status = if(post?.status == 1) 2 else 1

            dismissOnSuccess = true
            val userId = user?.mstaId?:0
            val postId = post?.mstaId?:0
            val postLoadType = postLoadType?:1
            val password = user?.password?:user?.googleUserId?:""

            communityViewModel.postUpdateStatus(userId, postId, status, postLoadType, password)
        }

        binding.actionEnableComments.setOnClickListener {
            dismissOnSuccess = true

            val userId = user?.mstaId?:0
            val postId = post?.mstaId?:0
            val postLoadType = postLoadType?:1
            val password = user?.password?:user?.googleUserId?:""

            communityViewModel.postEnableComments(userId,postId, postLoadType, password)
        }

        binding.actionPinPost.setOnClickListener {
            dismissOnSuccess = true

            val userId = user?.mstaId?:0
            val postId = post?.mstaId?:0
            val postLoadType = postLoadType?:1
            val password = user?.password?:user?.googleUserId?:""

            communityViewModel.postPin(userId,postId, postLoadType, password)
        }


        binding.actionRestorePost.setOnClickListener {

            // The block runs only when the user confirms the dialog.
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.restore_post_confirm),
                resources.getString(R.string.restore_post_confirm_message),
                resources.getString(R.string.action_restore)
            ) {

                dismissOnSuccess = true
                currentProcess = PROCESS_DELETE

                val userId = user?.mstaId?:0
                val postId = post?.mstaId?:0
                // A trashed post (3) goes back to status 1, and any other status is sent as 2.
                val status = if (post?.status == 3) 1 else 2
                val postLoadType = postLoadType?:1
                val password = user?.password?:user?.googleUserId?:""

                communityViewModel.postUpdateStatus(userId, postId, status, postLoadType, password)
            }

        }

        binding.actionDeletePost.setOnClickListener {

            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.delete_post_confirm),
                resources.getString(R.string.delete_post_confirm_message),
                resources.getString(R.string.action_delete)
            ) {

                dismissOnSuccess = true
                currentProcess = PROCESS_DELETE

                val userId = user?.mstaId?:0
                val postId = post?.mstaId?:0
                // a visible post (1) goes to the trash (3), any other is removed (0)
                val status  = if(post?.status == 1) 3 else 0
                val postLoadType = postLoadType?:1
                val password = user?.password?:user?.googleUserId?:""

                communityViewModel.postUpdateStatus(userId, postId, status, postLoadType, password)
            }

        }

        binding.actionAdminEditPost.setOnClickListener {
            // Uses postId from the arguments and falls back to an empty body, so this works before
            // the cached post has arrived.
            StaffEditContentBottomSheet.newInstance(9, postId?:0, post?.body?:"")
                .show(parentFragmentManager, "AdminCpEditContentBottomSheet")
            // The staff sheet is shown on the parent fragment manager, so it stays open after this
            // sheet is dismissed.
            dismiss()
        }

        binding.actionAdminDeletePost.setOnClickListener {
            StaffDeleteContentBottomSheet.newInstance(9, postId?:0)
                .show(parentFragmentManager, "AdminCpDeleteContentBottomSheet")
            dismiss()
        }

        binding.actionReportPost.setOnClickListener {
            if (user != null) {
                // Passes the loaded post's mstaId, and 1 when no load type was given.
                ReportOptionsBottomSheet.newInstance(9, post?.mstaId?:0, postLoadType?:1
                ).show(parentFragmentManager,  "ReportOptionsBottomSheet")
                dismiss()
            } else {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
        }
    }

    /**
     * Drops the binding so the view hierarchy is not held. After this, any read of binding throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {

        /**
         * Compared against currentProcess in the loadingStatus observer to decide whether
         * onPostDeleteSucceeded runs.
         */
        const val PROCESS_DELETE = 1

        const val TAG = "PostOptionBottomSheet"

        /**
         * The callback is set directly on the instance and is not stored in the bundle. A sheet
         * that the system recreates therefore has no callback, and the safe calls skip it.
         */
        @JvmStatic
        fun newInstance(postId: Int, authorId : Int, postLoadType: Int,   callback: OptionMenuCallback) =
            PostOptionBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("post_id", postId)
                    putInt("author_id", authorId)
                    putInt("post_load_type", postLoadType)
                }

                optionMenuCallback = callback
            }
    }
}
