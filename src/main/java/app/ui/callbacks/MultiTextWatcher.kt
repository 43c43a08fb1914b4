package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.binding.GridItemBinding
import app.binding.ListScreenBinding4
import app.binding.MultiLayoutBinding
import app.binding.MyListItemBinding
import app.binding.PostItemBinding
import app.staff2.ArticleEditorSheet
import app.staff2.StaffStarsBankFragment
import app.ui.AttachmentPickerSheet
import app.ui.StarsSendSheet
import app.ui.callbacks3.ChatGroupsFragment
import app.util3.BottomBarBinding
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

// One watcher shared by several input fields; kind selects the screen it serves.
class MultiTextWatcher(val kind: Int, val target: Any, val host: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = handleTextChanged(s, start, before, count)

    override fun afterTextChanged(s: Editable?) {}

    /**
     * kind picks one branch per watcher. Any value of 10 or more falls through to the bank amount
     * handler. Each branch casts target and host to the types that screen expects.
     */
    private fun handleTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> onSearchTextChanged(s, start, before, count)
            1 -> onTenorSearchTextChanged(s, start, before, count)
            2 -> onActivityLogFilterChanged(s, start, before, count)
            3 -> onUsersPanelSearchChanged(s, start, before, count)
            4 -> onStarTransactionsSearchChanged(s, start, before, count)
            5 -> onQuotesSearchChanged(s, start, before, count)
            6 -> onChatGroupsSearchChanged(s, start, before, count)
            7 -> onAttachmentSearchChanged(s, start, before, count)
            8 -> onStarsAmountChanged(s, start, before, count)
            9 -> onReviewTextChanged(s, start, before, count)
            else -> onBankAmountChanged(s, start, before, count)
        }
    }

    private fun onSearchTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = host as SearchActivity
        val bar = target as BottomBarBinding
        val text = s.toString()

        (bar.clearButton as ImageView).visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        (bar.suggestionsParent as LinearLayout).visibility = if (text.isNotEmpty() && text.length < 4 && !act.pendingItems.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Only queries of three or more characters reach the view model. Suggestions show only for
        // one to three characters, so the two ranges overlap at exactly three.
        if (text.length > 2) {
            act.filterViewModel.searchQuery.j(s.toString())
        }
    }

    private fun onTenorSearchTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = host as SearchTenorActivity
        val bar = target as MyListItemBinding
        val text = s.toString()

        (bar.clearingParent as LinearLayout).visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        // A new non-empty query resets the paging cursor and the chip selection, so results start
        // from the first page without an old filter.
        if (text.isNotEmpty()) {
            act.searchCursor = ""
            (bar.infoOneSeparator as ChipGroup).clearCheck()
        }
        // A non-empty query is appended to lastQuery. When the field is cleared, the search runs
        // again with lastQuery alone rather than being skipped.
        act.currentQuery = if (text.isNotEmpty()) act.lastQuery + s else act.lastQuery
        act.searchGifs()
    }

    private fun onActivityLogFilterChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = target as StaffActivityLogActivity
        val bar = host as ListScreenBinding4

        // Both the clear control and the refresh read the stored filterText. The refresh only
        // happens from two characters upward.
        act.filterText = s.toString()
        bar.clearingParent.visibility = if (act.filterText.isNotEmpty()) View.VISIBLE else View.GONE
        if (act.filterText.length > 1) act.refreshLog()
    }

    private fun onUsersPanelSearchChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = target as StaffUsersPanelActivity
        val newText = s.toString()

        act.searchQuery = newText
        ((host as GridItemBinding).controlsParent as LinearLayout).visibility = if (newText.isNotEmpty()) View.VISIBLE else View.GONE
        // Clearing the query sends paging back to page 1. Loading, however, runs only for two or
        // more characters.
        if (act.searchQuery.isEmpty()) {
            act.currentPage = 1
        }
        if (act.searchQuery.length > 1) act.lifecycleScope.launch { act.loadUsers() }
    }

    private fun onStarTransactionsSearchChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = target as StaffUsersStarTransactionsLogActivity
        val bar = host as ListScreenBinding4
        act.searchText = s.toString()

        bar.clearingParent.visibility = if (act.searchText.isNotEmpty()) View.VISIBLE else View.GONE
        // Searches start at two characters; the clear control shows from the first character.
        if (act.searchText.length > 1) act.loadTransactions()
    }

    private fun onQuotesSearchChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = host as CharactersQuotesFragment
        val bar = target as b9_2

        (bar.d as LinearLayout).visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
        act.searchQuery = s.toString()
        act.view?.also {
            // The filter runs only once the fragment's view exists and is attached to a window.
            // Text set before then is stored but not applied.
            if (it.isAttachedToWindow) {
                act.applyFilter()
            }
        }
    }

    private fun onChatGroupsSearchChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = host as ChatGroupsFragment
        val bar = target as PostItemBinding
        bar.clearingParent.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
        act.searchQuery = s.toString()
        // Collection is restarted on every change, including an empty query.
        act.startCollecting()
    }

    private fun onAttachmentSearchChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = host as AttachmentPickerSheet
        val bar = target as b9_2

        (bar.c as LinearLayout).visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
        val query = s.toString()
        // The query is copied into a local before launching the coroutine, so the search uses the
        // text from this change.
        act.lifecycleScope.launch { act.search(query) }
    }

    private fun onStarsAmountChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = target as StarsSendSheet
        val bar = host as MultiLayoutBinding

        act.profile?.also {
            if (s.toString().isNotEmpty()) {
                // Typed amounts above the profile's star balance are replaced with the balance
                // itself, so the field can never hold more than the user owns. A null balance
                // counts as zero.
                if (s.toString().toInt() > (it.stars ?: 0)) {
                    (bar.usernameLayout as TextInputEditText).setText((it.stars ?: 0).toString())
                    val input = bar.usernameLayout as TextInputEditText
                    // setText puts the cursor at the start, so it is moved back to the end so
                    // typing can continue after the clamped digits.
                    input.setSelection(input.length())
                    val amt = it.stars ?: 0
                    // The button is enabled only when the clamped balance is above zero; with a
                    // zero balance it keeps whatever state it already had.
                    if (amt > 0) {
                        (bar.loginGoogleTextView as MaterialButton).isEnabled = true
                    }
                } else {
                    (bar.loginGoogleTextView as MaterialButton).isEnabled = s.toString().toInt() > 0
                }

            } else {
                (bar.loginGoogleTextView as MaterialButton).isEnabled = false
            }
        }
    }

    private fun onReviewTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = target as ArticleEditorSheet
        val bar = host as MultiLayoutBinding
        // The empty-state flag is true only when the text has length 0.
        act.updateEmptyState(s.toString().length == 0)
        (bar.loginGoogleProgressBar as MaterialButton).visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
        (bar.loginGoogleTextView as MaterialButton).isEnabled = s.toString().isNotEmpty()
    }

    private fun onBankAmountChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = target as StaffStarsBankFragment
        val bar = host as z40

        // Empty or non-numeric text becomes 0, which disables the button on the next line.
        act.conversationId = s.toString().toIntOrNull() ?: 0
        (bar.g as MaterialButton).isEnabled = act.conversationId > 0
        // Values above 5000 are written back as 5000. That setText calls this watcher again, which
        // then stores 5000 and leaves the button enabled.
        if (act.conversationId > 5000) (bar.o as TextInputEditText).setText("5000")
    }
}
