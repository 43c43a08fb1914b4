/*
 * Shows a paged list of the most popular characters and opens a character's details on tap.
 * onCreateView inflates the binding and registers CharactersObserver2(this, 0) on UserViewModel's
 * user and CharactersObserver2(this, 1) on AppViewModel's loadTypeCallback, both tied to the view
 * lifecycle. The class itself only ever clears userProfile and pagingAdapter, so both get their
 * values from outside it. updateLoadingState turns the list's load states into the shimmer and
 * error panel, and onDestroyView releases the binding and adapter.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.model.Character
import app.ui.callbacks3.ActivityViewModelSource
import app.ui.callbacks3.CharactersObserver2
import app.ui.callbacks3.CharactersRepositoryProvider2
import com.calmenex.animeista.utils.Navigation
import androidx.fragment.app.Fragment
import app.model.User
import com.calmenex.animeista.databinding.FragmentCharactersMostPopularBinding
import com.calmenex.animeista.ui.adapters.CharactersMostPopularListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

/**
 * The most popular characters (nav_most_popular_characters).
 */
@Suppress("UNCHECKED_CAST")
class CharactersMostPopularFragment : Fragment() {
    var binding: FragmentCharactersMostPopularBinding? = null
    var userProfile: User? = null
    var pagingAdapter: CharactersMostPopularListPagingAdapter? = null

    /**
     * The AppViewModel is created lazily on first read, with store, factory and creation extras
     * supplied by ActivityViewModelSource kinds 0, 2 and 1; each cast assumes that kind returns
     * the stated type.
     */
    val viewModel: AppViewModel by ViewModelLazy(AppViewModel::class,
        ActivityViewModelSource(this, 0) as () -> ViewModelStore, ActivityViewModelSource(this, 2) as () -> ViewModelProvider.Factory,
        ActivityViewModelSource(this, 1) as () -> CreationExtras)
    /**
     * Owner from ActivityViewModelSource kind 3, factory from CharactersRepositoryProvider2(this,
     * 0); the favourites model below differs only in the provider's index.
     */
    val userViewModel: UserViewModel by viewModels(ActivityViewModelSource(this, 3) as () -> ViewModelStoreOwner, factoryProducer = CharactersRepositoryProvider2(this, 0))
    val favoritesViewModel: CharactersViewModel by viewModels(ActivityViewModelSource(this, 4) as () -> ViewModelStoreOwner, factoryProducer = CharactersRepositoryProvider2(this, 1))

    /** A tapped entry opens its details screen. */
    val postActionHandler = object : CharactersMostPopularListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Character, v: View) {
            // The tapped row's view goes along with mstaId, name and photo; requireContext and
            // requireActivity throw if the tap comes after the fragment was detached.
            Navigation.characterDetails(v, requireContext(), requireActivity(), item.mstaId, item.name, item.photo)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCharactersMostPopularBinding.inflate(inflater, group, false)
        // Registered on viewLifecycleOwner, so each new view gets one fresh pair of observers and
        // the old ones end with the old view.
        userViewModel.user.observe(viewLifecycleOwner, CharactersObserver2(this, 0))
        viewModel.loadTypeCallback.observe(viewLifecycleOwner, CharactersObserver2(this, 1))
        return binding!!.root
    }

    /** PopularCharactersLoader.collectPagingFlow: the shimmer while the first page loads, the error panel when it fails. */
    fun updateLoadingState(loadState: CombinedLoadStates) {
        // A late load state after onDestroyView finds no binding and changes nothing.
        val binding = binding ?: return
        val itemCount = pagingAdapter?.itemCount ?: 0
        // Shimmer and error panel both require an empty adapter, so a reload over, for example, 20
        // shown rows leaves the rows in place with neither panel visible.
        binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && itemCount == 0
        binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && itemCount == 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and adapter frees the old view while the fragment itself may be
        // kept, and makes updateLoadingState return early.
        binding = null
        pagingAdapter = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CharactersMostPopularFragment()
    }
}
