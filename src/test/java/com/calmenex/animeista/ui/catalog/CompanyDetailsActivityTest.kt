/*
 * Exercises CompanyDetailsActivity: favouriting with a signed user, keeping a shortened count
 * after favouriting, and copying the name on long press. The signed user is written straight into
 * AppDatabase on the IO dispatcher before the activity is built, after clearing any earlier user,
 * so the screen reads this one. Each favourite test polls until the activity has both its user and
 * aboutState, taps the heart, and then polls for the request or the flag. The last test serves
 * nothing and relies only on the name extra.
 */
package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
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

/** The company screen: its heart sends a signed user's favourite request; a long press copies its name. */
@RunWith(RobolectricTestRunner::class)
class CompanyDetailsActivityTest {

    @Test fun theHeartSendsTheFavouriteRequest() {
        StandIn.serve("apis/v10/companies/load_company_details.php", """{"status":200,"message":"ok","data":{
            "company":{"id":3,"msta_id":3,"name":"Madhouse","favorites":12}}}""")
        StandIn.serve("apis/v10/companies/library/favorite.php", """{"status":200,"message":"ok","data":{"is_favorite":true}}""")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The user's msta_id and password fields reappear in the favourite request as user_id and
        // token.
        val user = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw9"}""", User::class.java)
        // runBlocking makes the write finish before the activity starts, and clearAll first leaves
        // exactly one signed user.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).signedUserDao().run { clearAll(); setSignedUser(user) } }
        val intent = Intent(context, CompanyDetailsActivity::class.java).putExtra("company_id", "3").putExtra("name", "Madhouse")
        val activity = Robolectric.buildActivity(CompanyDetailsActivity::class.java, intent).setup().get()
        for (i in 0 until 200) {   // once the screen has the signed user and the details, the heart posts
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.user != null && activity.aboutState != null) break
            Thread.sleep(25)
        }
        // A count of 12 is below the shortening range and is shown as is.
        assertEquals("12", activity.binding.memberFavoritesBody.text.toString())
        val before = StandIn.requests().size   // (the request log is the test JVM's)
        // Filtering past the mark keeps only the favourite requests made by this tap; the lambda
        // reads the log again on each call.
        val favorites = { StandIn.requests().drop(before).filter { it.path == "/apis/v10/companies/library/favorite.php" } }
        activity.binding.actionAddFavorite.performClick()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The loop ends only when both the request has gone out and the count has moved from
            // 12 to 13 after the is_favorite true answer.
            if (favorites().isNotEmpty() && activity.binding.memberFavoritesBody.text.toString() == "13") break
            Thread.sleep(25)
        }
        val body = favorites().last().body
        // startsWith is used because the body may carry more fields after token.
        assertTrue(body, body.startsWith("user_id=9&company_id=3&token=pw9"))
        assertEquals("13", activity.binding.memberFavoritesBody.text.toString())
    }

    @Test fun aShortenedCountStaysAfterTheHeart() {
        // 1500 favourites are shown shortened as 1.5K, and user_library starts as not a favourite.
        StandIn.serve("apis/v10/companies/load_company_details.php", """{"status":200,"message":"ok","data":{
            "company":{"id":3,"msta_id":3,"name":"Madhouse","favorites":1500},"user_library":{"is_favorite":false}}}""")
        StandIn.serve("apis/v10/companies/library/favorite.php", """{"status":200,"message":"ok","data":{"is_favorite":true}}""")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val user = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw9"}""", User::class.java)
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).signedUserDao().run { clearAll(); setSignedUser(user) } }
        val intent = Intent(context, CompanyDetailsActivity::class.java).putExtra("company_id", "3").putExtra("name", "Madhouse")
        val screen = Robolectric.buildActivity(CompanyDetailsActivity::class.java, intent).setup()
        val activity = screen.get()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.user != null && activity.aboutState != null) break
            Thread.sleep(25)
        }
        assertEquals("1.5K", activity.binding.memberFavoritesBody.text.toString())
        activity.binding.actionAddFavorite.performClick()
        for (i in 0 until 200) {   // the favourite answer sets the flag, then the count is shifted
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.aboutState?.userLibrary?.isFavorite == true) break
            Thread.sleep(25)
        }
        // One more idle lets the count update, posted after the flag is set, run before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Shifting 1500 by one still gives 1.5K in the shortened form, so the text is unchanged.
        assertEquals("1.5K", activity.binding.memberFavoritesBody.text.toString())
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }

    @Test fun aLongPressCopiesTheName() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, CompanyDetailsActivity::class.java).putExtra("company_id", "3").putExtra("name", "Madhouse")
        val activity = Robolectric.buildActivity(CompanyDetailsActivity::class.java, intent).setup().get()
        // No details are served here; the name extra fills the name view, and a long press puts
        // its text in the clipboard's first item.
        activity.binding.name.performLongClick()
        val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("Madhouse", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
