/*
 * A full-width, title-less dialog fragment for a user's chat note. `newInstance` stores the note
 * and profile picture string in the fragment arguments, and `onCreate` reads them back into
 * fields. `onCreateView` then inflates the binding before starting the user observer, so the
 * observer can use the view lifecycle. `user` always holds the latest value from UserViewModel.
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
import com.calmenex.animeista.databinding.DialogUserChatNoteBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlin.jvm.JvmStatic

private const val ARG_CHAT_NOTE = "chat_note"
private const val ARG_PROFILE_PICTURE = "profile_picture"

/**
 * A dialog fragment for a user's chat note.
 */
class UserChatNoteDialog : DialogFragment() {

    private var _binding: DialogUserChatNoteBinding? = null
    /**
     * Valid only after `onCreateView` assigns `_binding`; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var chatNote: String? = null
    private var profilePicture: String? = null
    private var user: User? = null
    /**
     * Created lazily on first access and scoped to this fragment; `requireContext` means that
     * first access must happen while the fragment is attached.
     */
    private val userViewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }

    companion object {
        const val TAG = "UserChatNoteDialog"

        @JvmStatic
        fun newInstance(chatNote: String, profilePicture: String) =
            UserChatNoteDialog().apply {
                // Values go in arguments rather than constructor fields because Android keeps the
                // arguments bundle when it recreates the fragment.
                val bundle = Bundle()
                bundle.putString(ARG_CHAT_NOTE, chatNote)
                bundle.putString(ARG_PROFILE_PICTURE, profilePicture)
                arguments = bundle
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Set before `super.onCreateDialog` so the dialog it builds uses this style.
        setStyle(
            STYLE_NO_TITLE,
            R.style.DialogFillWidthStyle2
        )

        return super.onCreateDialog(savedInstanceState)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields stay null.
        arguments?.let {
            chatNote = it.getString(ARG_CHAT_NOTE)
            profilePicture = it.getString(ARG_PROFILE_PICTURE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogUserChatNoteBinding.inflate(inflater, container, false)

        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    // Observe the current user
    private fun initUser() {
        // Tied to `viewLifecycleOwner`, so updates stop when the view is destroyed.
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
        }
    }

    private fun initListeners() {

        binding.run {

        }

    }


    private fun observerResponses() {

    }


}
