/*
 * Closes every window still attached when the application terminates, so views a test left open
 * are not laid out during the next test.
 */
package com.calmenex.animeista

import android.app.Application
import android.view.View
import android.view.WindowManagerGlobal
import org.robolectric.util.ReflectionHelpers

/**
 * The tests' application (robolectric.properties names it): Android's own Application, which at the end of each test
 * closes the windows (screens, sheets, dialogs) that the test left open. Robolectric keeps them attached, so a load
 * still in flight when a test ends would lay them out, and bind their rows, in the next test's start.
 */
open class TestApplication : Application() {
    override fun onTerminate() {
        val windows = WindowManagerGlobal.getInstance()
        // The list is copied before removal because each removeView changes mViews; runCatching
        // keeps one failing window from stopping the rest, and true removes it at once.
        ReflectionHelpers.getField<List<View>>(windows, "mViews").toList()
            .forEach { runCatching { windows.removeView(it, true) } }
        super.onTerminate()
    }
}
