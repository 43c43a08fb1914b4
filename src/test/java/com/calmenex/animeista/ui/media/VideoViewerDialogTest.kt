/*
 * Shows VideoViewerDialog on a bare AppCompatActivity and checks its title and source text. It
 * then drives the embedded player by reporting the network as available to every registered
 * ConnectivityManager callback. Next it waits for the player's WebView to carry the
 * YouTubePlayerBridge JavaScript interface and calls that bridge's ready methods itself. The
 * player then loads a javascript: URL containing the video id, which the test reads from the
 * WebView's shadow. Finally, tapping action_close must remove the dialog.
 */
package com.calmenex.animeista.ui.media

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.dialogs.VideoViewerDialog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** An anime's trailer, opened in the video viewer as the anime screen opens it, shows its title and source, and once
 *  the YouTube player reports ready (its page's script is played here through the player's own bridge) the player is
 *  given the trailer's video id. */
@RunWith(RobolectricTestRunner::class)
class VideoViewerDialogTest {
    /**
     * This is a depth-first search that returns the first WebView at or under v. It returns null
     * when there is none, for example before the player has created its WebView.
     */
    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test fun playsTheTrailer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = VideoViewerDialog.newInstance(1, "tr41LerId", 1, "Official trailer", "Frieren")
        dialog.show(activity.supportFragmentManager, VideoViewerDialog.TAG)
        waitFor { dialog.view != null }
        val root = dialog.requireView()
        assertEquals("Official trailer", root.findViewById<TextView>(R.id.video_title).text.toString())
        assertEquals("Frieren", root.findViewById<TextView>(R.id.video_source).text.toString())

        // the player starts once the network is reported up (the platform's default-network callback)
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // When ConnectivityManager reports no active network, a new ShadowNetwork is passed
        // instead. The callbacks are copied to a list before they are invoked.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cm.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        // The search starts again from youtube_player_view on each poll, since the WebView and its
        // interface appear only after the player starts.
        waitFor { webView(root.findViewById(R.id.youtube_player_view))?.let { shadowOf(it).getJavascriptInterface("YouTubePlayerBridge") } != null }
        val web = webView(root.findViewById(R.id.youtube_player_view))!!
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        // These two calls do the page script's part, IFrame API ready first and then player ready,
        // and only after them does the player receive the video id.
        bridge.sendReady()
        waitFor { shadowOf(web).lastLoadedUrl?.contains("tr41LerId") == true }
        val js = shadowOf(web).lastLoadedUrl
        assertTrue(js, js.startsWith("javascript:") && js.contains("tr41LerId"))

        root.findViewById<View>(R.id.action_close).performClick()
        // Dismissal is checked by polling because removing the fragment may run after the click
        // returns.
        waitFor { !dialog.isAdded }
        assertTrue(!dialog.isAdded)
    }
}
