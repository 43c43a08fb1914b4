/*
 * Stores no signed user, then opens SignInActivity and types a username. First it taps login with
 * the password empty and checks the field error and that nothing was posted. Then it types a
 * password, taps again and polls until Room holds a signed user. It checks the posted form and the
 * stored msta_id.
 */
package com.calmenex.animeista.ui.account

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.HostApplication
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Sign-in from its screen: an empty password is refused on the spot; typed fields are posted and the user stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class SignInActivityTest {
    /**
     * StandIn.backend is read when the test object is built, before any activity or client exists,
     * just as RepoTestEnv reads it before ApiService.
     */
    private val backend = StandIn.backend

    @Test fun signInPostsTheTypedFieldsAndStoresTheUser() {
        StandIn.serve("apis/v10/users/sign_in.php",
            """{"status":200,"message":"ok","data":{"msta_id":9,"username":"neo"}}""")
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll() }.apply { start(); join() }   // signed out; Room refuses the main thread
        // Only requests logged after this index count, because earlier tests' posts are still in
        // the log.
        val before = backend.requests().size   // (the request log is the test JVM's)
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // The username field takes an email, and it is posted as the email field.
        activity.binding.loginUsernameInputEditText.setText("neo@example.org")

        // Empty password: the field is flagged and nothing goes out.
        activity.binding.actionLogin.performClick()
        assertEquals(activity.getString(com.calmenex.animeista.R.string.field_is_required),
            activity.binding.loginPasswordInputLayout.error.toString())
        assertTrue(backend.requests().drop(before).none { it.path.endsWith("sign_in.php") })

        // Firebase comes from the app's start; offline its messaging token task fails and the sign-in goes out without one.
        activity.binding.loginPasswordInputEditText.setText("secret1")
        activity.binding.actionLogin.performClick()
        var stored: Any? = null
        // Up to 600 passes of 50 ms, about 30 seconds. Each pass drains the looper and then reads
        // the signed user on its own thread.
        for (i in 0 until 600) {   // (the token task fails once Firebase's offline lookups fail)
            shadowOf(Looper.getMainLooper()).idle()
            Thread { stored = dao.getSignedUser() }.apply { start(); join() }
            if (stored != null) break
            Thread.sleep(50)
        }
        // last throws NoSuchElementException if sign_in.php was never posted after the index.
        val sent = backend.requests().drop(before).last { it.path == "/apis/v10/users/sign_in.php" }
        // The "@" is form-encoded as %40, and the token field goes out empty.
        assertTrue(sent.body, sent.body.startsWith("email=neo%40example.org&password=secret1&registration_token=&"))
        assertNotNull(stored)
        // The stored row is cast to data.models.User, which is a different type from the
        // app.model.User used elsewhere in these tests.
        assertEquals(9, (stored as com.calmenex.animeista.data.models.User).mstaId)
    }
}
