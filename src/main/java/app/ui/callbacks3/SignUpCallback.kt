/*
 * Handles the sign-up fragment's observed results, chosen by case number: error codes, network
 * progress states and the created user. Error codes mark the matching input field or fall back to
 * a toast. Status values swap the sign-up text with the progress bar. A returned user either moves
 * on to the finalize step or closes the activity. Every branch reads the fragment's binding with
 * !!, so it may only run while the view exists.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.SignUpFragment
import app.model.User
import com.calmenex.animeista.data.network.NetworkResultStatus

class SignUpCallback(val fragment: SignUpFragment, private val caseId: Int) : (Any?)-> Unit {
    override operator fun invoke(arg: Any?) {
        when (caseId) {
            0 -> {
                // A null error is ignored, and a non-null value that is not a String makes the
                // cast throw.
                arg?.apply {
                    val error = this as String
                    // Only these two exact codes mark input fields; any other text is shown as-is
                    // in a long toast.
                    if (error == "USERNAME_EXIST") {
                        fragment.binding!!.signUpUsernameInputLayout.apply {
                            isErrorEnabled = true
                            this.error =
                                fragment.resources.getString(R.string.user_name_already_exists)
                        }

                    }
                    else if (error == "EMAIL_EXIST") {
                        fragment.binding!!.signUpEmailInputLayout.apply {
                            isErrorEnabled = true

                            // When signUpWith is "ANIMEISTA" the message says the email already
                            // exists; any other sign-up method says it belongs to another account.
                            this.error = if (fragment.signUpWith == "ANIMEISTA") {
                                fragment.resources.getString(R.string.email_already_exists)
                            } else {
                                fragment.resources.getString(R.string.email_associated_with_another_account)
                            }
                        }

                    }
                    else {
                        Toast.makeText(fragment.activity, error, Toast.LENGTH_LONG).show()
                    }
                }
            }
            1 -> {
                arg.apply {
                    // The nullable cast lets a null status through to applyState's else branch
                    // instead of throwing.
                    val state = this as NetworkResultStatus?
                    applyState(state)
                }
            }
            // Case 2 handles its value exactly as case 1 does.
            2 -> {
                arg.apply {
                    val state = this as NetworkResultStatus?
                    applyState(state)
                }
            }
            else -> {
                arg.apply {
                    val user = this as User?
                    user?.apply {
                        // A null user or null signUpWith does nothing; an "ANIMEISTA" sign-up
                        // navigates, and any other method finishes the activity.
                        fragment.signUpWith?.let {
                            if (it == "ANIMEISTA") {
                                (fragment.activity?.supportFragmentManager?.findFragmentById(
                                    R.id.nav_host_fragment) as NavHostFragment).navController.apply {
                                    val userId = mstaId.toString()
                                    val binding = fragment.binding!!
                                    // The finalize step receives the user's mstaId as text, plus
                                    // the username, email and password currently typed in the
                                    // form.
                                    navigate(
                                        R.id.action_nav_signup_to_finalize_step1,
                                        bundleOf(
                                            "user_id" to userId,
                                            "user_name" to binding.signUpUsernameInputEditText.text.toString(),
                                            "email" to binding.signUpEmailInputEditText.text.toString(),
                                            "password" to binding.signUpPasswordInputEditText.text.toString()))
                                }
                            } else {
                                fragment.activity?.finish()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Only Loading hides the text and shows the progress bar; Success, Error and null all show the
     * text and hide the bar.
     */
    private fun applyState(status: NetworkResultStatus?) {
           val binding = fragment.binding!!
           when(status) {

               NetworkResultStatus.Success -> {
                   binding.signUpTextView.visibility = View.VISIBLE
                   binding.signUpProgressBar.visibility = View.GONE
               }
               NetworkResultStatus.Loading -> {
                   binding.signUpTextView.visibility = View.GONE
                   binding.signUpProgressBar.visibility = View.VISIBLE
               }
               NetworkResultStatus.Error -> {
                   binding.signUpTextView.visibility = View.VISIBLE
                   binding.signUpProgressBar.visibility = View.GONE
               }
               else -> {
                   binding.signUpTextView.visibility = View.VISIBLE
                   binding.signUpProgressBar.visibility = View.GONE
               }
           }


    }
}
