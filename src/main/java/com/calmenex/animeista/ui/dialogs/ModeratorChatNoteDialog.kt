/*
 * Shows a note before a chat with a moderator, whose id and name come from the arguments. It
 * watches the signed-in user and runs prepareUi again on each value. There are three buttons:
 * support opens the support contact screen, open chat only closes this dialog and leaves the
 * activity below, and back finishes the hosting activity.
 */
package com.calmenex.animeista.ui.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.DialogModeratorChatNoteBinding
import com.calmenex.animeista.ui.activities.SupportContactActivity
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory

private const val ARG_MODERATOR_ID = "moderator_id"
private const val ARG_MODERATOR_NAME = "moderator_name"

class ModeratorChatNoteDialog : DialogFragment() {
    /**
     * Read in onCreate. getInt gives 0 when the id is absent.
     */
    private var moderatorId: Int? = null
    private var moderatorName: String? = null
    private var _binding: DialogModeratorChatNoteBinding? = null
    private val binding get() = _binding!!
    private val userViewModel: UserViewModel by viewModels{
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private var user: User? = null

    companion object {
        const val TAG = "ModeratorChatNoteDialog"

        @JvmStatic
        fun newInstance(moderatorId: Int, moderatorName: String) = ModeratorChatNoteDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_MODERATOR_ID, moderatorId)
                putString(ARG_MODERATOR_NAME, moderatorName)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set variables from arguments
        arguments?.let {
            moderatorId = it.getInt(ARG_MODERATOR_ID)
            moderatorName = it.getString(ARG_MODERATOR_NAME)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogModeratorChatNoteBinding.inflate(inflater, container, false)
        initUser()
        initListeners()
        return binding.root
    }

    private fun initUser(){
        // Observed with the view's lifecycle, so updates stop once the view is destroyed. Each
        // value is stored before prepareUi runs.
        userViewModel.user.observe(
            viewLifecycleOwner,
            Observer<User?> { user ->
                this.user = user
                prepareUi()
            }
        )
    }

    private fun prepareUi(){
        val binding = binding!!

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners(){
        val binding = binding!!

        binding.actionSupport.setOnClickListener {
            startActivity(Intent(requireContext(), SupportContactActivity::class.java))
        }

        // Dismissing uncovers the activity underneath; nothing else is done here.
        binding.actionOpenChat.setOnClickListener {
            dismiss()
        }

        binding.actionBack.setOnClickListener {
            // Closes the whole hosting activity, not just this dialog.
            activity?.finish()
        }

    }

}
