/*
 * Shows a paged list of characters ranked by favourites and opens a character's details on tap.
 * onCreateView inflates the binding and starts two observers on the view lifecycle:
 * CharactersFragmentObserver(1) on UserViewModel's user and CharactersFragmentObserver(0) on
 * AppViewModel's loadTypeCallback. userProfile and pagingAdapter are never assigned a value in
 * this class, only cleared, so they are set from outside it. updateLoadingState maps the list's
 * load states onto the shimmer and error panel, and onDestroyView drops the binding and adapter so
 * that neither outlives the view.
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
import app.ui.callbacks3.ActivityViewModelAccessor
import app.ui.callbacks3.CharactersFragmentObserver
import app.ui.callbacks3.CharactersRepositoryProvider
import com.calmenex.animeista.utils.Navigation
import androidx.fragment.app.Fragment
import app.model.User
import com.calmenex.animeista.databinding.FragmentCharactersMostFavoritedBinding
import com.calmenex.animeista.ui.adapters.CharactersMostFavoritedListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

/**
 * The most favourited characters (nav_most_favorited_characters).
 */
@Suppress("UNCHECKED_CAST")
class CharactersMostFavoritedFragment : Fragment() {
    var binding: FragmentCharactersMostFavoritedBinding? = null
    var userProfile: User? = null
    var pagingAdapter: CharactersMostFavoritedListPagingAdapter? = null

    /**
     * ViewModelLazy creates the AppViewModel on first read, taking its store, factory and creation
     * extras from ActivityViewModelAccessor kinds 0, 2 and 1; the unchecked casts rely on each
     * kind returning exactly that type.
     */
    val viewModel: AppViewModel by ViewModelLazy(AppViewModel::class,
        ActivityViewModelAccessor(this, 0) as () -> ViewModelStore, ActivityViewModelAccessor(this, 2) as () -> ViewModelProvider.Factory,
        ActivityViewModelAccessor(this, 1) as () -> CreationExtras)
    /**
     * The owner comes from accessor kind 3 and the factory from CharactersRepositoryProvider(0,
     * this); like the line below, the model is only resolved when first read.
     */
    val userViewModel: UserViewModel by viewModels(ActivityViewModelAccessor(this, 3) as () -> ViewModelStoreOwner, factoryProducer = CharactersRepositoryProvider(0, this))
    val favoritesViewModel: CharactersViewModel by viewModels(ActivityViewModelAccessor(this, 4) as () -> ViewModelStoreOwner, factoryProducer = CharactersRepositoryProvider(1, this))

    /** A tapped entry opens its details screen. */
    val postActionHandler = object : CharactersMostFavoritedListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Character, v: View) {
            // Passes the tapped row's view with the character's mstaId, name and photo;
            // requireContext and requireActivity throw if the fragment is no longer attached when
            // the tap arrives.
            Navigation.characterDetails(v, requireContext(), requireActivity(), item.mstaId, item.name, item.photo)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCharactersMostFavoritedBinding.inflate(inflater, group, false)
        // Both observers are bound to viewLifecycleOwner, so they stop with the view and are
        // registered afresh, without duplicates, each time the view is recreated.
        userViewModel.user.observe(viewLifecycleOwner, CharactersFragmentObserver(1, this))
        viewModel.loadTypeCallback.observe(viewLifecycleOwner, CharactersFragmentObserver(0, this))
        return binding!!.root
    }

    /** FavoritedCharactersCollector(0): the shimmer while the first page loads, the error panel when it fails. */
    fun updateLoadingState(loadState: CombinedLoadStates) {
        // Returns without effect after onDestroyView, when load states may still arrive.
        val binding = binding ?: return
        val itemCount = pagingAdapter?.itemCount ?: 0
        // Both panels show only while the adapter is empty, so a refresh over, say, 20 listed rows
        // keeps the rows and shows neither shimmer nor error.
        binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && itemCount == 0
        binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && itemCount == 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding and pagingAdapter lets the old view and its adapter be freed while the
        // fragment instance lives on; updateLoadingState then returns early.
        binding = null
        pagingAdapter = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CharactersMostFavoritedFragment()
    }
}
