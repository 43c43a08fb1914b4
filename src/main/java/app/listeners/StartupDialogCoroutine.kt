/*
 * Defines suspend extensions on MainActivity that run startup steps after a short delay. They must
 * be called from a coroutine.
 */
package app.listeners

import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import kotlinx.coroutines.delay
import com.calmenex.animeista.ui.sheets.AppFirstStartBottomSheet

suspend fun MainActivity.showNavMoreHint() {
    delay(1000)
    // Creates the badge if it is missing, then hides it before the UI state is collected again.
    binding.appBarMain.bottomNavigation.getOrCreateBadge(R.id.action_nav_more).isVisible = false
    collectUiState()
}

suspend fun MainActivity.refreshMainUi() {
    delay(1000)
    collectUiState()
}

suspend fun MainActivity.showFirstStartDialog() {

    delay(250)
    val appFirstStartDialog = AppFirstStartBottomSheet()
    // Because the sheet is non-cancelable, back presses and taps outside it do not dismiss it.
    appFirstStartDialog.isCancelable = false
    appFirstStartDialog.show(supportFragmentManager, "AppFirstStartDialog")
}
