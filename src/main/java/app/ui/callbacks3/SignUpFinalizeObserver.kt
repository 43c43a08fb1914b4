/*
 * Reacts to observed values for the first sign-up finalize step, with caseIndex choosing which
 * stream this observer handles. Index 0 shows a message as a long toast. Index 1 toggles the next
 * label and its progress bar by network status, and navigates on success. Any other index stores
 * the user and fills the display name only when no user was stored before, so later updates leave
 * the field alone.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

import com.calmenex.animeista.data.models.User

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.SignUpFinalizeStep1Fragment
import com.calmenex.animeista.data.network.NetworkResultStatus

class SignUpFinalizeObserver(
    val fragment: SignUpFinalizeStep1Fragment,
    val caseIndex: Int,
) : Observer<Any?> {
    /**
     * The meaning of value depends on caseIndex: a message string, a NetworkResultStatus, or a User.
     */
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null message is passed through unchanged.
                Toast.makeText(fragment.requireContext(), value as String?, Toast.LENGTH_LONG).show()
                return
            }
            1 -> {
                // A null state matches no branch and reaches else, which, like Error, shows the
                // label and hides the progress bar.
                val state = value as NetworkResultStatus?
                when (state) {
                    NetworkResultStatus.Success -> {
                        fragment.binding.nextTextView.visibility = View.VISIBLE
                        fragment.binding.nextProgressBar.visibility = View.GONE
                        (fragment.activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                            .navController.navigate(R.id.action_nav_signup_to_finalize_step2, null)
                    }
                    NetworkResultStatus.Loading -> {
                        fragment.binding.nextTextView.visibility = View.GONE
                        fragment.binding.nextProgressBar.visibility = View.VISIBLE
                    }
                    NetworkResultStatus.Error -> {
                        fragment.binding.nextTextView.visibility = View.VISIBLE
                        fragment.binding.nextProgressBar.visibility = View.GONE
                    }
                    else -> {
                        fragment.binding.nextTextView.visibility = View.VISIBLE
                        fragment.binding.nextProgressBar.visibility = View.GONE
                    }
                }
                return
            }
            else -> {
                // i records whether fragment.user was null before this update, so it must be set
                // before fragment.user is overwritten below.
                var i = 0
                val user = value as User?
                if (fragment.user == null) {
                    i = 1
                }
                fragment.user = user
                if (i != 0) {
                    val binding = fragment.binding
                    fragment.user?.let { user ->
                        binding.displayNameInputEditText.setText(user.username?.replace("_", " "))
                    }
                }
                return
            }
        }
    }
}
