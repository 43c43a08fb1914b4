package com.calmenex.animeista.ui.community

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Shared steps of the community tests: a signed-in user 7 and a wait on the main looper. */
object CommunityTestEnv {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    fun signIn() = runBlocking(Dispatchers.IO) {
        AppDatabase.getDatabase(context).signedUserDao().setSignedUser(Gson().fromJson(
            """{"msta_id":7,"username":"mika","password":"pw","email_verified":1}""", User::class.java))
    }

    /** Runs the main looper for about [ms] milliseconds. */
    fun idle(ms: Int) = repeat(ms / 40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }

    fun waitFor(check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(40) }
    }
}
