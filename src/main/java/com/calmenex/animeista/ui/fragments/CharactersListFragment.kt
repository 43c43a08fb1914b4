/*
 * Shows a paged character list filtered by one letter picked from a side bar of "#" and A to Z.
 * Picking a letter marks it in the letter adapter, stores it in currentLetter and restarts loading
 * through loadCharacters, which runs CharactersListCoroutine in the view lifecycle scope. LiveData
 * from the activity-wide AppViewModel and from the user view model is handled by
 * CharactersObserver callbacks. binding is null outside the view's lifetime, so late calls return
 * early.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks3.CharactersListCoroutine
import app.ui.callbacks3.CharactersObserver
import app.ui.callbacks3.CharactersRepositorySupplier
import app.ui.callbacks3.SearchClickListener
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentCharactersListBinding
import com.calmenex.animeista.ui.adapters.AlphabetsListAdapter
import com.calmenex.animeista.ui.adapters.CharactersListPagingAdapter
import com.calmenex.animeista.ui.adapters.SelectableText
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The characters list of the characters screen (nav_characters_list), filtered by the letter picked in the side bar; after [CompaniesListFragment]. */
class CharactersListFragment : Fragment() {

    /**
     * The user and characters view models are scoped to this fragment, while appViewModel is
     * shared with the activity.
     */
    private val userViewModel: UserViewModel by viewModels(factoryProducer = CharactersRepositorySupplier(this, 0))
    val charactersViewModel: CharactersViewModel by viewModels(factoryProducer = CharactersRepositorySupplier(this, 1))
    private val appViewModel: AppViewModel by activityViewModels()

    lateinit var pagingAdapter: CharactersListPagingAdapter
    var currentUser: User? = null
    /**
     * Starts as "#" to match the letter entry pre-selected in onCreateView.
     */
    var currentLetter = "#"
    private var loadJob: Job? = null
    var binding: FragmentCharactersListBinding? = null

    val listener = object : CharactersListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Character, v: View) {
            Navigation.characterDetails(v, requireContext(), requireActivity(), item.mstaId, item.name, item.photo)
        }

        override fun onItemDeleteClick(position: Int, item: Character) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local binding is non-null and is the one captured by the letter listener below.
        val binding = FragmentCharactersListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.actionSearch.setOnClickListener(SearchClickListener(this, 0))
        // "#" comes first and starts selected, followed by the letters A to Z
        val letters = arrayListOf(SelectableText("#", true))
        for (letter in 'A'..'Z') letters.add(SelectableText(letter.toString(), false))
        // LinearLayoutManager defaults to vertical, giving the 27 letters a single column.
        binding.alphabetsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.alphabetsRecyclerView.adapter = AlphabetsListAdapter(requireContext(), letters, object : AlphabetsListAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: SelectableText) {
                (binding.alphabetsRecyclerView.adapter as AlphabetsListAdapter).selectItem(position)
                currentLetter = item.text
                loadCharacters()
            }
        })
        // Observing with viewLifecycleOwner stops these observers when the view is destroyed, so
        // they don't stack up when the view is recreated.
        appViewModel.loadTypeCallback.observe(viewLifecycleOwner, CharactersObserver(this, 0))
        userViewModel.user.observe(viewLifecycleOwner, CharactersObserver(this, 1))
        return binding.root
    }

    /** CharactersListCoroutine(0): the shimmer while loading, the error panel when the first page fails. */
    fun updateLoadingState(loadState: CombinedLoadStates) {
        val binding = binding ?: return
        binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading
        // The error panel appears only when the first page fails with no rows shown; a failed
        // refresh over 20 existing rows keeps the list and hides the panel.
        binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && pagingAdapter.itemCount == 0
    }

    /** The list of the picked letter (CharactersListCoroutine(2)), in place of the one loading. */
    fun loadCharacters() {
        // Before pagingAdapter is set, a letter tap still updates currentLetter but starts no
        // load.
        if (!::pagingAdapter.isInitialized) return
        // Cancelling the previous job first keeps only one letter's load running, so an older
        // letter cannot update the list after a newer pick.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch { CharactersListCoroutine(this@CharactersListFragment, 2).run() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "CharactersListFragment"

        @JvmStatic
        fun newInstance() = CharactersListFragment()
    }
}
