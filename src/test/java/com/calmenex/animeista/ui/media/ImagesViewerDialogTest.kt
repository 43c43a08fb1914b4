/*
 * Adds ImagesViewerDialog over android.R.id.content of a bare AppCompatActivity and checks how its
 * topic argument shapes the UI. With topic 1, the anime's images are loaded through
 * load_anime_images.php into a ViewPager2. With topics 8 and 14, a single photo is shown, and the
 * contact buttons appear only for 14. Each test signs in through CommunityTestEnv first. The
 * topic-14 tests cache a contact whose msta_id (67, 68) matches the dialog's second argument.
 * Checks that depend on size run only after the decor view is measured and laid out at 1080 by
 * 1920.
 */
package com.calmenex.animeista.ui.media

import android.graphics.PixelFormat
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.chat.ChatTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.dialogs.ImagesViewerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An anime's images viewer (topic 1, as the anime screen's cover opens it) pages through the anime's images served. */
@RunWith(RobolectricTestRunner::class)
class ImagesViewerDialogTest {
    init { StandIn.backend }   // the test JVM's one stand-in, before any test builds ApiService (built once per sandbox)

    @Test fun pagesTheServedImages() {
        StandIn.serve("apis/v10/anime/load_anime_images.php", """{"status":200,"data":[
            {"id":1,"topic_id":30,"image":"img_301"},{"id":2,"topic_id":30,"image":"img_302"}]}""")
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // added over the content with a back stack entry, as AnimeDetailsClickListener does
        val dialog = ImagesViewerDialog.newInstance(1, 30, "https://sample-site.example/cdn/res/anime/images/default/img_302.jpg", false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog, null).addToBackStack(null).commit()
        val pager = { dialog.view?.findViewById<ViewPager2>(R.id.images_view_pager) }
        // The pager lambda re-reads the dialog's view on every poll, because the view stays null
        // until the queued transaction has run.
        waitFor { (pager()?.adapter?.itemCount ?: 0) >= 2 }

        assertEquals(2, pager()!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, pager()!!.visibility)
        // Once the pager is filled and visible, image_parent is expected to be GONE.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.image_parent).visibility)
        val sent = StandIn.sent("/apis/v10/anime/load_anime_images.php").body
        // user_id=7 is expected to be the user that CommunityTestEnv.signIn stores. The body is
        // passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(sent, sent.contains("anime_id=30") && sent.contains("user_id=7"))
    }

    // The contact buttons (profile, copy link) show over a contact's photo (topic 14) and over no other image (topic 8).
    @Test fun contactButtonsShowOnlyForAContactsPhoto() {
        CommunityTestEnv.signIn()
        ChatTestEnv.cacheContact("""{"msta_id":67,"status":1,"new_messages":0,"contact_user_id":8,"contact_user_username":"sora"}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each call adds a fresh dialog with commitNow, so the topic-8 dialog stays added
        // underneath while the topic-14 one is checked. The buttons count as shown only when they
        // are visible up the whole tree and have a nonzero laid-out size, which is why the measure
        // and layout pass comes first.
        val buttonsShown = { topic: Int ->
            val dialog = ImagesViewerDialog.newInstance(topic, 67, "https://sample-site.example/cdn/photo.jpg", true)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog, null).commitNow()
            waitFor { dialog.view?.findViewById<View>(R.id.action_next)?.visibility == View.GONE }   // the topic's UI is set up
            activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            listOf(R.id.action_button_1, R.id.action_button_2).map { dialog.requireView().findViewById<View>(it) }.all { it.isShown && it.width > 0 && it.height > 0 }
        }
        // Topic 8 runs first, so a false here cannot come from the topic-14 dialog added
        // afterwards.
        assertFalse(buttonsShown(8))
        assertTrue(buttonsShown(14))
    }

    // A contact's photo (topic 14) covers the page beneath with an opaque root and shows no Retry before any load fails.
    @Test fun aContactsPhotoCoversThePageWithNoRetry() {
        CommunityTestEnv.signIn()
        ChatTestEnv.cacheContact("""{"msta_id":68,"status":1,"new_messages":0,"contact_user_id":9,"contact_user_username":"yuki"}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ImagesViewerDialog.newInstance(14, 68, "https://sample-site.example/cdn/photo.jpg", true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog, null).commitNow()
        waitFor { dialog.view?.findViewById<View>(R.id.action_buttons_parent)?.visibility == View.VISIBLE }   // the contact's UI is set up
        activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        val root = dialog.requireView()
        assertTrue(root.isShown && root.width > 0 && root.height > 0)
        // A null background gives a null opacity, which fails this equality just as a translucent
        // drawable would.
        assertEquals(PixelFormat.OPAQUE, root.background?.opacity)
        // isShown is false when loading_error_parent itself or any of its ancestors is not
        // VISIBLE.
        assertFalse(root.findViewById<View>(R.id.loading_error_parent).isShown)
    }
}
