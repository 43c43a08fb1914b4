/*
 * Routes several of a group-options screen's data streams through one observer, using kind to pick
 * the branch that runs on each emission. Load statuses switch between the progress, error and
 * options panels. A user emission records the selected user and starts a contact-page fetch whose
 * group result (kind 7) renders every settings row and attaches the language observer. Branches
 * share state through the fragment's group, selectedUser, remoteConfig and wallpaper fields. Order
 * therefore matters: kind 6 must run before kind 7 for the staff card to reflect the selected
 * user, and kind 0 before kind 5 for the member cap to come from remote config rather than the
 * default of 50.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import app.model.Group
import app.model.RemoteConfig
import app.model.User
import app.model.Wallpaper
import app.api.LoadStatus
import app.dialog.AlertDialogs
import app.ui.callbacks.UserFormatter

// One observer class for several of the fragment's LiveData sources, selected by kind.
class GroupSettingsObserver(
    val owner: GroupOptionsFragment,
    val kind: Int
) : Observer<Any?> {
    /**
     * Lazy because building another GroupSettingsObserver eagerly in every instance's initializer
     * would recurse without end. Kind 8 has no branch of its own, so its emissions reach the else
     * branch that updates the group language.
     */
    private val languageObserver by lazy { GroupSettingsObserver(owner, 8) }

    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> {
                // Status Success both sets up the option rows and reveals them. setupOptions runs
                // before optionsParent becomes visible.
                val status = value as LoadStatus?
                val isAuthenticated = status == LoadStatus.Success
                // Each panel is visible only for its own status, so a null status hides the
                // progress bar, the error panel and the options.
                owner.binding!!.progressBar.visibility = if (status == LoadStatus.Loading) View.VISIBLE else View.GONE
                owner.binding!!.loadingErrorParent.visibility = if (status == LoadStatus.Error) View.VISIBLE else View.GONE
                if (isAuthenticated) owner.setupOptions()
                owner.binding!!.optionsParent.visibility = if (isAuthenticated) View.VISIBLE else View.GONE
            }
            3 -> {
                // Same panel switching as kind 4, but without calling setupOptions on Success.
                val status = value as LoadStatus?
                owner.binding!!.progressBar.visibility = if (status == LoadStatus.Loading) View.VISIBLE else View.GONE
                owner.binding!!.optionsParent.visibility = if (status == LoadStatus.Success) View.VISIBLE else View.GONE
                owner.binding!!.loadingErrorParent.visibility = if (status == LoadStatus.Error) View.VISIBLE else View.GONE
            }
            6 -> {
                // The user is stored before the fetch so the kind 7 branch can read it. A missing
                // groupId is sent as 0. Every emission attaches a fresh kind 7 observer.
                val user = value as User?
                owner.selectedUser = user
                owner.getChatViewModel()
                    .fetchContactPage(owner.groupId ?: 0)
                    .observe(owner.viewLifecycleOwner, GroupSettingsObserver(owner, 7))
            }
            7 -> {
                val groupResponse = value as Group?
                owner.group = groupResponse
                if (groupResponse != null) {
                    // The show listener is set only while the fragment currently has a dialog.
                    val dialog = owner.dialog
                    if (dialog != null) {
                        dialog.setOnShowListener(DialogShowListener(7))
                    }

                    val binding = owner.binding!!
                    val rbPublic = binding.radioPublic as RadioButton
                    val rbPrivate = binding.radioPrivate as RadioButton
                    val btnDown = binding.ownerAction
                    val btnDelete = binding.nonOwnerAction
                    val btnPrivateWallpaper = binding.publicWallpaperText
                    val ivPrivateWallpaper = binding.publicWallpaperIcon as ImageView
                    val tvActionDeleteGroup = binding.deleteGroupText
                    val ivActionDeleteGroup = binding.deleteGroupIcon as ImageView

                    // The staff card needs the group id to differ from the selected user's id, and
                    // the user must either hold a listed role or have id 1. Example: group id 5,
                    // user id 9 with role "ADMIN" gives a visible card. With no selected user, the
                    // role is null and the id check fails, so the card is hidden.
                    val showAdminCard =
                        owner.group?.id != (owner.selectedUser?.id) &&
                            (listOf(
                                "ADMIN",
                                "SUPERVISOR",
                                "ASST_SUPERVISOR",
                                "CONTENT_MODERATOR",
                                "EVENTS_MODERATOR",
                                "REVIEWS_MODERATOR",
                                "ARTICLES_WRITER"
                            ).contains(owner.selectedUser?.role) ||
                                owner.selectedUser?.id == 1)
                    binding.staffActionParent.visibility =
                        if (showAdminCard) View.VISIBLE else View.GONE

                    // Status 1 shows the red delete label. Any other value, null included, shows
                    // the green restore label with the same icon.
                    if (owner.group?.status == 1) {
                        ivActionDeleteGroup.setImageResource(R.drawable.ic_trash_bin_24)
                        tvActionDeleteGroup.setText(R.string.action_delete_group)
                        val c = owner.requireContext().getColor(R.color.red)
                        tvActionDeleteGroup.setTextColor(c)
                        ivActionDeleteGroup.imageTintList = ColorStateList.valueOf(c)
                    } else {
                        ivActionDeleteGroup.setImageResource(R.drawable.ic_trash_bin_24)
                        tvActionDeleteGroup.setText(R.string.action_restore_group)
                        val c = owner.requireContext().getColor(R.color.green)
                        tvActionDeleteGroup.setTextColor(c)
                        ivActionDeleteGroup.imageTintList = ColorStateList.valueOf(c)
                    }

                    // membershipStatus 1 shows the manager, owner and settings sections, and 3
                    // shows manager and settings only. Any non-null value shows the member
                    // section. The join section needs a null status together with
                    // membershipStatusRaw 2. Example: status 3 shows manager, settings and member,
                    // and hides owner and join.
                    binding.managerActionParent.visibility =
                        if (owner.group?.membershipStatus == 1 || owner.group?.membershipStatus == 3)
                            View.VISIBLE else View.GONE
                    binding.ownerActionParent.visibility =
                        if (owner.group?.membershipStatus == 1) View.VISIBLE else View.GONE
                    binding.managerSettingsParent.visibility =
                        if (owner.group?.membershipStatus == 1 || owner.group?.membershipStatus == 3)
                            View.VISIBLE else View.GONE
                    binding.memberActionParent.visibility =
                        if (owner.group?.membershipStatus != null) View.VISIBLE else View.GONE
                    binding.joinActionParent.visibility =
                        if (owner.group?.membershipStatus == null && owner.group?.membershipStatusRaw == 2)
                            View.VISIBLE else View.GONE

                    // Each divider copies its button's visibility, so the buttons must be set
                    // before the dividers read them.
                    btnDelete.visibility =
                        if (owner.group?.membershipStatus == 1) View.GONE else View.VISIBLE
                    binding.nonOwnerActionDivider.visibility =
                        if (btnDelete.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    btnDown.visibility =
                        if (owner.group?.membershipStatus == 1) View.VISIBLE else View.GONE
                    binding.ownerActionExtra.visibility =
                        if (owner.group?.membershipStatus == 1) View.VISIBLE else View.GONE
                    binding.ownerActionDivider.visibility =
                        if (btnDown.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                    // settingsPinned 1 shows the unpin label and the primary pin icon; any other
                    // value shows pin.
                    binding.pinText.setText(
                        if (owner.group?.settingsPinned == 1) R.string.action_unpin else R.string.action_pin
                    )
                    (binding.pinIcon as ImageView).setImageResource(
                        if (owner.group?.settingsPinned == 1)
                            R.drawable.ic_pin_primary_24
                        else
                            R.drawable.ic_baseline_pin_24
                    )
                    // settingsNotifications 0 shows the unmute label with the enabled-bell icon.
                    // Any other value, null included, shows mute.
                    binding.muteText.setText(
                        if (owner.group?.settingsNotifications == 0)
                            R.string.action_unmute else R.string.action_mute
                    )
                    (binding.muteIcon as ImageView).setImageResource(
                        if (owner.group?.settingsNotifications == 0)
                            R.drawable.ic_baseline_bell_enabled_24
                        else
                            R.drawable.ic_baseline_bell2_24
                    )
                    (binding.exitIcon as ImageView).setImageResource(
                        if (owner.group?.membershipStatus == null)
                            R.drawable.ic_baseline_rectangle_close_24
                        else
                            R.drawable.ic_exit_24
                    )
                    // Without a membership status, the exit row uses the close icon and the
                    // delete-group label instead of exit.
                    binding.exitText.setText(
                        if (owner.group?.membershipStatus == null)
                            R.string.action_delete_group
                        else
                            R.string.action_exit_group
                    )

                    // A set public wallpaper turns the row into a red delete action. Otherwise the
                    // gallery icon and the set label are shown.
                    if (owner.group?.wallpaper != null) {
                        ivPrivateWallpaper.setImageResource(R.drawable.ic_trash_bin_24)
                        btnPrivateWallpaper.setText(R.string.action_delete_public_wallpaper)
                        btnPrivateWallpaper.setTextColor(Color.RED)
                        ivPrivateWallpaper.imageTintList = ColorStateList.valueOf(
                            owner.requireContext().getColor(R.color.red)
                        )
                    } else {
                        ivPrivateWallpaper.setImageResource(R.drawable.ic_baseline_gallery_24)
                        btnPrivateWallpaper.setText(R.string.action_set_public_wallpaper)
                    }

                    // Only the exact code "ar" selects the Arabic label. Any other language, null
                    // included, shows English.
                    binding.languageText.setText(
                        if (owner.group?.language == "ar")
                            R.string.language_code_ln_arabic
                        else
                            R.string.language_code_ln_english
                    )

                    // A type other than "PUBLIC" or "PRIVATE" leaves both buttons unchecked. The
                    // checked states are assigned before this emission's listeners are attached.
                    rbPublic.isChecked = owner.group?.type == "PUBLIC"
                    rbPrivate.isChecked = owner.group?.type == "PRIVATE"

                    rbPublic.setOnCheckedChangeListener(
                        PublicRadioListener(binding, owner, 0)
                    )
                    rbPrivate.setOnCheckedChangeListener(
                        PublicRadioListener(binding, owner, 1)
                    )

                    // Each instance adds one language observer on the view lifecycle; later group
                    // emissions reuse it.
                    owner.searchViewModel.value
                        .selectedLanguage
                        .observe(owner.viewLifecycleOwner, languageObserver)
                }
            }
            5 -> {
                // A null user is ignored. The cap check comes before any dialog: with 50 members
                // and no remote config (cap 50), 50 >= 50 shows the max-size toast and offers
                // neither add nor invite.
                val user = value as User?
                if (user != null) {
                    val totalMembers = owner.group?.members ?: 0
                    val remoteMaxMembers = owner.remoteConfig?.maxGroupMembers ?: 50
                    // A missing member count counts as 0, so only a cap of 0 or less blocks it.
                    if (totalMembers >= remoteMaxMembers) {
                        Toast.makeText(
                            owner.requireContext(),
                            R.string.group_has_reached_max_members_size,
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (user.membershipContentCreatorRequiredAccountAge == 1) {
                        // A value of 1 offers a direct add through owner.addUser. Any other value
                        // falls through to the invite dialog below.
                        AlertDialogs.showConfirmDialog(
                            owner.requireContext(),
                            owner.resources
                                .getString(
                                    R.string.add_value,
                                    UserFormatter.bundleWithInt(user, StringBuilder("@"))
                                ),
                            owner.resources
                                .getString(
                                    R.string.add_value_to_group,
                                    UserFormatter.bundleWithInt(user, StringBuilder("@"))
                                ),
                            owner.resources.getString(R.string.action_add)
                        ) { owner.addUser(user); }
                    } else {
                        val positive = owner.resources.getString(R.string.action_invite)
                        val title = owner.resources
                            .getString(
                                R.string.invite_value,
                                UserFormatter.bundleWithInt(user, StringBuilder("@"))
                            )
                        val message = owner.resources
                            .getString(
                                R.string.invite_value_to_group,
                                UserFormatter.bundleWithInt(user, StringBuilder("@"))
                            )
                        // The confirm action runs owner.inviteUser only when the dialog's positive
                        // button is chosen.
                        AlertDialogs.showConfirmDialog(
                            owner.requireContext(),
                            title,
                            message,
                            positive
                        ) { owner.inviteUser(user); }
                    }
                }
            }
            2 -> {
                // A null message is ignored. Only the exact code "MEMBER_ALREADY_IN_GROUP" is
                // mapped to a localized string; any other text is shown as it arrives.
                val errorMessage = value as String?
                if (errorMessage != null) {
                    if (errorMessage == "MEMBER_ALREADY_IN_GROUP") {
                        Toast.makeText(
                            owner.requireContext(),
                            R.string.member_already_in_this_group,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            owner.requireContext(),
                            errorMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            1 -> {
                // The wallpaper is stored first so the check below reads the new value. This
                // updates the private-wallpaper row in the same way the group branch updates the
                // public one.
                owner.wallpaper = value as Wallpaper?
                val rbPublic = owner.binding!!.privateWallpaperText
                val ivPrivateWallpaper = owner.binding!!.privateWallpaperIcon as ImageView
                if (owner.wallpaper != null) {
                    ivPrivateWallpaper.setImageResource(R.drawable.ic_trash_bin_24)
                    rbPublic.setText(R.string.action_delete_private_wallpaper)
                    rbPublic.setTextColor(Color.RED)
                    ivPrivateWallpaper.imageTintList = ColorStateList.valueOf(
                        owner.requireContext().getColor(R.color.red)
                    )
                } else {
                    ivPrivateWallpaper.setImageResource(R.drawable.ic_baseline_gallery_24)
                    rbPublic.setText(R.string.action_set_private_wallpaper)
                }
            }
            0 -> {
                // Kept for the kind 5 branch, which reads maxGroupMembers from it.
                owner.remoteConfig = value as RemoteConfig?
            }
            else -> {
                // Reached by the kind 8 language observer. The update is sent only when the
                // language differs from the group's. With no group loaded, any non-null language
                // counts as different.
                val language = value as String?
                if (owner.group?.language != language) {
                    // Missing user or group ids are sent as 0. The last argument falls back from
                    // communityLanguage to displayName to "".
                    owner.getChatViewModel().updateGroupLanguage(
                        owner.selectedUser?.id ?: 0,
                        owner.groupId ?: 0,
                        language!!,
                        owner.selectedUser?.communityLanguage
                            ?: owner.selectedUser?.displayName
                            ?: ""
                    )
                }
            }
        }
    }
}
