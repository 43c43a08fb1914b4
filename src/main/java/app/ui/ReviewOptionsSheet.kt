/*
 * Shows review options from the bottom_sheet_review_options layout for the review and author ids
 * passed in the arguments. onCreate reads those ids. onCreateView then binds every required view,
 * failing with the id of the first one missing, attaches ContentActionListener codes 0 to 5, and
 * registers ReviewDetailObserver codes 1 to 4 on the view models' LiveData. ProfileViewModel and
 * PostViewModel are created lazily from ReviewOptionsViewModelProducer codes 0 to 2 and 3 to 5.
 * collectState reads user and reviewId at call time, builds a flow on PostViewModel's repository
 * and runs it in that view model's scope.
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
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope

import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton

import app.model.Review
import app.model.User
import app.sync.PageSyncBlock
import app.ui.callbacks3.Refreshable
import app.util3.LoadingErrorBinding
import app.viewmodel.LoadingOnStart
import app.viewmodel.PostErrorStateSetter
import app.viewmodel.PostViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ResponseResultCollector
import sd.g_2
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class ReviewOptionsSheet : g_2() {
    /**
     * Read from the "author_id" argument; Bundle.getInt yields 0 when the key is absent, so null
     * here means only that no arguments bundle was supplied.
     */
    var authorId: Int? = null
    /**
     * Set in onCreateView once every view is found; code after that point dereferences it with !!,
     * so reading it before then throws NullPointerException.
     */
    var binding: z40? = null
    /**
     * Read from the "review_id" argument with the same 0-for-missing-key rule as authorId;
     * collectState sends 0 while this is still null.
     */
    var reviewId: Int? = null
    /**
     * collectState reads its id at call time and sends 0 when no user is set.
     */
    var user: User? = null
    var review: Review? = null
    /**
     * Built on first access to value; createViewModelLazy takes its producers in store, creation
     * extras, factory order, here codes 0, 1 and 2.
     */
    val reviewViewModel: Lazy<ProfileViewModel> = createViewModelLazy(
        ProfileViewModel::class, ReviewOptionsViewModelProducer(this, 0), ReviewOptionsViewModelProducer(this, 1), ReviewOptionsViewModelProducer(this, 2)
    )
    /**
     * Follows the same pattern with codes 3, 4 and 5; the rest of the class reaches it through
     * getViewModel.
     */
    val postViewModel: Lazy<PostViewModel> = createViewModelLazy(
        PostViewModel::class, ReviewOptionsViewModelProducer(this, 3), ReviewOptionsViewModelProducer(this, 4), ReviewOptionsViewModelProducer(this, 5)
    )
    var selectedOption: Int = 0

    companion object {
        @JvmField
        var refreshable: Refreshable? = null
    }

    /**
     * Runs before onCreateView, so the ids are in place before any view or observer is set up.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val extras = arguments
        // Without an arguments bundle, both ids stay null.
        if (extras != null) {
            this.reviewId = extras.getInt("review_id")
            this.authorId = extras.getInt("author_id")
        }
    }

    /**
     * Each lookup stores its id in missingId before it runs, so when the chain stops at a null
     * view, missingId names that view; when several views are absent, the order of these checks
     * decides which one is reported.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.bottom_sheet_review_options, group, false)
        var missingId = R.id.action_admin_delete_review
        val actionAdminDeleteReview = ViewBindings.findChildViewById<View>(inflate, R.id.action_admin_delete_review) as LinearLayout?
        if (actionAdminDeleteReview != null) {
            missingId = R.id.action_admin_edit_review
            val actionAdminEditReview = ViewBindings.findChildViewById<View>(inflate, R.id.action_admin_edit_review) as LinearLayout?
            if (actionAdminEditReview != null) {
                missingId = R.id.action_delete_review
                val actionDeleteReview = ViewBindings.findChildViewById<View>(inflate, R.id.action_delete_review) as LinearLayout?
                if (actionDeleteReview != null) {
                    missingId = R.id.action_edit_review
                    val actionEditReview = ViewBindings.findChildViewById<View>(inflate, R.id.action_edit_review) as LinearLayout?
                    if (actionEditReview != null) {
                        missingId = R.id.action_report_review
                        val actionReportReview = ViewBindings.findChildViewById<View>(inflate, R.id.action_report_review) as LinearLayout?
                        if (actionReportReview != null) {
                            missingId = R.id.admin_options
                            val adminOptions = ViewBindings.findChildViewById<View>(inflate, R.id.admin_options) as LinearLayout?
                            if (adminOptions != null) {
                                missingId = R.id.author_only_options
                                val authorOnlyOptions = ViewBindings.findChildViewById<View>(inflate, R.id.author_only_options) as LinearLayout?
                                if (authorOnlyOptions != null) {
                                    missingId = R.id.delete_review_icon
                                    // The delete and edit icon and text views are only checked for
                                    // presence and are not passed into the binding.
                                    if ((ViewBindings.findChildViewById<View>(inflate, R.id.delete_review_icon) as ImageView?) != null) {
                                        missingId = R.id.delete_review_text
                                        if ((ViewBindings.findChildViewById<View>(inflate, R.id.delete_review_text) as TextView?) != null) {
                                            missingId = R.id.edit_review_icon
                                            if ((ViewBindings.findChildViewById<View>(inflate, R.id.edit_review_icon) as ImageView?) != null) {
                                                missingId = R.id.edit_review_text
                                                if ((ViewBindings.findChildViewById<View>(inflate, R.id.edit_review_text) as TextView?) != null) {
                                                    missingId = R.id.loading_error
                                                    val loadingError = ViewBindings.findChildViewById<View>(inflate, R.id.loading_error)
                                                    if (loadingError != null) {
                                                        // The included loading-error view gets its own
                                                        // binding, and the listener with code 0 is attached
                                                        // below to that binding's errorButton.
                                                        val loadingErrorBinding = LoadingErrorBinding.bind(loadingError)
                                                        missingId = R.id.loading_error_parent
                                                        val loadingErrorParent = ViewBindings.findChildViewById<View>(inflate, R.id.loading_error_parent) as FrameLayout?
                                                        if (loadingErrorParent != null) {
                                                            missingId = R.id.options_parent
                                                            val optionsParent = ViewBindings.findChildViewById<View>(inflate, R.id.options_parent) as LinearLayout?
                                                            if (optionsParent != null) {
                                                                // The root is cast rather than looked up, so an
                                                                // inflated root that is not a LinearLayout throws
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                val root = inflate as LinearLayout
                                                                missingId = R.id.progress_bar
                                                                val progressBar = ViewBindings.findChildViewById<View>(inflate, R.id.progress_bar) as ProgressBar?
                                                                if (progressBar != null) {
                                                                    missingId = R.id.report_parent
                                                                    val reportParent = ViewBindings.findChildViewById<View>(inflate, R.id.report_parent) as LinearLayout?
                                                                    if (reportParent != null) {
                                                                        missingId = R.id.report_review_icon
                                                                        val reportReviewIcon = ViewBindings.findChildViewById<View>(inflate, R.id.report_review_icon) as ImageView?
                                                                        if (reportReviewIcon != null) {
                                                                            missingId = R.id.report_review_text
                                                                            val reportReviewText = ViewBindings.findChildViewById<View>(inflate, R.id.report_review_text) as TextView?
                                                                            if (reportReviewText != null) {
                                                                                // The fifteen views are passed by position, and the
                                                                                // lines below read them back through the holder's
                                                                                // single-letter fields, so the argument order here
                                                                                // must match what those fields expect.
                                                                                this.binding = z40(root, actionAdminDeleteReview, actionAdminEditReview, actionDeleteReview, actionEditReview, actionReportReview, adminOptions, authorOnlyOptions, loadingErrorBinding, loadingErrorParent, optionsParent, progressBar, reportParent, reportReviewIcon, reportReviewText)
                                                                                // Observed through viewLifecycleOwner, so this
                                                                                // observer is removed when the sheet's view is
                                                                                // destroyed, and a recreated view registers a fresh
                                                                                // one.
                                                                                this.reviewViewModel.value.actionState.observe(viewLifecycleOwner, ReviewDetailObserver(this, 1))
                                                                                ((this.binding!!.i as LoadingErrorBinding).errorButton as MaterialButton).setOnClickListener(ContentActionListener(this, 0))
                                                                                (this.binding!!.e as LinearLayout).setOnClickListener(ContentActionListener(this, 1))
                                                                                (this.binding!!.d as LinearLayout).setOnClickListener(ContentActionListener(this, 2))
                                                                                (this.binding!!.c as LinearLayout).setOnClickListener(ContentActionListener(this, 3))
                                                                                (this.binding!!.b as LinearLayout).setOnClickListener(ContentActionListener(this, 4))
                                                                                (this.binding!!.f as LinearLayout).setOnClickListener(ContentActionListener(this, 5))
                                                                                // This observer and the next are registered after
                                                                                // binding is assigned and also follow the view's
                                                                                // lifecycle.
                                                                                getViewModel().failureMessage.observe(viewLifecycleOwner, ReviewDetailObserver(this, 2))
                                                                                getViewModel().loadingState.observe(viewLifecycleOwner, ReviewDetailObserver(this, 3))
                                                                                // Uses the fragment itself as owner, so this
                                                                                // observer stays registered until the fragment, not
                                                                                // just its view, is destroyed.
                                                                                getViewModel().commentsState.observe(this, ReviewDetailObserver(this, 4))
                                                                                return this.binding!!.a as LinearLayout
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
        // Reached only when some lookup returned null; getResourceName gives the full
        // package:type/name form, for example a name ending in id/report_parent when only that
        // view is absent.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reading value creates the PostViewModel on the first call and returns the same instance
     * afterwards.
     */
    fun getViewModel(): PostViewModel {
        return this.postViewModel.value
    }

    /**
     * Each call builds and launches a separate collection, using the user and reviewId values held
     * at that moment.
     */
    fun collectState() {
        val viewModel = getViewModel()
        val user: User? = this.user
        // With no user set, the request carries userId 0, and a null reviewId likewise becomes 0
        // on the next line.
        val userId = user?.id ?: 0
        val reviewId = this.reviewId ?: 0
        val repository = viewModel.repository
        val block = PageSyncBlock(repository, userId, reviewId, null, 6)
        // flowOn moves only the upstream work onto the repository's dispatcher; the stages chained
        // after it run in the collector's context.
        val source = m1.t_2(block).flowOn(repository.dispatcher)
        val started = ul.f1_2.t(LoadingOnStart(viewModel, null, 1), source)
        val collected = ul.s_2(ResponseResultCollector(viewModel, null, 1), started)
        val errorHandler = PostErrorStateSetter(viewModel, null, 1)
        // launchIn collects in viewModelScope, so the work outlives the sheet's view and stops
        // only when the PostViewModel is cleared or its scope is cancelled.
        ul.s_2(collected, errorHandler).launchIn(viewModel.viewModelScope)
    }
}
