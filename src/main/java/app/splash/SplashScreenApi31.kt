/*
 * On Android 12 and later, removes the system splash screen as soon as the system hands it over.
 */
package app.splash

import android.app.Activity
import app.compat.SplashScreenCompat

/**
 * Splash screen on Android 12 and later: the system shows it; install() removes the splash view
 * as soon as the system hands it over, so the activity's content shows without an exit animation.
 */
class SplashScreenApi31(activity: Activity) : SplashScreenCompat(activity) {
    override fun install() {
        // Activity.getSplashScreen exists only from API 31 on, so this class must only be created
        // on those versions.
        activity.splashScreen.setOnExitAnimationListener { it.remove() }
    }
}
