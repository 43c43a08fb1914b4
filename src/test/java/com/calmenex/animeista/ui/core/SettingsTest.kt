/*
 * Opens SettingsActivity directly and checks its language and membership rows. waitFor idles the
 * main looper up to 150 times, 20 ms apart, and stops as soon as its check holds. settings waits
 * until the language row has a click listener, so no test clicks before the activity has finished
 * setting up. languageList clicks that row, waits for SelectLanguageBottomSheet by its tag, and
 * lays out the sheet's list so its rows have view holders. The Config annotation runs the app's
 * own HostApplication.
 */
package com.calmenex.animeista.ui.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.HostApplication
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.ui.activities.VerifyMembershipActivity
import com.calmenex.animeista.ui.sheets.SelectLanguageBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings (opened from the drawer): its language row stores and applies the picked language (Firebase comes from the
 *  app's start: the sheet moves the push topics); its membership row opens verification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class SettingsTest {
    /**
     * Reading StandIn.backend when the test instance is built makes StandIn initialize before any
     * activity starts.
     */
    init { StandIn.backend }

    private fun waitFor(check: () -> Boolean) {
        // About three seconds of sleeps at most. It returns silently on timeout, so the caller's
        // next assertion or !! is what reports the failure.
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(20) }
    }

    private fun settings(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The listener is set asynchronously, and a click made before it is in place would do
        // nothing.
        waitFor { activity.binding.actionAppLanguage.hasOnClickListeners() }
        return activity
    }

    /** Opens the language row's sheet and lays out its list. */
    private fun languageList(activity: SettingsActivity): RecyclerView {
        activity.binding.actionAppLanguage.performClick()
        var sheet: SelectLanguageBottomSheet? = null
        // The assignment inside the check keeps the sheet for use after the wait; the sheet stays
        // null if it never appears, and the !! below then fails.
        waitFor { sheet = activity.supportFragmentManager.findFragmentByTag("SelectLanguageBottomSheet") as SelectLanguageBottomSheet?; sheet?.view != null }
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    // The language row's sheet reports Arabic: it is stored, and the main screen starts again in it.
    @Test
    fun pickedLanguageIsStoredAndApplied() {
        val activity = settings()
        // Row 1 is the one expected to pick Arabic. The click goes to action_select, the view that
        // holds the row's title and radio button.
        languageList(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.action_select).performClick()
        // A lambda so that every poll reads the preference afresh; it gives null until a language
        // is stored.
        val stored = { PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.preference_app_language), null) }
        waitFor { stored() == "ar" }
        assertEquals("ar", stored())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The started intent is handed to a new MainActivity that is only created, which is enough
        // for its resources to carry the stored language; locales[0] is the primary locale.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).create().get()
        assertEquals("ar", main.resources.configuration.locales[0].language)
    }

    // A language row shows its title alone, in the tapped row with its radio button: no filler word.
    @Test
    fun languageRowShowsItsTitleAlone() {
        val activity = settings()
        val row = languageList(activity).findViewHolderForAdapterPosition(0)!!.itemView
        // Collects, depth first, the non-blank text of every TextView under v that is shown and
        // has a width, so hidden or zero-width text is left out.
        fun words(v: View): List<String> = if (v is ViewGroup) v.children.flatMap { words(it) }.toList()
            else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.width > 0 }?.text?.toString()?.takeIf { it.isNotBlank() })
        // Row 0 must show exactly one piece of visible text: the English language title.
        assertEquals(listOf(activity.getString(R.string.language_ln_english)), words(row))
        val select = row.findViewById<View>(R.id.action_select)
        // === compares identity: the title and the radio button must both be direct children of
        // action_select, the view the other test clicks.
        assertTrue(row.findViewById<View>(R.id.title).parent === select && row.findViewById<View>(R.id.radio_button).parent === select)
    }

    // The membership row opens membership verification.
    @Test
    fun membershipRowOpensVerification() {
        val activity = settings()
        activity.binding.actionVerifyMembership.performClick()
        // Checks the class of the next started activity only; no extras are asserted.
        assertEquals(VerifyMembershipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
