/*
 * Shows a paged list of character quotes that can be narrowed by a typed name, liked or disliked,
 * copied, shared or opened on the character. onCreateView registers three LiveData observers on
 * the view lifecycle and a watcher on the name box; each accepted change of the box calls
 * setupViews, which cancels the running load and starts CharactersQuotesCollector(2) in the view's
 * coroutine scope. Reactions go through react, which updates the row at once and asks
 * CharactersViewModel to send them; the reply arrives through quoteResponse and sets the row
 * again. pagingAdapter is assigned from outside this class, and until it is, setupViews does
 * nothing.
 */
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.callbacks3.ActivityViewModelLambda
import app.ui.callbacks3.CharactersQuotesCollector
import app.ui.callbacks3.CharactersQuotesObserver
import app.ui.callbacks3.RepositoryFactory
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.CharacterQuote
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentCharactersQuotesBinding
import com.calmenex.animeista.ui.adapters.CharactersQuotesListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Character quotes (nav_characters_quotes and the quotes screen), filtered by a character name
 * typed in the header. Written from its layout, adapter and view model.
 */
class CharactersQuotesFragment : Fragment() {
    private var _binding: FragmentCharactersQuotesBinding? = null
    /**
     * binding throws between onDestroyView and the next onCreateView, so code that can run in that
     * gap, such as updateLoadingState, reads _binding instead.
     */
    val binding get() = _binding!!

    /** The view models on the activity's store (ActivityViewModelLambda 0, 1) made by RepositoryFactory(index). */
    @Suppress("UNCHECKED_CAST")
    private fun <VM : ViewModel> lazyViewModel(kind: KClass<VM>, factory: () -> ViewModelProvider.Factory) = ViewModelLazy(kind,
        ActivityViewModelLambda(0, this) as () -> ViewModelStore, factory, ActivityViewModelLambda(1, this) as () -> CreationExtras)

    /**
     * All three models share the store and extras of ActivityViewModelLambda kinds 0 and 1; the
     * two repository models differ only in RepositoryFactory's index.
     */
    private val userViewModel by lazyViewModel(UserViewModel::class, RepositoryFactory(this, 0))
    val charactersViewModel by lazyViewModel(CharactersViewModel::class, RepositoryFactory(this, 1))
    @Suppress("UNCHECKED_CAST")
    private val appViewModel by lazyViewModel(AppViewModel::class, ActivityViewModelLambda(2, this) as () -> ViewModelProvider.Factory)

    var user: User? = null
    var pagingAdapter: CharactersQuotesListPagingAdapter? = null
    /**
     * Holds the box's full text, including one- and two-letter values that do not start a reload.
     */
    var filterTerm = ""
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCharactersQuotesBinding.inflate(inflater, container, false)
        appViewModel.loadTypeCallback.observe(viewLifecycleOwner, CharactersQuotesObserver(0, this))
        userViewModel.user.observe(viewLifecycleOwner, CharactersQuotesObserver(1, this))
        // The server's answer sets the row's reaction (the row already shows the tap's).
        charactersViewModel.quoteResponse.observe(viewLifecycleOwner) { quote: CharacterQuote? ->
            val position = pagingAdapter?.snapshot()?.indexOfFirst { it?.quoteId == quote?.quoteId } ?: -1
            // A reply is applied only when it carries a non-null reaction and its row was found;
            // anything else is dropped.
            quote?.userReaction?.let { if (position >= 0) pagingAdapter?.updateQuoteReaction(position, it) }
        }
        binding.characterNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the box holds text.
                binding.clearingParent.isVisible = !s.isNullOrEmpty()
                // For example, typing N and then Na leaves the list as it is, Nar reloads, and
                // deleting back to an empty box reloads the unfiltered list.
                filterTerm = s?.toString() ?: ""
                // Names of one or two letters match too much; the filter starts at three.
                if (filterTerm.isEmpty() || filterTerm.length > 2) setupViews()
            }
        })
        // setText("") goes through the watcher above, so clearing also hides the button and
        // reloads the unfiltered list.
        binding.actionClear.setOnClickListener { binding.characterNameEditText.setText("") }
        return binding.root
    }

    /** CharactersQuotesCollector(0): the shimmer, error panel and empty result of the list's load states. */
    fun updateLoadingState(loadState: CombinedLoadStates) {
        val binding = _binding ?: return
        val itemCount = pagingAdapter?.itemCount ?: 0
        binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && itemCount == 0
        binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && itemCount == 0
        // The empty-result panel needs a finished refresh, no further pages to append and no
        // items, as when a typed name matches nothing.
        binding.resultsParent.isVisible = loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && itemCount == 0
    }

    /** The quotes of the typed name (CharactersQuotesCollector(2)), in place of the ones loading. */
    fun setupViews() {
        if (pagingAdapter == null) return
        // Cancelling first keeps an older name's load from submitting into the adapter after the
        // new one, e.g. after typing Nar then Naru only the Naru load remains.
        loadJob?.cancel()
        // The job lives in the view's lifecycle scope, so it also ends when the view is destroyed.
        loadJob = viewLifecycleOwner.lifecycleScope.launch { CharactersQuotesCollector(2, this@CharactersQuotesFragment)() }
    }

    /** Sends the reaction and shows it on the row at once; tapping the reaction the row has clears it to 0. */
    private fun react(position: Int, item: CharacterQuote, reaction: Int) {
        // Guests get the sign-in alert, and nothing is sent or changed on the row.
        if (user == null) {
            MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            return
        }
        // The request carries the tapped reaction (1 from like, 2 from dislike) with the user's
        // mstaId and the app's language code.
        charactersViewModel.quoteReact(user?.mstaId ?: 0, item.quoteId, reaction, getString(R.string.app_language_code))
        // The row shows the toggled value: with userReaction 1, a like tap shows 0 and a dislike
        // tap shows 2.
        pagingAdapter?.updateQuoteReaction(position, if (item.userReaction != reaction) reaction else 0)
    }

    val listener = object : CharactersQuotesListPagingAdapter.OnItemInteractionListener {
        override fun onLikeClick(position: Int, item: CharacterQuote) = react(position, item, 1)
        override fun onDislikeClick(position: Int, item: CharacterQuote) = react(position, item, 2)
        override fun onCharacterClick(position: Int, item: CharacterQuote) {
            // Passes null as the view, so no row view is handed to the navigation.
            Navigation.characterDetails(null, requireContext(), requireActivity(), item.characterId, item.characterName, item.characterPhoto)
        }
        override fun onCopyClick(position: Int, item: CharacterQuote) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is labelled with the character name, and its text is the quote alone.
            clipboard.setPrimaryClip(ClipData.newPlainText(item.characterName, item.quote))
            Toast.makeText(requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
        override fun onShareClick(position: Int, item: CharacterQuote) {
            // The shared text is the quote wrapped in double quotes, then a dash and the character
            // name.
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "\"" + item.quote + "\" - " + item.characterName)
            // The chooser is titled with share_via; startActivity runs only while the fragment is
            // attached.
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // loadJob is only dropped here; its coroutine belongs to the view's lifecycle scope, which
        // is cancelled as the view is destroyed.
        loadJob = null
        pagingAdapter = null
        _binding = null
    }
}
