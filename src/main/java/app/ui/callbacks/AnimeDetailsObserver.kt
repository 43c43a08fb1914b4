/*
 * Shows messages from LiveData on the details screen, with the branch chosen by the caseId fixed
 * at construction. Every observer built with a given caseId expects one value type. Cases 0, 1, 2,
 * 3, 5, 7, 9 and 10 expect a ready-made String and show it as a long Toast. Cases 4, 6 and 8
 * expect a string resource id and show it as a long Snackbar with an OK action. A value of the
 * wrong type makes the cast throw a ClassCastException.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.google.android.material.snackbar.Snackbar
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity

internal class AnimeDetailsObserver(private val activity: AnimeDetailsActivity, private val caseId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                // A null value throws a NullPointerException on this non-null cast, so the
                // observed source must not emit null for this case.
                val message = value as String

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            1 -> {
                val message = value as String

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            2 -> {
                val message = value as String

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            3 -> {
                val message = value as String

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            //Message resource shown with an OK action
            4 -> {
                // The Int must be a valid string resource id, or getString throws
                // Resources.NotFoundException.
                val messageId = value as Int

                // The Snackbar is anchored to the binding root, so the activity's view binding
                // must already be set when the value arrives.
                Snackbar.make(
                    activity.binding.root,
                    activity.getString(messageId), Snackbar.LENGTH_LONG
                ).apply {
                    setAction(activity.getString(R.string.ok)) { } // Anime(1) only dismisses the bar
                }.show()
            }

            5 -> {
                val message = value as String

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            6 -> {
                val messageId = value as Int

                Snackbar.make(
                    activity.binding.root,
                    activity.getString(messageId), Snackbar.LENGTH_LONG
                ).apply {
                    setAction(activity.getString(R.string.ok)) { } // Anime(1) only dismisses the bar
                }.show()
            }

            7 -> {
                val message = value as String

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            8 -> {
                val messageId = value as Int

                Snackbar.make(
                    activity.binding.root,
                    activity.getString(messageId), Snackbar.LENGTH_LONG
                ).apply {
                    setAction(activity.getString(R.string.ok)) { } // Anime(1) only dismisses the bar
                }.show()
            }

            9 -> {
                val message = value as String

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            10 -> {
                val message = value as String

                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            else -> {
                val user = value as User?
            }
        }
    }
}
