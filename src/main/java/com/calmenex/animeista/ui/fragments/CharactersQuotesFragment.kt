package com.calmenex.animeista.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.CharacterQuote
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentCharactersQuotesBinding
import com.calmenex.animeista.ui.adapters.CharactersQuotesListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Character quotes (nav_characters_quotes and the quotes screen), filtered by a character name
 * typed in the header. Written from its layout, adapter and view model.
 */
class CharactersQuotesFragment : Fragment() {
    private var _binding: FragmentCharactersQuotesBinding? = null
    private val binding get() = _binding!!

    private val userViewModel: UserViewModel by activityViewModels()
    private val charactersViewModel: CharactersViewModel by activityViewModels()

    private var user: User? = null
    private var pagingAdapter: CharactersQuotesListPagingAdapter? = null
    private var filterTerm = ""
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCharactersQuotesBinding.inflate(inflater, container, false)
        userViewModel.user.observe(viewLifecycleOwner) {
            val first = pagingAdapter == null
            user = it
            if (first) {
                initAdapter()
                loadQuotes()
            }
        }
        binding.characterNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.clearingParent.isVisible = !s.isNullOrEmpty()
                filterTerm = s?.toString() ?: ""
                // Names of one or two letters match too much; the filter starts at three.
                if (filterTerm.isEmpty() || filterTerm.length > 2) loadQuotes()
            }
        })
        binding.actionClear.setOnClickListener { binding.characterNameEditText.setText("") }
        return binding.root
    }

    private fun initAdapter() {
        val adapter = CharactersQuotesListPagingAdapter(requireContext(), listener)
        pagingAdapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                val binding = _binding ?: return@collectLatest
                binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && adapter.itemCount == 0
                binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && adapter.itemCount == 0
                binding.resultsParent.isVisible = loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && adapter.itemCount == 0
            }
        }
        binding.loadingError.retryButton.setOnClickListener { adapter.retry() }
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            adapter.refresh()
        }
    }

    private fun loadQuotes() {
        val adapter = pagingAdapter ?: return
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            charactersViewModel.charactersQuotesListFlow(user?.mstaId ?: 0, filterTerm, getString(R.string.app_language_code))
                .collectLatest { adapter.submitData(it) }
        }
    }

    private fun react(item: CharacterQuote, reaction: Int) {
        if (user == null) {
            MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            return
        }
        charactersViewModel.quoteReact(user?.mstaId ?: 0, item.quoteId, reaction, getString(R.string.app_language_code))
    }

    private val listener = object : CharactersQuotesListPagingAdapter.OnItemInteractionListener {
        override fun onLikeClick(position: Int, item: CharacterQuote) = react(item, 1)
        override fun onDislikeClick(position: Int, item: CharacterQuote) = react(item, 2)
        override fun onCharacterClick(position: Int, item: CharacterQuote) {
            Navigation.characterDetails(null, requireContext(), requireActivity(), item.characterId, item.characterName, item.characterPhoto)
        }
        override fun onCopyClick(position: Int, item: CharacterQuote) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(item.characterName, item.quote))
            Toast.makeText(requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
        override fun onShareClick(position: Int, item: CharacterQuote) {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "\"" + item.quote + "\" - " + item.characterName)
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadJob = null
        pagingAdapter = null
        _binding = null
    }
}
