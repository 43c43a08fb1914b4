package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentCharactersListBinding
import com.calmenex.animeista.ui.adapters.AlphabetsListAdapter
import com.calmenex.animeista.ui.adapters.CharactersListPagingAdapter
import com.calmenex.animeista.ui.adapters.SelectableText
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The characters list of the characters screen (nav_characters_list), filtered by the letter picked in the side bar; after [CompaniesListFragment]. */
class CharactersListFragment : Fragment() {

    private val userViewModel: UserViewModel by activityViewModels()
    private val charactersViewModel: CharactersViewModel by activityViewModels()

    private lateinit var pagingAdapter: CharactersListPagingAdapter

    private var user: User? = null
    private var currentLetter = "#"

    private var _binding: FragmentCharactersListBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCharactersListBinding.inflate(inflater, container, false)
        userViewModel.user.observe(viewLifecycleOwner) {
            val firstTime = user == null
            user = it
            if (firstTime) {
                initAdapters()
                loadCharacters()
            }
        }
        return binding.root
    }

    private fun initAdapters() {
        pagingAdapter = CharactersListPagingAdapter(requireContext(), true, false, object : CharactersListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Character, v: View) {
                Navigation.characterDetails(v, requireContext(), requireActivity(), item.mstaId, item.name, item.photo)
            }

            override fun onItemDeleteClick(position: Int, item: Character) {}
        })
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = pagingAdapter
        }

        // "#" comes first and starts selected, followed by the letters A to Z
        val letters = arrayListOf(SelectableText("#", true))
        for (letter in 'A'..'Z') letters.add(SelectableText(letter.toString(), false))
        binding.alphabetsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.alphabetsRecyclerView.adapter = AlphabetsListAdapter(requireContext(), letters, object : AlphabetsListAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: SelectableText) {
                (binding.alphabetsRecyclerView.adapter as AlphabetsListAdapter).selectItem(position)
                currentLetter = item.text
                loadCharacters()
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow.collectLatest {
                binding.progressShimmer.isVisible = it.refresh is LoadState.Loading
                binding.loadingErrorParent.isVisible = it.refresh is LoadState.Error && pagingAdapter.itemCount == 0
            }
        }
        binding.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }
        binding.swipeRefresh.setOnRefreshListener {
            pagingAdapter.refresh()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun loadCharacters() {
        viewLifecycleOwner.lifecycleScope.launch {
            charactersViewModel.charactersListFlow(user?.mstaId ?: 0, currentLetter, resources.getString(R.string.app_language_code))
                .collectLatest { pagingAdapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "CharactersListFragment"

        @JvmStatic
        fun newInstance() = CharactersListFragment()
    }
}
