/*
 * Checks the rating sheet over an AnimeActivity in two phases on one sheet. With no signed user,
 * pressing rate must add no rate.php request. Once a user is stored in Room and the activity's
 * UserViewModel holds it, pressing rate must post the user's id, the anime id and the four scores
 * the sheet was created with. rates() counts rate.php requests across the whole log, so each check
 * compares against a count taken beforehand.
 */
package com.calmenex.animeista.ui.catalog

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.AnimeUserRatingAndReview
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.AnimeActivity
import com.calmenex.animeista.ui.fragments.AnimeRatingCallback
import com.calmenex.animeista.ui.sheets.RatingBottomSheet
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rating sheet: a guest is sent to sign in and nothing is posted; a signed user's scores are posted. */
@RunWith(RobolectricTestRunner::class)
class RatingBottomSheetTest {
    /**
     * Runs up to 300 passes of 20 ms, about six seconds, and returns early once check() holds. It
     * returns silently on timeout, so the assertion after it is what fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(20) }
    }
    private fun rates() = StandIn.requests().count { it.path == "/apis/v10/anime/rating/rate.php" }

    @Test fun postsTheScoresOfASignedUser() {
        StandIn.serve("apis/v10/anime/rating/rate.php", """{"status":200,"message":"ok","data":null}""")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).signedUserDao().clearAll() }   // a guest (the Room instance outlives a test)
        val intent = Intent(context, AnimeActivity::class.java)
        val activity = Robolectric.buildActivity(AnimeActivity::class.java, intent).setup().get()
        // The arguments 5, 7, 8, 9 and 6 are expected back in the posted form as anime_id,
        // story_rating, characters_rating, graphics_rating and music_rating, in that order.
        val sheet = RatingBottomSheet.newInstance(1, 5, "Frieren", 7, 8, 9, 6, object : AnimeRatingCallback {
            override fun onRate(rating: AnimeUserRatingAndReview) {}
        })
        sheet.show(activity.supportFragmentManager, RatingBottomSheet.TAG)
        waitFor { sheet.view != null }
        val before = rates()
        // logged marks where this test's requests begin, so the body read later cannot come from
        // an earlier test's rating.
        val logged = StandIn.requests().size   // (the request log is the test JVM's)
        sheet.requireView().findViewById<View>(R.id.action_rate).performClick()   // guest: sign-in alert only
        assertTrue(rates() == before)

        val user = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw9"}""", User::class.java)
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(activity).signedUserDao().setSignedUser(user) }
        // ViewModelProvider(activity) returns the activity-scoped UserViewModel; waiting until its
        // user is set keeps the next click from being handled as a guest's.
        waitFor { ViewModelProvider(activity)[UserViewModel::class.java].user.value != null }   // the sheet has read the signed user
        sheet.requireView().findViewById<View>(R.id.action_rate).performClick()
        waitFor { rates() > before }
        val body = StandIn.requests().drop(logged).last { it.path == "/apis/v10/anime/rating/rate.php" }.body
        // For user 9 with password pw9 the expected prefix is user_id=9, anime_id=5, the scores 7,
        // 8, 9 and 6, then token=pw9; startsWith leaves room for further fields after the token.
        assertTrue(body, body.startsWith("user_id=9&anime_id=5&story_rating=7&characters_rating=8&graphics_rating=9&music_rating=6&token=pw9"))
    }
}
