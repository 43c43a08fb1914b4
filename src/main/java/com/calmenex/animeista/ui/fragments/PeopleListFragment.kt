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
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentPeopleListBinding
import com.calmenex.animeista.ui.adapters.AlphabetsListAdapter
import com.calmenex.animeista.ui.adapters.PeopleListPagingAdapter
import com.calmenex.animeista.ui.adapters.SelectableText
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The people list of the people screen (nav_people_list), filtered by the letter picked in the side bar; after [CompaniesListFragment]. */
class PeopleListFragment : Fragment() {

    private val userViewModel: UserViewModel by activityViewModels()
    private val peopleViewModel: PeopleViewModel by activityViewModels()

    private lateinit var pagingAdapter: PeopleListPagingAdapter

    private var user: User? = null
    private var currentLetter = "#"

    private var _binding: FragmentPeopleListBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPeopleListBinding.inflate(inflater, container, false)
        userViewModel.user.observe(viewLifecycleOwner) {
            val firstTime = user == null
            user = it
            if (firstTime) {
                initAdapters()
                loadPeople()
            }
        }
        return binding.root
    }

    private fun initAdapters() {
        pagingAdapter = PeopleListPagingAdapter(requireContext(), true, false, object : PeopleListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Person, v: View) {
                Navigation.personDetails(v, requireActivity(), item.mstaId, item.name, item.photo)
            }

            override fun onItemDeleteClick(position: Int, item: Person) {}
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
                loadPeople()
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

    private fun loadPeople() {
        viewLifecycleOwner.lifecycleScope.launch {
            peopleViewModel.peopleListFlow(user?.mstaId ?: 0, currentLetter, resources.getString(R.string.app_language_code))
                .collectLatest { pagingAdapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "PeopleListFragment"

        @JvmStatic
        fun newInstance() = PeopleListFragment()
    }
}
