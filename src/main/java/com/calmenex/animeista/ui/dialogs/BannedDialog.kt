/*
 * Shows a dialog telling the current user how long their ban has left. onCreateView inflates the
 * binding, starts observing userViewModel.user for the view's lifetime and wires the OK button to
 * dismiss. Each emitted user is stored and prepareUi renders its banLength, either as permanent or
 * split into days, hours and minutes.
 */
package com.calmenex.animeista.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.DialogBannedBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory

class BannedDialog : DialogFragment() {

    private var _binding: DialogBannedBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private var user: User? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog, so the new dialog already uses it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBannedBinding.inflate(inflater, container, false)

        initUser()
        initListeners()
        return binding.root
    }

    private fun prepareUi(){
        // With no user yet, or a null banLength, the text keeps whatever the layout shows.
        val user = user ?: return
        user.banLength?.let { banLength->
            // Ban length is in minutes; a year or more is shown as permanent
            if (banLength >= 525600) {
                binding.banRemainingTime.text = getString(R.string.remaining_time_value, getString(R.string.permanent_ban))
            } else {
                // Example: banLength 1500 gives days 1, then hours (1500 - 1440) / 60 = 1, then
                // minutes 1500 - 1440 - 60 = 0.
                val days = banLength / 60 / 24
                val hours = (banLength - (days * 60 * 24)) / 60
                val minutes = banLength - (days * 60 * 24) - (hours * 60)
                binding.banRemainingTime.text = getString(R.string.remaining_time_values, days.toString(), hours.toString(), minutes.toString())
            }
        }
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
            prepareUi()
        }
    }

    private fun initListeners(){
        binding.actionOk.setOnClickListener {
            this.dismiss()
        }
    }

    companion object {
        const val TAG = "BannedDialog"
        /**
         * It takes no arguments; the user to show comes from the view model, not from fragment
         * arguments.
         */
        @JvmStatic fun newInstance() = BannedDialog()
    }
}
