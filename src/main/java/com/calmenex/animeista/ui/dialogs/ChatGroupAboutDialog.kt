/*
 * Shows who created a chat group and when, for a group id passed through the fragment arguments.
 * newInstance packs the id into a Bundle and onCreate reads it back. onCreateView inflates the
 * binding, makes the OK button dismiss the dialog, and observes the cached group from
 * ChatViewModel. Each non-null group it receives fills the two text fields.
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
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.databinding.DialogChatGroupAboutBinding
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.getViewModelsFactory

private const val ARG_GROUP_ID = "group_id"

class ChatGroupAboutDialog : DialogFragment() {

    private var _binding: DialogChatGroupAboutBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so initListeners and loadCachedGroup
     * must run after inflation.
     */
    private val binding get() = _binding!!
    private val chatViewModel: ChatViewModel by viewModels { getViewModelsFactory().provideChatViewModelFactory(requireContext()) }
    private var groupId: Int? = null
    private var group: ChatGroup? = null

    companion object {
        const val TAG = "ChatGroupAboutDialog"

        @JvmStatic
        fun newInstance(groupId: Int): ChatGroupAboutDialog {
            return ChatGroupAboutDialog().apply {
                arguments = Bundle().apply { putInt(ARG_GROUP_ID, groupId) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 when the key is absent, so groupId stays null only when there are no
        // arguments.
        arguments?.let { arguments -> groupId = arguments.getInt(ARG_GROUP_ID) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog so that the dialog is created with it.
        setStyle(STYLE_NO_TITLE, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout using ViewBinding
        _binding = DialogChatGroupAboutBinding.inflate(inflater, container, false)
        initListeners()
        loadCachedGroup()
        return binding.root
    }

    private fun loadCachedGroup() {
        // A null groupId falls back to 0. If the view model returns null, no observer is attached
        // and the fields stay unset.
        chatViewModel.loadCachedGroup(groupId ?: 0)?.observe(viewLifecycleOwner) {
            group = it
            // A null emission still clears group but leaves the fields showing the last values.
            if (it != null)
                prepareUi()
        }
    }

    private fun prepareUi() {
        binding.apply {
            createdBy.text = group?.creatorDisplayName
            // A null createdAt sets the date text to null instead of formatting it.
            creationDate.text = group?.createdAt?.let { DateTime.toDateReadableString(it, requireContext()) }
        }
    }

    private fun initListeners() {
        binding.apply {
            actionOk.setOnClickListener {
                dismiss()
            }
        }
    }

}
