/*
 * Turns live data emissions from the account settings screen into changes on its views, with one
 * observer instance per source and the constructor tag choosing the branch. Load states switch
 * progress bars and action buttons, and a user value fills every label, switch and icon and
 * attaches the click and switch listeners. A device list installs the list adapter, whose rows the
 * sign-out and removal branches later change at the activity's retryCount index. Those two
 * branches therefore need the device list from tag 4 to have arrived first, and need retryCount to
 * point at the row acted on.
 */
package app.ui.callbacks

import android.graphics.Color
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.api.LoadState
import app.dispatch.EventDispatcher
import app.model.Device
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.calmenex.animeista.ui.adapters.UserDevicesListAdapter

// One observer class for the settings screen; tag selects which live data value it handles.
class SettingsObserver(private val settingsActivity: UserAccountSettingsActivity, private val tag: Int) : Observer<Any?> {

    /**
     * The value is cast to the type the tag expects, so feeding an observer a value of another
     * type throws a ClassCastException; a null load state matches no named case and falls to the
     * else branch.
     */
    override fun onChanged(t: Any?) {
        // Tags 0 to 7 are named branches and any other tag reaches the final else, which removes a
        // device row.
        when(tag) {
            0 -> {
                when (t as LoadState?) {
                    LoadState.Success -> {
                        // The toast text is the string resource formatted with the activity's
                        // pendingMessage, so that field must be set before the request whose
                        // success this reports.
                        Toast.makeText(settingsActivity, settingsActivity.getString(R.string.your_account_signed_out_from_device_value, settingsActivity.pendingMessage), Toast.LENGTH_LONG).show()

                        // The cast fails when tag 4 has not yet installed an adapter, because the
                        // adapter is then null or of another type.
                        val adapter = settingsActivity.binding.listView.adapter as UserDevicesListAdapter
                        // retryCount is used as the row position here, so it must be a valid index
                        // into the adapter's devices or this throws.
                        adapter.devices[settingsActivity.retryCount].markActive()
                        // Only the one row is rebound, so the rest of the list keeps its current
                        // views.
                        adapter.notifyItemChanged(settingsActivity.retryCount)
                    }
                    // Any other state, Loading or null, leaves the screen as it is.
                    LoadState.Failed -> Toast.makeText(settingsActivity, R.string.network_error_check_you_internet, Toast.LENGTH_LONG).show()
                    else -> Unit
                }
            }
            // Tag 1 tracks the account deletion request, swapping both deletion buttons with their
            // progress bars.
            1 -> {
                when (t as LoadState?) {
                    // Only success goes on to refresh the deletion status, after the buttons are
                    // shown again.
                    LoadState.Success -> settingsActivity.binding.apply {
                        actionDeleteAccount.isVisible = true
                        accountDeletionProgressBar.isVisible = false

                        actionCancelAccountDeletion.isVisible = true
                        accountDeletionHeaderProgressBar.isVisible = false

                        settingsActivity.updateDeletionStatus()
                    }
                    // Failure restores the same views as success but skips updateDeletionStatus,
                    // so the shown status stays as it was before the request.
                    LoadState.Failed -> settingsActivity.binding.apply {
                        actionDeleteAccount.isVisible = true
                        accountDeletionProgressBar.isVisible = false

                        actionCancelAccountDeletion.isVisible = true
                        accountDeletionHeaderProgressBar.isVisible = false
                    }
                    // While loading, both buttons are hidden so the request cannot be sent a
                    // second time from this screen.
                    LoadState.Loading -> settingsActivity.binding.apply {
                        actionDeleteAccount.isVisible = false
                        accountDeletionProgressBar.isVisible = true

                        actionCancelAccountDeletion.isVisible = false
                        accountDeletionHeaderProgressBar.isVisible = true
                    }
                    else -> settingsActivity.binding.apply {
                        // Null or any other state resets to the idle layout, the same views as on
                        // failure.
                        actionDeleteAccount.isVisible = true
                        accountDeletionProgressBar.isVisible = false

                        actionCancelAccountDeletion.isVisible = true
                        accountDeletionHeaderProgressBar.isVisible = false
                    }
                }
            }
            // Tag 2 receives the signed in user; the value is stored on the activity first so
            // every line below, and any listener reading the activity later, sees the same
            // account.
            2 -> {
                settingsActivity.accountState = t as User?

                settingsActivity.binding.apply {
                    // List position matters: the index loop below maps position 0 to the first
                    // switch and position 6 to the seventh.
                    val privacySwitches = listOf(firstSwitch, secondSwitch, thirdSwitch, fourthSwitch, fifthSwitch, sixthSwitch, seventhSwitch)

                    // The flags arrive as numbers; a null account or null flag makes this false,
                    // so the verify action is shown and the status turns red.
                    val emailVerified = settingsActivity.accountState?.emailVerified == 1

                    // With no account the safe call yields null and the label shows @null, since
                    // string templates print null as text.
                    firstRowLabel.text = "@${settingsActivity.accountState?.username}"
                    footerText.text = "@${settingsActivity.accountState?.username}"
                    summaryText.text = settingsActivity.accountState?.displayName
                    actionVerifyEmail.isVisible = !emailVerified
                    emailStatusLabel.setText(if (emailVerified) R.string.email_verified else R.string.email_not_verified)
                    emailStatusLabel.setTextColor(if (emailVerified) Color.GREEN else Color.RED)
                    // The gender hint changes only when gender is non-null; 1 and 2 pick a named
                    // string and any other number picks not specified.
                    settingsActivity.accountState?.gender?.let {
                        hintText.setText(when (it) {
                            1 -> R.string.male
                            2 -> R.string.female
                            else -> R.string.not_specified
                        })
                    }

                    // Each switch gets its state by position, for example index 3, the fourth
                    // switch, reads settingMyListHidden and is checked only when it equals 1.
                    privacySwitches.forEachIndexed { index, switchCompat ->
                        switchCompat.isChecked = when(index) {
                            0 -> settingsActivity.accountState?.settingAllowGroupsAdd == 1
                            1 -> settingsActivity.accountState?.settingBirthdayHidden == 1
                            2 -> settingsActivity.accountState?.settingFavoritesHidden == 1
                            3 -> settingsActivity.accountState?.settingMyListHidden == 1
                            4 -> settingsActivity.accountState?.settingStatusHidden == 1
                            // This switch uses greater than zero instead of equality, so a
                            // settingPmLocked of 1, 2 or 3 all check it and only 0 or null leave
                            // it off.
                            5 -> (settingsActivity.accountState?.settingPmLocked ?: 0) > 0
                            else -> settingsActivity.accountState?.settingProfileLocked == 1
                        }
                    }

                    // There is no safe call before let, so the block runs even when the account is
                    // null, and then the id counts as empty.
                    settingsActivity.accountState?.googleUserId.let {
                        // The button stays enabled only while no Google id is stored; the linked
                        // text and green color are applied only in the linked case.
                        actionLinkGoogle.isEnabled = it.isNullOrEmpty()
                        if (!it.isNullOrEmpty()) {
                            actionLinkGoogle.setText(R.string.linked)
                            actionLinkGoogle.setTextColor(Color.GREEN)
                        }
                    }

                    (settingsActivity.accountState?.settingProfileLocked == 1).let {
                        // Rows for profile, status, birthday, list and favorites all follow one
                        // pattern: flag equal to 1 gives red text and a locked or crossed eye
                        // icon, otherwise green and an open one.
                        eighthRowLabel.setText(if (it) R.string.profile_locked else R.string.profile_unlocked)
                        eighthRowLabel.setTextColor(if (it) settingsActivity.getColor(R.color.red) else settingsActivity.getColor(R.color.green))
                        eighthRowIcon.setImageResource(if (it) R.drawable.ic_baseline_lock_24 else R.drawable.ic_unlock_24)
                    }

                    (settingsActivity.accountState?.settingPmLocked == 1).let {
                        // Unlike the switch above, the chat row tells three cases apart, reading
                        // the raw number alongside the equals 1 test passed in as it.
                        val pmLock = settingsActivity.accountState?.settingPmLocked ?: 0
                        // Worked values: 1 gives turned off in red, 2 or 3 give limited in yellow,
                        // and 0 or null gives turned on in green.
                        val text = if (it) R.string.chat_is_turned_off else if (pmLock > 1) R.string.chat_is_limited else R.string.chat_is_turned_on
                        val color = if (it) R.color.red else if (pmLock > 1) R.color.yellow_500 else R.color.green

                        thirdRowLabel.setText(text)
                        thirdRowLabel.setTextColor(settingsActivity.getColor(color))
                        // The icon has only two states, so any value above 1 shows the unlocked
                        // icon although the text says limited.
                        secondRowIcon.setImageResource(if (it) R.drawable.ic_baseline_lock_24 else R.drawable.ic_unlock_24)
                    }

                    (settingsActivity.accountState?.settingStatusHidden == 1).let {
                        fifthRowLabel.setText(if (it) R.string.status_is_hidden else R.string.status_is_shown)
                        fifthRowLabel.setTextColor(if (it) settingsActivity.getColor(R.color.red) else settingsActivity.getColor(R.color.green))
                        fifthRowIcon.setImageResource(if (it) R.drawable.ic_baseline_eye_crossed_24 else R.drawable.ic_baseline_eye_24)
                    }

                    (settingsActivity.accountState?.settingBirthdayHidden == 1).let {
                        secondRowLabel.setText(if (it) R.string.birthday_is_not_displayed else R.string.birthday_is_displayed)
                        secondRowLabel.setTextColor(if (it) settingsActivity.getColor(R.color.red) else settingsActivity.getColor(R.color.green))
                        firstRowIcon.setImageResource(if (it) R.drawable.ic_baseline_eye_crossed_24 else R.drawable.ic_baseline_eye_24)
                    }

                    (settingsActivity.accountState?.settingMyListHidden == 1).let {
                        seventhRowLabel.setText(if (it) R.string.my_list_is_not_displayed else R.string.my_list_is_displayed)
                        seventhRowLabel.setTextColor(if (it) settingsActivity.getColor(R.color.red) else settingsActivity.getColor(R.color.green))
                        seventhRowIcon.setImageResource(if (it) R.drawable.ic_baseline_eye_crossed_24 else R.drawable.ic_baseline_eye_24)
                    }

                    (settingsActivity.accountState?.settingFavoritesHidden == 1).let {
                        fourthRowLabel.setText(if (it) R.string.favorites_is_not_displayed else R.string.favorites_is_displayed)
                        fourthRowLabel.setTextColor(if (it) settingsActivity.getColor(R.color.red) else settingsActivity.getColor(R.color.green))
                        fourthRowIcon.setImageResource(if (it) R.drawable.ic_baseline_eye_crossed_24 else R.drawable.ic_baseline_eye_24)
                    }

                    // Run after the labels so the deletion row reflects the account just stored.
                    settingsActivity.updateDeletionStatus()

                    // The integer after the activity selects the action inside each listener; the
                    // same number means different things in the action, field, switch and choice
                    // listener classes.
                    headerButton.setOnClickListener(SettingsActionClickListener(settingsActivity, 0))
                    actionVerifyEmail.setOnClickListener(SettingsActionClickListener(settingsActivity, 5))
                    // Inside apply, this is the view binding, not the observer, so the field
                    // listeners receive the binding.
                    usernameAction.setOnClickListener(SettingsFieldClickListener(this, settingsActivity, 1))
                    passwordAction.setOnClickListener(SettingsFieldClickListener(this, settingsActivity, 2))
                    displayNameAction.setOnClickListener(SettingsFieldClickListener(this, settingsActivity, 3))
                    locationAction.setOnClickListener(SettingsFieldClickListener(this, settingsActivity, 4))
                    birthdayAction.setOnClickListener(SettingsFieldClickListener(this, settingsActivity, 5))

                    // These listeners are attached after the isChecked loop, so on the first
                    // emission they do not see that programmatic state; on later emissions the
                    // previously attached listeners are still in place while isChecked changes.
                    seventhSwitch.setOnCheckedChangeListener(SettingsSwitchListener(settingsActivity, 4))
                    // The chat choices are read from resources on every user emission, and their
                    // order is the order the choice listener gets them.
                    val chatChoices = arrayOf<String>(
                        settingsActivity.getString(R.string.turn_off_for_all),
                        settingsActivity.getString(R.string.open_to_followers),
                        settingsActivity.getString(R.string.open_to_following),
                        settingsActivity.getString(R.string.open_to_following_and_followers)
                    )
                    sixthSwitch.setOnCheckedChangeListener(SettingsChoiceSwitchListener(settingsActivity, chatChoices, this, 0))
                    fifthSwitch.setOnCheckedChangeListener(SettingsSwitchListener(settingsActivity, 5))
                    secondSwitch.setOnCheckedChangeListener(SettingsSwitchListener(settingsActivity, 0))
                    fourthSwitch.setOnCheckedChangeListener(SettingsSwitchListener(settingsActivity, 1))
                    thirdSwitch.setOnCheckedChangeListener(SettingsSwitchListener(settingsActivity, 2))
                    firstSwitch.setOnCheckedChangeListener(SettingsSwitchListener(settingsActivity, 3))
                    // Tapping the Google action goes through the field listener with index 0, not
                    // through an action listener.
                    actionLinkGoogle.setOnClickListener(SettingsFieldClickListener(this, settingsActivity, 0))
                    countryAction.setOnClickListener(SettingsActionClickListener(settingsActivity, 1))
                    languageAction.setOnClickListener(SettingsActionClickListener(settingsActivity, 2))
                    communityLanguageAction.setOnClickListener(SettingsActionClickListener(settingsActivity, 3))
                    val genderChoices = arrayOf<String>(
                        settingsActivity.getString(R.string.male),
                        settingsActivity.getString(R.string.female),
                        settingsActivity.getString(R.string.prefer_not_to_say)
                    )
                    // The gender options are in male, female, prefer not to say order, built fresh
                    // for each emission.
                    genderAction.setOnClickListener(SettingsChoiceClickListener(settingsActivity, genderChoices, this, 0))
                    actionDeleteAccount.setOnClickListener(SettingsActionClickListener(settingsActivity, 4))
                    actionCancelAccountDeletion.setOnClickListener(SettingsActionClickListener(settingsActivity, 6))

                    // Load the devices signed in to this account
                    settingsActivity.viewModel.fetchUserDevices(settingsActivity.accountState?.id ?: 0)
                }
            }
            3 -> {
                // Tag 3 carries an error text; a null value makes this cast throw, since String
                // here is not nullable.
                settingsActivity.showErrorMessage(t as String)
            }
            // Tag 4 receives the fetched devices and replaces the whole adapter, so rows changed
            // by the sign-out branches are discarded on each new list.
            4 -> {
                settingsActivity.binding.apply {
                    // Removing the item animator makes the single row change and removal calls in
                    // the other branches redraw at once, with no animation.
                    listView.itemAnimator = null
                    // toMutableList makes a new mutable list, so the adapter never holds the live
                    // data's own list object.
                    listView.adapter = UserDevicesListAdapter(settingsActivity, (t as List<Device>).toMutableList(), EventDispatcher(settingsActivity))
                }
            }
            // Tag 5 drives the shared saving indicator; only Loading shows it, and every other
            // state, null included, hides it.
            5 -> {
                when (t as LoadState?) {
                    LoadState.Success -> settingsActivity.binding.savingProgress.isVisible = false
                    LoadState.Failed -> settingsActivity.binding.savingProgress.isVisible = false
                    LoadState.Loading -> settingsActivity.binding.savingProgress.isVisible = true
                    else -> settingsActivity.binding.savingProgress.isVisible = false
                }
            }
            // Tag 6 swaps the Google link button with its progress bar, hiding the button only
            // while loading.
            6 -> {
                when (t as LoadState?) {
                    LoadState.Success -> settingsActivity.binding.apply {
                        actionLinkGoogle.isVisible = true
                        linkGoogleProgressBar.isVisible = false
                    }
                    LoadState.Failed -> settingsActivity.binding.apply {
                        actionLinkGoogle.isVisible = true
                        linkGoogleProgressBar.isVisible = false
                    }
                    LoadState.Loading -> settingsActivity.binding.apply {
                        actionLinkGoogle.isVisible = false
                        linkGoogleProgressBar.isVisible = true
                    }
                    else -> settingsActivity.binding.apply {
                        actionLinkGoogle.isVisible = true
                        linkGoogleProgressBar.isVisible = false
                    }
                }
            }
            // Tag 7 handles the verify email request the same way, hiding the verify action only
            // while loading.
            7 -> {
                when (t as LoadState?) {
                    LoadState.Success -> settingsActivity.binding.apply {
                        actionVerifyEmail.isVisible = true
                        verifyEmailProgressBar.isVisible = false
                    }
                    LoadState.Failed -> settingsActivity.binding.apply {
                        actionVerifyEmail.isVisible = true
                        verifyEmailProgressBar.isVisible = false
                    }
                    LoadState.Loading -> settingsActivity.binding.apply {
                        actionVerifyEmail.isVisible = false
                        verifyEmailProgressBar.isVisible = true
                    }
                    else -> settingsActivity.binding.apply {
                        actionVerifyEmail.isVisible = true
                        verifyEmailProgressBar.isVisible = false
                    }
                }
            }
            else -> {
                // Every other tag treats the value as the result of removing a device.
                when (t as LoadState?) {
                    LoadState.Success -> settingsActivity.binding.apply {
                        // As in tag 0, this cast needs the adapter from tag 4 to be installed.
                        val adapter = listView.adapter as UserDevicesListAdapter
                        // The row is removed from the adapter's list before the removal is
                        // reported, so the item count the adapter reports already excludes the
                        // removed row; retryCount must still be in range.
                        adapter.devices.removeAt(settingsActivity.retryCount)
                        adapter.notifyItemRemoved(settingsActivity.retryCount)
                    }
                    // A failed removal only shows a toast and keeps the row in the list.
                    LoadState.Failed -> Toast.makeText(settingsActivity, R.string.network_error_check_you_internet, Toast.LENGTH_LONG).show()
                    else -> Unit
                }
            }
        }
    }
}
