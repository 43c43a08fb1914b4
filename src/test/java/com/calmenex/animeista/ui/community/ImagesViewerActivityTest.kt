/*
 * Checks the photo viewer activity in two ways of opening it. With topic, topic_id and photo_no
 * extras, it reads the post from the Room cache, shows one page, and later shows the full list.
 * With only a photo_url extra, it shows that one address. The tests read the pager's adapter count
 * and the activity's images list directly.
 */
package com.calmenex.animeista.ui.community

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.Post
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A post's photo, opened as the feed opens it (topic 9, the post's id, the photo's number), shows the post's
 *  cached photos in the viewer's pager, the tapped one alone first, the others added around it after half a second. */
@RunWith(RobolectricTestRunner::class)
class ImagesViewerActivityTest {
    @Test fun showsThePostsPhotos() {
        runBlocking(Dispatchers.IO) {
            // photos is a list separated by a comma and a space, so two names give two pages.
            AppDatabase.getDatabase(CommunityTestEnv.context).postsDao().insert(Gson().fromJson(
                """{"id":131,"msta_id":131,"author_id":8,"status":1,"type":2,"language":1,"photos":"a.jpg, b.jpg"}""", Post::class.java))
        }
        val intent = Intent(CommunityTestEnv.context, ImagesViewerActivity::class.java)
            .putExtras(Bundle().apply { putInt("topic", 9); putInt("topic_id", 131); putInt("photo_no", 2) })
        val activity = Robolectric.buildActivity(ImagesViewerActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.imgs_pager)
        // The wait covers the cache read that runs before the first page appears.
        waitFor { (pager.adapter?.itemCount ?: 0) >= 1 }
        assertEquals(1, pager.adapter!!.itemCount)  // the tapped photo alone at first
        // 600 ms passes the half-second delay, so the other photos have been added by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertEquals(2, pager.adapter!!.itemCount)
        // Each file name gets the photos address prefix. The list keeps the order of the photos
        // field, not the tapped-first order of the first page.
        assertEquals(listOf("https://app.example/cdn/community/posts/photos/a.jpg", "https://app.example/cdn/community/posts/photos/b.jpg"),
            activity.images.map { it.photoUrl })
    }

    // A photo opened by its address alone (no photo number) shows that photo.
    @Test fun showsAPhotoGivenByItsAddressAlone() {
        // No topic extras are given, so the count below is read right after setup with no wait.
        val intent = Intent(CommunityTestEnv.context, ImagesViewerActivity::class.java).putExtra("photo_url", "https://app.example/a.jpg")
        val screen = Robolectric.buildActivity(ImagesViewerActivity::class.java, intent).setup()
        val activity = screen.get()
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.imgs_pager).adapter!!.itemCount)
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
