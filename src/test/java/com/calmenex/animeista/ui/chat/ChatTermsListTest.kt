/*
 * Builds the ChatTermsList activity through Robolectric and checks its four term lists: their item
 * counts, then the heading and text of the first row, which ChatTestEnv.row lays out so a view
 * holder exists. Tapping support is checked through the shadow's next started intent, since
 * Robolectric records the start instead of launching the screen.
 */
package com.calmenex.animeista.ui.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatTermsList
import com.calmenex.animeista.ui.activities.SupportContactActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat terms screen shows its four sections of terms, and its support button opens the support contact screen. */
@RunWith(RobolectricTestRunner::class)
class ChatTermsListTest {
    @Test fun showsTheTermsAndOpensSupport() {
        val activity = Robolectric.buildActivity(ChatTermsList::class.java).setup().get()
        val counts = listOf(R.id.terms_1_recycler_view, R.id.terms_2_recycler_view, R.id.terms_3_recycler_view, R.id.terms_4_recycler_view)
            .map { activity.findViewById<RecyclerView>(it).adapter?.itemCount }
        assertEquals(listOf(3, 3, 2, 1), counts)
        val first = ChatTestEnv.row(activity.findViewById(R.id.terms_1_recycler_view), 0)
        // Texts are compared with the string resources, so the checks hold whatever the wording.
        assertEquals(activity.getString(R.string.chat_terms_1), first.findViewById<TextView>(R.id.heading).text.toString())
        assertEquals(activity.getString(R.string.chat_terms_1_term_1), first.findViewById<TextView>(R.id.term).text.toString())

        activity.findViewById<View>(R.id.action_support).performClick()
        assertEquals(SupportContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
