/*
 * Shows a paged company list narrowed by a letter from a side bar of "#" and A to Z, with a search
 * button and details on tap. onCreateView builds the letter bar and starts the user and load-type
 * observers; a letter tap selects it, stores currentLetter and calls loadCompanies, which replaces
 * the running collection of CompaniesViewModel's flow with one for that letter. pagingAdapter is a
 * lateinit assigned from outside this class, and loadCompanies does nothing until it is.
 * collectLoadStates must be called from a coroutine and keeps the shimmer and error panel in step
 * with the adapter.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks3.CompaniesDependencyProvider
import app.ui.callbacks3.CompaniesListClickListener
import app.ui.callbacks3.CompaniesObserver
import app.ui.callbacks3.CompaniesViewModelSource
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentCompaniesListBinding
import com.calmenex.animeista.ui.adapters.AlphabetsListAdapter
import com.calmenex.animeista.ui.adapters.CompaniesListPagingAdapter
import com.calmenex.animeista.ui.adapters.SelectableText
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CompaniesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The companies list of the companies screen (nav_companies_list), filtered by the letter picked in the side bar. */
@Suppress("UNCHECKED_CAST")
class CompaniesListFragment : Fragment() {

    /**
     * Both this and the next model use CompaniesViewModelSource kind 3 as owner, so they share one
     * store and differ only in CompaniesDependencyProvider's index.
     */
    private val userViewModel: UserViewModel by viewModels(CompaniesViewModelSource(3, this) as () -> ViewModelStoreOwner, factoryProducer = CompaniesDependencyProvider(this, 0))
    val companiesViewModel: CompaniesViewModel by viewModels(CompaniesViewModelSource(3, this) as () -> ViewModelStoreOwner, factoryProducer = CompaniesDependencyProvider(this, 1))
    /**
     * AppViewModel's store, factory and extras come from CompaniesViewModelSource kinds 0, 2 and
     * 1; the casts assume each kind returns that type.
     */
    private val appViewModel: AppViewModel by ViewModelLazy(AppViewModel::class, CompaniesViewModelSource(0, this) as () -> ViewModelStore,
        CompaniesViewModelSource(2, this) as () -> ViewModelProvider.Factory, CompaniesViewModelSource(1, this) as () -> CreationExtras)

    /**
     * collectLoadStates reads this without checking, so it must only run once the adapter is
     * assigned; an early read throws UninitializedPropertyAccessException.
     */
    lateinit var pagingAdapter: CompaniesListPagingAdapter
    var user: User? = null
    /**
     * "#" matches the entry that starts selected in the letter bar.
     */
    var currentLetter = "#"
    private var loadJob: Job? = null
    var binding: FragmentCompaniesListBinding? = null

    val listener = object : CompaniesListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Company, v: View) {
            Navigation.companyDetails(v, requireActivity(), item.mstaId, item.name, item.logo)
        }

        // Delete taps do nothing on this list.
        override fun onItemDeleteClick(position: Int, item: Company) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCompaniesListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.actionSearch.setOnClickListener(CompaniesListClickListener(this, 0))
        // "#" comes first and starts selected, followed by the letters A to Z
        val letters = arrayListOf(SelectableText("#", true))
        // That gives 27 entries: index 0 is "#", index 1 is "A" and index 26 is "Z".
        for (letter in 'A'..'Z') letters.add(SelectableText(letter.toString(), false))
        binding.alphabetsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.alphabetsRecyclerView.adapter = AlphabetsListAdapter(requireContext(), letters, object : AlphabetsListAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: SelectableText) {
                (binding.alphabetsRecyclerView.adapter as AlphabetsListAdapter).selectItem(position)
                currentLetter = item.text
                // Tapping the letter already selected still reloads its list.
                loadCompanies()
            }
        })
        appViewModel.loadTypeCallback.observe(viewLifecycleOwner, CompaniesObserver(this, 1))
        userViewModel.user.observe(viewLifecycleOwner, CompaniesObserver(this, 0))
        return binding.root
    }

    /** The load states, collected while the view is started: the shimmer while loading, the error panel when the first page fails. */
    suspend fun collectLoadStates() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        pagingAdapter.loadStateFlow.collect {
            val binding = binding ?: return@collect
            // Unlike the error panel, the shimmer shows during any refresh, even over rows already
            // listed.
            binding.progressShimmer.isVisible = it.refresh is LoadState.Loading
            binding.loadingErrorParent.isVisible = it.refresh is LoadState.Error && pagingAdapter.itemCount == 0
        }
    }

    /** The list of the picked letter, in place of the one loading. */
    fun loadCompanies() {
        if (!::pagingAdapter.isInitialized) return
        // Cancelling first stops the old letter's flow from feeding the same adapter; picking B
        // and then C quickly leaves only the C flow.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Guests send mstaId 0; collectLatest cancels a pending submitData when the flow emits
            // new PagingData.
            companiesViewModel.companiesListFlow(user?.mstaId ?: 0, currentLetter, getString(R.string.app_language_code))
                .collectLatest { pagingAdapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is dropped; pagingAdapter, user and currentLetter stay on the fragment
        // for the next view.
        binding = null
    }

    companion object {
        const val TAG = "CompaniesListFragment"

        @JvmStatic
        fun newInstance() = CompaniesListFragment()
    }
}
