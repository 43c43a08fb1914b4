/*
 * Reacts to observed values for UserSavedArticlesActivity according to the integer fixed at
 * construction. In mode 0 it only checks whether the value is present, and in any other mode it
 * shows the value as a long toast.
 */
package app.ui.callbacks

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.dialog.AlertDialogs
import com.calmenex.animeista.ui.fragments.ArticlesFragment
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserSavedArticlesActivity

class ResultHandler(private val activity: UserSavedArticlesActivity, private val resultType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (resultType){
            0 -> {
                if (value == null) {
                    AlertDialogs.showSignInDialog(
                        activity,
                        activity,
                        false,
                        // (SavedArticlesFactory case 3: close the screen)
                        { activity.finish() }
                    )
                } else {
                    // Any non-null value, whatever its type, puts an ArticlesFragment given
                    // load_type 4 in place of the nav_host content.
                    val transaction =
                        activity.supportFragmentManager.beginTransaction()
                    val feedsFragment: Fragment = ArticlesFragment()
                    val bundle = Bundle()
                    bundle.putInt("load_type", 4)
                    feedsFragment.arguments = bundle
                    transaction.replace(
                        R.id.nav_host,
                        feedsFragment,
                        null
                    )
                    // The back-stack entry lets Back restore what nav_host showed before, and each
                    // non-null emission adds another entry.
                    transaction.addToBackStack("FeedsFragment")
                    transaction.commit()
                }

            }
            else -> {
                // The value must be a non-null String here, because a null or any other type makes
                // the cast throw.
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }

        }

    }
}
