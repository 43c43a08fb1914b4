/*
 * Collects the suggestion adapter's load states into a LoadStateCollector with kind 22.
 * repeatOnLifecycle restarts the collection each time the sheet reaches STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.callbacks3.LoadStateCollector

suspend fun CommentsBottomSheet.collectSuggestionLoadStates() {
    // If the adapter is null, the call returns without collecting anything.
    suggestionAdapter?.loadStates?.collect(LoadStateCollector(this, 22))
}

suspend fun CommentsBottomSheet.collectSuggestionLoadStatesWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSuggestionLoadStates()
    }
}
