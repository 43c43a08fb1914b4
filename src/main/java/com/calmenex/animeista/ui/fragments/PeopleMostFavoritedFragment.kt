/*
 * Shows a paged ranking of the most favourited people and opens a person's details screen when an
 * entry is tapped. Observers on the signed-in user and on the shared load-type callback drive the
 * work. collectLoadStates and loadList are suspend functions that callers run in coroutines.
 * loadList streams paging data for the user's id and the app language into pagingAdapter, while
 * collectLoadStates mirrors the adapter's load states onto the shimmer and error views.
 * onDestroyView clears both binding and pagingAdapter, so every use goes through a null check.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import app.model.Person
import app.ui.callbacks3.ActivityViewModelProvider
import app.ui.callbacks3.FavoritesProvider
import app.ui.callbacks3.PeopleFavoritesObserver
import com.calmenex.animeista.R
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.flow.collectLatest
import androidx.fragment.app.Fragment
import app.model.User
import com.calmenex.animeista.databinding.FragmentPeopleMostFavoritedBinding
import com.calmenex.animeista.ui.adapters.PeopleTopListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

/**
 * The most favourited people (nav_most_favorited_people).
 */
@Suppress("UNCHECKED_CAST")
class PeopleMostFavoritedFragment : Fragment() {
    var binding: FragmentPeopleMostFavoritedBinding? = null
    var userProfile: User? = null
    /**
     * Nullable and reset with the view; while it is null, loadList submits nothing and
     * collectLoadStates collects nothing.
     */
    var pagingAdapter: PeopleTopListPagingAdapter? = null

    val viewModel: AppViewModel by ViewModelLazy(AppViewModel::class,
        ActivityViewModelProvider(this, 0) as () -> ViewModelStore, ActivityViewModelProvider(this, 2) as () -> ViewModelProvider.Factory,
        ActivityViewModelProvider(this, 1) as () -> CreationExtras)
    val userViewModel: UserViewModel by viewModels(ActivityViewModelProvider(this, 3) as () -> ViewModelStoreOwner, factoryProducer = FavoritesProvider(this, 0))
    val favoritesViewModel: PeopleViewModel by viewModels(ActivityViewModelProvider(this, 4) as () -> ViewModelStoreOwner, factoryProducer = FavoritesProvider(this, 1))

    /** A tapped entry opens its details screen. */
    val postActionHandler = object : PeopleTopListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Person, v: View) {
            Navigation.personDetails(v, requireActivity(), item.mstaId, item.name, item.photo)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPeopleMostFavoritedBinding.inflate(inflater, group, false)
        userViewModel.user.observe(viewLifecycleOwner, PeopleFavoritesObserver(this, 1))
        viewModel.loadTypeCallback.observe(viewLifecycleOwner, PeopleFavoritesObserver(this, 0))
        return binding!!.root
    }

    /** The load states, collected while the view is started: the shimmer while the first page loads, the error panel when it fails. */
    suspend fun collectLoadStates() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle starts this collection each time the view reaches STARTED and cancels
        // it when the view drops below. The call itself suspends until the view lifecycle is
        // destroyed, so the calling coroutine stays busy that long.
        pagingAdapter?.loadStateFlow?.collect { loadState ->
            val binding = binding ?: return@collect
            // Example: with 3 items already shown, a refresh that is loading or has failed leaves
            // both panels hidden. Only an empty list shows them.
            val itemCount = pagingAdapter?.itemCount ?: 0
            binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && itemCount == 0
            binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && itemCount == 0
        }
    }

    /**
     * A user who is not signed in is sent as id 0. collectLatest cancels the submit of an earlier
     * PagingData when a newer one arrives, so only the latest list fills the adapter.
     */
    suspend fun loadList() = favoritesViewModel.peopleMostFavoritedListFlow(userProfile?.mstaId ?: 0, getString(R.string.app_language_code))
        .collectLatest { pagingAdapter?.submitData(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the binding, so neither the adapter nor the views are held after
        // the view is gone.
        binding = null
        pagingAdapter = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = PeopleMostFavoritedFragment()
    }
}
