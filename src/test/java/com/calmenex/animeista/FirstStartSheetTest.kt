package com.calmenex.animeista

import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.preference.PreferenceManager
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.sheets.AppFirstStartBottomSheet
import com.calmenex.animeista.ui.sheets.SelectLanguageBottomSheet
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On a first start the main screen shows the first-start sheet: its language picker opens, "continue" agrees. */
@RunWith(RobolectricTestRunner::class)
class FirstStartSheetTest {
    init { StandIn.backend }

    private fun idle() = repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

    @Test
    fun firstStartSheetOpensThePickerAndAgrees() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Firebase's component list, which the manifest merger would put in the manifest ("continue" subscribes topics).
        shadowOf(activity.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = activity.packageName; name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                    "datatransport.TransportRegistrar").forEach {
                    putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar")
                }
            }
        })
        FirebaseApp.initializeApp(activity, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setProjectId("standin").setApiKey("standin").build())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("AppFirstStartDialog") as AppFirstStartBottomSheet

        sheet.requireView().findViewById<android.view.View>(R.id.action_app_language).performClick(); idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SelectLanguageBottomSheet") is SelectLanguageBottomSheet)

        sheet.requireView().findViewById<android.view.View>(R.id.action_continue).performClick(); idle()
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean(activity.getString(R.string.preference_app_first_start), false))
        assertNull(activity.supportFragmentManager.findFragmentByTag("AppFirstStartDialog"))
    }
}
