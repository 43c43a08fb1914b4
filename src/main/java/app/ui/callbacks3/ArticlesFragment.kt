/*
 * Builds the articles screen: the view-creation method inflates fragment_articles, confirms that
 * each required child view exists, and packs the found views into a GridItemBinding stored in
 * _binding. Only after that binding is assigned does it attach observers to the profile LiveData
 * and to the search view model's secondResult, set the create button's click listener, and call
 * updateVisibility. updateVisibility reads loadType and userProfile to decide whether the header
 * navigation and the create button are shown. loadType starts at 1 and is overwritten from the
 * load_type entry in z when H is non-null.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.GridItemBinding
import app.model.User
import app.ui.adapter.MultiViewAdapter3
import app.viewmodel.FeedViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import app.views.LoadingErrorBinding
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Holds the view binding plus the loadType and userProfile state that updateVisibility bases its
 * choices on.
 */
class ArticlesFragment : b2.c0_2() {

    /**
     * Stays null until the view-creation method finds every required view, and is assigned only
     * after every binding field has been filled.
     */
    var _binding: GridItemBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so updateVisibility must only
     * run after the binding has been assigned.
     */
    private val binding: GridItemBinding
        get() = _binding!!

    /**
     * Starts null, and updateVisibility treats a null profile as having no create rights because
     * every safe-call comparison then yields false.
     */
    var userProfile: User? = null
    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagingAdapter: MultiViewAdapter3
    /**
     * A value of 4 hides the header navigation and the create button and swaps in the
     * no-saved-articles message, while any other value, including the default 1, keeps the header
     * shown.
     */
    var loadType: Int = 1

    // View models shared with the hosting activity
    val searchViewModel = a.a_2.g(
        this, SearchViewModel::class,
        ArticlesViewModelOwnerLambda(this, 0),
        ArticlesViewModelOwnerLambda(this, 1),
        ArticlesViewModelOwnerLambda(this, 2)
    )

    /**
     * Uses indices 3 to 5, continuing after the search view model's 0 to 2, so no two owner
     * lambdas in this fragment share an index.
     */
    val profileViewModel = a.a_2.g(
        this, ProfileViewModel::class,
        ArticlesViewModelOwnerLambda(this, 3),
        ArticlesViewModelOwnerLambda(this, 4),
        ArticlesViewModelOwnerLambda(this, 5)
    )

    val feedViewModel = a.a_2.g(
        this, FeedViewModel::class,
        ArticlesViewModelOwnerLambda(this, 6),
        ArticlesViewModelOwnerLambda(this, 7),
        ArticlesViewModelOwnerLambda(this, 8)
    )

    override fun z(bundle: Bundle?) {
        super.z(bundle)
        val args = H
        if (args != null) {
            // Bundle.getInt yields 0 when load_type is absent, so a present bundle without the key
            // sets loadType to 0, not the default 1.
            loadType = args.getInt("load_type")
        }
    }

    override fun A(inflater: LayoutInflater, group: ViewGroup?): View {
        // Inflated with attachToRoot false, so the view is not added to group here and is handed
        // back only through the return value.
        val view = inflater.inflate(R.layout.fragment_articles, group, false)
        // Tracks the view being looked up, for the error message
        var id = R.id.action_create_article
        val createArticle = ViewBindings.findChildViewById(view, R.id.action_create_article) as ExtendedFloatingActionButton?
        if (createArticle != null) {
            id = R.id.articles
            // The articles, featured and news chips and the result icon are only checked for
            // presence and are never stored in the binding.
            if (ViewBindings.findChildViewById(view, R.id.articles) as Chip? != null) {
                id = R.id.featured
                if (ViewBindings.findChildViewById(view, R.id.featured) as Chip? != null) {
                    id = R.id.header_chips_group
                    val headerChipsGroup = ViewBindings.findChildViewById(view, R.id.header_chips_group) as ChipGroup?
                    if (headerChipsGroup != null) {
                        id = R.id.header_navigation
                        val headerNavigation = ViewBindings.findChildViewById(view, R.id.header_navigation) as HorizontalScrollView?
                        if (headerNavigation != null) {
                            // Example: if header_separator is absent, id still holds
                            // R.id.header_separator when the chain falls through, so the exception
                            // names that view.
                            id = R.id.header_separator
                            val headerSeparator: View? = ViewBindings.findChildViewById(view, R.id.header_separator)
                            if (headerSeparator != null) {
                                id = R.id.loading_error
                                val loadingErrorView: View? = ViewBindings.findChildViewById(view, R.id.loading_error)
                                if (loadingErrorView != null) {
                                    val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                                    id = R.id.loading_error_parent
                                    val loadingErrorParent = ViewBindings.findChildViewById(view, R.id.loading_error_parent) as FrameLayout?
                                    if (loadingErrorParent != null) {
                                        id = R.id.news
                                        if (ViewBindings.findChildViewById(view, R.id.news) as Chip? != null) {
                                            id = R.id.progress_shimmer
                                            val progressShimmer = ViewBindings.findChildViewById(view, R.id.progress_shimmer) as ShimmerFrameLayout?
                                            if (progressShimmer != null) {
                                                id = R.id.recycler_view
                                                val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                                                if (recyclerView != null) {
                                                    id = R.id.result_icon
                                                    if (ViewBindings.findChildViewById(view, R.id.result_icon) as ImageView? != null) {
                                                        id = R.id.result_msg
                                                        val resultMessage = ViewBindings.findChildViewById(view, R.id.result_msg) as TextView?
                                                        if (resultMessage != null) {
                                                            id = R.id.results_parent
                                                            val resultsParent = ViewBindings.findChildViewById(view, R.id.results_parent) as LinearLayout?
                                                            if (resultsParent != null) {
                                                                id = R.id.swipe_refresh
                                                                val swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                                                                if (swipeRefresh != null) {
                                                                    // The root must be a ConstraintLayout; any other
                                                                    // root type makes this cast throw ClassCastException
                                                                    // instead of the missing-view exception.
                                                                    val rootLayout = view as ConstraintLayout
                                                                    // Filled field by field with the views found above,
                                                                    // and _binding is assigned only after every field is
                                                                    // set.
                                                                    val fragmentArticlesBinding = GridItemBinding(0)
                                                                    fragmentArticlesBinding.rootLayout = rootLayout
                                                                    fragmentArticlesBinding.actionButton = createArticle
                                                                    fragmentArticlesBinding.chipGroup = headerChipsGroup
                                                                    fragmentArticlesBinding.headerNavigation = headerNavigation
                                                                    fragmentArticlesBinding.headerSeparator = headerSeparator
                                                                    fragmentArticlesBinding.loadingError = loadingError
                                                                    fragmentArticlesBinding.loadingErrorParent = loadingErrorParent
                                                                    fragmentArticlesBinding.progressShimmer = progressShimmer
                                                                    fragmentArticlesBinding.recyclerView = recyclerView
                                                                    fragmentArticlesBinding.resultMessage = resultMessage
                                                                    fragmentArticlesBinding.resultsParent = resultsParent
                                                                    fragmentArticlesBinding.swipeRefresh = swipeRefresh
                                                                    _binding = fragmentArticlesBinding

                                                                    (profileViewModel.value as ProfileViewModel).profileLiveData
                                                                        .d(p(), ArticlesObserver(this, 1))
                                                                    // Must come after _binding is assigned because
                                                                    // updateVisibility reads binding, and it works from
                                                                    // whatever userProfile holds at this moment, which
                                                                    // is null unless it was set earlier.
                                                                    updateVisibility()
                                                                    (binding.actionButton as ExtendedFloatingActionButton)
                                                                        .setOnClickListener(ArticlesClickListener(this, 0))
                                                                    (searchViewModel.value as SearchViewModel).secondResult
                                                                        .d(p(), ArticlesObserver(this, 0))
                                                                    // Returns the same root view that was inflated, now
                                                                    // recorded in the binding.
                                                                    return binding.rootLayout as ConstraintLayout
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
        // Reached only when some lookup returned null; getResourceName turns the saved id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Also registers a new ArticlesChipListener every time it runs, and each call replaces the
     * previously set chip-group listener.
     */
    fun updateVisibility() {
        val articlesBinding = binding
        (articlesBinding.chipGroup as ChipGroup).setOnCheckedStateChangeListener(ArticlesChipListener(this))
        val headerNavigation: View = articlesBinding.headerNavigation as HorizontalScrollView
        // Starts as GONE and becomes VISIBLE only inside the role check, so every other path
        // leaves the create button hidden.
        var visibility = View.GONE
        // Example: loadType 4 gives GONE here and the no_saved_articles text below, while loadType
        // 1 gives VISIBLE.
        headerNavigation.visibility = if (loadType != 4) View.VISIBLE else View.GONE
        if (loadType == 4) {
            (articlesBinding.resultMessage as TextView).setText(R.string.no_saved_articles)
        }
        val createArticle: View = articlesBinding.actionButton as ExtendedFloatingActionButton
        // Only staff and article writers may create articles, and not from the saved list
        if (loadType != 4) {
            // Each safe call yields null when userProfile is null, so no comparison matches.
            // Example: role ASST_SUPERVISOR with loadType 1 shows the button, while the same role
            // with loadType 4 never reaches this check.
            if (userProfile?.mstaId == 3 ||
                userProfile?.role == "SUPERVISOR" ||
                userProfile?.role == "ASST_SUPERVISOR" ||
                userProfile?.role == "ARTICLES_WRITER"
            ) {
                visibility = View.VISIBLE
            }
        }
        // Applied unconditionally, so a button shown by an earlier call is hidden again if the
        // profile or loadType no longer qualifies.
        createArticle.visibility = visibility
    }
}
