/*
 * Stores a signed user with 120 stars, opens a UserProfileActivity, and shows
 * StarsSendingBottomSheet over it with recipient 5. The first test picks the 50 preset, taps send
 * and waits until send_stars.php carries the sender, recipient and amount. The second test taps
 * send with no amount and checks that nothing was posted and the sheet is still added. It then
 * tears the screen down.
 */
package com.calmenex.animeista.ui.account

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.User
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.databinding.BottomSheetStarsSendingBinding
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.sheets.StarsSendingBottomSheet
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stars sheet of a profile posts the amount picked by the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class StarsSendingBottomSheetTest {
    /**
     * Up to 100 passes of 50 ms, about 5 seconds, and it returns quietly if the condition never
     * holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    @Test fun sendsThePickedAmount() {
        StandIn.serve("apis/v10/users/send_stars.php", """{"status":200,"message":"ok"}""")
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw","stars":120}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.run { clearAll(); setSignedUser(me) } }.apply { start(); join() }
        // The profile's user_id extra is the string "5", while the sheet's recipient_user_id
        // argument is the int 5.
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserProfileActivity::class.java).putExtra("user_id", "5")
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val sheet = StarsSendingBottomSheet().apply {
            arguments = android.os.Bundle().apply { putInt("recipient_user_id", 5); putString("recipient_display_name", "Mika") }
        }
        sheet.show(activity.supportFragmentManager, "StarGivingDialog")
        // Binds again on every call. The sheet.view != null check before it matters, because
        // requireView throws until the view exists.
        val binding = { BottomSheetStarsSendingBinding.bind(sheet.requireView()) }
        // Seeing 120 in the count shows the signed user has been loaded into the sheet.
        idleUntil { sheet.view != null && binding().starsCount.text.contains("120") }
        binding().action50Stars.performClick()
        binding().actionSend.performClick()
        idleUntil { StandIn.backend.requests().any { it.path.endsWith("send_stars.php") } }
        val sent = StandIn.sent("/apis/v10/users/send_stars.php")
        // Sender 9 from the stored user, recipient 5 from the arguments and 50 from the preset
        // must all be in the body.
        assertTrue(sent.body, sent.body.contains("user_id=9") && sent.body.contains("recipient_id=5") && sent.body.contains("amount=50"))
    }

    /** Send tapped before any amount is typed or picked posts nothing (and the sheet stays up). */
    @Test fun sendWithNoAmountPostsNothing() {
        val me = Gson().fromJson("""{"msta_id":9,"username":"neo","password":"pw","stars":120}""", User::class.java)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.run { clearAll(); setSignedUser(me) } }.apply { start(); join() }
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserProfileActivity::class.java).putExtra("user_id", "5")
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup()
        val activity = screen.get()
        // This sheet gets no recipient_display_name argument.
        val sheet = StarsSendingBottomSheet().apply { arguments = android.os.Bundle().apply { putInt("recipient_user_id", 5) } }
        sheet.show(activity.supportFragmentManager, "StarGivingDialog")
        val binding = { BottomSheetStarsSendingBinding.bind(sheet.requireView()) }
        idleUntil { sheet.view != null && binding().starsCount.text.contains("120") }
        val before = StandIn.backend.requests().size
        binding().actionSend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded shows the sheet was not dismissed, and the index limits the check to this test's
        // requests.
        assertTrue(sheet.isAdded && StandIn.backend.requests().drop(before).none { it.path.endsWith("send_stars.php") })
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
