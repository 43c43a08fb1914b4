/*
 * Opens SignUpActivity for the ANIMEISTA kind with no signed user, then reaches the SignUpFragment
 * inside the nav host. One test types the three fields, taps sign up and polls until sign_up.php
 * was posted, then checks the start of the form body. The other taps sign up with nothing typed
 * and checks that the username error appears while the Create text stays shown and the progress
 * bar does not. That test then destroys the screen.
 */
package com.calmenex.animeista.ui.account

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.HostApplication
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SignUpActivity
import com.calmenex.animeista.ui.fragments.SignUpFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The sign-up screen posts the typed account fields. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class SignUpActivityTest {
    @Test fun postsTheTypedFields() {
        // The reply carries no data. Only the posted form is checked here.
        StandIn.serve("apis/v10/users/sign_up.php", """{"status":200,"message":"ok"}""")
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll() }.apply { start(); join() }   // signed out; Room refuses the main thread
        val intent = Intent(ApplicationProvider.getApplicationContext(), SignUpActivity::class.java)
            .putExtra("sign_up_with", "ANIMEISTA")
        val before = StandIn.requests().size   // (the request log is the test JVM's)
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()
        // Draining the looper lets the nav host add its start fragment before the child fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // first throws if no SignUpFragment has been added yet.
        val fragment = navHost.childFragmentManager.fragments.filterIsInstance<SignUpFragment>().first()
        with(fragment.binding) {   // the inputs have hints, Create its word
            assertTrue(listOf(signUpUsernameInputLayout, signUpEmailInputLayout, signUpPasswordInputLayout).none { it.hint.isNullOrEmpty() })
            assertTrue(signUpTextView.text.isNotEmpty())
        }
        fragment.binding.signUpUsernameInputEditText.setText("neo_2")
        fragment.binding.signUpEmailInputEditText.setText("neo@gmail.com")
        fragment.binding.signUpPasswordInputEditText.setText("secret123")
        // Firebase comes from the app's start; offline its messaging token task fails and the form goes out without one.
        fragment.binding.actionSignUp.performClick()
        // Up to 600 passes of 50 ms, about 30 seconds, ending as soon as any sign_up.php request
        // follows the index.
        for (i in 0 until 600) {   // (the token task fails once Firebase's offline lookups fail)
            shadowOf(Looper.getMainLooper()).idle()
            if (StandIn.backend.requests().drop(before).any { it.path.endsWith("sign_up.php") }) break
            Thread.sleep(50)
        }
        val sent = StandIn.requests().drop(before).last { it.path == "/apis/v10/users/sign_up.php" }
        // The trailing "&" means more fields follow the password. They are not checked.
        assertTrue(sent.body, sent.body.startsWith("username=neo_2&email=neo%40gmail.com&password=secret123&"))
    }

    @Test fun aRefusedFormKeepsCreateShown() {
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).signedUserDao()
        Thread { dao.clearAll() }.apply { start(); join() }   // signed out
        val intent = Intent(ApplicationProvider.getApplicationContext(), SignUpActivity::class.java)
            .putExtra("sign_up_with", "ANIMEISTA")
        val controller = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val binding = navHost.childFragmentManager.fragments.filterIsInstance<SignUpFragment>().first().binding
        binding.actionSignUp.performClick()   // no username: refused with an error, nothing sent
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.signUpUsernameInputLayout.error != null)
        // After a refused form the Create label must be shown and the progress bar hidden.
        assertTrue(binding.signUpTextView.isShown && !binding.signUpProgressBar.isShown)
        // Destroying the screen keeps its work from running on into later tests.
        controller.destroy()
    }
}
