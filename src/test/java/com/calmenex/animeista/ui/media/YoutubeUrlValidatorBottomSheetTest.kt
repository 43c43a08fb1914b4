/*
 * Drives the video-link sheet in a bare Material3-themed activity and records every link its
 * callback receives. The sheet is shown and its transactions and main-looper tasks are flushed
 * before its views are looked up. A non-youtu.be link is then typed and the disabled OK button and
 * visible icon are checked. A youtu.be link follows, and the OK click is checked to hand on
 * exactly that link and dismiss the sheet.
 */
package com.calmenex.animeista.ui.media

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.dialogs.YouTubeUrlCallback
import com.calmenex.animeista.ui.sheets.YoutubeUrlValidatorBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video link sheet of a new post: a link that is no youtu.be link keeps OK off and shows the
 * warning icon; a youtu.be link turns OK on, and OK hands the link to the caller and closes.
 */
@RunWith(RobolectricTestRunner::class)
class YoutubeUrlValidatorBottomSheetTest {

    @Test
    fun onlyAYoutubeLinkIsHandedOn() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the not-yet-created activity, before setup, so it is already in
        // place when the Material views inside the sheet inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar)
        val activity = controller.setup().get()
        // Collects every URL the callback receives, so the final check can tell one call from none
        // or several.
        val inserted = mutableListOf<String>()
        val sheet = YoutubeUrlValidatorBottomSheet.newInstance(object : YouTubeUrlCallback {
            override fun onUrlInserted(url: String) { inserted.add(url) }
        })
        sheet.show(activity.supportFragmentManager, YoutubeUrlValidatorBottomSheet.TAG)
        // Commits the show right away and then runs posted main-looper work, so requireView below
        // finds the sheet's view instead of throwing.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.requireView()
        val edit = root.findViewById<EditText>(R.id.url_edit_text)
        val ok = root.findViewById<Button>(R.id.action_ok)
        val icon = root.findViewById<ImageView>(R.id.validity_icon)

        // This host is not youtu.be, so OK must stay disabled and the validity icon must be
        // visible.
        edit.setText("https://example.com/watch?v=abc")
        assertFalse(ok.isEnabled)
        assertEquals(View.VISIBLE, icon.visibility)

        edit.setText("https://youtu.be/dQw4w9WgXcQ")
        assertTrue(ok.isEnabled)
        // The click's follow-up work, including the dismissal, is posted, so the looper is idled
        // before the checks.
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A one-element list proves the callback ran exactly once, with the text exactly as typed.
        assertEquals(listOf("https://youtu.be/dQw4w9WgXcQ"), inserted)
        // A dismissal still in progress (isRemoving) and one already done (!isAdded) both count as
        // closed.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }
}
