/*
 * Signs a user in and shows the set-wallpaper sheet for event 9 on a bare activity. It answers the
 * sheet's picker with a small PNG and taps Set. It then checks the parts of the multipart upload
 * and that the sheet closes.
 */
package com.calmenex.animeista.ui.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.EventSetWallpaperBottomSheet
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The event creator's set-wallpaper sheet (as the events list opens it): the picture picked is uploaded to
 *  set_event_wallpaper.php with the event's id, and the sheet closes once done.
 *  Hosted on a bare activity: the event rows inflate an ExpandableTextView, which throws on the blank hidden strings. */
@RunWith(RobolectricTestRunner::class)
class EventSetWallpaperBottomSheetTest {
    @Test fun uploadsThePickedWallpaper() {
        StandIn.serve("apis/v10/events/set_event_wallpaper.php", """{"status":200,"data":null}""")
        val before = StandIn.requests().size
        CommunityTestEnv.signIn()
        // A 40 by 30 PNG written to the cache directory gives the picked uri real image bytes to
        // serve.
        val picture = File(CommunityTestEnv.context.cacheDir, "wallpaper.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = EventSetWallpaperBottomSheet.newInstance(9)
        sheet.show(activity.supportFragmentManager, "EventSetWallpaperBottomSheet")
        waitFor { sheet.view != null }

        sheet.requireView().findViewById<View>(R.id.action_add_image).performClick()
        // Tapping add image starts a picker for a result; Robolectric records that start instead
        // of opening anything.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // the picker answers with a content uri, whose bytes the content resolver serves
        val picked = Uri.parse("content://com.example.gallery/pictures/42")
        // The uri's stream is registered on both the application's and the activity's content
        // resolver, so the sheet finds the bytes whichever one it reads through.
        listOf(CommunityTestEnv.context.contentResolver, activity.contentResolver)
            .forEach { shadowOf(it).registerInputStreamSupplier(picked) { picture.inputStream() } }
        // Delivers RESULT_OK, with the uri as data, to the request the tap started.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        sheet.requireView().findViewById<View>(R.id.action_set).performClick()
        waitFor { StandIn.requests().drop(before).any { it.path.endsWith("set_event_wallpaper.php") } }

        val body = StandIn.sent("/apis/v10/events/set_event_wallpaper.php").body
        assertTrue(body.contains("name=\"event_id\"") && body.contains("name=\"user_id\"") && body.contains("name=\"photo\""))
        // In multipart form data, a part's headers end with a blank line. So what follows the
        // first CRLF CRLF after the event_id name is that part's value, and it must begin with 9.
        assertTrue(body.substringAfter("name=\"event_id\"").substringAfter("\r\n\r\n").startsWith("9"))
        waitFor { !sheet.isAdded }
        assertTrue(!sheet.isAdded)
    }
}
