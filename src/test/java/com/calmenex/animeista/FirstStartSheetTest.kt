/*
 * Drives MainActivity under Robolectric until the first-start sheet shows, then works through its
 * views. One test presses continue and checks the stored agreement flag. The other opens the
 * language picker, picks its second entry, and checks both the stored tag and the label on the
 * first sheet. Fragments are found by their tags, and every wait goes through waitFor.
 */
package com.calmenex.animeista

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.sheets.AppFirstStartBottomSheet
import com.calmenex.animeista.ui.sheets.SelectLanguageBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** On a first start the main screen shows the first-start sheet (Firebase comes from the app's start):
 *  "continue" agrees and closes it; its language picker sets the app language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class FirstStartSheetTest {
    /**
     * Touches StandIn.backend when each test instance is built, as the update screen test does.
     */
    init { StandIn.backend }

    /** Runs the main looper (its clock too: the sheet shows after a delay) until [check] holds. */
    private fun waitFor(check: () -> Boolean) {
        // Runs up to 300 rounds, each moving the looper clock 50 ms and sleeping 10 ms of real
        // time, which is about 15 s of looper time; if the check never holds it returns quietly
        // and leaves the failure to the caller's !! or assertions.
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(10) }
    }

    private fun firstStartSheet(): Pair<MainActivity, AppFirstStartBottomSheet> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var sheet: AppFirstStartBottomSheet? = null
        // The sheet counts as ready only once its view exists, since the tests look up its buttons
        // through requireView.
        waitFor { sheet = activity.supportFragmentManager.findFragmentByTag("AppFirstStartDialog") as AppFirstStartBottomSheet?; sheet?.view != null }
        return activity to sheet!!
    }

    @Test fun continueAgreesAndClosesTheSheet() {
        val (activity, sheet) = firstStartSheet()
        sheet.requireView().findViewById<View>(R.id.action_continue).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("AppFirstStartDialog") == null }
        // The preference is read with a default of false, so the test fails if continue never
        // writes it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean(activity.getString(R.string.preference_app_first_start), false))
        assertNull(activity.supportFragmentManager.findFragmentByTag("AppFirstStartDialog"))
    }

    @Test fun pickingArabicSetsTheAppLanguage() {
        val (activity, sheet) = firstStartSheet()
        sheet.requireView().findViewById<View>(R.id.action_app_language).performClick()
        var picker: SelectLanguageBottomSheet? = null
        waitFor { picker = activity.supportFragmentManager.findFragmentByTag("SelectLanguageBottomSheet") as SelectLanguageBottomSheet?; picker?.view != null }
        val list = picker!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list gets no size on its own here, so it is measured and laid out by hand at 1080 by
        // 2000 px, which binds the holder the next line needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.action_select).performClick()   // Arabic
        waitFor { activity.supportFragmentManager.findFragmentByTag("SelectLanguageBottomSheet") == null }
        // With an empty default, a missing write fails the comparison.
        assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(activity)
            .getString(activity.getString(R.string.preference_app_language), ""))
        // The first sheet stays open, so its label is read to check that it shows the newly picked
        // language.
        assertEquals(activity.getString(R.string.language_ln_arabic),
            sheet.requireView().findViewById<TextView>(R.id.app_language_selected).text.toString())
    }
}
