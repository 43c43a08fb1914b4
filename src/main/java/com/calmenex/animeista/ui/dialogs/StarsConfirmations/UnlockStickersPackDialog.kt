/*
 * Asks the user to confirm unlocking a sticker pack at its price, sends the unlock request through
 * the activity-scoped stickers view model, and reflects that request's status in the dialog.
 * newInstance stores the pack id, price and name in the arguments, and onCreate reads them back.
 * onCreateView then caches the observed user, fills in the price and name, wires the get button
 * and observes the loading status. On success a check mark shows and the dialog closes after 1.5
 * seconds. On error an error panel shows for 3 seconds, then the button returns so the user can
 * retry.
 */
package com.calmenex.animeista.ui.dialogs.StarsConfirmations

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.DialogUnlockStickersPackBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.StickersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bundle keys used by both newInstance and onCreate, so each value must be written and read under
 * the same key.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_PARAM3 = "param3"

class UnlockStickersPackDialog : DialogFragment() {

    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    /**
     * Scoped to the activity, so the unlock request and its status live beyond this dialog and are
     * shared with other fragments that use the activity's instance.
     */
    private val stickersViewModel: StickersViewModel by activityViewModels { getViewModelsFactory().provideStickersViewModelFactory(requireContext()) }

    private var _binding: DialogUnlockStickersPackBinding? = null
    private val binding get() = _binding!!

    private var packId: Int? = null
    private var packPrice: Int? = null
    private var packName: String? = null
    /**
     * Holds the latest value from userViewModel.user and stays null until it emits; a click before
     * then sends id 0 and an empty credential.
     */
    private var user: User? = null

    private fun initUser() {
        userViewModel.user.observe(this) { user ->
            this.user = user
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle runs before super builds the dialog, so the no-title style applies to the
        // dialog that is returned.
        setStyle(STYLE_NO_TITLE, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, so the id and price are never null once
            // arguments exist, while packName can still be null.
            packId = it.getInt(ARG_PARAM1)
            packPrice = it.getInt(ARG_PARAM2)
            packName = it.getString(ARG_PARAM3)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogUnlockStickersPackBinding.inflate(inflater, container, false)

        // Each of these calls uses binding, so they must run after the inflate above.
        initUser()
        prepareUi()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        stickersViewModel.unlockStickersPackLoadingStatus.observe(this) { resultStatus ->
            when (resultStatus) {

                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.actionGet.visibility = View.GONE
                }

                NetworkResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE
                    binding.actionGet.visibility = View.GONE
                    binding.doneCheck.visibility = View.VISIBLE

                    // Runs before the delayed dismiss; the status lives in the activity-scoped
                    // view model, so it persists after this dialog closes.
                    stickersViewModel.onCompletedLoadingStatus()

                    // wait a bit, then close dialog
                    lifecycleScope.launch {
                        delay(1500)
                        dismiss()
                    }
                }

                NetworkResultStatus.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.content.visibility = View.GONE

                    // After 3000 ms the content and get button are restored so the user can try
                    // the unlock again.
                    lifecycleScope.launch {
                        delay(3000)
                        binding.progressBar.visibility = View.GONE
                        binding.loadingErrorParent.visibility = View.GONE
                        binding.content.visibility = View.VISIBLE
                        binding.actionGet.visibility = View.VISIBLE
                    }
                }

                else -> {}
            }
        }
    }

    private fun prepareUi() {
        // toString on a nullable value shows "null" when no arguments were set; a price of 50
        // shows "50".
        binding.price.text = packPrice.toString()
        binding.name.text = packName.toString()
    }

    private fun initListeners() {
        binding.actionGet.setOnClickListener {
            // The credential is the password if it is non-null, otherwise the googleUserId,
            // otherwise an empty string.
            stickersViewModel.unlockStickersPack(user?.mstaId ?: 0,packId ?: 0, user?.password ?: (user?.googleUserId ?: ""))
        }
    }

    companion object {
        const val TAG: String = "UnlockStickersPackDialog"
        @JvmStatic
        fun newInstance(packId: Int, packPrice: Int, packName: String) =
            UnlockStickersPackDialog().apply {
                // The values go into the arguments bundle so onCreate can read them back when the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, packId)
                    putInt(ARG_PARAM2, packPrice)
                    putString(ARG_PARAM3, packName)
                }
            }
    }
}
