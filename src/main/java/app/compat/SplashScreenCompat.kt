/*
 * Splash handling for Android versions before 12; subclasses override install() where the system
 * offers a splash API.
 */
package app.compat

import android.app.Activity

/**
 * Splash screen before Android 12: the launch theme's window background is the splash, and it
 * gives way once the activity draws its content; install() has nothing more to set up there.
 */
open class SplashScreenCompat(protected val activity: Activity) {
    open fun install() {
    }
}
