package com.calmenex.animeista

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Back once warns with a toast; back again within two seconds goes to the home screen.
    @Test
    fun backTwiceLeavesForHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.click_once_more_to_exit), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onBackPressedDispatcher.onBackPressed()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertEquals(setOf(Intent.CATEGORY_HOME), home.categories)
    }
}
