/*
 * Drives a star-gifting sheet's views from two kinds of LiveData value. Index 0 reads the value as
 * a GivenStars record and decides whether the gift button, checkbox and hint appear. Any other
 * index reads it as a LoadState and switches between progress bar h, content d and error frame f.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.GivenStars
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.calmenex.animeista.utils.LevelUp

class UiStateObserver(val sheet: StarGiftingSheet, val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        with(sheet) {

            // The cast throws if a non-zero index receives anything but a LoadState or null; null
            // falls to the error branch.
            if (index != 0) when (value as LoadState?) {
                LoadState.LOADING -> {
                    (binding!!.d as LinearLayout).visibility = View.GONE
                    (binding!!.h as ProgressBar).visibility = View.VISIBLE
                    (binding!!.f as FrameLayout).visibility = View.GONE
                }
                LoadState.SUCCESS -> {
                    (binding!!.h as ProgressBar).visibility = View.GONE
                    (binding!!.f as FrameLayout).visibility = View.GONE

                    // In mode 1, showing the content is left to onContentLoaded instead of making
                    // d visible.
                    if (mode == 1) onContentLoaded()
                    else (binding!!.d as LinearLayout).visibility = View.VISIBLE
                }
                else -> {
                    (binding!!.d as LinearLayout).visibility = View.GONE
                    (binding!!.h as ProgressBar).visibility = View.GONE
                    (binding!!.f as FrameLayout).visibility = View.VISIBLE
                }
            }
            else {
                // A non-null record means the user has already gifted.
                val opt = if (value as GivenStars? != null) true else false
                // Gifting needs at least level 3
                val b = LevelUp.getUserLevel(sessionInfo?.getExperience() ?: 0) >= 3
                // Example: with no gift yet, 2 stars and level 3, b2 is true and the gift button
                // shows; any earlier gift hides it.
                val b2 = if (!opt && (sessionInfo?.getStars() ?: 0) >= 1 && b) true else false

                val has_star = if ((sessionInfo?.getStars() ?: 0) > 0) true else false

                (binding!!.b as MaterialButton).visibility = if (b2) View.VISIBLE else View.GONE

                (binding!!.i as MaterialCheckBox).visibility = if ((b2 && sessionInfo?.getMembership() == "NORMAL") || sessionInfo?.getMembership() == "PREMIUM" || sessionInfo?.getMembership() == "CONTENT_CREATOR" || sessionInfo?.getMembership() == "FORMER_MODERATOR") View.VISIBLE else View.GONE

                // The hint shows the level lock when a gift exists or stars remain but the level
                // is under 3, and the out-of-stars text otherwise.
                if (opt || has_star) {
                    if (!b) {
                        (binding!!.k as TextView).visibility = View.VISIBLE
                        (binding!!.k as TextView).text = getString(R.string.unlock_at_level_value, "3")
                    } else (binding!!.k as TextView).visibility = View.GONE
                } else {
                    (binding!!.k as TextView).visibility = View.VISIBLE
                    (binding!!.k as TextView).setText(R.string.no_enough_stars)
                }

                // The gifted message is set only when a gift record exists.
                if (value != null) (binding!!.j as TextView).text = resources.getString(R.string.you_gifted_value_a_star, recipientName)
            }
        }
    }
}
