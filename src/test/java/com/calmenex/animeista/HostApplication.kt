/*
 * Creates and attaches every content provider declared in the app's own package info before the
 * application's onCreate runs, so startup code finds them ready.
 */
package com.calmenex.animeista

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The app's Application (its manifest names none) as Android starts it: the manifest's content providers
 * (Firebase's init provider among them) are created before onCreate. Robolectric 4.18 leaves them until
 * their first query, so a test that goes through Firebase names this as its application.
 */
class HostApplication : TestApplication() {
    override fun onCreate() {
        // Providers with the higher initOrder are attached first, each built through its
        // no-argument constructor; a null provider list skips the loop.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.sortedByDescending { it.initOrder }
            ?.forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}
