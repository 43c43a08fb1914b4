/*
 * Shows a paged list of companies in which tapping an item opens that company's details screen.
 * Inflating the view registers two LiveData observers, one for the user and one for the shared
 * load-type events, and both are bound to the view lifecycle. updateLoadingState turns the
 * adapter's combined load states into shimmer and error-panel visibility. The binding and adapter
 * are nullable fields that onDestroyView clears, so code that runs after the view is gone must
 * check them for null first.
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
import androidx.fragment.app.Fragment
import app.model.Company
import app.ui.callbacks3.CompaniesMostFavoritedObserver
import app.ui.callbacks3.FragmentStoreProvider2
import app.ui.callbacks3.RepositoryProvider
import com.calmenex.animeista.utils.Navigation
import app.model.User
import com.calmenex.animeista.databinding.FragmentCompaniesMostFavoritedBinding
import com.calmenex.animeista.ui.adapters.CompaniesTopListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CompaniesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

/**
 * A simple [Fragment] subclass: the most favourited companies (nav_most_favorited_companies).
 */
@Suppress("UNCHECKED_CAST")
class CompaniesMostFavoritedFragment : Fragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; the !! in onCreateView relies on
     * it having just been set.
     */
    var binding: FragmentCompaniesMostFavoritedBinding? = null
    var userProfile: User? = null
    var pagingAdapter: CompaniesTopListPagingAdapter? = null

    /**
     * Each view model is resolved from separate producer objects cast to the store, factory and
     * extras function types, and those casts are what the class-level UNCHECKED_CAST suppression
     * covers.
     */
    val viewModel: AppViewModel by ViewModelLazy(AppViewModel::class,
        FragmentStoreProvider2(this, 0) as () -> ViewModelStore, FragmentStoreProvider2(this, 2) as () -> ViewModelProvider.Factory,
        FragmentStoreProvider2(this, 1) as () -> CreationExtras)
    val userViewModel: UserViewModel by viewModels(FragmentStoreProvider2(this, 3) as () -> ViewModelStoreOwner, factoryProducer = RepositoryProvider(this, 0))
    val favoritesViewModel: CompaniesViewModel by viewModels(FragmentStoreProvider2(this, 4) as () -> ViewModelStoreOwner, factoryProducer = RepositoryProvider(this, 1))

    /** PostActionHandler(25): a company opens its details screen. */
    val postActionHandler = object : CompaniesTopListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Company, v: View) {
            // The tapped view is passed along with the company's id, name and logo so the details
            // screen can be opened from it.
            Navigation.companyDetails(v, requireActivity(), item.mstaId, item.name, item.logo)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompaniesMostFavoritedBinding.inflate(inflater, group, false)
        // Because the observers are tied to viewLifecycleOwner, they stop when the view is
        // destroyed and are registered again each time a new view is created.
        userViewModel.user.observe(viewLifecycleOwner, CompaniesMostFavoritedObserver(this, 0))
        viewModel.loadTypeCallback.observe(viewLifecycleOwner, CompaniesMostFavoritedObserver(this, 1))
        return binding!!.root
    }

    /** CompanyFavoritesCollector(0): the shimmer while the first page loads, the error panel when it fails. */
    fun updateLoadingState(loadState: CombinedLoadStates) {
        val binding = binding ?: return
        // A missing adapter counts as zero items, so before an adapter exists any refresh state is
        // treated as an empty list.
        val itemCount = pagingAdapter?.itemCount ?: 0
        // For example, a refresh that is Loading while 0 items are shown displays the shimmer, but
        // a reload with 20 items already shown keeps the list visible and hides the shimmer.
        binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && itemCount == 0
        binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && itemCount == 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped after the super call so that later calls to updateLoadingState
        // return early instead of touching views that no longer exist.
        binding = null
        pagingAdapter = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CompaniesMostFavoritedFragment()
    }
}
