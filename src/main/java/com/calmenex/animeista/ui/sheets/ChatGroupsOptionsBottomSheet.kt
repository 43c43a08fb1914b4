/*
 * Shows a bottom sheet of options for one chat group, such as pinning, muting, copying a link,
 * editing, language, type, icon, wallpapers, adding members, leaving and deleting. onCreate reads
 * the group id and label from the arguments. onCreateView inflates the binding and attaches the
 * observers. Each user emission loads the cached group, and a non-null group builds the menu in
 * prepareUi from the group's membership and the user's role. Click handlers read the user, group
 * and wallpaper fields that those observers fill, then send requests through ChatViewModel, whose
 * loading-status LiveData switches between progress, options and error views and dismisses the
 * sheet on success.
 */
package com.calmenex.animeista.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.ChatWallpaper
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetChatGroupsOptionsBinding
import com.calmenex.animeista.ui.dialogs.ChatGroupAboutDialog
import com.calmenex.animeista.ui.dialogs.PickerCallback
import com.calmenex.animeista.ui.sheets.support.staff.StaffDeleteContentBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatGroupsOptionsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Holds the view binding from onCreateView onward; the binding getter below throws
     * NullPointerException if it is read while this is still null.
     */
    private var _binding: BottomSheetChatGroupsOptionsBinding? = null
    private val binding get() = _binding!!
    /**
     * The app, user and search view models are activity-scoped, so other screens in the same
     * activity share them and can publish values this sheet observes; chatViewModel below belongs
     * to this fragment alone.
     */
    private val appViewModel: AppViewModel by activityViewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val searchViewModel: SearchViewModel by activityViewModels { getViewModelsFactory().provideSearchViewModelFactory(requireContext()) }
    private val chatViewModel: ChatViewModel by viewModels { getViewModelsFactory().provideChatViewModelFactory(requireContext()) }
    /**
     * These fields are filled by observers, not at creation, so a click that arrives before the
     * first emission sends the fallback values, 0 for ids and an empty credential.
     */
    private var user: User? = null
    private var remoteConfig: RemoteConfig? = null
    private var chatWallpaper: ChatWallpaper? = null
    private var group: ChatGroup? = null
    /**
     * Read from the arguments in onCreate; nearly every request and lookup uses groupId ?: 0.
     */
    private var groupId: Int? = null
    private var groupLabel: String? = null
    /**
     * Set when the member picker is opened and cleared in the addedMember observer once a member
     * has been handled.
     */
    private var isUsePickerOpened: Boolean = false
    /**
     * Gates groupLanguageChange, so only a language chosen after this sheet opened the picker
     * starts a request.
     */
    private var isLanguagePickerOpened: Boolean = false

    /**
     * Handed to the member picker in initListeners; each of its methods does nothing here.
     */
    private val onPickerCallback = object : PickerCallback {
        override fun onAnimePicked(anime: Anime) {
        }

        override fun onMangaPicked(manga: Manga) {
        }

        override fun onCharacterPicked(character: Character) {
        }

        override fun onUserPicked(user: User) {
        }

    }

    /**
     * The cached group loads only after a user arrives, because prepareUi reads the user's id and
     * membership for the admin check.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            this.user = user
            loadCachedGroup()
        }
    }

    private fun loadRemoteConfig() {
        appViewModel.remoteConfig.observe(viewLifecycleOwner) { remoteConfig ->
            this.remoteConfig = remoteConfig
        }
    }

    /**
     * Switches the private wallpaper row between delete (red trash icon) and set (gallery icon),
     * depending on whether a cached wallpaper exists. The 2 here is the same value
     * saveChatWallpaper receives, so both address the same cached entry. If the view model returns
     * null, no observer is attached.
     */
    private fun loadChatCachedWallpaperUri() {
        chatViewModel.loadChatCachedWallpaperUri(
            groupId ?: 0,
            2
        )?.observe(viewLifecycleOwner) { chatWallpaper ->
            this.chatWallpaper = chatWallpaper
            if (chatWallpaper != null) {
                binding.setWallpaperIcon.setImageResource(R.drawable.ic_trash_bin_24)
                binding.setWallpaperText.setText(R.string.action_delete_private_wallpaper)
                binding.setWallpaperText.setTextColor(Color.RED)
                binding.setWallpaperIcon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
            } else {
                binding.setWallpaperIcon.setImageResource(R.drawable.ic_baseline_gallery_24)
                binding.setWallpaperText.setText(R.string.action_set_private_wallpaper)
            }
        }
    }

    /**
     * A null group emission is ignored, so the menu is never built with no group. Every non-null
     * emission rebuilds the UI and registers the language observer.
     */
    private fun loadCachedGroup() {
        chatViewModel.loadCachedGroup(groupId ?: 0)?.observe(viewLifecycleOwner) { group ->
            this.group = group
            if (group != null) {
                prepareUi()
                groupLanguageObserver()
            }
        }
    }

    companion object {
        const val TAG = "ChatGroupsOptionsBottomSheet2"
        /**
         * Request codes kept with the sheet; the crop launchers below deliver results through
         * registered callbacks, not through these codes.
         */
        const val GROUP_ICON_REQUEST_CODE = 1
        const val GROUP_WALLPAPER_REQUEST_CODE = 2
        const val GROUP_OFFLINE_WALLPAPER_REQUEST_CODE = 3

        /**
         * Stores the id and label under the same keys onCreate reads back.
         */
        @JvmStatic
        fun newInstance(groupId: Int, groupLabel: String) =
            ChatGroupsOptionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("group_id", groupId)
                    putString("group_label", groupLabel)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0 when the key is absent, so groupId is non-null whenever
            // arguments exist.
            groupId = it.getInt("group_id")
            groupLabel = it.getString("group_label")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the observers below are attached, because their callbacks
        // write to binding views.
        _binding = BottomSheetChatGroupsOptionsBinding.inflate(inflater, container, false)
        loadRemoteConfig()
        loadChatCachedWallpaperUri()
        initUser()
        initListeners()
        observerResponses()
        return binding.root
    }

    /**
     * Connects the view model's status and message streams to this sheet's views.
     */
    private fun observerResponses() {
        chatViewModel.responseToast.observe(viewLifecycleOwner) {
            handleResponseMessages(it)
        }
        // Shows exactly one of three views: Loading shows the progress bar, Success shows the
        // options, Error shows the error panel. Any other status hides all three.
        chatViewModel.optionsLoadingStatus.observe(viewLifecycleOwner) {
            binding.progressBar.visibility =
                if (it === NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.optionsParent.visibility =
                if (it === NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (it === NetworkResultStatus.Error) View.VISIBLE else View.GONE
        }
        // Same mapping for actions, except that Success also dismisses the sheet, so a completed
        // request closes the menu.
        chatViewModel.actionLoadingStatus.observe(viewLifecycleOwner) {
            binding.progressBar.visibility =
                if (it === NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (it === NetworkResultStatus.Error) View.VISIBLE else View.GONE
            val isSuccess: Boolean = it === NetworkResultStatus.Success
            if (isSuccess) {
                dismiss()
            }
            binding.optionsParent.visibility = if (isSuccess) View.VISIBLE else View.GONE
        }
        searchViewModel.addedMember.observe(viewLifecycleOwner) { member ->
            if (member != null) {
                // Member-cap check: the member count, or 0, is compared with the configured
                // maximum, or 50 when no remote config has arrived. For example, 50 members with
                // no config gives 50 >= 50, so the toast is shown and no dialog opens.
                if ((group?.members
                        ?: 0) >= (remoteConfig?.maxGroupMembers ?: 50)
                ) {
                    Toast.makeText(
                        requireContext(),
                        R.string.group_has_reached_max_members_size,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    MaterialAlerts.confirmationDialog(
                        requireContext(),
                        resources.getString(R.string.add_value, "@${member.username}"),
                        resources.getString(R.string.add_value_to_group, "@${member.username}"),
                        resources.getString(R.string.action_add)
                    ) {
                        // Sent only after the confirmation dialog is accepted. The credential is
                        // the user's password, falling back to googleUserId, then to an empty
                        // string, as in every request here.
                        chatViewModel.addGroupMember(
                            user?.mstaId ?: 0,
                            groupId ?: 0,
                            member.mstaId,
                            user?.password ?: (user?.googleUserId ?: "")
                        )
                    }
                }
                // Cleared whether the member was refused for the cap or offered for confirmation.
                isUsePickerOpened = false
            }
        }
    }

    // Each cached group emission calls this; one observer instance keeps it to one observer.
    private fun groupLanguageObserver() {
        appViewModel.groupLanguageCallback.observe(viewLifecycleOwner, groupLanguageChange)
    }

    private val groupLanguageChange = Observer<String?> {
        // Only a pick from the picker this sheet opened counts, not a value kept from earlier.
        if (!isLanguagePickerOpened) return@Observer
        // Cleared before the comparison, so one pick causes at most one request.
        isLanguagePickerOpened = false
        // An unchanged pick sends nothing; for example, a group with language "en" and a pick of
        // "en" makes no call.
        if (group?.language != it) {
            chatViewModel.changeGroupLanguage(
                user?.mstaId ?: 0,
                groupId ?: 0,
                it!!,
                user?.password ?: (user?.googleUserId ?: "")
            )
        }
    }

    /**
     * A null message shows nothing. The one known code is replaced by a localized string, and any
     * other text is shown as it came.
     */
    private fun handleResponseMessages(message: String?) {
        if (message != null) {
            if (message == "MEMBER_ALREADY_IN_GROUP") {
                Toast.makeText(requireContext(), R.string.member_already_in_this_group, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun prepareUi() {
        // The listener fires when the dialog shows, opening the sheet fully expanded. With
        // skipCollapsed, dragging it down hides it and skips the collapsed state.
        dialog?.setOnShowListener { dialog ->
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(
                com.calmenex.animeista.R.id.design_bottom_sheet
            )?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

        // Staff options appear only for a listed staff role or mstaId 1, and only when the user is
        // not the group creator. For example, role "ADMIN" with mstaId 7 on a group created by 5
        // shows them; the same role with mstaId 5 hides them.
        binding.adminOptions.visibility =
            if (group?.creatorId != user?.mstaId && (user?.membership in listOf(
                    "ADMIN",
                    "SUPERVISOR",
                    "ASST_SUPERVISOR",
                    "CONTENTS_MODERATOR",
                    "REVIEWS_MODERATOR"
                ) || user?.mstaId == 1)
            ) View.VISIBLE else View.GONE
        // Membership 1 or 3 shows the group-admin and mods rows. Only 1 shows the settings and the
        // delete rows and hides exit. Any non-null membership shows the member rows.
        binding.groupAdminOptions.visibility =
            if (group?.membership == 1 || group?.membership == 3) View.VISIBLE else View.GONE
        binding.adminSettings.visibility =
            if (group?.membership == 1) View.VISIBLE else View.GONE
        binding.modsOptions.visibility =
            if (group?.membership == 1 || group?.membership == 3) View.VISIBLE else View.GONE
        binding.memberOptions.visibility =
            if (group?.membership != null) View.VISIBLE else View.GONE
        binding.actionExitGroup.visibility =
            if (group?.membership == 1) View.GONE else View.VISIBLE
        // Derived from actionExitGroup's visibility, so it must stay after the line that sets it,
        // or the separator would reflect a stale state.
        binding.actionExitGroupSeparator.visibility =
            if (binding.actionExitGroup.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.actionDeleteGroup.visibility =
            if (group?.membership == 1) View.VISIBLE else View.GONE
        binding.actionDeleteGroupMessages.visibility =
            if (group?.membership == 1) View.VISIBLE else View.GONE
        binding.actionDeleteGroupSeparator.visibility =
            if (binding.actionDeleteGroup.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // A settingsPinned of 1 offers unpin; any other value, including null, offers pin.
        binding.pinText.setText(if (group?.settingsPinned == 1) R.string.action_unpin else R.string.action_pin)
        binding.pinIcon.setImageResource(if (group?.settingsPinned == 1) R.drawable.ic_pin_primary_24 else R.drawable.ic_baseline_pin_24)
        // A settingsNotifications of 0 offers unmute; any other value, including null, offers
        // mute.
        binding.enableNotificationText.setText(if (group?.settingsNotifications == 0) R.string.action_unmute else R.string.action_mute)
        binding.enableNotificationIcon.setImageResource(
            if (group?.settingsNotifications == 0) R.drawable.ic_baseline_bell_enabled_24 else R.drawable.ic_baseline_bell2_24,
        )
        // With no membership, the exit row reads as delete group, and its click handler then sends
        // 3 instead of 2.
        binding.exitGroupIcon.setImageResource(
            if (group?.membership == null) R.drawable.ic_baseline_rectangle_close_24 else R.drawable.ic_exit_24
        )
        binding.exitGroupText.setText(
            if (group?.membership == null) R.string.action_delete_group else R.string.action_exit_group
        )
        // The public wallpaper row follows the same delete-or-set rule as the private one, keyed
        // on the group's server wallpaper.
        if (group?.wallpaper != null) {
            binding.setPublicWallpaperIcon.setImageResource(R.drawable.ic_trash_bin_24)
            binding.setPublicWallpaperText.setText(R.string.action_delete_public_wallpaper)
            binding.setPublicWallpaperText.setTextColor(Color.RED)
            binding.setPublicWallpaperIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
        } else {
            binding.setPublicWallpaperIcon.setImageResource(R.drawable.ic_baseline_gallery_24)
            binding.setPublicWallpaperText.setText(R.string.action_set_public_wallpaper)
        }
        // Only "ar" shows Arabic; every other value, including null, shows English.
        binding.groupLanguage.setText(if (group?.language == "ar") R.string.language_code_ln_arabic else R.string.language_code_ln_english)

        // The checked state is set before the listeners below are attached, so on the first build
        // the initial state sends no type change.
        binding.typePublicRadioButton.isChecked = group?.type == "PUBLIC"
        binding.typePrivateRadioButton.isChecked = group?.type == "PRIVATE"

        binding.typePublicRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The other button is unchecked by hand to keep the two exclusive.
                binding.typePrivateRadioButton.isChecked = false
                lifecycleScope.launch {
                    // The request waits 300 ms inside lifecycleScope, so it is cancelled if the
                    // fragment is destroyed within that time. It uses the loaded group's mstaId,
                    // not groupId, and sends 0 if the group is missing.
                    delay(300)
                    chatViewModel.changeGroupType(
                        user?.mstaId ?: 0,
                        group?.mstaId ?: 0,
                        "PUBLIC",
                        user?.password ?: (user?.googleUserId ?: "")
                    )
                }
            }
        }

        binding.typePrivateRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.typePublicRadioButton.isChecked = false
                lifecycleScope.launch {
                    delay(300)
                    chatViewModel.changeGroupType(
                        user?.mstaId ?: 0,
                        group?.mstaId ?: 0,
                        "PRIVATE",
                        user?.password ?: (user?.googleUserId ?: "")
                    )
                }
            }
        }

    }

    private fun initListeners() {
        // Retry only brings back the options view; it sends no request again.
        binding.loadingError.retryButton.setOnClickListener {
            binding.optionsParent.visibility = View.VISIBLE
            binding.loadingErrorParent.visibility = View.GONE
        }
        // The picker opens in mode 8; the flag is cleared in the addedMember observer.
        binding.actionAddMember.setOnClickListener {
            isUsePickerOpened = true
            PickerSearchBottomSheet.newInstance(8, onPickerCallback)
                .show(parentFragmentManager, "PickerSearchBottomSheet")
        }
        // Copies a link built from groupId to the clipboard, confirms with a short toast and
        // closes the sheet.
        binding.actionCopyLink.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                resources.getString(R.string.group_link),
                "https://groups.example/group/${groupId}"
            )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }
        binding.actionAboutGroup.setOnClickListener {
            ChatGroupAboutDialog.newInstance(groupId ?: 0)
                .show(parentFragmentManager, "ChatGroupAboutDialog")
            dismiss()
        }
        // Sends no target state, only ids, the label (falling back to "PUBLIC") and the
        // credential; the same holds for the notification toggle below.
        binding.actionPin.setOnClickListener {
            chatViewModel.changeGroupPinnedSettings(
                user?.mstaId ?: 0,
                groupId ?: 0,
                groupLabel ?: "PUBLIC",
                user?.password ?: (user?.googleUserId ?: "")
            )
        }
        binding.actionEnableNotifications.setOnClickListener {
            chatViewModel.changeGroupNotificationSettings(
                user?.mstaId ?: 0,
                groupId ?: 0,
                groupLabel ?: "PUBLIC",
                user?.password ?: (user?.googleUserId ?: "")
            )
        }
        binding.actionEditGroup.setOnClickListener {
            ChatGroupCreateBottomSheet.newInstance(groupId ?: 0, false)
                .show(parentFragmentManager, "ChatGroupCreateBottomSheet")
            dismiss()
        }
        // The flag is set before the picker opens, so groupLanguageChange acts on the next
        // language value. The picker gets mode 3 and the current language, with "en" as the
        // default.
        binding.actionChangeGroupLanguage.setOnClickListener {
            isLanguagePickerOpened = true
            SelectLanguageBottomSheet.newInstance(3, group?.language ?: "en")
                .show(parentFragmentManager, "SelectLanguageBottomSheet")
        }
        // Icon picking uses the gallery only, with an oval crop and a fixed aspect ratio; the
        // result goes to groupIconForActivityResult.
        binding.actionSetIcon.setOnClickListener {
            val cropImageOptions = CropImageOptions(
                imageSourceIncludeGallery = true,
                imageSourceIncludeCamera = false,
                cropShape = CropImageView.CropShape.OVAL,
                fixAspectRatio = true,
                cropMenuCropButtonTitle = resources.getString(R.string.apply),
                activityBackgroundColor = android.R.attr.windowBackground
            )
            groupIconForActivityResult.launch(
                CropImageContractOptions(
                    uri = null,
                    cropImageOptions = cropImageOptions
                )
            )
        }
        // When a private wallpaper exists, it is cleared locally and the sheet closes. Otherwise a
        // rectangular gallery crop is started, and its result is saved by
        // groupOfflineWallpaperForActivityResult.
        binding.actionSetWallpaper.setOnClickListener {
            if (chatWallpaper != null) {
                chatViewModel.clearChatWallpaper()
                dismiss()
            } else {
                val cropImageOptions = CropImageOptions(
                    imageSourceIncludeGallery = true,
                    imageSourceIncludeCamera = false,
                    cropShape = CropImageView.CropShape.RECTANGLE,
                    cropMenuCropButtonTitle = resources.getString(R.string.apply),
                    activityBackgroundColor = android.R.attr.windowBackground
                )
                groupOfflineWallpaperForActivityResult.launch(
                    CropImageContractOptions(
                        uri = null,
                        cropImageOptions = cropImageOptions
                    )
                )
            }
        }
        // When the group has a server wallpaper, it is deleted. Otherwise a crop is started, and
        // its result is uploaded. Neither branch dismisses here; actionLoadingStatus closes the
        // sheet on success.
        binding.actionSetPublicWallpaper.setOnClickListener {
            if (group?.wallpaper != null) {
                chatViewModel.deleteGroupWallpaper(
                    user?.mstaId ?: 0,
                    groupId ?: 0,
                    user?.password ?: (user?.googleUserId ?: "")
                )
            } else {
                val cropImageOptions = CropImageOptions(
                    imageSourceIncludeGallery = true,
                    imageSourceIncludeCamera = false,
                    cropShape = CropImageView.CropShape.RECTANGLE,
                    cropMenuCropButtonTitle = resources.getString(R.string.apply),
                    activityBackgroundColor = android.R.attr.windowBackground,
                    toolbarTitleColor = android.R.attr.colorPrimary,
                    toolbarBackButtonColor = android.R.attr.colorPrimary
                )
                groupWallpaperForActivityResult.launch(
                    CropImageContractOptions(
                        uri = null,
                        cropImageOptions = cropImageOptions
                    )
                )
            }
        }
        binding.actionExitGroup.setOnClickListener {
            // Sends 3 when the group has no membership and 2 otherwise, matching the label chosen
            // in prepareUi.
            val membership = if (group?.membership == null) {
                3
            } else {
                2
            }
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.exit_group_confirm),
                resources.getString(R.string.exit_group_confirm_message, group?.name ?: ""),
                resources.getString(R.string.action_exit)
            ) {
                chatViewModel.exitGroup(
                    user?.mstaId ?: 0,
                    groupId ?: 0,
                    membership,
                    user?.password ?: (user?.googleUserId ?: "")
                )
            }
        }
        binding.actionDeleteGroupMessages.setOnClickListener {
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.delete_chat_group_messages),
                resources.getString(R.string.delete_chat_group_messages_confirm_message),
                resources.getString(R.string.action_delete)
            ) {
                // Deletes the group's messages after confirmation, passing 0 as the third
                // argument.
                chatViewModel.deleteGroupMessages(
                    user?.mstaId ?: 0,
                    groupId ?: 0,
                    0,
                    user?.password ?: (user?.googleUserId ?: "")
                )
            }
        }
        binding.actionDeleteGroup.setOnClickListener {
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.delete_chat_group),
                resources.getString(R.string.delete_chat_group_confirm_message),
                resources.getString(R.string.action_delete)
            ) {
                // Deleting the group is a status change with the value 3, sent after confirmation.
                chatViewModel.changeGroupStatus(
                    user?.mstaId ?: 0,
                    groupId ?: 0,
                    3,
                    user?.password ?: (user?.googleUserId ?: "")
                )
            }
        }
        binding.actionAdminEditGroup.setOnClickListener {
            // Opens the same editor as actionEditGroup, but with true as the second argument.
            ChatGroupCreateBottomSheet.newInstance(groupId ?: 0, true)
                .show(parentFragmentManager, "ChatGroupCreateBottomSheet")
            dismiss()
        }
        binding.actionAdminDeleteGroup.setOnClickListener {
            // Hands deletion to the staff sheet with content type 13 and the group id, then closes
            // this sheet.
            StaffDeleteContentBottomSheet.newInstance(
                13,
                groupId ?: 0
            ).show(parentFragmentManager, "AdminCpDeleteContentBottomSheet")
            dismiss()
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A cancelled crop, or one with no uriContent, does nothing;
     * otherwise the cropped image is sent as the new icon.
     */
    private val groupIconForActivityResult =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.uriContent?.let { uriContent ->
                    chatViewModel.changeGroupIcon(
                        requireContext(),
                        user?.mstaId ?: 0,
                        groupId ?: 0,
                        uriContent,
                        user?.password ?: (user?.googleUserId ?: "")
                    )
                }
            }
        }

    /**
     * A successful crop is uploaded as the group's public wallpaper; the sheet closes later,
     * through actionLoadingStatus.
     */
    private val groupWallpaperForActivityResult =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.uriContent?.let { uriContent ->
                    chatViewModel.changeGroupWallpaper(
                        requireContext(),
                        user?.mstaId ?: 0,
                        groupId ?: 0,
                        uriContent,
                        user?.password ?: (user?.googleUserId ?: "")
                    )
                }
            }
        }

    /**
     * Stores the cropped URI string locally under groupId and 2, the pair
     * loadChatCachedWallpaperUri reads. The sheet closes at once, since this path has no network
     * status to wait for.
     */
    private val groupOfflineWallpaperForActivityResult =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.uriContent?.let { uriContent ->
                    chatViewModel.saveChatWallpaper(
                        groupId ?: 0, 2, uriContent.toString()
                    )
                    dismiss()
                }
            }
        }
}

/**
 * These hold the same key strings as the literals in newInstance and onCreate, so a rename must
 * keep all of them in step.
 */
private const val ARG_GROUP_ID = "group_id"
private const val ARG_GROUP_LABEL = "group_label"
