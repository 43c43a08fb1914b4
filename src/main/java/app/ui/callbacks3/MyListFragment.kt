/*
 * Shows one user's media list in a paged recycler view, with loading, error and swipe-to-refresh
 * views. onCreate reads the owner id, load type and list type from the arguments. onCreateView
 * binds the layout, stops with an exception if any required child is absent, and starts observing
 * profile and search LiveData. setupRecycler builds the anime and manga adapters, attaches the one
 * that loadType selects and launches collectors against it; it needs the binding that onCreateView
 * sets, because it dereferences it with !!. confirmDelete shows a confirmation dialog that names
 * the title.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.AlertDialogs
import app.model.User
import app.sync.MiscQueryFactory
import app.ui.adapter.MediaListAdapter
import app.ui.callbacks2.MultiEventListener
import app.ui.callbacks.LoadByGenreClickListener
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.StatisticsViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class MyListFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment, the host activity and its other fragments share
     * the same search state.
     */
    val myListViewModel: SearchViewModel by activityViewModels()
    /**
     * These three are fragment-scoped and created lazily on first access, each with a factory
     * producer that gets this fragment and its own index (0, 1 or 2).
     */
    val profileViewModel: ProfileViewModel by viewModels(factoryProducer = MyListViewModelFactoryProducer(this, 0))
    val listViewModel: ScheduleViewModel by viewModels(factoryProducer = MyListViewModelFactoryProducer(this, 1))
    val relatedViewModel: StatisticsViewModel by viewModels(factoryProducer = MyListViewModelFactoryProducer(this, 2))

    /**
     * While this is null, currentUser?.mstaId is null, so the ownership check in setupRecycler is
     * true only if ownerId is null too.
     */
    var currentUser: User? = null
    var ownerId: Int? = null
    /**
     * In setupRecycler, 2 selects the manga adapter and any other value, null included, selects
     * the anime adapter.
     */
    var loadType: Int? = null
    var myListType: Int? = null
    /**
     * Both adapters are lateinit and are assigned together in setupRecycler; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var animeMyListPagingAdapter: MediaListAdapter
    lateinit var mangaMyListPagingAdapter: MediaListAdapter
    /**
     * Assigned in onCreateView only after every required child view is found; nothing shown here
     * clears it.
     */
    var binding: wh_2? = null
    val useLinearLayout = true
    /**
     * The anime and manga adapters each get their own click callback, so item events come back to
     * this fragment through different handlers.
     */
    val animeClickCallback = MultiEventListener(this, 29)
    val mangaClickCallback = EventDispatcher(this, 0)

    /**
     * Runs before onCreateView, so the list parameters are in place before any view work or
     * adapter setup reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so when arguments exist the three fields are
        // never null, only possibly 0; they stay null only if the fragment has no arguments.
        arguments?.let {
            ownerId = it.getInt("owner_id")
            loadType = it.getInt("load_type")
            myListType = it.getInt("my_list_type")
        }
    }

    /**
     * Each lookup first sets missingId to its own id and nests the next lookup inside its success
     * branch, so a failure at any depth falls straight through to the throw with that id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_user_my_list, container, false)
        // Bind each required child view; the id of the first missing one is reported
        var missingId = R.id.action_characters_loved
        val actionCharactersLoved = ViewBindings.findChildViewById(view, R.id.action_characters_loved) as FrameLayout?
        if (actionCharactersLoved != null) {
            missingId = R.id.action_characters_unloved
            val actionCharactersUnloved = ViewBindings.findChildViewById(view, R.id.action_characters_unloved) as FrameLayout?
            if (actionCharactersUnloved != null) {
                missingId = R.id.characters_love_toggle_parent
                // characters_love_toggle_parent, result_icon and result_msg are only checked for
                // presence and are not passed into the binding.
                if ((ViewBindings.findChildViewById(view, R.id.characters_love_toggle_parent) as LinearLayout?) != null) {
                    missingId = R.id.loading_error
                    val loadingError = ViewBindings.findChildViewById(view, R.id.loading_error)
                    if (loadingError != null) {
                        val loadingErrorBinding = sg.e_2.l(loadingError)
                        missingId = R.id.loading_error_parent
                        val loadingErrorParent = ViewBindings.findChildViewById(view, R.id.loading_error_parent) as NestedScrollView?
                        if (loadingErrorParent != null) {
                            missingId = R.id.progress_shimmer
                            val progressShimmer = ViewBindings.findChildViewById(view, R.id.progress_shimmer) as ShimmerFrameLayout?
                            if (progressShimmer != null) {
                                missingId = R.id.recycler_view
                                val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = R.id.result_icon
                                    if ((ViewBindings.findChildViewById(view, R.id.result_icon) as ImageView?) != null) {
                                        missingId = R.id.result_msg
                                        if ((ViewBindings.findChildViewById(view, R.id.result_msg) as TextView?) != null) {
                                            missingId = R.id.results_parent
                                            val resultsParent = ViewBindings.findChildViewById(view, R.id.results_parent) as NestedScrollView?
                                            if (resultsParent != null) {
                                                missingId = R.id.swipe_refresh
                                                val swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                                                if (swipeRefresh != null) {
                                                    // The binding is built only when all lookups
                                                    // succeed; casting the root to ConstraintLayout
                                                    // throws if the layout's root is of another type.
                                                    binding = wh_2(
                                                        view as ConstraintLayout,
                                                        actionCharactersLoved,
                                                        actionCharactersUnloved,
                                                        loadingErrorBinding,
                                                        loadingErrorParent,
                                                        progressShimmer,
                                                        recyclerView,
                                                        resultsParent,
                                                        swipeRefresh,
                                                    )
                                                    // Both observers are bound to viewLifecycleOwner, so
                                                    // they are removed when the view is destroyed and do
                                                    // not pile up when it is recreated.
                                                    profileViewModel.profileLiveData.observe(viewLifecycleOwner, ValueObserver(this, 1))
                                                    myListViewModel.searchLiveData.observe(viewLifecycleOwner, ValueObserver(this, 0))
                                                    return binding!!.b as ConstraintLayout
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
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setupRecycler() {
        // The flag is true only when the signed-in user's mstaId equals ownerId; for example, a
        // null currentUser and an ownerId of 5 give null == 5, which is false.
        animeMyListPagingAdapter = MediaListAdapter(requireContext(), currentUser?.mstaId == ownerId, animeClickCallback)
        mangaMyListPagingAdapter = MediaListAdapter(requireContext(), currentUser?.mstaId == ownerId, mangaClickCallback)
        // Both adapters are always created, but only one is attached: loadType 2 gives manga, and
        // 1, null or any other value give anime.
        val pagerAdapter = when (loadType) {
            2 -> mangaMyListPagingAdapter
            else -> animeMyListPagingAdapter
        }
        val binding = binding!!
        val recyclerView = binding.h as RecyclerView
        // With no item animator, item changes and refreshed pages appear without animation.
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(
            if (useLinearLayout) {
                LinearLayoutManager(requireContext())
            } else {
                val spanCount = (
                    requireContext().resources
                        .displayMetrics.widthPixels / requireContext().resources.displayMetrics.density /
                        recyclerView.resources.getInteger(R.integer.anime_grid_span_gap) + 0.2
                    ).toInt()
                GridLayoutManager(requireContext(), spanCount)
            },
        )
        recyclerView.setAdapter(pagerAdapter)

        // Both collectors run in the fragment's lifecycleScope against the chosen adapter, with
        // case indices 1 and 3, and are cancelled when the fragment is destroyed.
        lifecycleScope.launch(block = PagingFlowCollector(this, pagerAdapter, null, 1))

        lifecycleScope.launch(block = PagingFlowCollector(this, pagerAdapter, null, 3))

        // Error state
        ((binding.e as sg.e_2).F as MaterialButton).setOnClickListener(LoadByGenreClickListener(pagerAdapter, 5))

        // Swipe to refresh
        (binding.i as SwipeRefreshLayout).setOnRefreshListener(b2.e_2(21, pagerAdapter, this))
    }

    companion object {
        @JvmStatic
        fun confirmDelete(
            fragment: MyListFragment,
            aniId: Int,
            title: String,
        ) {
            // The title is formatted into the confirmation message, and the dialog gets a
            // MiscQueryFactory built from the fragment, aniId and case index 3.
            AlertDialogs.showConfirmDialog(
                fragment.requireContext(),
                fragment.getString(R.string.delete_from_my_list),
                fragment.getString(R.string.delete_from_my_list_confirmation, title),
                fragment.getString(R.string.action_delete),
                MiscQueryFactory(fragment, aniId, 3),
            )
        }
    }
}
