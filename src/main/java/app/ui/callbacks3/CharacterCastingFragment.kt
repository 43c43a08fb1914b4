/*
 * A fragment that reads a load type, character id and name from its arguments and builds its view
 * binding by hand from the inflated layout. It fills the title and empty-result text by load type,
 * then observes the casting data of its view model for as long as the view lives. onCreate must
 * run before onCreateView, because the text choices read the fields it sets.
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
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.CharacterCastingBinding
import app.callbacks.BaseFragment
import app.loading.LoadingErrorBinding
import app.model.User
import app.staff.FragmentClickHandler
import app.staff.FragmentListener
import app.viewmodel.AuthViewModel
import app.viewmodel.ProfileViewModel
import app.ui.callbacks.ObserverDispatcher
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout

class CharacterCastingFragment: BaseFragment() {
    var loadType: Int? = null
    var characterId: Int? = null
    var characterName: String? = null
    /**
     * Not assigned in onCreate or onCreateView; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagingAdapter: z4.l1
    lateinit var characterAdapter: User
    var binding: CharacterCastingBinding? = null
    /**
     * viewModels() scopes both view models to this fragment and creates each one lazily on first
     * access.
     */
    val characterViewModel: ProfileViewModel by viewModels()
    val castingViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, all three fields stay null. With a bundle that lacks a key,
        // getInt gives 0, so loadType becomes 0 rather than null.
        arguments?.let {
            loadType = it.getInt("load_type")
            characterId = it.getInt("character_id")
            characterName = it.getString("character_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_character_casting, container, false)
        // The Nothing return type lets this call sit on the right of each elvis operator, so every
        // lookup gives a non-null view or throws with the resource name of the missing id.
        fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val castingTitle: TextView = view.findViewById<TextView>(R.id.casting_title) ?: missingView(R.id.casting_title)
        val errorView: View = view.findViewById<View>(R.id.loading_error) ?: missingView(R.id.loading_error)
        val errorBinding = LoadingErrorBinding.bind(errorView)
        val errorParent: FrameLayout = view.findViewById<FrameLayout>(R.id.loading_error_parent) ?: missingView(R.id.loading_error_parent)
        val shimmerLayout: ShimmerFrameLayout = view.findViewById<ShimmerFrameLayout>(R.id.progress_shimmer) ?: missingView(R.id.progress_shimmer)
        val rv: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view) ?: missingView(R.id.recycler_view)
        // The icon is looked up only to require that it exists; the result is discarded.
        view.findViewById<ImageView>(R.id.result_icon) ?: missingView(R.id.result_icon)
        val resultMsg: TextView = view.findViewById<TextView>(R.id.result_msg) ?: missingView(R.id.result_msg)
        val resultParent: LinearLayout = view.findViewById<LinearLayout>(R.id.results_parent) ?: missingView(R.id.results_parent)
        val refresh: SwipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh) ?: missingView(R.id.swipe_refresh)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = CharacterCastingBinding(
                view as ConstraintLayout, castingTitle,
                loadingError = errorBinding, loadingErrorParent = errorParent, progressShimmer = shimmerLayout,
                recyclerView = rv, resultsParent = resultParent, swipeRefresh = refresh,
        )
        // Only load type 2 gets the manga text; any other value, null included, gets the anime
        // text.
        resultMsg.setText(if (loadType == 2) R.string.no_mangaography else R.string.no_animeography)
        // For example, loadType 1 formats value_animography with characterName, while null or 0
        // falls to the plain animeography string, which has no name in it.
        castingTitle.text = when (loadType) {
            1 -> getString(R.string.value_animography, characterName)
            2 -> getString(R.string.value_mangagraphy, characterName)
            else -> getString(R.string.animeography)
        }
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, even if the fragment itself lives on.
        characterViewModel.castingLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
        // binding was assigned just above, so the !! cannot fail here.
        return binding!!.layout
    }

    /**
     * Both handlers are created when the fragment is constructed, and each keeps a reference to
     * this fragment.
     */
    val onRetryClick = FragmentListener(this, 20)
    val onItemClickListener = FragmentClickHandler(this)

}
