/*
 * Caches one group with id 12 through ChatTestEnv, opens ChatGroupAboutDialog for that id on a
 * bare activity, and waits until the creator text is filled in from the cache. It then checks the
 * creator's display name and that the creation date text carries the month abbreviation and the
 * year.
 */
package com.calmenex.animeista.ui.chat

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.chat.ChatTestEnv.waitFor
import com.calmenex.animeista.ui.dialogs.ChatGroupAboutDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A group's about dialog (opened from its options sheet) shows the cached group's creator and creation date. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupAboutDialogTest {
    /**
     * Runs after each test so the cached group does not outlast it.
     */
    @After fun clearChatCache() { ChatTestEnv.clearChatCache() }
    @Test fun showsTheCreatorAndDate() {
        // Cleared before caching as well, so only this group is in the cache when the dialog reads
        // it.
        ChatTestEnv.clearChatCache()
        ChatTestEnv.cacheGroup("""{"id":0,"msta_id":12,"name":"Night Owls","status":1,"new_messages":0,
            "creator_id":5,"creator_display_name":"Rin","created_at":"2024-03-05 10:00:00","label":"JOINED"}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ChatGroupAboutDialog.newInstance(12)
        dialog.show(activity.supportFragmentManager, "ChatGroupAboutDialog")
        // A lambda because the dialog's view is null until it is created; waitFor polls it until
        // the cached creator shows.
        val createdBy = { dialog.view?.findViewById<TextView>(R.id.created_by)?.text?.toString() }
        waitFor { createdBy() == "Rin" }

        assertEquals("Rin", createdBy())
        val date = dialog.requireView().findViewById<TextView>(R.id.creation_date).text.toString()
        // Only the month abbreviation and year are checked, so any date layout that contains them
        // passes.
        assertTrue(date, date.contains("Mar") && date.contains("2024"))
    }
}
