/*
 * Robolectric tests of AnimeDetailsActivity. Each test registers a JSON reply for
 * load_anime_details.php with StandIn.serve and opens the screen with the anime_id, title and
 * image extras. It waits until the reply is shown, then checks the laid-out views or the body of
 * the request the screen sent. The first test checks the loaded fields and which toolbar and
 * review controls take up space. The signed-in tests cover sending the edited review, saving from
 * the my-list sheet, and restoring the start-date picker after recreate(), and each ends by
 * destroying its screen.
 */
package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.fragments.AnimeDetailsFragment
import com.calmenex.animeista.ui.sheets.AddToLibraryBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The anime details screen opens on the anime of its extras and shows the details served; its toolbar shows back,
 * favourite and share, and of the review controls only the editor's, since the user has written no review.
 */
@RunWith(RobolectricTestRunner::class)
class AnimeDetailsActivityTest {
    @Test fun showsTheServedAnime() {
        StandIn.serve("apis/v10/anime/load_anime_details.php", """{"status":200,"message":"ok","data":{
            "anime":{"msta_id":5,"title":"Frieren","rank":12,"popularity":40,"favorites":7,"airing_from":"2024-04-06"},"titles":[]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnimeDetailsActivity::class.java)
            .putExtra("anime_id", "5").putExtra("title", "Frieren").putExtra("image", "")
        val activity = Robolectric.buildActivity(AnimeDetailsActivity::class.java, intent).setup().get()
        var rank: TextView? = null
        // Polls up to 200 times with 25 ms sleeps (about 5 s) until the served rank 12 reads
        // "#12". The loop breaks early on success; on a timeout it simply ends, and the assertions
        // below fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            rank = activity.findViewById(R.id.rank)
            if (rank != null && rank.text.toString() == "#12") break
            Thread.sleep(25)
        }
        assertEquals("Frieren", activity.binding.title.text.toString())
        // Paths are looked up in StandIn.sent with a leading slash, unlike the paths given to
        // serve. The anime_id extra must reach the request body as anime_id=5.
        assertTrue(StandIn.sent("/apis/v10/anime/load_anime_details.php").body.contains("anime_id=5"))
        assertEquals("#12", rank!!.text.toString())
        assertEquals(5, activity.binding.tabLayout.tabCount)
        // The served airing_from value, in year-month-day form, must be shown as a short month
        // name, the day, and the year.
        assertEquals("Apr 6, 2024", activity.findViewById<TextView>(R.id.aired).text.toString())

        // The whole window is measured and laid out at exactly 1080 by 1920, so that every view
        // gets real bounds. Without this, widths and heights stay 0, and seen() would be false for
        // every view.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val details = activity.supportFragmentManager.fragments.filterIsInstance<AnimeDetailsFragment>().first().requireView()
        // A view counts as seen only if it and all its ancestors are visible (isShown) and layout
        // gave it a non-zero width and height.
        fun seen(v: View) = v.isShown && v.width > 0 && v.height > 0
        for (id in listOf(R.id.homeAsUp, R.id.action_add_favorite, R.id.action_share)) assertTrue(seen(activity.findViewById(id)))
        for (id in listOf(R.id.action_send_review, R.id.recommended, R.id.unrecommended, R.id.not_sure)) assertTrue(seen(details.findViewById(id)))
        // This reply carries no user_review, so the edit and spoiler controls must stay out of
        // sight, along with retry_button and hide_rating_stats.
        for (id in listOf(R.id.action_edit_user_review, R.id.action_mark_spoiler, R.id.retry_button, R.id.hide_rating_stats))
            assertFalse(seen(details.findViewById(id)))
    }

    // The member edits their review that is marked as a spoiler and sends it again: it goes out still marked.
    @Test fun anEditedSpoilerReviewIsSentMarked() {
        CommunityTestEnv.signIn()
        // The reply carries a user_rating with four scores of 8, and a user_review with spoiler 1
        // and recommendation 1. The review editor is expected to start from these values when
        // action_edit_user_review is pressed.
        StandIn.serve("apis/v10/anime/load_anime_details.php", """{"status":200,"message":"ok","data":{"anime":{"msta_id":5,"title":"Frieren"},
            "titles":[],"user_rating":{"story_rating":8,"characters_rating":8,"graphics_rating":8,"music_rating":8},
            "user_review":{"id":3,"msta_id":3,"body":"A quiet and lovely show","spoiler":1,"recommendation":1,"status":1}}}""")
        StandIn.serve("apis/v10/reviews/review.php", """{"status":200,"message":"ok"}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnimeDetailsActivity::class.java)
            .putExtra("anime_id", "5").putExtra("title", "Frieren").putExtra("image", "")
        val screen = Robolectric.buildActivity(AnimeDetailsActivity::class.java, intent).setup()
        val details = { screen.get().supportFragmentManager.fragments.filterIsInstance<AnimeDetailsFragment>().firstOrNull()?.view }
        // The edit button shows only after the reply with the user's review has been applied, so
        // the click waits on it.
        waitFor { details()?.findViewById<View>(R.id.action_edit_user_review)?.isShown == true }
        details()!!.findViewById<View>(R.id.action_edit_user_review).performClick()
        // Counting requests before the send lets the wait below ignore any earlier request to
        // review.php.
        val before = StandIn.requests().size
        details()!!.findViewById<View>(R.id.action_send_review).performClick()
        waitFor { StandIn.requests().drop(before).any { it.path == "/apis/v10/reviews/review.php" } }
        val sent = StandIn.sent("/apis/v10/reviews/review.php").body
        // The ampersands on both sides pin spoiler=1 and recommendation=1 as whole, adjacent
        // fields in that order. The body is passed as the assertion message, so a failure prints
        // what was sent.
        assertTrue(sent, sent.contains("&spoiler=1&recommendation=1&"))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }

    // The member's entry has a start date: the sheet offers to remove it, has nothing to save until something changes,
    // and an entry updated with more episodes keeps its start date.
    @Test fun myListSheetKeepsTheStoredStartDate() {
        CommunityTestEnv.signIn()
        StandIn.serve("apis/v10/anime/load_anime_details.php", """{"status":200,"message":"ok","data":{
            "anime":{"msta_id":5,"title":"Frieren","episodes":28},"titles":[],
            "user_library":{"my_anime_list":{"type":1,"episodes_seen":3,"start_date":"2024-04-06","end_date":""}}}}""")
        StandIn.serve("apis/v10/anime/library/my_list.php", """{"status":200,"message":"ok"}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnimeDetailsActivity::class.java)
            .putExtra("anime_id", "5").putExtra("title", "Frieren").putExtra("image", "")
        val screen = Robolectric.buildActivity(AnimeDetailsActivity::class.java, intent).setup()
        val details = { screen.get().supportFragmentManager.fragments.filterIsInstance<AnimeDetailsFragment>().firstOrNull()?.view }
        val watching = screen.get().getString(R.string.watching)
        // The screen has applied the library entry once my_list_title reads R.string.watching.
        // Only then does action_update_my_list open the sheet with those values.
        waitFor { details()?.findViewById<TextView>(R.id.my_list_title)?.text?.toString() == watching }  // the served list is shown
        details()!!.findViewById<View>(R.id.action_update_my_list).performClick()
        val sheet = { screen.get().supportFragmentManager.fragments.filterIsInstance<AddToLibraryBottomSheet>().firstOrNull()?.view }
        waitFor { sheet() != null }
        sheet()!!.findViewById<View>(R.id.action_add_detailed_info).performClick()
        // After action_add_detailed_info, one drain of the looper applies the sheet's change
        // before it is measured.
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet()!!.rootView
        // The height is AT_MOST 1920, so the sheet takes the height its content needs, and the
        // layout call then uses that measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        val remove = sheet()!!.findViewById<View>(R.id.action_start_date_remove)
        assertTrue(remove.isShown && remove.width > 0 && remove.height > 0)
        // With the stored values unchanged, the save button is disabled. Typing 4 episodes below
        // is the change that enables it.
        assertFalse(sheet()!!.findViewById<View>(R.id.action_add_to_my_list).isEnabled)
        sheet()!!.findViewById<EditText>(R.id.episodes_seen_edit_text).setText("4")
        val before = StandIn.requests().size
        sheet()!!.findViewById<View>(R.id.action_add_to_my_list).performClick()
        waitFor { StandIn.requests().drop(before).any { it.path == "/apis/v10/anime/library/my_list.php" } }
        val sent = StandIn.sent("/apis/v10/anime/library/my_list.php").body
        // The saved entry must carry the new episode count and still carry the stored start date,
        // though only the episodes were edited.
        assertTrue(sent, sent.contains("episodes_seen=4") && sent.contains("start_date=2024-04-06"))
        screen.pause().stop().destroy()
    }

    // The my-list sheet's start-date picker is open when the screen is recreated (a rotation): it comes back on the stored start date.
    @Test fun aRestoredStartDatePickerShowsTheStartDate() {
        CommunityTestEnv.signIn()
        StandIn.serve("apis/v10/anime/load_anime_details.php", """{"status":200,"message":"ok","data":{
            "anime":{"msta_id":5,"title":"Frieren","episodes":28},"titles":[],
            "user_library":{"my_anime_list":{"type":1,"episodes_seen":3,"start_date":"2024-04-06","end_date":""}}}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AnimeDetailsActivity::class.java)
            .putExtra("anime_id", "5").putExtra("title", "Frieren").putExtra("image", "")
        val screen = Robolectric.buildActivity(AnimeDetailsActivity::class.java, intent).setup()
        val details = { screen.get().supportFragmentManager.fragments.filterIsInstance<AnimeDetailsFragment>().firstOrNull()?.view }
        val watching = screen.get().getString(R.string.watching)
        waitFor { details()?.findViewById<TextView>(R.id.my_list_title)?.text?.toString() == watching }
        details()!!.findViewById<View>(R.id.action_update_my_list).performClick()
        val sheet = { screen.get().supportFragmentManager.fragments.filterIsInstance<AddToLibraryBottomSheet>().firstOrNull()?.view }
        waitFor { sheet() != null }
        sheet()!!.findViewById<View>(R.id.action_add_detailed_info).performClick()
        // The picker is opened before recreate(), so the fragment manager must restore it together
        // with the new activity.
        sheet()!!.findViewById<View>(R.id.action_start_date_change).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the picker was restored more than once or not at all.
        val picker = screen.get().supportFragmentManager.fragments.filterIsInstance<AddToLibraryBottomSheet.StartDatePicker>().single()
        assertTrue(picker.targetFragment is AddToLibraryBottomSheet)   // a picked date reaches the restored sheet
        val date = (picker.dialog as android.app.DatePickerDialog).datePicker
        // DatePicker counts months from zero, so the stored April start date reads as month 3.
        assertEquals("2024-3-6", "${date.year}-${date.month}-${date.dayOfMonth}")
        screen.pause().stop().destroy()
    }
}
