/*
 * Reacts to LiveData emissions on the user favorites screen. Kind 2 stores the user and sets up
 * the pager, and every other kind shows the value as a long toast. A null user opens the sign-in
 * dialog instead of the pages.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import app.dialog.AlertDialogs
import app.model.User
import com.calmenex.animeista.ui.activities.UserFavoritesActivity

class UserFavoritesObserver(
    private val activity: UserFavoritesActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Each toast kind needs a non-null String, or the cast throws.
                val message = value as String
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            1 -> {
                val message = value as String
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            2 -> {
                val user = value as User?
                activity.progressDialog = user
                if (user == null) {
                    // With no user, the sign-in dialog is shown and its outcome goes to a
                    // UserFavoritesProvider of kind 1.
                    AlertDialogs.showSignInDialog(
                        activity, activity, false, UserFavoritesProvider(1, activity)
                    )
                } else {
                    activity.binding.pager.apply {
                        // Swiping is turned off, so pages change only through code, such as the
                        // toggle listener below.
                        isUserInputEnabled = false
                        adapter = MyListPagerAdapter(activity)
                    }
                    // Each non-null user emission registers one more listener, and the ones added
                    // earlier stay attached.
                    activity.binding.typesButtonsToggleGroup.addOnButtonCheckedListener(
                        SelectionListener(activity, 1)
                    )
                }
            }
            3 -> {
                val message = value as String
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            4 -> {
                val message = value as String
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            else -> {
                // Unlisted kinds behave like the other toast kinds.
                val message = value as String
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
