/*
 * Drives the manga details screen against canned load_manga_details replies. The first test checks
 * that the manga id from the extras is sent and that a served rank of 3 is shown as #3. The second
 * stores a signed user in the Room database before the screen starts and waits for the served
 * review to be shown. It then opens the review editor and sends it, expecting the served review's
 * spoiler and recommendation flags to reach review.php. Both tests poll the main looper with short
 * sleeps, since the replies land outside it.
 */
package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manga details screen asks for the manga of its extras and shows the details served. */
@RunWith(RobolectricTestRunner::class)
class MangaDetailsActivityTest {
    @Test fun showsTheServedManga() {
        StandIn.serve("apis/v10/manga/load_manga_details.php", """{"status":200,"message":"ok","data":{
            "manga":{"msta_id":7,"title":"Berserk","rank":3},"titles":[]}}""")
        // manga_id is put as the String "7", and the request is still expected to carry
        // manga_id=7.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MangaDetailsActivity::class.java)
            .putExtra("manga_id", "7").putExtra("title", "Berserk").putExtra("image", "")
        val activity = Robolectric.buildActivity(MangaDetailsActivity::class.java, intent).setup().get()
        var rank: TextView? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The view is looked up again on each pass, so a rank view not yet in the layout only
            // delays the loop instead of failing it.
            rank = activity.findViewById(R.id.rank)
            if (rank != null && rank.text.toString() == "#3") break
            Thread.sleep(25)
        }
        assertTrue(StandIn.sent("/apis/v10/manga/load_manga_details.php").body.contains("manga_id=7"))
        assertEquals("#3", rank!!.text.toString())
    }

    @Test fun editingASpoilerReviewSendsItAsSpoiler() {
        StandIn.serve("apis/v10/manga/load_manga_details.php", """{"status":200,"message":"ok","data":{
            "manga":{"msta_id":7,"title":"Berserk","rank":3},"titles":[],"user_rating":{"rating":9},
            "user_review":{"msta_id":4,"body":"A long and dark tale.","spoiler":1,"recommendation":1}}}""")
        StandIn.serve("apis/v10/reviews/review.php", """{"status":200,"message":"ok"}""")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val user = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw9"}""", User::class.java)
        // Room rejects queries on the main thread by default, hence the IO dispatcher; clearAll
        // first leaves user 9 as the only signed user, whatever an earlier test stored.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).signedUserDao().run { clearAll(); setSignedUser(user) } }
        val intent = Intent(context, MangaDetailsActivity::class.java)
            .putExtra("manga_id", "7").putExtra("title", "Berserk").putExtra("image", "")
        val screen = Robolectric.buildActivity(MangaDetailsActivity::class.java, intent).setup()
        val activity = screen.get()
        // Reads the review body on each call and returns null while the view or its text is
        // missing.
        val body = { activity.findViewById<TextView>(R.id.user_review_body)?.text?.toString() }
        for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (body() == "A long and dark tale.") break; Thread.sleep(25) }
        // Counting the log first lets the later check look only at requests made after the review
        // was shown.
        val before = StandIn.requests().size   // (the request log is the test JVM's)
        activity.findViewById<android.view.View>(R.id.action_edit_user_review).performClick()
        activity.findViewById<android.view.View>(R.id.action_send_review).performClick()
        // Keeps only review.php requests made after the count; last() below takes the newest. The
        // served review had spoiler 1 and recommendation 1, so both must come back as spoiler=1
        // and recommendation=1.
        val sent = { StandIn.requests().drop(before).filter { it.path == "/apis/v10/reviews/review.php" } }
        for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (sent().isNotEmpty()) break; Thread.sleep(25) }
        val form = sent().last().body
        // The form is passed as the assertion message, so a failure prints what was sent.
        assertTrue(form, form.contains("spoiler=1") && form.contains("recommendation=1"))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
