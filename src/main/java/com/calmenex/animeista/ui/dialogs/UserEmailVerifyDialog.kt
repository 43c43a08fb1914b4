/*
 * Shows a dialog where a signed-in user can resend the email-verification request, sign out, open
 * account settings or close it. When the view is created it caches the current User from
 * userViewModel, attaches the click handlers, observes the view-model results and then builds the
 * Google sign-in client. The resend and sign-out handlers read the cached user, so they send
 * fallback values until the user LiveData has emitted. The resend status changes the button label.
 * A successful sign-out clears local search, GIF and chat data, resets the saved chat ids, cancels
 * notifications and opens MainActivity.
 */
package com.calmenex.animeista.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.DialogUserEmailVerifyBinding
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserEmailVerifyDialog : DialogFragment() {
    companion object {
        const val TAG = "UserEmailVerifyDialog"

        @JvmStatic
        fun newInstance(): UserEmailVerifyDialog {
            return UserEmailVerifyDialog()
        }
    }

    /**
     * Assigned in prepareGoogleClient during onCreateView and read only in the sign-out success
     * branch.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Each of the three view models is scoped to this fragment and built by the shared factory
     * from requireContext(), so the first access must happen while the fragment is attached.
     */
    private val userViewModel by viewModels<UserViewModel> {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private val chatViewModel by viewModels<ChatViewModel> {
        getViewModelsFactory().provideChatViewModelFactory(requireContext())
    }
    private val searchViewModel by viewModels<SearchViewModel> {
        getViewModelsFactory().provideSearchViewModelFactory(requireContext())
    }

    /**
     * Latest value emitted by userViewModel.user, and null until the first emission.
     */
    private var user: User? = null

    private var _binding: DialogUserEmailVerifyBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * initListeners and observerResponses dereference binding, so this must run only after the
     * binding is inflated.
     */
    private fun setUpAllVies() {
        initUser()
        initListeners()
        observerResponses()

        prepareGoogleClient()
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner, {
            user = it
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super.onCreateDialog so that the created dialog uses this style and has no
        // title.
        setStyle(STYLE_NO_TITLE, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogUserEmailVerifyBinding.inflate(inflater, container, false)

        setUpAllVies()

        return binding.root
    }

    private fun prepareGoogleClient() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    private fun observerResponses() {
        searchViewModel.responseToast.observe(this, {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        })

        chatViewModel.responseToast.observe(this, {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        })

        // Maps the request state to the button label: Loading shows the sending text, Success
        // shows the sent text, and any other state shows the default action text.
        userViewModel.emailVerificationRequestLoadingStatus.observe(viewLifecycleOwner, {
            when (it) {
                NetworkResultStatus.Success -> {
                    binding.actionResendVerification.text = getString(R.string.sent)

                    // For example, Success at 0 ms shows the sent text and at 5000 ms the default
                    // text returns. If a second Success arrives within 5 s, it starts another
                    // timer.
                    lifecycleScope.launch {
                        delay(5000L)
                        binding.actionResendVerification.text =
                            getString(R.string.action_resend_verification)
                    }
                }
                NetworkResultStatus.Loading -> {
                    binding.actionResendVerification.text =
                        getString(R.string.sending)
                }
                else -> {
                    binding.actionResendVerification.text =
                        getString(R.string.action_resend_verification)
                }
            }
        })

        // Runs only after the view model reports that the server sign-out finished. Local state is
        // cleared after that, not before.
        userViewModel.signOutLoadingStatus.observe(this, Observer {
            when (it) {
                NetworkResultStatus.Success -> {
                    googleSignInClient.signOut()
                    searchViewModel.clearSearchHistory()
                    searchViewModel.clearGifHistory()
                    chatViewModel.clearMessenger()

                    // Saving 0 under both chat preference keys leaves no chat recorded as
                    // currently open.
                    SPManager.saveInt(
                        requireContext(),
                        getString(R.string.preference_app_chat_current_opened_id),
                        0
                    )
                    SPManager.saveInt(
                        requireContext(),
                        getString(R.string.preference_app_chat_current_opened_type),
                        0
                    )

                    NotificationManagerCompat.from(requireContext()).cancelAll()

                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.you_are_logged_out),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Starts MainActivity without dismissing this dialog.
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }
                // On an error only a toast is shown, and no local data is cleared.
                NetworkResultStatus.Error -> {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.could_not_sign_you_out),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        })
    }

    private fun initListeners() = with(binding) {
        actionResendVerification.setOnClickListener {
            // If the user has not loaded yet, the id falls back to 0. The token is the password,
            // then googleUserId, then an empty string.
            val mstaId = user?.mstaId ?: 0
            val locale = resources.getString(R.string.app_language_code)
            val password = user?.password ?: user?.googleUserId ?: ""
            userViewModel.requestEmailVerification(
                userId = mstaId,
                language = locale,
                token = password
            )
        }

        actionSignOut.setOnClickListener {
            // The sign-out request is sent only from the alert's confirm callback.
            MaterialAlerts.showSingOutAlert(requireContext()) {
                val mstaId = user?.mstaId ?: 0
                // Reads the stored value under the key "uuid" and uses an empty string when it is
                // absent.
                val uuId =
                    SPManager.getString(requireContext(), "uuid", "")
                val password = user?.password ?: user?.googleUserId ?: ""
                userViewModel.signOut(
                    userId = mstaId,
                    uuid = uuId,
                    token = password
                )
            }
        }
        actionAccountSettings.setOnClickListener {
            // Opens the settings activity and leaves this dialog showing.
            startActivity(Intent(requireContext(), UserAccountSettingsActivity::class.java))
        }
        actionClose.setOnClickListener {
            dismiss()
        }
    }
}
