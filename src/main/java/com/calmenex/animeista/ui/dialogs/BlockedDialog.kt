/*
 * Shows a dialog telling the signed-in user either that another account blocked them or that they
 * blocked it, and lets them undo their own block. newInstance packs the target id, username and
 * two flags into arguments, and onCreate reads them back. onCreateView inflates the binding and
 * then attaches observers on UserViewModel. Each emitted user redraws the text and buttons, while
 * the block status drives the progress bar, the unblock button and a delayed close.
 */
package com.calmenex.animeista.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.DialogBlockedBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val ARG_USER_ID = "user_id"
private const val ARG_USERNAME = "username"
private const val ARG_IS_BLOCKING = "is_blocking"
private const val ARG_FINISH_ON_DISMISS = "finish_on_dismiss"

class BlockedDialog : DialogFragment() {
    /**
     * These four stay null when the fragment has no arguments, and the == true / == false checks
     * below treat null as neither case.
     */
    private var userId: Int? = null
    private var username: String? = null
    private var isBlocking: Boolean? = null
    private var finishOnDismiss: Boolean? = null
    /**
     * Filled by the user observer and later used for the caller id and token of the unblock
     * request.
     */
    private var user: User? = null

    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory()
                .provideUserViewModelFactory(requireContext())
    }

    private var _binding: DialogBlockedBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable from onCreateView onward.
     */
    private val binding get() = _binding!!

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
            prepareUi()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(
                STYLE_NO_TITLE,
                R.style.DialogFillWidthStyle2
        )
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle getters return 0 or false for missing keys, so absent arguments become those
            // values rather than null.
            userId = it.getInt(ARG_USER_ID)
            username = it.getString(ARG_USERNAME)
            isBlocking = it.getBoolean(ARG_IS_BLOCKING)
            finishOnDismiss = it.getBoolean(ARG_FINISH_ON_DISMISS)
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = DialogBlockedBinding.inflate(inflater, container, false)
        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        userViewModel.blockLoadingStatus.observe(this) { loadingStatus ->
            when (loadingStatus) {
                // The unblock button is hidden during loading so it cannot be pressed twice.
                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.actionUnblock.visibility = View.GONE
                }
                NetworkResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.actionUnblock.visibility = View.GONE

                    // Close shortly after the unblock went through
                    lifecycleScope.launch {
                        // Leaves the dialog up for 300 ms before closing; the coroutine is
                        // cancelled if the lifecycle ends first.
                        delay(300)
                        dismiss()
                    }
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.actionUnblock.visibility = View.VISIBLE
                }
            }
        }

    }


    private fun prepareUi() {
        // Back presses and outside taps no longer close the dialog, so only OK or a successful
        // unblock does.
        isCancelable = false
        binding.message.setText(
                if (isBlocking == true) R.string.this_user_blocked_you else R.string.you_blocked_this_user
        )

        binding.actionOk.setText(if (finishOnDismiss == true) R.string.action_back else R.string.alright)
        // Unblock is offered only when isBlocking is exactly false, meaning the current user did
        // the blocking; null hides it.
        binding.actionUnblock.visibility = if (isBlocking == false) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        binding.actionOk.setOnClickListener {
            // When finishOnDismiss is set, OK closes the whole host activity instead of just the
            // dialog.
            if (finishOnDismiss == true) {
                activity?.finish()
            } else {
                dismiss()
            }
        }
        binding.actionUnblock.setOnClickListener {
            // The request is sent only on confirmation. If the user has not loaded yet, the caller
            // id falls back to 0, and the token falls back to password, then googleUserId, then an
            // empty string.
            MaterialAlerts.confirmationDialog(
                    context = requireContext(),
                    title = resources.getString(R.string.user_unblock_confirm, "@$username"),
                    message = resources.getString(R.string.user_unblock_confirm_message, "@$username"),
                    positive = resources.getString(R.string.action_unblock),
                    onPositiveAction = {
                        userViewModel.userBlock(
                                userId = user?.mstaId ?: 0,
                                blockedId = userId ?: 0,
                                type = 0,
                                token = user?.password ?: user?.googleUserId ?: ""
                        )
                    }
            )
        }
    }

    companion object {
        const val TAG: String = "BlockedDialog"

        @JvmStatic
        fun newInstance(userId: Int, username: String, isBlocking: Boolean, finishOnDismiss: Boolean) =
                BlockedDialog().apply {
                    // Storing the values in arguments lets the framework restore them when the
                    // fragment is recreated.
                    arguments = Bundle().apply {
                        putInt(ARG_USER_ID, userId)
                        putString(ARG_USERNAME, username)
                        putBoolean(ARG_IS_BLOCKING, isBlocking)
                        putBoolean(ARG_FINISH_ON_DISMISS, finishOnDismiss)
                    }
                }
    }
}
