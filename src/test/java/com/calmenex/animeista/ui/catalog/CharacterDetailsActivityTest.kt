/*
 * Opens CharacterDetailsActivity with a character_id extra after registering details JSON for its
 * load path, then checks the request and the rendered fields. Each test polls the main looper with
 * short sleeps until the expected text appears, because the load finishes off the main thread. The
 * second test serves an about entry whose title contains a percent sign and expects the title to
 * appear as is, followed by a colon.
 */
package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The character details screen asks for the character of its extras and shows the details served. */
@RunWith(RobolectricTestRunner::class)
class CharacterDetailsActivityTest {
    @Test fun showsTheServedCharacter() {
        // age is a string in the JSON and must appear unchanged in the age view.
        StandIn.serve("apis/v10/characters/load_character_details.php", """{"status":200,"message":"ok","data":{
            "character":{"msta_id":4,"name":"Frieren","age":"1000"}}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), CharacterDetailsActivity::class.java)
            .putExtra("character_id", "4").putExtra("name", "Frieren")
        val activity = Robolectric.buildActivity(CharacterDetailsActivity::class.java, intent).setup().get()
        var age: TextView? = null
        // Up to 200 rounds of about 25 ms each; the age view may not exist yet, and it stays null
        // until the layout holding it is inflated.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            age = activity.findViewById(R.id.age)
            if (age != null && age.text.toString() == "1000") break
            Thread.sleep(25)
        }
        assertTrue(StandIn.sent("/apis/v10/characters/load_character_details.php").body.contains("character_id=4"))
        assertEquals("1000", age!!.text.toString())
        val root = activity.window.decorView
        // The fixed 1080x2000 layout gives views real sizes, so the width and height checks below
        // can pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 2000)
        assertTrue(age.isShown && age.width > 0 && age.height > 0)  // in age_parent, center_parent and content, shown once loaded
    }

    @Test fun showsAnAboutTitleWithAPercentSign() {
        // abouts is a list whose first entry fills about_1_title; the title text contains a
        // percent sign followed by a closing parenthesis.
        StandIn.serve("apis/v10/characters/load_character_details.php", """{"status":200,"message":"ok","data":{
            "character":{"msta_id":4,"name":"Frieren"},"abouts":[{"title":"Mana (100%)","body":"Hidden","language_code":"en"}]}}""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), CharacterDetailsActivity::class.java)
            .putExtra("character_id", "4").putExtra("name", "Frieren")
        val screen = Robolectric.buildActivity(CharacterDetailsActivity::class.java, intent).setup()
        val activity = screen.get()
        var title: TextView? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            title = activity.findViewById(R.id.about_1_title)
            // The loop stops on any non-empty text, not on a specific value, so the assertion
            // below checks the exact text, including the colon the screen appends.
            if (title != null && title.text.isNotEmpty()) break
            Thread.sleep(25)
        }
        assertEquals("Mana (100%):", title!!.text.toString())
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
