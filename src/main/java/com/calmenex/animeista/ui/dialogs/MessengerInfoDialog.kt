/*
 * Shows the messenger info. OK closes it, and the support button opens the support contact screen
 * while the dialog stays open. Whenever the dialog is dismissed, the messenger new-features
 * preference is set to false.
 */
package com.calmenex.animeista.ui.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.DialogMessengerInfoBinding
import com.calmenex.animeista.ui.activities.SupportContactActivity

class MessengerInfoDialog : DialogFragment() {

    companion object {
        const val TAG = "MessengerInfoDialog"

        @JvmStatic
        fun newInstance() = MessengerInfoDialog()

    }

    private var _binding: DialogMessengerInfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super builds the dialog, so the dialog uses the no-title, fill-width theme.
        setStyle(STYLE_NO_TITLE, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMessengerInfoBinding.inflate(inflater, container, false)
        prepareUi()
        initListeners()
        return binding.root
    }

    private fun prepareUi(){
        val binding = binding!!

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners(){
        val binding = binding!!

        binding.actionOk.setOnClickListener {
            dismiss()
        }

        binding.actionContactSupport.setOnClickListener {
            startActivity(Intent(requireContext(), SupportContactActivity::class.java))
        }
    }

    /**
     * Runs on every dismissal, whether by OK, back or a tap outside. The flag is cleared however
     * the dialog closes, not only through the OK button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // update shared preferences
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .putBoolean(getString(R.string.preference_new_features_messenger), false)
            .apply()
    }

}
