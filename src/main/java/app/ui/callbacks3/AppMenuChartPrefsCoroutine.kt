/*
 * After a one-second pause, writes one of the fragment's chart counters as an int into the default
 * shared preferences, under a key read from a string resource. Kind 0 stores the events counter.
 * Any other kind stores the articles counter, then clears the selection of the drawer list item at
 * index 2. Both counters become 0 when appSettings is null.
 */
package app.ui.callbacks3

import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.ui.adapters.DrawerNavigationCListAdapter
import com.calmenex.animeista.ui.fragments.AppMenuFragment

class AppMenuChartPrefsCoroutine(
    private val kind: Int,
    private val f: AppMenuFragment,
) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                // delay is cancellable, so if the coroutine is cancelled during the pause, nothing
                // is written.
                kotlinx.coroutines.delay(1000)
                val p = f.requireContext()
                val key = f.getString(com.calmenex.animeista.R.string.preference_chart_events)
                // putInt replaces any value already stored under the key; a missing appSettings
                // stores 0 rather than skipping the write.
                val value = f.appSettings?.chartEvents ?: 0
                val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(p)
                prefs.edit().apply {
                    putInt(key, value)
                    // apply() commits the edit to memory at once and writes it to disk in the
                    // background, so it does not block this coroutine.
                    apply()
                }
            }
            else -> {
                kotlinx.coroutines.delay(1000)
                // persist articles preference
                val p = f.requireContext()
                val key = f.getString(com.calmenex.animeista.R.string.preference_chart_articles)
                val value = f.appSettings?.chartArticles ?: 0
                val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(p)
                prefs.edit().apply {
                    putInt(key, value)
                    apply()
                }

                // Deselect the third drawer item
                val adapter = ((f.binding!!.sectionSix as RecyclerView).adapter as DrawerNavigationCListAdapter)
                // Only index 2 matches, so a list with fewer than three items is left unchanged.
                adapter.items.forEachIndexed { i, item ->
                    if (i == 2) {
                        item.selected = false
                        adapter.d(i)
                    }
                }
            }
        }
    }
}
