/*
 * Handles back presses for MainActivity with a LongRef that the caller shares with this callback.
 * Each press reads the time of the previous press from it and then writes the current time, so the
 * two-second window always counts from the press just before. Going home starts the launcher and
 * does not finish MainActivity.
 */
package app.listeners

import android.content.Intent
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import kotlin.jvm.internal.Ref

// A second back press within two seconds sends the user to the home screen.
class BackPressExitCallback(

    val lastBackPressTime: Ref.LongRef,
    val activity: MainActivity

) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {

        // E.g. a press at 1000 ms, then one at 2500 ms: 3000 > 2500, so the second goes home; at
        // 3500 ms it would only show the toast.
        if (lastBackPressTime.element + 2000 > System.currentTimeMillis()) {

            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            activity.startActivity(intent)

        } else {

            Toast.makeText(
                activity,
                R.string.click_once_more_to_exit,
                Toast.LENGTH_LONG
            ).show()
        }

        // This is reached on both paths, so the press that shows the toast starts a fresh window.
        lastBackPressTime.element = System.currentTimeMillis()
    }
}
