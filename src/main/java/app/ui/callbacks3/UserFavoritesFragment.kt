/*
 * Fragment that shows a user's favorites and lets the user remove an entry. onCreate reads the
 * owner id and load type from the arguments. onCreateView checks each required view, gathers them
 * into an AnimeGridItemBinding kept in viewHolder, observes the favorites view model's state and
 * wires the two action frames. loadType decides whether the love toggle is shown and which adapter
 * class confirmDeleteFavorite expects pagingAdapter to be. The six view models are created lazily,
 * each from its own indexed owner and factory producer.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.AnimeGridItemBinding
import app.callbacks.BaseFragment
import app.model.User
import app.sync.ActionTask
import app.ui.adapter.AnimeAdapter
import app.ui.adapter.CharacterListAdapter
import app.ui.adapter.CompanyAdapter
import app.ui.adapter.MangaListAdapter
import app.ui.adapter.PersonAdapter
import app.ui.callbacks.ObserverDispatcher
import app.ui.callbacks2.MultiEventListener
import app.dialog.AlertDialogs
import app.viewmodel.AuthViewModel
import app.viewmodel.PageViewModel
import app.viewmodel.ProductListViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.StatisticsViewModel
import app.views.ErrorStateBinding
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

class UserFavoritesFragment : BaseFragment() {
    /**
     * Set only after onCreateView has found every required view, and read with !! from then on.
     */
    var viewHolder: AnimeGridItemBinding? = null
    var user: User? = null
    /**
     * Stays null until onCreate finds arguments.
     */
    var ownerId: Int? = null
    var loadType: Int? = null
    var page: Int = 1
    /**
     * A lateinit read before it is assigned throws. Its concrete class must also match loadType,
     * because confirmDeleteFavorite casts it by that value.
     */
    lateinit var pagingAdapter: PagingDataAdapter<*, *>

    /**
     * Each view model pairs an owner index with a factory index, and no index is used twice in
     * either set, so changing one pair affects only that view model. Being delegated with
     * viewModels, none is created until it is first read.
     */
    val favoritesViewModel: ProfileViewModel by viewModels(
        ownerProducer = ViewModelOwnerProvider(this, 2),
        factoryProducer = RepositorySupplier(this, 0)
    )

    val searchViewModel: ScheduleViewModel by viewModels(
        ownerProducer = ViewModelOwnerProvider(this, 5),
        factoryProducer = RepositorySupplier(this, 1)
    )

    val charactersViewModel: StatisticsViewModel by viewModels(
        ownerProducer = ViewModelOwnerProvider(this, 0),
        factoryProducer = RepositorySupplier(this, 2)
    )

    val studiosViewModel: AuthViewModel by viewModels(
        ownerProducer = ViewModelOwnerProvider(this, 1),
        factoryProducer = RepositorySupplier(this, 3)
    )

    val reviewsViewModel: PageViewModel by viewModels(
        ownerProducer = ViewModelOwnerProvider(this, 3),
        factoryProducer = RepositorySupplier(this, 4)
    )

    val staffViewModel: ProductListViewModel by viewModels(
        ownerProducer = ViewModelOwnerProvider(this, 4),
        factoryProducer = RepositorySupplier(this, 5)
    )

    val listener: MultiEventListener = MultiEventListener(this, 28)
    /**
     * adapter and adapter2 are separate instances of the same listener class, as are listener2 and
     * characterListener.
     */
    val adapter: ItemCallbacksListener = ItemCallbacksListener(this)
    val listener2: PersonCharacterListener = PersonCharacterListener(this)
    val adapter2: ItemCallbacksListener = ItemCallbacksListener(this)
    val characterListener: PersonCharacterListener = PersonCharacterListener(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_user_favorites, container, false)
        // The first view found missing is reported.
        var missingId = R.id.action_characters_loved
        // missingId is updated before each lookup, so when a check fails it holds the id of the
        // view that was not found. For example, if recycler_view is absent it holds recycler_view
        // and not swipe_refresh.
        val actionLoved = rootView.findViewById<FrameLayout>(R.id.action_characters_loved)
        if (actionLoved != null) {
            missingId = R.id.action_characters_unloved
            val actionUnloved = rootView.findViewById<FrameLayout>(R.id.action_characters_unloved)
            if (actionUnloved != null) {
                missingId = R.id.characters_love_toggle
                val loveToggle = rootView.findViewById<LinearLayout>(R.id.characters_love_toggle)
                if (loveToggle != null) {
                    missingId = R.id.characters_love_toggle_parent
                    // The toggle parent, the result icon and the result message are checked only
                    // for presence and are not kept in the binding.
                    if (rootView.findViewById<LinearLayout>(R.id.characters_love_toggle_parent) != null) {
                        missingId = R.id.loading_error
                        val loadingErrorView = rootView.findViewById<View>(R.id.loading_error)
                        if (loadingErrorView != null) {
                            // The included error layout is kept as an ErrorStateBinding, not as a
                            // raw view.
                            val loadingError = ErrorStateBinding.bind(loadingErrorView)
                            missingId = R.id.loading_error_parent
                            val loadingErrorParent = rootView.findViewById<FrameLayout>(R.id.loading_error_parent)
                            if (loadingErrorParent != null) {
                                missingId = R.id.progress_shimmer
                                val progressShimmer = rootView.findViewById<ShimmerFrameLayout>(R.id.progress_shimmer)
                                if (progressShimmer != null) {
                                    missingId = R.id.recycler_view
                                    val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
                                    if (recyclerView != null) {
                                        missingId = R.id.result_icon
                                        if (rootView.findViewById<ImageView>(R.id.result_icon) != null) {
                                            missingId = R.id.result_msg
                                            if (rootView.findViewById<TextView>(R.id.result_msg) != null) {
                                                missingId = R.id.results_parent
                                                val resultsParent = rootView.findViewById<NestedScrollView>(R.id.results_parent)
                                                if (resultsParent != null) {
                                                    missingId = R.id.swipe_refresh
                                                    val swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                                                    if (swipeRefresh != null) {
                                                        val binding = AnimeGridItemBinding()
                                                        // The cast requires the layout's root to be a
                                                        // ConstraintLayout; any other root type makes it
                                                        // throw ClassCastException.
                                                        binding.transportName = rootView as ConstraintLayout
                                                        binding.rawContact = actionLoved
                                                        binding.rawOffset = actionUnloved
                                                        binding.code = loveToggle
                                                        binding.loadingError = loadingError
                                                        binding.loadingErrorParent = loadingErrorParent
                                                        binding.progressShimmer = progressShimmer
                                                        binding.recyclerView = recyclerView
                                                        binding.resultsParent = resultsParent
                                                        binding.swipeRefresh = swipeRefresh
                                                        this.viewHolder = binding
                                                        // Observing with viewLifecycleOwner ties this
                                                        // subscription to the view's lifecycle rather than
                                                        // the fragment's, so a recreated view registers a
                                                        // fresh observer.
                                                        favoritesViewModel.state.observe(
                                                            viewLifecycleOwner, ObserverDispatcher(
                                                                this,
                                                                17
                                                            )
                                                        )

                                                        // The love toggle is visible only when loadType is
                                                        // 4. Null or any other value hides it; for example,
                                                        // load_type 2 gives GONE.
                                                        viewHolder!!.code.visibility = if ((loadType == null || loadType != 4)
                                                        ) View.GONE else View.VISIBLE
                                                        // Both action frames use MediaActionListener with
                                                        // the same binding, told apart by index 0 for the
                                                        // loved frame and 1 for the unloved one.
                                                        viewHolder!!.rawContact.setOnClickListener(MediaActionListener(this, viewHolder!!, 0))
                                                        viewHolder!!.rawOffset.setOnClickListener(MediaActionListener(this, viewHolder!!, 1))
                                                        return viewHolder!!.transportName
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
        // Reached when any lookup returns null; getResourceName turns missingId into a readable
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for an absent key, so a bundle without these keys sets both fields to 0
        // rather than leaving them null.
        arguments?.let { bundle ->
            ownerId = bundle.getInt("owner_id")
            loadType = bundle.getInt("load_type")
        }
    }

    /**
     * Launched in lifecycleScope, so the job is cancelled when the fragment is destroyed. The work
     * itself runs in LanguageSyncJob with index 1.
     */
    fun loadFavorites() {
        lifecycleScope.launch {
            LanguageSyncJob(this@UserFavoritesFragment, 1).run()
        }
    }

    companion object {

        /**
         * Asks for confirmation before a favorite is deleted, with the product title placed in the
         * message. The deletion is passed to ActionTask with index 9, together with the product id
         * and the cast adapter.
         */
        fun confirmDeleteFavorite(
            fragment: UserFavoritesFragment, productId: Int, productTitle: String?,
        ) {
            // loadType 1, 2, 4, 5 and 6 select the anime, manga, character, person and company
            // adapters. 3, null and any other value fall back to AnimeAdapter, and an adapter of a
            // different class makes the cast throw ClassCastException.
            val pagingAdapter = when (fragment.loadType) {
                1 -> fragment.pagingAdapter as AnimeAdapter
                2 -> fragment.pagingAdapter as MangaListAdapter
                4 -> fragment.pagingAdapter as CharacterListAdapter
                6 -> fragment.pagingAdapter as CompanyAdapter
                5 -> fragment.pagingAdapter as PersonAdapter
                else -> fragment.pagingAdapter as AnimeAdapter
            }
            AlertDialogs.showConfirmDialog(
                fragment.requireContext(),
                fragment.getString(R.string.delete_from_favorite),
                fragment.getString(R.string.delete_from_favorite_confirmation, productTitle),
                fragment.getString(R.string.action_delete),
                ActionTask(fragment, productId, pagingAdapter, 9)
            )
        }
    }
}
