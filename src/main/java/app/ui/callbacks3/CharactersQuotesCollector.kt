package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment
import kotlinx.coroutines.flow.collectLatest

class CharactersQuotesCollector(val variant: Int, private val c: CharactersQuotesFragment) {
    suspend operator fun invoke() {
        when (variant) {
            // If pagingAdapter or its f is null, nothing is collected and the call returns at
            // once.
            0 -> c.pagingAdapter?.f?.collect(CharacterLoadStateCollector(c, 2))
            
            // Restarts the variant 0 collection each time the lifecycle reaches STARTED and
            // cancels it below STARTED.
            1 -> c.repeatOnLifecycle(Lifecycle.State.STARTED) { CharactersQuotesCollector(0, c)() }
            
            else -> c.castingViewModel.getAnimCarQuotes(userId = c.user?.mstaId ?: 0, filterTerm = c.searchTerm, language = c.getString(R.string.app_language_code)).collectLatest(androidx.lifecycle.w_2(c, null, 29))
        }
    }
}
