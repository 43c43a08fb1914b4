/*
 * Shows a chat group's about dialog. The group id from the arguments selects which ChatViewModel
 * groups page is observed, and each update goes to ObserverDispatcher while the view exists. The
 * button's click is routed through ViewClickDispatcher.
 */
package app.compose

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.HyperTextBinding
import app.model.ChatGroup
import app.staff.ViewClickDispatcher
import app.ui.callbacks.ObserverDispatcher
import app.viewmodel.ChatViewModel
import com.calmenex.animeista.R

class ChatGroupAboutDialogFragment : DialogFragment() {
    private lateinit var binding: HyperTextBinding
    private val viewModel: ChatViewModel by viewModels()

    private var groupId: Int? = null
    private var chatGroup: ChatGroup? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing group_id key reads as 0.
            groupId = it.getInt("group_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_chat_group_about, container, false)
        binding = HyperTextBinding.bind(view)

        binding.button.setOnClickListener(ViewClickDispatcher(this, 4))
        // Without any arguments groupId stays null and group 0 is requested. The LiveData is
        // observed with the view's lifecycle, so it detaches in onDestroyView.
        viewModel.observeGroupsPage(groupId ?: 0)
            .observe(viewLifecycleOwner, ObserverDispatcher(this, 6))

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is set before super, so the dialog created there uses this theme.
        setStyle(STYLE_NORMAL, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }
}
