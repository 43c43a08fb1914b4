/*
 * Routes edits from several screens' search fields through one TextWatcher whose kind picks the
 * handler, and only onTextChanged does any work. Each handler casts target and host to its
 * screen's activity and binding. It then stores or applies the text, shows or hides a clear
 * control or header depending on whether the text is empty, and starts a search or load once the
 * text is long enough. A kind outside 0 to 4 makes the watcher ignore every edit.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.binding.ListScreenBinding4
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import kotlinx.coroutines.launch
import com.calmenex.animeista.databinding.ActivitySearchBinding
import com.calmenex.animeista.databinding.ActivitySearchTenorBinding
import com.calmenex.animeista.databinding.ActivityStaffUsersPanelBinding

// One watcher shared by several input fields; kind selects the screen it serves.
class MultiTextWatcher(val kind: Int, val target: Any, val host: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = handleTextChanged(s, start, before, count)

    override fun afterTextChanged(s: Editable?) {}

    /**
     * kind picks one branch per watcher. Each branch casts target and host to the types that screen
     * expects. Kinds 5 to 10 (characters quotes, chat groups, attachment picker, stars sending,
     * article editor, stars bank) are no longer served here: the screens kept in the build
     * (CharactersQuotesFragment, ui/fragments/ChatGroupsFragment, PickerSearchBottomSheet,
     * StarsSendingBottomSheet) carry the same watcher themselves, and the article editor and stars
     * bank sheets (app/staff2) stay out of the build.
     */
    private fun handleTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The roles of the two constructor arguments swap by kind: kinds 0 and 1 expect host to be
        // the activity and target its binding, while kinds 2 to 4 expect target to be the activity
        // and host the binding; a mismatched pair throws ClassCastException on the first
        // keystroke.
        when (kind) {
            0 -> onSearchTextChanged(s, start, before, count)
            1 -> onTenorSearchTextChanged(s, start, before, count)
            2 -> onActivityLogFilterChanged(s, start, before, count)
            3 -> onUsersPanelSearchChanged(s, start, before, count)
            4 -> onStarTransactionsSearchChanged(s, start, before, count)
        }
    }

    private fun onSearchTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = host as SearchActivity
        val bar = target as ActivitySearchBinding
        val text = s.toString()

        bar.actionClear.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        // Recent searches show only for 1 to 3 characters and only when pendingItems has entries;
        // for example "nar" shows the dialog, "naru" hides it, and "" hides it along with the
        // clear button.
        bar.recentSearchesDialog.visibility = if (text.isNotEmpty() && text.length < 4 && !act.pendingItems.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The search term is pushed from 3 characters on, so typing "na" only changes visibility,
        // and deleting back below 3 leaves the view model holding the last longer term.
        if (text.length > 2) {
            act.searchViewModel.updateSearchTerm(s.toString())
        }
    }

    private fun onTenorSearchTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = host as SearchTenorActivity
        val bar = target as ActivitySearchTenorBinding
        val text = s.toString()

        bar.clearingParent.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        if (text.isNotEmpty()) {
            // Any non-empty edit clears searchCursor and unchecks the keyword chips, so paging
            // restarts for the newly typed text.
            act.searchCursor = ""
            bar.keywordsChipsGroup.clearCheck()
        }
        // The typed text is appended to lastQuery, and an emptied field falls back to lastQuery
        // alone; searchGifs runs on every change, including the one that empties the field.
        act.currentQuery = if (text.isNotEmpty()) act.lastQuery + s else act.lastQuery
        act.searchGifs()
    }

    private fun onActivityLogFilterChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = target as StaffActivityLogActivity
        val bar = host as ListScreenBinding4

        act.filterText = s.toString()
        bar.headerContainer.visibility = if (act.filterText.isNotEmpty()) View.VISIBLE else View.GONE
        // Refresh starts at 2 characters; shortening the text to 1 character keeps the header and
        // the list loaded for the longer text.
        if (act.filterText.length > 1) act.refreshLog()
    }

    private fun onUsersPanelSearchChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = target as StaffUsersPanelActivity
        val newText = s.toString()

        act.searchQuery = newText
        ((host as ActivityStaffUsersPanelBinding).clearingParent as LinearLayout).visibility = if (newText.isNotEmpty()) View.VISIBLE else View.GONE
        if (act.searchQuery.isEmpty()) {
            act.currentPage = 1
        }
        // Each keystroke from 2 characters on launches its own loadUsers coroutine in the
        // activity's lifecycleScope, so loads are cancelled with the activity.
        if (act.searchQuery.length > 1) act.lifecycleScope.launch { act.loadUsers() }
    }

    private fun onStarTransactionsSearchChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val act = target as StaffUsersStarTransactionsLogActivity
        val bar = host as ListScreenBinding4
        act.searchText = s.toString()

        bar.headerContainer.visibility = if (act.searchText.isNotEmpty()) View.VISIBLE else View.GONE
        if (act.searchText.length > 1) act.loadTransactions()
    }
}
