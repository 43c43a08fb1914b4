/*
 * Builds the contact options sheet view and wires it to three view models. SearchViewModel and
 * ProfileViewModel are shared with the activity, and ChatViewModel is scoped to this fragment.
 * onCreate stores contact_id before onCreateView uses it to request that contact's wallpaper. Each
 * button gets a ContactActionClickListener with its own index, and each state stream gets a
 * ContactOptionsObserver with its own code.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import base.BaseFragment
import callbacks.ActivityResultHandler
import com.calmenex.animeista.R
import databinding.ChatOptionsSheetBinding
import listeners.BindingClickListener
import app.model.ChatContact
import app.model.ChatWallpaper
import app.model.User
import app.viewmodel.ChatViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

class ContactOptionsFragment : BaseFragment() {

    val optionsViewModel: SearchViewModel by activityViewModels()
    val chatViewModel: ProfileViewModel by activityViewModels()
    /**
     * The fragment-scoped ChatViewModel is made through ViewModelFactoryProducer with code 4 and
     * is cleared along with this fragment.
     */
    val viewModel: ChatViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(this, 4))

    var contactId: Int? = null
    var contactData: User? = null
    var binding: ChatOptionsSheetBinding? = null
    /**
     * As a field initializer, this registers at construction, before the fragment is created, as
     * the Activity Result API requires.
     */
    val launcher = registerForActivityResult(b2.r0_2(7), ActivityResultHandler(this, 1))
    var topicInfo: ChatContact? = null
    var commentInfo: ChatWallpaper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_chat_contact_options, container, false)
        binding = ChatOptionsSheetBinding.bind(view)

        /**
         * ACTION OBSERVERS
         */
        optionsViewModel.stateFlow.observe(viewLifecycleOwner, ContactOptionsObserver(this, 2))
        // contactId is read here, so it must already be set by onCreate. If the sheet had no
        // arguments it is still null and 0 is requested.
        viewModel.observeWallpaper(contactId ?: 0, 1).observe(viewLifecycleOwner, ContactOptionsObserver(this, 0))
        chatViewModel.pictureState.observe(viewLifecycleOwner, ContactOptionsObserver(this, 7))
        // This local copy shadows the property, so the wiring below needs no further !!. It cannot
        // be null right after bind.
        val binding = binding!!

        // The retry button on the loading error view uses BindingClickListener code 29.
        binding.loadingError.retryButton.setOnClickListener(BindingClickListener(binding, 29))
        binding.actionCopyUsername.setOnClickListener(ContactActionClickListener(this, 0))
        binding.actionSetWallpaper.setOnClickListener(ContactActionClickListener(this, 1))
        binding.actionEnableNotifications.setOnClickListener(ContactActionClickListener(this, 2))
        binding.actionPin.setOnClickListener(ContactActionClickListener(this, 3))
        binding.actionBlockContact.setOnClickListener(ContactActionClickListener(this, 4))
        binding.actionClearChat.setOnClickListener(ContactActionClickListener(this, 5))
        binding.actionDeleteContact.setOnClickListener(ContactActionClickListener(this, 6))
        binding.actionReportContact.setOnClickListener(ContactActionClickListener(this, 7))
        // Every observer is tied to viewLifecycleOwner, so updates stop once the view is
        // destroyed.
        viewModel.groupsState.observe(viewLifecycleOwner, ContactOptionsObserver(this, 3))
        viewModel.notificationsState.observe(viewLifecycleOwner, ContactOptionsObserver(this, 4))
        viewModel.messagesState.observe(viewLifecycleOwner, ContactOptionsObserver(this, 5))
        viewModel.wallpaperState.observe(viewLifecycleOwner, ContactOptionsObserver(this, 6))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without contact_id
            // yields 0 rather than null.
            contactId = it.getInt("contact_id")
        }
    }
}
