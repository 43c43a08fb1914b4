/*
 * Checks the staff rules screen, which needs no served reply and no signed user. Its adapter must
 * hold 24 items. The first row shows the title heading above rule 1, and the second hides its
 * heading and shows rule 2. The OK button must finish the activity.
 */
package com.calmenex.animeista.ui.support

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.support.staff.StaffRulesListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The staff rules screen, opened from the dashboard, lists the 24 rules under one heading; OK closes it. */
@RunWith(RobolectricTestRunner::class)
class StaffRulesListActivityTest {
    @Test fun listsTheRules() {
        val activity = Robolectric.buildActivity(StaffRulesListActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rules_recycler_view)
        // The count comes from the adapter, so it can be read before any layout.
        assertEquals(24, list.adapter!!.itemCount)
        // A manual 1080 by 1920 measure and layout makes the list bind its rows, so getChildAt(0)
        // and getChildAt(1) exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.getChildAt(0)
        assertEquals(activity.getString(R.string.staff_rule_title), first.findViewById<TextView>(R.id.heading).text.toString())
        assertEquals(activity.getString(R.string.staff_rule_1), first.findViewById<TextView>(R.id.term).text.toString())
        // Only the first row carries the heading; the next row keeps the view but sets it to GONE.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.heading).visibility)
        assertEquals(activity.getString(R.string.staff_rule_2), list.getChildAt(1).findViewById<TextView>(R.id.term).text.toString())

        activity.findViewById<View>(R.id.action_ok).performClick()
        // isFinishing turns true once finish() has been called, so no lifecycle step is needed
        // after the click.
        assertTrue(activity.isFinishing)
    }
}
