package app.listeners

import app.ui.FirstStartSheet
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

suspend fun MainActivity.showNavMoreHint() {
    // The one-second delay runs before the bottom navigation item is touched, so the change
    // happens after the first frame is drawn.
    delay(1000)
    (binding.j as BottomNavigationView).a(R.id.action_nav_more).m(false)
    collectUiState()
}

suspend fun MainActivity.refreshMainUi() {
    delay(1000)
    collectUiState()
}

suspend fun MainActivity.showFirstStartDialog() {

    // The 250 ms delay comes before the sheet is shown; Z(false) is applied before c0 so the
    // setting is in place when the sheet appears.
    delay(250)
    val appFirstStartDialog = FirstStartSheet()
    appFirstStartDialog.Z(false)
    appFirstStartDialog.c0(f(), "AppFirstStartDialog")
}
