/*
 * Walks one new user from SignUpFragment through SignUpFinalizeStep1Fragment and
 * SignUpFinalizeStep2Fragment, finding the current step as the resumed child of the nav host. Sign
 * up is started by handing the fragment a token directly. Step 1 posts the display name. Step 2
 * gets its photo by feeding a crop result back to the activity, then saves, and the test waits for
 * the activity to finish. The two finalize posts are checked for the user id and their fields.
 */
package com.calmenex.animeista.ui.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.SignUpActivity
import com.calmenex.animeista.ui.fragments.SignUpFinalizeStep1Fragment
import com.calmenex.animeista.ui.fragments.SignUpFinalizeStep2Fragment
import com.calmenex.animeista.ui.fragments.SignUpFragment
import com.canhub.cropper.CropImage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A new user signs up, then goes through both last steps: the display name, then the profile photo. */
@RunWith(RobolectricTestRunner::class)
class SignUpFinalizeTest {
    /**
     * One user body, id 21, is reused in all three replies. Step 1's reply differs only in its
     * display name.
     */
    private val user = """{"msta_id":21,"username":"neo_2","display_name":"neo_2","password":"secret123","email_verified":0}"""

    /**
     * Up to 150 passes of 40 ms, about 6 seconds. It returns quietly on timeout, so a miss shows
     * up later as a failed cast or assertion.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(40) }
    }

    @Test fun signsUpThroughBothLastSteps() {
        StandIn.serve("apis/v10/users/sign_up.php", """{"status":200,"message":"ok","data":$user}""")
        StandIn.serve("apis/v10/users/sign_up_finalize_1.php", """{"status":200,"message":"ok","data":${user.replace("\"display_name\":\"neo_2\"", "\"display_name\":\"Neo Two\"")}}""")
        StandIn.serve("apis/v10/users/profile/change_picture.php", """{"status":200,"message":"ok","data":$user}""")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dao = AppDatabase.getInstance(context).signedUserDao()
        Thread { dao.clearAll() }.apply { start(); join() }   // signed out; Room refuses the main thread
        val activity = Robolectric.buildActivity(SignUpActivity::class.java,
            Intent(context, SignUpActivity::class.java).putExtra("sign_up_with", "ANIMEISTA")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Gives the first resumed child fragment, or null while a step is changing.
        val shown = { navHost.childFragmentManager.fragments.firstOrNull { it.isResumed } as Fragment? }
        val signUp = shown() as SignUpFragment
        signUp.binding.signUpUsernameInputEditText.setText("neo_2")
        signUp.binding.signUpEmailInputEditText.setText("neo@gmail.com")
        signUp.binding.signUpPasswordInputEditText.setText("secret123")
        signUp.onRegistrationToken("tok")   // the messaging token step (no Firebase here)

        // Waiting also for a non-null user means step 1 has received the signed-up user, not just
        // appeared.
        waitFor { shown() is SignUpFinalizeStep1Fragment && (shown() as SignUpFinalizeStep1Fragment).user != null }
        val step1 = shown() as SignUpFinalizeStep1Fragment
        assertTrue(!step1.binding.displayNameInputLayout.hint.isNullOrEmpty() && step1.binding.nextTextView.text.isNotEmpty())
        step1.binding.displayNameInputEditText.setText("Neo Two")
        step1.binding.actionNext.performClick()
        waitFor { shown() is SignUpFinalizeStep2Fragment }
        val sent1 = StandIn.sent("/apis/v10/users/sign_up_finalize_1.php").body
        // The space in the display name is form-encoded as %20.
        assertTrue(sent1, sent1.contains("user_id=21") && sent1.contains("display_name=Neo%20Two"))

        // the pick button opens the cropper; its result comes back with a picture made here
        val picture = File(context.cacheDir, "face.png").apply {
            // An 8 by 8 PNG written to the cache directory serves as the cropped image.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val step2 = shown() as SignUpFinalizeStep2Fragment
        step2.binding.actionPick.performClick()
        // The pick tap must have started an activity for a result. Its intent is needed so
        // receiveResult sends the result back to the same request.
        val crop = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(null, Uri.fromFile(picture), null, floatArrayOf(), null, 0, null, 1)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(step2.pictureUri != null)
        with(step2.binding) {   // the picked photo leaves the greeting and Save in sight
            // Waits until the photo is drawn and the greeting has been laid out with a height.
            waitFor { profilePhotoImageView.drawable != null && welcomeMessage.height > 0 }
            assertTrue(welcomeMessage.height > 0 && saveTextView.height > 0 && saveTextView.text.isNotEmpty())
        }
        step2.binding.actionSave.performClick()
        // Saving ends the flow by finishing the activity.
        waitFor { activity.isFinishing }

        val sent2 = StandIn.sent("/apis/v10/users/profile/change_picture.php").body
        // change_picture.php is checked as a multipart body with a part named picture and the user
        // id 21 somewhere in it.
        assertTrue(sent2, sent2.contains("name=\"picture\"") && sent2.contains("21"))
    }
}
