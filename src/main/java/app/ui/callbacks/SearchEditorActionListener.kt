/*
 * Handles the keyboard's search action on the search screen. Non-empty text hides the
 * recent-searches view and becomes the view model's new search term.
 */
package app.ui.callbacks

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.calmenex.animeista.ui.activities.SearchActivity

/**
 * SearchActivity editor listener: on the search action, hides a container
 * and submits the typed text.
 */
class SearchEditorActionListener(
    val bindings: com.calmenex.animeista.databinding.ActivitySearchBinding,
    val searchActivity: SearchActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        textView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Returns true for the search action even when the text is empty, which consumes it. Text
        // made only of spaces still counts as non-empty and is submitted. Other actions return
        // false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Fire a search if the text box isn't empty
            if (textView.text.toString().isNotEmpty()) {
                bindings.recentSearchesDialog.visibility = View.GONE
                searchActivity.searchViewModel.updateSearchTerm(
                    textView.text.toString()
                )
            }
            return true
        }
        return false
    }
}
