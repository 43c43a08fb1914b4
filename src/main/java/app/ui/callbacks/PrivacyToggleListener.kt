/*
 * Turns each privacy switch on the account settings screen into either a confirmation dialog or an
 * immediate server update. Which one depends on the setting that option selects and on the flag
 * stored in the activity's accountState. Turning a switch on while the stored flag is 0 swaps the
 * row icon and shows a dialog; separate listener classes handle its cancel, confirm and dismiss.
 * Turning a switch off while the stored flag is 1 calls viewModel.setVisibility at once. The
 * listener holds no state of its own: it reads and writes only through the activity, so every
 * decision follows whatever accountState holds when the switch changes.
 */
package app.ui.callbacks

import android.widget.CompoundButton
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import app.dialog.AlertDialogBuilder
import app.dialog.DialogClickListener

/**
 * option picks the setting: 0 is birthday, 1 my list, 2 favorites, 3 allow groups add, 4 profile
 * locked, and any other value is the status setting.
 */
class PrivacyToggleListener(
    val accountActivity: UserAccountSettingsActivity,
    val option: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Every branch reads buttonView.isChecked instead of the isChecked parameter; both give the
     * switch's new state. An event acts only when the stored flag is the opposite of the new state
     * (checked with 0, unchecked with 1). A null accountState, a null flag, or a flag already
     * equal to the new state does nothing, so setting a switch to match the loaded state starts no
     * dialog and no request.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        when (option) {
            // Checked with stored 0: the row icon changes before the user answers, and no branch
            // here writes accountState. Any change to the stored flag is left to the dialog's
            // listeners.
            0 -> if (buttonView.isChecked) {
                // The repeated !! reads rely on the null check at the start of the same condition;
                // && stops evaluation before them when accountState is null.
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingBirthdayHidden != null && accountActivity.accountState!!.settingBirthdayHidden == 0
                ) {
                    accountActivity.binding.firstRowIcon
                        .setImageResource(R.drawable.ic_baseline_eye_crossed_24)
                    val builder = AlertDialogBuilder(
                        accountActivity, 0
                    )
                    builder.background = accountActivity.getDrawable(R.drawable.rectangle_med_radius_solid_on_background)
                    builder.setTitle(accountActivity.resources.getString(R.string.hide_birthday_confirm))
                    builder.setMessage(
                        accountActivity.resources
                            .getString(R.string.hide_birthday_confirmation_message)
                    )
                    // The index given to the dialog listeners is their own numbering, not option.
                    // For the birthday switch (option 0) cancel, confirm and dismiss all receive
                    // 2.
                    builder.setNegativeButton(
                        accountActivity.resources.getString(R.string.action_cancel),
                        ToggleVisibilityListener(buttonView, accountActivity, 2)
                    )
                    builder.setPositiveButton(
                        accountActivity.resources.getString(R.string.hide_birthday),
                        UserAccountSettingsClickListener2(accountActivity, 2)
                    )
                    // The dismiss listener gets the same button, activity and index as the cancel
                    // listener, though it is a different class.
                    builder.setOnDismissListener(
                        PasswordToggleCancelListener(
                            buttonView, accountActivity,
                            2
                        )
                    )
                    builder.show()
                }
            } else {
                // Unchecked with stored 1: no dialog is shown and the change is sent to the view
                // model straight away.
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingBirthdayHidden != null && accountActivity.accountState!!.settingBirthdayHidden == 1
                ) {
                    val settingBirthdayHidden =
                        accountActivity.accountState?.settingBirthdayHidden == 1
                    // The guard above makes the flag 1 here, so temp is always 0. For example,
                    // stored 1 gives settingBirthdayHidden true and temp 0.
                    val temp = if (settingBirthdayHidden) 0 else 1
                    // The credential sent is the password when present, otherwise googleUserId,
                    // otherwise it stays empty.
                    var password = ""
                    if (accountActivity.accountState?.password != null) {
                        password = accountActivity.accountState!!.password!!
                    } else if (accountActivity.accountState
                            ?.googleUserId != null
                    ) {
                        password = accountActivity.accountState!!.googleUserId!!
                    }
                    // setVisibility takes the id, seven setting slots and the credential. Every
                    // slot is -1 except the one for this setting, which for the birthday is the
                    // fourth slot. The ?: 0 on mstaId applies only if accountState became null
                    // after the guard.
                    accountActivity.viewModel.setVisibility(
                        accountActivity
                            .accountState?.mstaId ?: 0, -1, -1, -1, temp, -1, -1,
                        -1, password
                    )
                }
            }
            // My-list switch, same pattern: the icon is seventhRowIcon, the dialog listeners use
            // index 0, and the change goes in the fifth slot.
            1 -> if (buttonView.isChecked) {
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingMyListHidden != null && accountActivity.accountState!!.settingMyListHidden == 0
                ) {
                    accountActivity.binding.seventhRowIcon
                        .setImageResource(R.drawable.ic_baseline_eye_crossed_24)
                    val builder = AlertDialogBuilder(
                        accountActivity, 0
                    )
                    builder.background = accountActivity.getDrawable(R.drawable.rectangle_med_radius_solid_on_background)
                    builder.setTitle(accountActivity.resources.getString(R.string.hide_my_list_confirm))
                    builder.setMessage(
                        accountActivity.resources
                            .getString(R.string.hide_my_list_confirmation_message)
                    )
                    // Index 0 here belongs to the my-list switch, even though option 0 is the
                    // birthday.
                    builder.setNegativeButton(
                        accountActivity.resources.getString(R.string.action_cancel),
                        ToggleVisibilityListener(buttonView, accountActivity, 0)
                    )
                    builder.setPositiveButton(
                        accountActivity.resources.getString(R.string.hide_my_anime_manga_list),
                        UserAccountSettingsClickListener2(accountActivity, 0)
                    )
                    builder.setOnDismissListener(
                        PasswordToggleCancelListener(
                            buttonView, accountActivity,
                            0
                        )
                    )
                    builder.show()
                }
            } else {
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingMyListHidden != null && accountActivity.accountState!!.settingMyListHidden == 1
                ) {
                    val settingMyListHidden = accountActivity.accountState?.settingMyListHidden == 1
                    // temp is 0, since the guard requires settingMyListHidden == 1.
                    val temp = if (settingMyListHidden) 0 else 1
                    var password = ""
                    if (accountActivity.accountState?.password != null) {
                        password = accountActivity.accountState!!.password!!
                    } else if (accountActivity.accountState
                            ?.googleUserId != null
                    ) {
                        password = accountActivity.accountState!!.googleUserId!!
                    }
                    // With the flag 1, the call is (mstaId, -1, -1, -1, -1, 0, -1, -1, password).
                    accountActivity.viewModel.setVisibility(
                        accountActivity
                            .accountState?.mstaId ?: 0, -1, -1, -1, -1, temp, -1,
                        -1, password
                    )
                }
            }
            // Favorites switch: the icon is fourthRowIcon, the dialog listeners use index 1, and
            // the change goes in the sixth slot.
            2 -> if (buttonView.isChecked) {
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingFavoritesHidden != null && accountActivity.accountState!!
                        .settingFavoritesHidden == 0
                ) {
                    accountActivity.binding.fourthRowIcon
                        .setImageResource(R.drawable.ic_baseline_eye_crossed_24)
                    val builder = AlertDialogBuilder(
                        accountActivity, 0
                    )
                    builder.background = accountActivity.getDrawable(R.drawable.rectangle_med_radius_solid_on_background)
                    builder.setTitle(accountActivity.resources.getString(R.string.hide_favorites_confirm))
                    builder.setMessage(
                        accountActivity.resources
                            .getString(R.string.hide_favorites_confirmation_message)
                    )
                    builder.setNegativeButton(
                        accountActivity.resources.getString(R.string.action_cancel),
                        ToggleVisibilityListener(buttonView, accountActivity, 1)
                    )
                    builder.setPositiveButton(
                        accountActivity.resources.getString(R.string.hide_favorites),
                        UserAccountSettingsClickListener2(accountActivity, 1)
                    )
                    builder.setOnDismissListener(
                        PasswordToggleCancelListener(
                            buttonView, accountActivity,
                            1
                        )
                    )
                    builder.show()
                }
            } else {
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingFavoritesHidden != null && accountActivity.accountState!!.settingFavoritesHidden == 1
                ) {
                    val settingFavoritesHidden =
                        accountActivity.accountState?.settingFavoritesHidden == 1
                    // temp is 0 because the guard requires the stored favorites flag to be 1.
                    val temp = if (settingFavoritesHidden) 0 else 1
                    var password = ""
                    if (accountActivity.accountState?.password != null) {
                        password = accountActivity.accountState!!.password!!
                    } else if (accountActivity.accountState
                            ?.googleUserId != null
                    ) {
                        password = accountActivity.accountState!!.googleUserId!!
                    }
                    // The sixth setting slot carries temp; e.g. (mstaId, -1, -1, -1, -1, -1, 0,
                    // -1, password).
                    accountActivity.viewModel.setVisibility(
                        accountActivity
                            .accountState?.mstaId ?: 0, -1, -1, -1, -1, -1, temp,
                        -1, password
                    )
                }
            }
            // Allow-groups-add changes no row icon, and its cancel and dismiss handlers
            // (DialogClickListener with 2, CompoundButtonCancelListener) get only the button, not
            // the activity. The confirm listener still gets the activity and index 3.
            3 -> if (buttonView.isChecked) {
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingAllowGroupsAdd != null && accountActivity.accountState!!.settingAllowGroupsAdd == 0
                ) {
                    val builder = AlertDialogBuilder(
                        accountActivity, 0
                    )
                    builder.background = accountActivity.getDrawable(R.drawable.rectangle_med_radius_solid_on_background)
                    builder.setTitle(accountActivity.resources.getString(R.string.allow_groups_add_confirm))
                    builder.setMessage(
                        accountActivity.resources
                            .getString(R.string.allow_groups_add_confirmation_message)
                    )
                    builder.setNegativeButton(
                        accountActivity.resources.getString(R.string.action_cancel),
                        DialogClickListener(buttonView, 2)
                    )
                    builder.setPositiveButton(
                        accountActivity.resources.getString(R.string.action_yes),
                        UserAccountSettingsClickListener2(accountActivity, 3)
                    )
                    builder.setOnDismissListener(
                        CompoundButtonCancelListener(
                            buttonView
                        )
                    )
                    builder.show()
                }
            } else {
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingAllowGroupsAdd != null && accountActivity.accountState!!.settingAllowGroupsAdd == 1
                ) {
                    // The flag is 1 after the guard, so temp is 0.
                    val settingAllowGroupsAdd = accountActivity.accountState?.settingAllowGroupsAdd == 1
                    val temp = if (settingAllowGroupsAdd) 0 else 1
                    var password = ""
                    if (accountActivity.accountState?.password != null) {
                        password = accountActivity.accountState!!.password!!
                    } else if (accountActivity.accountState
                            ?.googleUserId != null
                    ) {
                        password = accountActivity.accountState!!.googleUserId!!
                    }
                    // The seventh and last setting slot carries temp for this switch.
                    accountActivity.viewModel.setVisibility(
                        accountActivity
                            .accountState?.mstaId ?: 0, -1, -1, -1, -1, -1, -1,
                        temp, password
                    )
                }
            }
            // Profile lock shows the lock icon, not the crossed eye. Its cancel and dismiss use
            // index 3 while the confirm listener uses 4, so the indexes differ between the
            // classes.
            4 -> if (buttonView.isChecked) {
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingProfileLocked != null && accountActivity.accountState!!.settingProfileLocked == 0
                ) {
                    accountActivity.binding.fifthRowIcon
                        .setImageResource(R.drawable.ic_baseline_lock_24)
                    val builder = AlertDialogBuilder(
                        accountActivity, 0
                    )
                    builder.background = accountActivity.getDrawable(R.drawable.rectangle_med_radius_solid_on_background)
                    builder.setTitle(accountActivity.resources.getString(R.string.lock_profile_confirm))
                    builder.setMessage(
                        accountActivity.resources
                            .getString(R.string.lock_profile_confirmation_message)
                    )
                    builder.setNegativeButton(
                        accountActivity.resources.getString(R.string.action_cancel),
                        ToggleVisibilityListener(buttonView, accountActivity, 3)
                    )
                    builder.setPositiveButton(
                        accountActivity.resources.getString(R.string.action_lock_profile),
                        UserAccountSettingsClickListener2(accountActivity, 4)
                    )
                    builder.setOnDismissListener(
                        PasswordToggleCancelListener(
                            buttonView, accountActivity,
                            3
                        )
                    )
                    builder.show()
                }
            } else {
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingProfileLocked != null && accountActivity.accountState!!.settingProfileLocked == 1
                ) {
                    val settingProfileLocked = accountActivity.accountState?.settingProfileLocked == 1
                    // temp is 0, since the guard requires settingProfileLocked == 1.
                    val temp = if (settingProfileLocked) 0 else 1
                    var password = ""
                    if (accountActivity.accountState?.password != null) {
                        password = accountActivity.accountState!!.password!!
                    } else if (accountActivity.accountState
                            ?.googleUserId != null
                    ) {
                        password = accountActivity.accountState!!.googleUserId!!
                    }
                    // Profile lock is the first setting slot, right after mstaId: (mstaId, 0, -1,
                    // -1, -1, -1, -1, -1, password).
                    accountActivity.viewModel.setVisibility(
                        accountActivity
                            .accountState?.mstaId ?: 0, temp, -1, -1, -1, -1, -1, -1,
                        password
                    )
                }
            }
            else -> if (buttonView.isChecked) {
                // Any option other than 0 to 4 ends here and handles the status setting: the icon
                // is eighthRowIcon, cancel and dismiss use index 4, and confirm uses 5.
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingStatusHidden != null && accountActivity.accountState!!.settingStatusHidden == 0
                ) {
                    accountActivity.binding.eighthRowIcon
                        .setImageResource(R.drawable.ic_baseline_eye_crossed_24)
                    val builder = AlertDialogBuilder(
                        accountActivity, 0
                    )
                    builder.background = accountActivity.getDrawable(R.drawable.rectangle_med_radius_solid_on_background)
                    builder.setTitle(accountActivity.resources.getString(R.string.hide_status_confirm))
                    builder.setMessage(
                        accountActivity.resources
                            .getString(R.string.hide_status_confirmation_message)
                    )
                    builder.setNegativeButton(
                        accountActivity.resources.getString(R.string.action_cancel),
                        ToggleVisibilityListener(buttonView, accountActivity, 4)
                    )
                    builder.setPositiveButton(
                        accountActivity.resources.getString(R.string.hide_status),
                        UserAccountSettingsClickListener2(accountActivity, 5)
                    )
                    builder.setOnDismissListener(
                        PasswordToggleCancelListener(
                            buttonView, accountActivity,
                            4
                        )
                    )
                    builder.show()
                }
            } else {
                if (accountActivity.accountState != null && accountActivity.accountState!!
                        .settingStatusHidden != null && accountActivity.accountState!!.settingStatusHidden == 1
                ) {
                    val settingStatusHidden = accountActivity.accountState?.settingStatusHidden == 1
                    // temp is 0 because the guard requires settingStatusHidden == 1.
                    val temp = if (settingStatusHidden) 0 else 1
                    var password = ""
                    if (accountActivity.accountState?.password != null) {
                        password = accountActivity.accountState!!.password!!
                    } else if (accountActivity.accountState
                            ?.googleUserId != null
                    ) {
                        password = accountActivity.accountState!!.googleUserId!!
                    }
                    // Status is the third setting slot. No branch of this listener fills the
                    // second slot, so it is -1 in every call.
                    accountActivity.viewModel.setVisibility(
                        accountActivity
                            .accountState?.mstaId ?: 0, -1, -1, temp, -1, -1, -1, -1,
                        password
                    )
                }
            }
        }
    }
}
