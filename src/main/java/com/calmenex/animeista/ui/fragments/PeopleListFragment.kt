/*
 * Shows a paged list of people filtered by a starting character picked from a side bar of "#" and
 * A to Z, and opens a person's details screen on tap. The view models come through
 * ViewModelOwnerLambda and PeopleListViewModelSupplier. Two observers react to the shared
 * load-type callback and to the user live data. Picking a letter stores it in loadStartWith and
 * calls loadPeople, which cancels the previous load job and runs PeopleListLoader in the view's
 * lifecycle scope. The binding lives from onCreateView until onDestroyView, and loading does
 * nothing until pagingAdapter has been set.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks3.PeopleListLoader
import app.ui.callbacks3.PeopleListObserver
import app.ui.callbacks3.PeopleListViewModelSupplier
import app.ui.callbacks3.SearchOpenerClickHandler
import app.ui.callbacks3.ViewModelOwnerLambda
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentPeopleListBinding
import com.calmenex.animeista.ui.adapters.AlphabetsListAdapter
import com.calmenex.animeista.ui.adapters.PeopleListPagingAdapter
import com.calmenex.animeista.ui.adapters.SelectableText
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The people list of the people screen (nav_people_list), filtered by the letter picked in the side bar; after [CompaniesListFragment]. */
@Suppress("UNCHECKED_CAST")
class PeopleListFragment : Fragment() {

    /**
     * These casts of helper instances to function types are unchecked, which is why the class
     * suppresses UNCHECKED_CAST.
     */
    private val userViewModel: UserViewModel by viewModels(ViewModelOwnerLambda(this, 3) as () -> ViewModelStoreOwner, factoryProducer = PeopleListViewModelSupplier(this, 0))
    val peopleViewModel: PeopleViewModel by viewModels(ViewModelOwnerLambda(this, 3) as () -> ViewModelStoreOwner, factoryProducer = PeopleListViewModelSupplier(this, 1))
    private val appViewModel: AppViewModel by ViewModelLazy(AppViewModel::class, ViewModelOwnerLambda(this, 0) as () -> ViewModelStore,
        ViewModelOwnerLambda(this, 2) as () -> ViewModelProvider.Factory, ViewModelOwnerLambda(this, 1) as () -> CreationExtras)

    lateinit var pagingAdapter: PeopleListPagingAdapter
    var currentUser: User? = null
    /**
     * Starts at "#" to match the side-bar item that begins selected, so the first list and the
     * highlighted letter agree.
     */
    var loadStartWith = "#"
    /**
     * Holds the running load so that a newer letter pick cancels the earlier one instead of racing
     * it.
     */
    private var loadJob: Job? = null
    /**
     * Nullable because onDestroyView clears it while the fragment may outlive its view, so readers
     * such as updateLoadingState check for null first.
     */
    var binding: FragmentPeopleListBinding? = null

    val eventListener = object : PeopleListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Person, v: View) {
            Navigation.personDetails(v, requireActivity(), item.mstaId, item.name, item.photo)
        }

        // The listener interface requires this callback; on this list it does nothing.
        override fun onItemDeleteClick(position: Int, item: Person) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPeopleListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.actionSearch.setOnClickListener(SearchOpenerClickHandler(this, 0))
        // "#" comes first and starts selected, followed by the letters A to Z
        val letters = arrayListOf(SelectableText("#", true))
        for (letter in 'A'..'Z') letters.add(SelectableText(letter.toString(), false))
        binding.alphabetsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.alphabetsRecyclerView.adapter = AlphabetsListAdapter(requireContext(), letters, object : AlphabetsListAdapter.OnItemInteractionListener {
            // The tapped letter is highlighted in the side bar before its list is requested.
            override fun onItemClick(position: Int, item: SelectableText) {
                (binding.alphabetsRecyclerView.adapter as AlphabetsListAdapter).selectItem(position)
                loadStartWith = item.text
                loadPeople()
            }
        })
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // again on the next onCreateView.
        appViewModel.loadTypeCallback.observe(viewLifecycleOwner, PeopleListObserver(this, 0))
        userViewModel.user.observe(viewLifecycleOwner, PeopleListObserver(this, 1))
        return binding.root
    }

    /** PeopleListLoader's load states: the shimmer while loading, the error panel when the first page fails. */
    fun updateLoadingState(loadState: CombinedLoadStates) {
        val binding = binding ?: return
        // Unlike the error panel, the shimmer shows on any refresh load, even when earlier items
        // are already listed.
        binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading
        binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && pagingAdapter.itemCount == 0
    }

    /** The list of the picked letter (PeopleListLoader), in place of the one loading. */
    fun loadPeople() {
        // Before pagingAdapter is set nothing can load, so a letter picked then only changes
        // loadStartWith.
        if (!::pagingAdapter.isInitialized) return
        loadJob?.cancel()
        // The job runs in the view's lifecycle scope, so destroying the view also cancels it.
        loadJob = viewLifecycleOwner.lifecycleScope.launch { PeopleListLoader(this@PeopleListFragment).loadPeople() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    companion object {
        const val TAG = "PeopleListFragment"

        @JvmStatic
        fun newInstance() = PeopleListFragment()
    }
}
