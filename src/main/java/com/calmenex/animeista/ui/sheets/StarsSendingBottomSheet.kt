/*
 * Shows a bottom sheet where the current user picks an amount of stars and sends it to another
 * user. newInstance stores the recipient's id and display name as arguments, onCreate reads them
 * back, and onCreateView inflates the layout before wiring the observers and listeners. The text
 * watcher keeps the typed amount within the loaded user's balance and turns the send button on or
 * off. Send and retry both call userViewModel.sendStars, and the status observer then shows the
 * form, a progress bar or an error view, closing the sheet on success. Until the user LiveData
 * emits, typing has no effect on the send button.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import coil.load
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetStarsSendingBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bundle keys for the sheet's arguments; renaming one breaks reading any arguments stored under
 * the old key.
 */
private const val ARG_RECIPIENT_DISPLAY_NAME = "recipient_display_name"
private const val ARG_RECIPIENT_USER_ID = "recipient_user_id"

class StarsSendingBottomSheet : BottomSheetDialogFragment() {


    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: BottomSheetStarsSendingBinding? = null

    private val binding get() = _binding!!

    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }

    /**
     * Latest value from userViewModel.user, null until the first emission; the watcher and both
     * send paths read it.
     */
    private var user: User? = null
    /**
     * Bundle.getInt yields 0 when the key is absent, so this is only null if there are no
     * arguments at all.
     */
    private var recipientUserId: Int? = null
    private var recipientDisplayName: String? = null


    /**
     * Each emission replaces user and redraws the balance line.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) { currentUser ->
            user = currentUser

            prepareStarsForSending()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keys here match the ones written in newInstance.
            recipientUserId = it.getInt("recipient_user_id")
            recipientDisplayName = it.getString("recipient_display_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = BottomSheetStarsSendingBinding.inflate(inflater, container, false)

        // Runs after _binding is assigned because the observers and prepareUi write to views
        // through binding.
        initUser()

        prepareUi()

        initListeners()

        observerResponses()

        return binding.root

    }

    /**
     * Exactly one of the form, the progress bar and the error container is visible for each
     * status.
     */
    private fun observerResponses() {
        userViewModel.sendStarsLoadingStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                NetworkResultStatus.Success -> {
                    binding.apply {
                        parent.visibility = View.VISIBLE

                        progressBar.visibility = View.GONE

                        loadingErrorParent.visibility = View.GONE

                    }

                    this.dismiss()

                }

                NetworkResultStatus.Loading -> {
                    binding.apply {
                        parent.visibility = View.GONE

                        progressBar.visibility = View.VISIBLE

                        loadingErrorParent.visibility = View.GONE

                    }
                }

                else -> {
                    // Any status other than Success or Loading shows the error view, whose retry
                    // button resends.
                    binding.apply {
                        parent.visibility = View.GONE

                        progressBar.visibility = View.GONE

                        loadingErrorParent.visibility = View.VISIBLE

                    }
                }
            }
        }
    }

    private fun prepareUi() {
        // Opens the sheet fully expanded, and skipCollapsed makes a downward drag hide it rather
        // than stop at a half height.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behaviour = BottomSheetBehavior.from(sheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
            }
        }

        // The name is null when the sheet was created without arguments.
        binding.heading.text = getString(R.string.send_stars_to_value, recipientDisplayName)

    }

    private fun prepareStarsForSending() {
        binding.apply {
            backgroundImg.clipToOutline = true

            backgroundImg.apply {
                load(R.drawable.img_background_effect) {
                    // Decodes the drawable at only 6×6 pixels, which the view then stretches to
                    // its own size.
                    size(6, 6)
                }
            }

            // The balance is formatted by Algorithms.toDecimalNumberFormat and placed after the
            // label and a space.
            starsCount.text = String.format(
                getString(R.string.your_balance_colon) + ' ' +
                        user?.stars?.let { Algorithms.toDecimalNumberFormat(it) }
            )

        }


    }

    private fun initListeners() {
        binding.apply {

            // setText fires the watcher below, so a preset that is larger than the balance is
            // clamped like typed input.
            action25Stars.setOnClickListener {
                starsAmountEditText.setText("25")
                starsAmountEditText.setSelection(starsAmountEditText.length())
            }
            action50Stars.setOnClickListener {
                starsAmountEditText.setText("50")
                starsAmountEditText.setSelection(starsAmountEditText.length())
            }
            action75Stars.setOnClickListener {
                starsAmountEditText.setText("75")
                starsAmountEditText.setSelection(starsAmountEditText.length())
            }
            action100Stars.setOnClickListener {
                starsAmountEditText.setText("100")
                starsAmountEditText.setSelection(starsAmountEditText.length())
            }

            starsAmountEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // Worked example: with a balance of 40, typing 75 replaces the text with "40",
                    // which re-enters this method with 40 ≤ 40 and enables send. With a balance of
                    // 0, the text becomes "0" and send stays disabled.
                    user?.let {user->
                        if (s.toString().isNotEmpty()) {
                            // Clamp the amount to the user's balance
                            if (s.toString().toInt() > (user.stars ?: 0)) {
                                // Setting text here calls onTextChanged again with the clamped
                                // value before this call returns.
                                starsAmountEditText.setText((user.stars ?: 0).toString())
                                starsAmountEditText.setSelection(starsAmountEditText.length())

                                if ((user.stars ?: 0) > 0)
                                    actionSend.isEnabled = true

                            } else {
                                if (s.toString().toInt() > 0) {
                                    actionSend.isEnabled = true
                                } else
                                    actionSend.isEnabled = false
                            }

                        } else {
                            // An empty field always disables sending.
                            actionSend.isEnabled = false
                        }
                    }



                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            // An amount that does not parse stops the send. Missing ids fall back to 0, and the
            // token is the password, then googleUserId, then an empty string.
            actionSend.setOnClickListener {
                userViewModel.sendStars(
                    userId = user?.mstaId ?: 0,
                    recipientId =  recipientUserId ?: 0,
                    amount =  binding.starsAmountEditText.text.toString().toIntOrNull() ?: return@setOnClickListener,
                    token =    user?.password ?: user?.googleUserId ?: ""
                )

            }

            loadingError.retryButton.setOnClickListener {

                // The retry resends only while the watcher's last check left send enabled, using
                // the current field values.
                if (binding.actionSend.isEnabled) {
                    userViewModel.sendStars(
                        userId = user?.mstaId ?: 0,
                        recipientId =  recipientUserId ?: 0,
                        amount =  binding.starsAmountEditText.text.toString().toInt(),
                        token =    user?.password ?: user?.googleUserId ?: ""
                    )
                }

            }
        }
    }


    companion object {
        /**
         * Tag to pass when showing the sheet through a FragmentManager.
         */
        const val TAG = "StarsSendingBottomSheet"

        /**
         * Callers should build the sheet here so that onCreate finds both argument keys.
         */
        @JvmStatic
        fun newInstance(recipientUserId: Int, recipientUserDisplayName: String) =
            StarsSendingBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("recipient_user_id", recipientUserId)
                    putString("recipient_display_name", recipientUserDisplayName)
                }

            }
    }
}
