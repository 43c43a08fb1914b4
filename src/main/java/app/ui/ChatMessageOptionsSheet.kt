/*
 * Builds the options sheet for one chat message. onCreate reads message_id from the arguments, and
 * onCreateView inflates the layout, wires the copy, reply, edit, delete and retry buttons to click
 * listeners told apart by integer codes, and attaches state observers. Listeners and observers
 * receive this fragment, so they can reach binding only after onCreateView has assigned it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.callbacks.BaseFragment
import app.model.ChatGroup
import app.model.Message
import app.model.User
import app.util3.BottomBarBinding
import app.viewmodel.ChatViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

class ChatMessageOptionsSheet : BaseFragment() {
    lateinit var binding: BottomBarBinding
    var messageId: Int? = null
    var selectedMessage: Message? = null
    var chatId: ChatGroup? = null
    var currentUser: User? = null

    /**
     * activityViewModels returns the instance owned by the host activity, so these two share state
     * with other fragments in that activity, while optionsViewModel below is scoped to this
     * fragment and is discarded with it.
     */
    val chatViewModel by activityViewModels<SearchViewModel>()
    val messageViewModel by activityViewModels<ProfileViewModel>()
    val optionsViewModel by viewModels<ChatViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so messageId then becomes 0, not
            // null; it stays null only when there are no arguments at all.
            messageId = it.getInt("message_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomBarBinding.inflate(inflater, container, false)

        chatViewModel.stateFlow.observe(viewLifecycleOwner,
            DialogStateObserver(this, 1))

        messageViewModel.updateState.observe(viewLifecycleOwner,
            DialogStateObserver(this, 0))

        //on click listeners
        binding.loadingError.btnActionRetry.setOnClickListener(
            ViewClickListener(binding, 2)
        )

        binding.actionCopy.setOnClickListener(
            ActionClickListener3(this, 2)
        )
        binding.actionReply.setOnClickListener(
            ActionClickListener3(this, 3)
        )
        binding.actionEditMessage.setOnClickListener(
            ActionClickListener3(this, 4)
        )
        binding.actionDeleteMessage.setOnClickListener(
            ActionClickListener3(this, 5)
        )
        optionsViewModel.groupsState.observe(viewLifecycleOwner,
            DialogStateObserver(this, 5)
        )

        // This observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        optionsViewModel.wallpaperState.observe(viewLifecycleOwner,
            DialogStateObserver(this, 6)
        )

        return binding.root
    }

}
