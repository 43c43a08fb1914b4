package app.staff2

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels

import app.base.BaseFragment
import app.binding.PostReportBinding
import app.model.User
import app.util3.LoadingErrorBinding
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel

import com.calmenex.animeista.R

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Loads a user's profile through editViewModel and keeps the apply button enabled only while an
 * upload flag is set or an edit field differs from the last loaded user.
 */
class StaffEditProfileFragment : BaseFragment() {

    /**
     * Null until onCreateView builds it, so the setup methods and enableDisableApplyButton must
     * run after that point because they dereference it with !!.
     */
    private var binding: PostReportBinding? = null
    /**
     * Set by each accountViewModel.profile emission; loadUser takes the requesting id and token
     * from it.
     */
    private var currentUser: User? = null
    /**
     * Last user delivered by editViewModel.user; it is the baseline that enableDisableApplyButton
     * compares the fields against.
     */
    private var savedUser: User? = null
    private var userId: Int? = null

    /**
     * Starts at 0 and a button click sets it to 1; only the value 1 is tested, both for enabling
     * apply and for the flags passed to updateUser.
     */
    private var coverUploadState = 0
    private var pictureUploadState = 0

    /**
     * These mirror the current edit field texts through their text watchers, with a null text
     * stored as "".
     */
    private var savedDisplayName = ""
    private var savedEmail = ""
    private var savedIntro = ""
    private var savedLocation = ""
    private var savedUsername = ""

    private val editViewModel: ReportViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )

    private val accountViewModel: ProfileViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so userId stays null only when there are
        // no arguments at all.
        arguments?.let { userId = it.getInt("user_id") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_staff_edit_profile, container, false)

        // Looks up a child of the inflated layout and fails on the first one that is missing
        fun <T : View> findRequired(id: Int): T {
            // The cast to T is unchecked, so a view of the wrong type surfaces as a
            // ClassCastException where the result is assigned to a typed val, not inside this
            // function.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        val actionApply = findRequired<MaterialButton>(R.id.action_apply)
        val actionClearIntro = findRequired<TextView>(R.id.action_clear_intro)
        val actionDeleteProfileCover = findRequired<MaterialButton>(R.id.action_delete_profile_cover)
        val actionDeleteProfilePicture = findRequired<MaterialButton>(R.id.action_delete_profile_picture)
        val adminInfo = findRequired<TextView>(R.id.admin_info)
        val content = findRequired<LinearLayout>(R.id.content)
        val draggingView = findRequired<View>(R.id.dragging_view)
        val emailVerificationStatus = findRequired<ImageView>(R.id.email_verification_status)
        val loadingError = LoadingErrorBinding.bind(findRequired<View>(R.id.loading_error))
        val loadingErrorParent = findRequired<FrameLayout>(R.id.loading_error_parent)
        val newDisplayNameEditText = findRequired<TextInputEditText>(R.id.new_display_name_edit_text)
        val newDisplayNameInputLayout = findRequired<TextInputLayout>(R.id.new_display_name_input_layout)
        val newEmailEditText = findRequired<TextInputEditText>(R.id.new_email_edit_text)
        // The result is discarded; the call only makes inflation fail early if this view is
        // missing from the layout.
        findRequired<TextInputLayout>(R.id.new_email_input_layout)
        val newIntroEditText = findRequired<TextInputEditText>(R.id.new_intro_edit_text)
        findRequired<TextInputLayout>(R.id.new_intro_input_layout)
        val newLocationEditText = findRequired<TextInputEditText>(R.id.new_location_edit_text)
        findRequired<TextInputLayout>(R.id.new_location_input_layout)
        val newUsernameEditText = findRequired<TextInputEditText>(R.id.new_username_edit_text)
        val newUsernameInputLayout = findRequired<TextInputLayout>(R.id.new_username_input_layout)
        findRequired<LinearLayout>(R.id.parent)
        val profileCover = findRequired<ImageView>(R.id.profile_cover)
        val profilePhoto = findRequired<ShapeableImageView>(R.id.profile_photo)
        val progressBar = findRequired<ProgressBar>(R.id.progress_bar)
        val userInfo = findRequired<TextView>(R.id.user_info)

        // The arguments are positional, so their order must match the PostReportBinding
        // constructor exactly.
        binding = PostReportBinding(
            view as ConstraintLayout, actionApply,
            actionClearIntro, actionDeleteProfileCover, actionDeleteProfilePicture, adminInfo, content,
            draggingView, emailVerificationStatus, loadingError, loadingErrorParent, newDisplayNameEditText,
            newDisplayNameInputLayout, newEmailEditText, newIntroEditText, newLocationEditText, newUsernameEditText,
            newUsernameInputLayout, profileCover, profilePhoto, progressBar, userInfo
        )

        // Both setup methods read binding, so it must be assigned before they are called.
        setupListeners()
        setupObservers()

        return binding!!.root as ConstraintLayout
    }

    private fun setupListeners() {
        // Every profile emission replaces currentUser and refetches, because the fetch needs that
        // user's id and token.
        accountViewModel.profile.observe(viewLifecycleOwner) { user ->
            currentUser = user
            loadUser()
        }

        val bind = binding!!
        (bind.unlikeAction as MaterialButton).setOnClickListener {
            pictureUploadState = 1
            enableDisableApplyButton()
        }
        (bind.shareAction as MaterialButton).setOnClickListener {
            coverUploadState = 1
            enableDisableApplyButton()
        }

        (bind.reactionIcon as TextInputEditText).doAfterTextChanged { text ->
            savedDisplayName = text?.toString() ?: ""
            // Every change, including programmatic setText calls, updates the mirror string and
            // re-checks the button.
            enableDisableApplyButton()
        }
        (bind.reportActionsParent as TextInputEditText).doAfterTextChanged { text ->
            savedUsername = text?.toString() ?: ""
            enableDisableApplyButton()
        }
        (bind.reactionsStats as TextInputEditText).doAfterTextChanged { text ->
            savedEmail = text?.toString() ?: ""
            enableDisableApplyButton()
        }
        (bind.deleteContentButton as TextInputEditText).doAfterTextChanged { text ->
            savedIntro = text?.toString() ?: ""
            enableDisableApplyButton()
        }
        (bind.reaction3Icon as TextInputEditText).doAfterTextChanged { text ->
            savedLocation = text?.toString() ?: ""
            enableDisableApplyButton()
        }

        // setText("") fires the intro field's watcher, so savedIntro becomes "" and the button
        // state is recomputed.
        bind.commentsCount.setOnClickListener { (bind.deleteContentButton as TextInputEditText).setText("") }

        (bind.likeAction as MaterialButton).setOnClickListener {
            // Sends the target id (0 when absent), the five field texts in fixed order, and true
            // for each flag that equals 1.
            editViewModel.updateUser(
                userId ?: 0,
                (bind.reactionIcon as TextInputEditText).text.toString(),
                (bind.reportActionsParent as TextInputEditText).text.toString(),
                (bind.reactionsStats as TextInputEditText).text.toString(),
                (bind.deleteContentButton as TextInputEditText).text.toString(),
                (bind.reaction3Icon as TextInputEditText).text.toString(),
                coverUploadState == 1,
                pictureUploadState == 1
            )
        }

        (bind.reportProblem.retryButton as MaterialButton).setOnClickListener {
            // Retry repeats the same fetch that loadUser issues for profile emissions.
            loadUser()
        }
    }

    private fun setupObservers() {
        // Observed with the fragment as owner, so an emission can arrive while no view exists; the
        // null check on binding then skips the UI update.
        editViewModel.user.observe(this) { user ->
            savedUser = user
            val bind = binding ?: return@observe
            (bind.reactionIcon as TextInputEditText).setText(user?.displayName)
            (bind.reportActionsParent as TextInputEditText).setText(user?.username)
            (bind.reactionsStats as TextInputEditText).setText(user?.email)
            (bind.deleteContentButton as TextInputEditText).setText(user?.intro)
            (bind.reaction3Icon as TextInputEditText).setText(user?.location)
            // The setText calls above fire the watchers, so the mirrors now match savedUser. A
            // null displayName becomes "" on both sides of the comparison, so with both flags at 0
            // the button ends up disabled.
            enableDisableApplyButton()
        }

        editViewModel.updateResult.observe(this) {
            // After an update, the user is fetched again so the fields and the comparison baseline
            // reflect the stored values.
            loadUser()
        }

        editViewModel.errorState.observe(this) {
            // Only re-evaluates the button while a binding exists.
            if (binding != null) enableDisableApplyButton()
        }
    }

    /**
     * Enabled when either flag is 1 or any mirror differs from savedUser's field, with null fields
     * read as "". For example, if savedUser.location is null and savedLocation is "Oslo", the
     * button is enabled.
     */
    private fun enableDisableApplyButton() {
        (binding!!.likeAction as MaterialButton).isEnabled =
            coverUploadState == 1 || pictureUploadState == 1 ||
            savedDisplayName != (savedUser?.displayName ?: "") ||
            savedEmail != (savedUser?.email ?: "") ||
            savedIntro != (savedUser?.intro ?: "") ||
            savedLocation != (savedUser?.location ?: "") ||
            savedUsername != (savedUser?.username ?: "")
    }

    private fun loadUser() {
        val viewModel = editViewModel
        // Falls back to 0 when no profile has arrived yet.
        val id = currentUser?.id ?: 0
        val targetId = userId ?: 0
        // Uses accessToken if present, otherwise uid, otherwise an empty string.
        val token = currentUser?.accessToken ?: currentUser?.uid ?: ""
        viewModel.fetchUser(id, token, targetId)
    }
}
