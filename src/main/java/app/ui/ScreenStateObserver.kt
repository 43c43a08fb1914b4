/*
 * Dispatches LiveData values for a notification options sheet by the branch number given at
 * construction: branch 0 maps a LoadState onto a progress bar, an error frame and two content
 * rows, and any other branch stores the user profile and asks the sheet to recompute loading
 * visibility.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.User

class ScreenStateObserver(
    val owner: NotificationOptionsSheet,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val loadState = value as LoadState?

                owner.binding!!.apply {
                    // Loading, Error and the null or else case each show exactly one of progress
                    // or error and hide both rows, and null is shown the same way as Error.
                    when(loadState) {
                        LoadState.Loading -> {
                            (a as ProgressBar).visibility = View.VISIBLE
                            (g as FrameLayout).visibility = View.GONE
                            (h as LinearLayout).visibility = View.GONE
                            (i as LinearLayout).visibility = View.GONE
                        }
                        LoadState.Error -> {
                            (a as ProgressBar).visibility = View.GONE
                            (g as FrameLayout).visibility = View.VISIBLE
                            (h as LinearLayout).visibility = View.GONE
                            (i as LinearLayout).visibility = View.GONE
                        }
                        LoadState.Success -> {
                            (a as ProgressBar).visibility = View.GONE
                            (g as FrameLayout).visibility = View.GONE
                            (h as LinearLayout).visibility =
                                if(owner.singleNotificationMode == false) View.VISIBLE else View.GONE
                            (i as LinearLayout).visibility =
                                if(owner.singleNotificationMode == true) View.VISIBLE else View.GONE
                            // updateOptionsState runs after the rows are set, on every Success
                            // emission.
                            owner.updateOptionsState()
                        }
                        else -> {
                            (a as ProgressBar).visibility = View.GONE
                            (g as FrameLayout).visibility = View.VISIBLE
                            (h as LinearLayout).visibility = View.GONE
                            (i as LinearLayout).visibility = View.GONE
                        }
                    }
                }

            }
            else -> {
                // The profile is stored before updateLoadingVisibility, so that call can read the
                // new value.
                val profile = value as User?
                owner.userProfile = profile
                owner.updateLoadingVisibility()
            }
        }
    }
}
