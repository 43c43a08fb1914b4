/*
 * Shows the options for one chat contact: copy the username, set or delete the chat wallpaper,
 * mute, pin, block, delete and report. The contact id comes from the arguments. onCreateView
 * observes the remote config, the cached wallpaper and the user, and each user emission reloads
 * the cached contact, whose non-null value fills in the labels. Requests to the server carry the
 * user id, the contact ids and a credential, and report back through status observers that toggle
 * progress, options and error views and close the sheet on success. After a successful delete, a
 * ChatActivity host is also finished.
 */
package com.calmenex.animeista.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.ChatWallpaper
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetChatContactOptionsBinding
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.SupportContactActivity
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChatContactOptionsBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetChatContactOptionsBinding? = null
    /**
     * Non-null accessor for the binding, valid only between inflation in onCreateView and the end
     * of the view's life.
     */
    private val binding get() = _binding!!
    private var remoteConfig: RemoteConfig? = null
    private var user: User? = null
    /**
     * Null until onCreate reads the arguments; every request sends 0 in its place.
     */
    private var contactId: Int? = null
    /**
     * Latest cached contact; the labels and the block rules read it, and while it is null they
     * fall back to defaults.
     */
    private var contact: ChatContact? = null
    /**
     * Cached wallpaper for this chat; when it is non-null, the wallpaper action deletes instead of
     * sets.
     */
    private var chatWallpaper: ChatWallpaper? = null
    /**
     * App and user view models are activity-scoped and shared with the host, while the chat view
     * model below belongs to this sheet only.
     */
    private val appViewModel: AppViewModel by activityViewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val chatViewModel: ChatViewModel by viewModels {
        getViewModelsFactory().provideChatViewModelFactory(requireContext())
    }
    /**
     * Registered as a property initializer so that it exists before the fragment is created, as
     * the Activity Result API requires. A cancelled or failed crop, or one with no uri, does
     * nothing and keeps the sheet open; otherwise the uri string is saved as this contact's
     * wallpaper and the sheet closes.
     */
    private val groupOfflineWallpaperForActivityResult =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.uriContent?.let { uri ->
                    chatViewModel.saveChatWallpaper(contactId ?: 0, 1, uri.toString())
                    dismiss()
                }
            }
        }

    private fun initUser() {
        // Each user emission stores the user and reloads the cached contact, so the labels follow
        // the latest contact data.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            this.user = user
            loadCachedContact()
        }
    }

    private fun loadRemoteConfig() {
        appViewModel.remoteConfig.observe(viewLifecycleOwner) { remoteConfig ->
            this.remoteConfig = remoteConfig
        }
    }

    private fun loadCachedContact() {
        // prepareUi runs only for a non-null contact, so until the contact is cached the options
        // keep the layout's text and icons.
        chatViewModel.loadCachedContact(contactId ?: 0).observe(viewLifecycleOwner) { contact ->
            this.contact = contact
            if (contact != null) {
                prepareUi()
            }
        }
    }

    private fun loadChatCachedWallpaperUri() {
        // A null LiveData means nothing is observed and the action keeps its layout label.
        // Otherwise a stored wallpaper turns the action into delete, and a null one switches it
        // back to set.
        chatViewModel.loadChatCachedWallpaperUri(contactId ?: 0, 1)
            ?.observe(viewLifecycleOwner) { chatWallpaper ->
                this.chatWallpaper = chatWallpaper
                binding.apply {
                    if (chatWallpaper != null) {
                        setWallpaperIcon.setImageResource(R.drawable.ic_trash_bin_24)
                        setWallpaperText.setText(R.string.action_delete_wallpaper)
                    } else {
                        setWallpaperIcon.setImageResource(R.drawable.ic_baseline_gallery_24)
                        setWallpaperText.setText(R.string.action_set_wallpaper)
                    }
                }

            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing; the literal key matches the one
            // newInstance writes.
            contactId = it.getInt("contact_id")
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before these helpers, since each one registers observers or
        // listeners that touch its views.
        _binding = BottomSheetChatContactOptionsBinding.inflate(inflater, container, false)
        loadRemoteConfig()
        loadChatCachedWallpaperUri()
        initUser()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // Null messages are skipped; a non-null one goes to handleResponseMessages to pick its
        // text.
        chatViewModel.responseToast.observe(viewLifecycleOwner) { message ->
            message?.let { handleResponseMessages(it) }
        }
        // After the delete status succeeds, the hosting chat screen is finished as well; in any
        // other host activity nothing happens here.
        chatViewModel.deleteLoadingStatus.observe(this) { loadingStatus ->
            if (loadingStatus == NetworkResultStatus.Success && activity is ChatActivity) {
                (activity as ChatActivity).finish()
            }
        }
        // Loading, Success and Error each show exactly one of progress, options or error.
        chatViewModel.optionsLoadingStatus.observe(viewLifecycleOwner) { loadingStatus ->
            binding.progressBar.visibility =
                if (loadingStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.optionsParent.visibility =
                if (loadingStatus == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (loadingStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE
        }
        // Same three-way toggle as for the options status; a successful action also closes the
        // sheet.
        chatViewModel.actionLoadingStatus.observe(viewLifecycleOwner) { loadingStatus ->
            binding.progressBar.visibility =
                if (loadingStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (loadingStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            if (loadingStatus == NetworkResultStatus.Success) {
                dismiss()
            }
            binding.optionsParent.visibility =
                if (loadingStatus == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }
    }

    private fun handleResponseMessages(message: String) {
        // Exact string match: MEMBER_ALREADY_IN_GROUP shows the localized text, and any other
        // message is shown as it came, in a long toast.
        when (message) {
            "MEMBER_ALREADY_IN_GROUP" -> {
                Toast.makeText(
                    requireContext(),
                    R.string.member_already_in_this_group,
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
    }


    private fun prepareUi() {
        // Opens fully expanded and skips the collapsed state, so a drag down hides the sheet
        // outright.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog

            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        binding.apply {
            // A settingsPinned of 1 offers unpin; any other value, or no contact, offers pin.
            pinText.setText(if (contact?.settingsPinned == 1) R.string.action_unpin else R.string.action_pin)
            pinIcon.setImageResource(
                if (contact?.settingsPinned == 1)
                    R.drawable.ic_pin_primary_24
                else R.drawable.ic_baseline_pin_24
            )

            // A settingsNotifications of 0 offers unmute; any other value, null included, offers
            // mute.
            enableNotificationText.setText(if (contact?.settingsNotifications == 0) R.string.action_unmute else R.string.action_mute)
            enableNotificationIcon.setImageResource(
                if (contact?.settingsNotifications == 0)
                    R.drawable.ic_baseline_bell_enabled_24
                else R.drawable.ic_baseline_bell2_24
            )


            // A null block flag counts as not blocked.
            val isBlocked = contact?.contactUserIsBlocked == true

            if (isBlocked) {
                // The label is the action text plus the handle, for example the unblock text
                // followed by " @name"; a null username is printed as the text null.
                blockUserText.text = getString(R.string.action_unblock_value) + " @" + contact?.contactUserUsername
            } else {
                blockUserText.text = getString(R.string.action_block) + " @" + contact?.contactUserUsername
            }

            // Staff members cannot be blocked, so the option is greyed out
            if (contact?.contactUserMembership != "NORMAL" && contact?.contactUserMembership != "PREMIUM") {
                blockUserText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_50p
                    )
                )
                blockUserIcon.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_50p
                        )
                    )

            }

            // Built the same way as the block label: the report text, a space and @username.
            reportUserText.text = getString(R.string.report) + " @" + contact?.contactUserUsername
        }
    }

    private fun initListeners() {
        binding.apply {
            // Retry only swaps the error view back to the options; it does not send anything
            // again.
            loadingError.retryButton.setOnClickListener {
                optionsParent.visibility = View.VISIBLE
                loadingErrorParent.visibility = View.GONE
            }

            // Copies "@" plus the username, labelled with the post-link string, then shows a toast
            // and closes the sheet.
            actionCopyUsername.setOnClickListener {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val label = resources.getString(R.string.post_link)
                val clip =
                    ClipData.newPlainText(label, "@" + contact?.contactUserUsername)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
                dismiss()
            }
            actionSetWallpaper.setOnClickListener {
                // With a wallpaper cached, this deletes it and closes the sheet. Otherwise it
                // opens the cropper with the gallery only and a rectangular crop, and the result
                // goes to the launcher declared above.
                if (chatWallpaper != null) {
                    chatViewModel.clearChatWallpaper()
                    dismiss()
                } else {
                    val options = CropImageOptions(
                        imageSourceIncludeGallery = true,
                        imageSourceIncludeCamera = false,
                        cropShape = CropImageView.CropShape.RECTANGLE,
                        activityTitle = resources.getString(R.string.apply),
                        activityBackgroundColor = android.R.attr.windowBackground
                    )
                    groupOfflineWallpaperForActivityResult.launch(
                        CropImageContractOptions(
                            uri = null,
                            options
                        )
                    )
                }
            }

            actionEnableNotifications.setOnClickListener {

                // Mute and pin requests carry only the user id, the contact id and the credential,
                // with no target state; the credential falls back from password to Google user id
                // to an empty string.
                chatViewModel.changeContactNotificationSettings(
                    user?.mstaId ?: 0,
                    contactId ?: 0,
                    user?.password ?: user?.googleUserId
                    ?: ""
                )
            }
            actionPin.setOnClickListener {
                chatViewModel.changeContactPinnedSettings(
                    user?.mstaId ?: 0,
                    contactId ?: 0,
                    user?.password ?: user?.googleUserId
                    ?: ""
                )

            }
            actionBlockContact.setOnClickListener {
                // Only NORMAL and PREMIUM members can be blocked or unblocked; every other
                // membership, null included, gets a toast instead of a dialog.
                if (contact?.contactUserMembership == "NORMAL" || contact?.contactUserMembership == "PREMIUM") {

                    // Unblocking sends an empty module string; blocking sends the module list
                    // built below.
                    if (contact?.contactUserIsBlocked == true) {
                        MaterialAlerts.confirmationDialog(
                            requireContext(),
                            resources.getString(R.string.user_unblock_confirm, "@${contact?.contactUserUsername}"),
                            resources.getString(R.string.user_unblock_confirm_message, "@${contact?.contactUserUsername}"),
                            resources.getString(R.string.action_unblock)
                        ) {
                            chatViewModel.userBlockContact(
                                user?.mstaId ?: 0,
                                contact?.contactUserId ?: 0,
                                "",
                                contact?.mstaId ?: 0,
                                user?.password ?: user?.googleUserId
                                ?: ""
                            )
                        }
                    } else {
                        MaterialAlerts.confirmationDialog(
                            requireContext(),
                            resources.getString(R.string.user_block_confirm, "@${contact?.contactUserUsername}"),
                            resources.getString(R.string.user_block_confirm_message, "@${contact?.contactUserUsername}"),
                            resources.getString(R.string.action_block)
                        ) {
                            // joinToString uses its default separator, so modulesRestricted is "1,
                            // 2", with a space after the comma.
                            val modules = listOf(1, 2)
                            val modulesRestricted = modules.joinToString()
                            // Arguments in order: the user's id, the contact's user id, the module
                            // string, the contact's own mstaId and the credential.
                            chatViewModel.userBlockContact(
                                user?.mstaId ?: 0,
                                contact?.contactUserId ?: 0,
                                modulesRestricted,
                                contact?.mstaId ?: 0,
                                user?.password ?: user?.googleUserId
                                ?: ""
                            )
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.you_can_not_block_staff_members),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            actionDeleteContact.setOnClickListener {
                // Nothing is sent until the user confirms; the message names the contact by
                // display name.
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    resources.getString(R.string.delete_chat_contact),
                    resources.getString(R.string.delete_chat_contact_confirm_message, contact?.contactUserDisplayName),
                    resources.getString(R.string.action_delete)
                ) {
                    // Status 3 is sent when the contact is deleted
                    chatViewModel.changeContactStatus(
                        user?.mstaId ?: 0,
                        contactId ?: 0,
                        3,
                        user?.password ?: user?.googleUserId
                        ?: ""
                    )
                }
            }
            actionReportContact.setOnClickListener {
                // The reported user's id and handle go along as extras; with no contact loaded
                // they are 0 and null.
                val intent = Intent(requireContext(), SupportContactActivity::class.java)
                val bundle = Bundle()
                bundle.putInt(
                    "report_user_id",
                    contact?.contactUserId ?: 0
                )
                bundle.putString("report_username", contact?.contactUserUsername)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

    }

    companion object {
        const val TAG = "ChatContactOptionsBottomSheet"

        @JvmStatic
        fun newInstance(
            contactId: Int
        ) = ChatContactOptionsBottomSheet().apply {
            arguments = Bundle().apply {
                putInt("contact_id", contactId)
            }
        }
    }
}

/**
 * Holds the same value as the literal keys used in newInstance and onCreate.
 */
private const val ARG_CONTACT_ID = "contact_id"
