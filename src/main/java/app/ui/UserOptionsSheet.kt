/*
 * Builds a user-options sheet. onCreateView inflates the layout, looks up each required child view
 * in a fixed order and bundles them into a DetailScreenBinding2. It then attaches click listeners
 * and LiveData observers, which route events back into this fragment through
 * ProfileActionClickListener and ProfileViewObserver. onCreate reads the owner's id, username and
 * membership from the arguments before the view exists. refreshOwnerState compares ownerId with
 * the loaded owner's id to decide between asking ProfileViewModel for the options and showing the
 * owner options at once. The binding field is set only after every lookup succeeds, so code that
 * reads binding!! relies on a completed onCreateView.
 */
package app.ui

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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.binding.DetailScreenBinding2
import app.compose.EditProfileFragment
import app.model.AccountStatus
import app.model.User
import app.util3.LoadingErrorBinding
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel
import app.viewmodel.SearchViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R

/**
 * Passes itself with an index to each listener and observer it creates, so those objects can reach
 * its public fields and view models directly.
 */
class UserOptionsSheet : BaseFragment() {

    /**
     * Stays null until onCreateView has found every required view. refreshOwnerState dereferences
     * it with !!, so it may only run after a successful onCreateView.
     */
    var binding: DetailScreenBinding2? = null

    /**
     * The loaded User whose id refreshOwnerState compares with ownerId. A null owner makes that
     * comparison run against null.
     */
    var owner: User? = null
    var settings: AccountStatus? = null
    var navigator: EditProfileFragment? = null

    /**
     * Set from the arguments in onCreate. It stays null only when no arguments were passed, and it
     * is 0 when the bundle lacks owner_id, because Bundle.getInt defaults to 0.
     */
    var ownerId: Int? = null
    /**
     * Null when the arguments are absent or have no owner_username. The same holds for
     * ownerMembership with owner_membership.
     */
    var ownerUsername: String? = null
    var ownerMembership: String? = null

    private val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * activityViewModels scopes this to the host activity. The options, loading and result state
     * it holds is therefore shared with other fragments of that activity and survives this sheet's
     * view being recreated.
     */
    val profileViewModel: ProfileViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the two above, so its reportState starts fresh with each new
     * fragment instance. The factory is the fragment's own default factory.
     */
    private val reportViewModel: ReportViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

    /**
     * Checks the required views one after another. The first missing view stops the chain and
     * falls through to the exception at the end. When all views are found, the wiring runs and the
     * root is returned from inside the innermost block.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false, so container only supplies layout parameters and the returned
        // layout is not yet added to it.
        val layout = inflater.inflate(R.layout.bottom_sheet_user_options, container, false)

        // Tracks the view being looked up, so a missing one can be named in the exception below.
        var missingId = R.id.action_account_settings
        // findChildViewById returns null when the id is absent, and the as LinearLayout? cast
        // keeps that null. A view that is present but of another class throws ClassCastException
        // instead of reaching the missing-view message.
        val actionAccountSettings_ = ViewBindings.findChildViewById<View>(layout, R.id.action_account_settings) as LinearLayout?
        if (actionAccountSettings_ != null) {
            // missingId is updated just before each lookup, so it already names the id whose
            // lookup returns null. Example: if action_block is absent, missingId becomes
            // R.id.action_block, that check fails, every enclosing if is skipped, and the throw
            // reports action_block.
            missingId = R.id.action_admin_ban_user
            val actionAdminBanUser_ = ViewBindings.findChildViewById<View>(layout, R.id.action_admin_ban_user) as LinearLayout?
            if (actionAdminBanUser_ != null) {
                missingId = R.id.action_admin_change_membership
                val actionAdminChangeMembership_ = ViewBindings.findChildViewById<View>(layout, R.id.action_admin_change_membership) as LinearLayout?
                if (actionAdminChangeMembership_ != null) {
                    missingId = R.id.action_admin_verify_user
                    val actionAdminVerifyUser_ = ViewBindings.findChildViewById<View>(layout, R.id.action_admin_verify_user) as LinearLayout?
                    if (actionAdminVerifyUser_ != null) {
                        missingId = R.id.action_block
                        val actionBlock_ = ViewBindings.findChildViewById<View>(layout, R.id.action_block) as LinearLayout?
                        if (actionBlock_ != null) {
                            missingId = R.id.action_copy_profile_link
                            val actionCopyProfileLink_ = ViewBindings.findChildViewById<View>(layout, R.id.action_copy_profile_link) as LinearLayout?
                            if (actionCopyProfileLink_ != null) {
                                missingId = R.id.action_copy_username
                                val actionCopyUserName_ = ViewBindings.findChildViewById<View>(layout, R.id.action_copy_username) as LinearLayout?
                                if (actionCopyUserName_ != null) {
                                    missingId = R.id.action_edit_profile
                                    val actionEditProfile_ = ViewBindings.findChildViewById<View>(layout, R.id.action_edit_profile) as LinearLayout?
                                    if (actionEditProfile_ != null) {
                                        missingId = R.id.action_mark_account_deletion
                                        val actionMarkAccountDeletion_ = ViewBindings.findChildViewById<View>(layout, R.id.action_mark_account_deletion) as LinearLayout?
                                        if (actionMarkAccountDeletion_ != null) {
                                            missingId = R.id.action_profile_settings
                                            val actionProfileSettings_ = ViewBindings.findChildViewById<View>(layout, R.id.action_profile_settings) as LinearLayout?
                                            if (actionProfileSettings_ != null) {
                                                missingId = R.id.action_report
                                                val actionReport_ = ViewBindings.findChildViewById<View>(layout, R.id.action_report) as LinearLayout?
                                                if (actionReport_ != null) {
                                                    missingId = R.id.action_share
                                                    val actionShare_ = ViewBindings.findChildViewById<View>(layout, R.id.action_share) as LinearLayout?
                                                    if (actionShare_ != null) {
                                                        missingId = R.id.action_sign_out
                                                        val actionSignOut_ = ViewBindings.findChildViewById<View>(layout, R.id.action_sign_out) as LinearLayout?
                                                        if (actionSignOut_ != null) {
                                                            missingId = R.id.admin_change_membership_parent
                                                            val adminChangeMembershipParent_ = ViewBindings.findChildViewById<View>(layout, R.id.admin_change_membership_parent) as LinearLayout?
                                                            if (adminChangeMembershipParent_ != null) {
                                                                missingId = R.id.admin_options
                                                                val adminOptions_ = ViewBindings.findChildViewById<View>(layout, R.id.admin_options) as LinearLayout?
                                                                if (adminOptions_ != null) {
                                                                    missingId = R.id.admin_super_options
                                                                    val adminSuperOptions_ = ViewBindings.findChildViewById<View>(layout, R.id.admin_super_options) as LinearLayout?
                                                                    if (adminSuperOptions_ != null) {
                                                                        missingId = R.id.block_separator
                                                                        // block_separator is kept as a plain View with no
                                                                        // cast, so any view class with this id is accepted.
                                                                        val blockSeparator_: View? = ViewBindings.findChildViewById(layout, R.id.block_separator)
                                                                        if (blockSeparator_ != null) {
                                                                            missingId = R.id.block_user_icon
                                                                            // From here the casts switch to ImageView and
                                                                            // TextView. Each cast must match the class the
                                                                            // layout declares for that id.
                                                                            val blockUserIcon_ = ViewBindings.findChildViewById<View>(layout, R.id.block_user_icon) as ImageView?
                                                                            if (blockUserIcon_ != null) {
                                                                                missingId = R.id.block_user_text
                                                                                val blockUserText_ = ViewBindings.findChildViewById<View>(layout, R.id.block_user_text) as TextView?
                                                                                if (blockUserText_ != null) {
                                                                                    missingId = R.id.loading_error
                                                                                    // The loading_error view is wrapped by
                                                                                    // LoadingErrorBinding.bind only when it is found. A
                                                                                    // null lookup leaves the binding null, so the chain
                                                                                    // stops with missingId naming loading_error.
                                                                                    val loadingErrorView_: View? = ViewBindings.findChildViewById(layout, R.id.loading_error)
                                                                                    val LoadingErrorBinding_ = if (loadingErrorView_ != null) LoadingErrorBinding.bind(loadingErrorView_) else null

                                                                                    if (LoadingErrorBinding_ != null) {
                                                                                        missingId = R.id.loading_error_parent
                                                                                        val loadingErrorParent_ = ViewBindings.findChildViewById<View>(layout, R.id.loading_error_parent) as FrameLayout?
                                                                                        if (loadingErrorParent_ != null) {
                                                                                            missingId = R.id.mark_account_deletion_icon
                                                                                            val markAccountDeletionIcon_ = ViewBindings.findChildViewById<View>(layout, R.id.mark_account_deletion_icon) as ImageView?
                                                                                            if (markAccountDeletionIcon_ != null) {
                                                                                                missingId = R.id.mark_account_deletion_text
                                                                                                val markAccountDeletionText_ = ViewBindings.findChildViewById<View>(layout, R.id.mark_account_deletion_text) as TextView?
                                                                                                if (markAccountDeletionText_ != null) {
                                                                                                    missingId = R.id.options
                                                                                                    val options_ = ViewBindings.findChildViewById<View>(layout, R.id.options) as LinearLayout?
                                                                                                    if (options_ != null) {
                                                                                                        missingId = R.id.options_parent
                                                                                                        val optionsParent_ = ViewBindings.findChildViewById<View>(layout, R.id.options_parent) as LinearLayout?
                                                                                                        if (optionsParent_ != null) {
                                                                                                            missingId = R.id.owner_options
                                                                                                            val ownerOptions_ = ViewBindings.findChildViewById<View>(layout, R.id.owner_options) as LinearLayout?
                                                                                                            if (ownerOptions_ != null) {
                                                                                                                // The root cast has no null check and does not touch
                                                                                                                // missingId. The inflated layout must be a
                                                                                                                // ConstraintLayout, or a ClassCastException is
                                                                                                                // thrown here instead of the missing-view exception.
                                                                                                                val root = layout as ConstraintLayout
                                                                                                                missingId = R.id.progress_bar
                                                                                                                // When several views are missing, only the first
                                                                                                                // absent one in this lookup order is reported.
                                                                                                                val progressBar_ = ViewBindings.findChildViewById<View>(layout, R.id.progress_bar) as ProgressBar?
                                                                                                                if (progressBar_ != null) {
                                                                                                                    missingId = R.id.report_icon
                                                                                                                    val reportIcon_ = ViewBindings.findChildViewById<View>(layout, R.id.report_icon) as ImageView?
                                                                                                                    if (reportIcon_ != null) {
                                                                                                                        missingId = R.id.report_text
                                                                                                                        val reportTex__ = ViewBindings.findChildViewById<View>(layout, R.id.report_text) as TextView?
                                                                                                                        if (reportTex__ != null) {
                                                                                                                            missingId = R.id.visitor_options
                                                                                                                            val visitorOptions_ = ViewBindings.findChildViewById<View>(layout, R.id.visitor_options) as LinearLayout?
                                                                                                                            if (visitorOptions_ != null) {
                                                                                                                                // The arguments are positional and must follow the
                                                                                                                                // constructor order of DetailScreenBinding2. Adding
                                                                                                                                // a view needs both a lookup in the chain and a
                                                                                                                                // matching parameter in the right position.
                                                                                                                                val binding = DetailScreenBinding2(root, actionAccountSettings_, actionAdminBanUser_, actionAdminChangeMembership_, actionAdminVerifyUser_, actionBlock_, actionCopyProfileLink_, actionCopyUserName_, actionEditProfile_, actionMarkAccountDeletion_, actionProfileSettings_, actionReport_, actionShare_, actionSignOut_, adminChangeMembershipParent_, adminOptions_, adminSuperOptions_, blockSeparator_, blockUserIcon_, blockUserText_, LoadingErrorBinding_, loadingErrorParent_, markAccountDeletionIcon_, markAccountDeletionText_, optionsParent_, ownerOptions_, progressBar_, reportIcon_, reportTex__, visitorOptions_,)
                                                                                                                                // The field is assigned only here, after every
                                                                                                                                // lookup has succeeded. A failed inflate never
                                                                                                                                // stores a partial binding.
                                                                                                                                this.binding = binding

                                                                                                                                // dialog is read once into a local. When it is null,
                                                                                                                                // no show listener is set and the rest of the wiring
                                                                                                                                // still runs.
                                                                                                                                val bottomSheet = dialog
                                                                                                                                if (bottomSheet != null) bottomSheet.setOnShowListener(BottomSheetShowListener(29))

                                                                                                                                // Observing with viewLifecycleOwner removes the
                                                                                                                                // observer when the view is destroyed. Because
                                                                                                                                // profileViewModel is activity-scoped, a recreated
                                                                                                                                // view's new observer receives the current
                                                                                                                                // optionsState value again.
                                                                                                                                profileViewModel.optionsState.observe(viewLifecycleOwner, ProfileViewObserver(this, 0))

                                                                                                                                // Each ProfileActionClickListener gets this fragment
                                                                                                                                // and an index that selects its action. Across these
                                                                                                                                // fourteen views, indices 0 to 13 are each used
                                                                                                                                // exactly once, with 11 on the retry button of the
                                                                                                                                // nested loading-error binding.
                                                                                                                                binding.extraTwo.retryButton.setOnClickListener(ProfileActionClickListener(this, 11))
                                                                                                                                binding.spacerOne.setOnClickListener(ProfileActionClickListener(this, 2))
                                                                                                                                binding.dividerBottom.setOnClickListener(ProfileActionClickListener(this, 3))
                                                                                                                                binding.spacerTwo.setOnClickListener(ProfileActionClickListener(this, 4))
                                                                                                                                binding.dividerTop.setOnClickListener(ProfileActionClickListener(this, 5))
                                                                                                                                binding.buttonRow.setOnClickListener(ProfileActionClickListener(this, 6))
                                                                                                                                binding.footerRow.setOnClickListener(ProfileActionClickListener(this, 7))
                                                                                                                                binding.actionRow.setOnClickListener(ProfileActionClickListener(this, 8))
                                                                                                                                binding.spacerThree.setOnClickListener(ProfileActionClickListener(this, 9))
                                                                                                                                binding.spacerFour.setOnClickListener(ProfileActionClickListener(this, 10))
                                                                                                                                binding.spacerFive.setOnClickListener(ProfileActionClickListener(this, 12))
                                                                                                                                binding.statsRow.setOnClickListener(ProfileActionClickListener(this, 13))
                                                                                                                                binding.spacerSeven.setOnClickListener(ProfileActionClickListener(this, 0))
                                                                                                                                binding.spacerNine.setOnClickListener(ProfileActionClickListener(this, 1))

                                                                                                                                // The ProfileViewObserver index chooses the handler
                                                                                                                                // for each stream: 0 for optionsState, 1 for
                                                                                                                                // actionState, 2 for loadingState.
                                                                                                                                profileViewModel.actionState.observe(viewLifecycleOwner, ProfileViewObserver(this, 1))
                                                                                                                                profileViewModel.loadingState.observe(viewLifecycleOwner, ProfileViewObserver(this, 2))
                                                                                                                                // Message, report and result events are observed
                                                                                                                                // with viewLifecycleOwner, so they detach when the
                                                                                                                                // view is destroyed and are added again with each
                                                                                                                                // new view. The same observer instance kind is
                                                                                                                                // used with index 3, 4 and 5 to pick the handler.
                                                                                                                                profileViewModel.messageEvent.observe(viewLifecycleOwner, ProfileViewObserver(this, 3))
                                                                                                                                // reportState comes from the fragment-scoped
                                                                                                                                // reportViewModel. It is the only stream here not
                                                                                                                                // taken from profileViewModel.
                                                                                                                                reportViewModel.reportState.observe(viewLifecycleOwner, ProfileViewObserver(this, 4))
                                                                                                                                profileViewModel.resultEvent.observe(viewLifecycleOwner, ProfileViewObserver(this, 5))

                                                                                                                                // The binding's root is the same ConstraintLayout
                                                                                                                                // that was inflated and cast above.
                                                                                                                                return binding.root
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id in
        // missingId into its resource name for the message, and the NullPointerException
        // propagates out of onCreateView.
        throw NullPointerException("Missing required view with ID: " + layout.getResources().getResourceName(
                missingId
            )
        )
    }

    // With differing ids the options are requested; otherwise the loaded layout is shown at once.
    fun refreshOwnerState() {
        // owner?.id is null when owner is null. Example: ownerId 5 with no owner gives 5 != null,
        // so loadUserOptions(0, 5) runs. ownerId 5 with owner.id 5 skips the request.
        if (ownerId != owner?.id) {
            // Null ids are passed as 0: the loaded owner's id comes first, then ownerId.
            profileViewModel.loadUserOptions(owner?.id ?: 0, ownerId ?: 0)
        } else {
            // binding!! throws if onCreateView has not yet stored a binding, so this branch needs
            // the view to exist. It hides the progress bar and the error area and reveals
            // ownerOptions.
            binding!!.progressBar.visibility = View.GONE
            binding!!.loadingErrorParent.visibility = View.GONE
            binding!!.ownerOptions.visibility = View.VISIBLE
        }
    }

    /**
     * In the fragment lifecycle this runs before onCreateView, so the owner fields are set before
     * any observer or refreshOwnerState reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments the block is skipped, and ownerId, ownerUsername and ownerMembership
        // keep their null defaults.
        arguments?.let {
            ownerId = it.getInt("owner_id")
            ownerUsername = it.getString("owner_username")
            ownerMembership = it.getString("owner_membership")
            val ownerProfilePic_ = it.getString("owner_profile_picture")
            val ownerProfileCover_ = it.getString("owner_profile_cover")
        }
    }
}
