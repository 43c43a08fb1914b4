/*
 * Shows the signed-in account and sends edits back through UserViewModel. Each new value of
 * viewModel.user is stored in accountState, and then bindAccount repaints the labels, the
 * switches, the status lines, the Google button and the deletion box. The privacy switches share
 * one checked-change rule that compares each new state with storedOn. Because of that, resets made
 * while binding send nothing, and only a real change reaches updateSettings, confirm or
 * chooseChatLevel. Every request carries accountState's mstaId, or 0 when there is no user, plus
 * token, so a user must have been observed first. Loading-status observers swap action buttons for
 * progress bars while requests run.
 */
package com.calmenex.animeista.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.view.isVisible
import app.analytics.ViewModelFactory
import app.dialog.DialogClickListener
import app.dispatch.ContextHolder
import app.model.User
import app.ui.callbacks.CompoundButtonCancelListener
import app.ui.callbacks.UserAccountClickListener
import app.ui.callbacks.UserAccountSettingsViewModelSource
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.databinding.ActivityUserAccountSettingsBinding
import com.calmenex.animeista.ui.dialogs.observeDevices
import com.calmenex.animeista.ui.dialogs.showGenderChoice
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The signed-in user's account settings: username, email, password, gender, Google link, privacy
 * switches with their status lines, devices and account deletion. Written from its callers
 * (UserAccountClickListener's action indices, the account settings pieces in app/ui/callbacks);
 * gender and devices are AccountSettingsDialog's.
 */
class UserAccountSettingsActivity : ContextHolder() {

    companion object {
        /** Read (and ignored) by the merged dialog listeners before each call. */
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ActivityUserAccountSettingsBinding
    /**
     * Built lazily on first access. The factory wraps the UserRepository singleton, made over the
     * app database and ApiService, together with the extra argument 16. The store and the creation
     * extras come from UserAccountSettingsViewModelSource with codes 0 and 1.
     */
    val viewModel: UserViewModel by ViewModelLazy(UserViewModel::class, UserAccountSettingsViewModelSource(this, 0) as () -> ViewModelStore,
        { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance), 16) },
        UserAccountSettingsViewModelSource(this, 1) as () -> CreationExtras)

    /** The signed-in user as last stored. */
    var accountState: User? = null

    /**
     * The credential sent with every request is the stored password, then googleUserId, then an
     * empty string. For example, an account with a null password and a googleUserId set sends
     * googleUserId.
     */
    private val token: String get() = accountState?.password ?: (accountState?.googleUserId ?: "")

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and inflation, so the inflated views are
        // styled by it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityUserAccountSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Taps are routed to UserAccountClickListener by index. Both deletion buttons share index
        // 4, so that listener receives the same code for each of them.
        binding.homeAsUp.setOnClickListener(UserAccountClickListener(this, 0))
        binding.actionChangeUserName.setOnClickListener(UserAccountClickListener(this, 1))
        binding.actionChangeEmail.setOnClickListener(UserAccountClickListener(this, 2))
        binding.actionChangePassword.setOnClickListener(UserAccountClickListener(this, 3))
        binding.actionDeleteAccount.setOnClickListener(UserAccountClickListener(this, 4))
        binding.actionCancelAccountDeletion.setOnClickListener(UserAccountClickListener(this, 4))
        binding.actionVerifyEmail.setOnClickListener(UserAccountClickListener(this, 5))

        // The click lambda reads accountState when tapped, and observeDevices gets a lambda, so
        // both see the latest stored user rather than the one present during onCreate.
        binding.actionSelectGender.setOnClickListener { showGenderChoice(this, viewModel, accountState, binding.accountGender) }
        binding.actionLinkGoogle.setOnClickListener { linkGoogle() }
        observeDevices(this, this, viewModel, binding.devicesRecyclerView) { accountState }

        // A tap on a switch (or on its row) saves the set; turning a privacy switch on asks first
        // (PrivacyToggleListener), and chat lock offers its levels. A switch set to what is stored
        // (from the account, or put back by Cancel) sends nothing.
        val confirmations = mapOf(
            binding.lockProfileSwitch to intArrayOf(R.string.lock_profile_confirm, R.string.lock_profile_confirmation_message, R.string.action_lock_profile),
            binding.hideStatusSwitch to intArrayOf(R.string.hide_status_confirm, R.string.hide_status_confirmation_message, R.string.hide_status),
            binding.hideBirthdaySwitch to intArrayOf(R.string.hide_birthday_confirm, R.string.hide_birthday_confirmation_message, R.string.hide_birthday),
            binding.hideMyListSwitch to intArrayOf(R.string.hide_my_list_confirm, R.string.hide_my_list_confirmation_message, R.string.hide_my_anime_manga_list),
            binding.hideFavoritesSwitch to intArrayOf(R.string.hide_favorites_confirm, R.string.hide_favorites_confirmation_message, R.string.hide_favorites))
        // Pairs rows with switches by position, so this list and switches must keep the same
        // order. A row tap toggles its switch, which then runs the same listener as a direct tap.
        listOf(binding.actionLockProfile, binding.actionLockChat, binding.actionHideStatus,
            binding.actionHideBirthday, binding.actionHideMyList, binding.actionHideFavorites)
            .zip(switches)
            .forEach { (row, switch) ->
                row.setOnClickListener { switch.toggle() }
                // The listener sees the state after the change. Programmatic changes from
                // bindAccount, chooseChatLevel and the cancel listeners come through here too.
                switch.setOnCheckedChangeListener { _, checked ->
                    when {
                        // The stored-state test must come first. When Cancel puts a switch back
                        // off, the new state equals storedOn and is ignored. Without this test it
                        // would fall into the off branch and send a save.
                        checked == storedOn(switch) -> Unit
                        // Turning any switch off saves at once without asking. All six values are
                        // sent, and chat lock is sent as 0.
                        !checked -> updateSettings()
                        // Chat lock going on opens the level picker instead of confirm. Every
                        // other switch looks up its three ids in confirmations, unpacked as title,
                        // message and action. getValue would throw for a switch missing from that
                        // map.
                        switch == binding.lockChatSwitch -> chooseChatLevel()
                        else -> confirmations.getValue(switch).let { (title, message, action) -> confirm(title, message, action, switch) { updateSettings() } }
                    }
                }
            }

        // accountState is replaced before the repaint, so storedOn, token and the ids sent with
        // requests all follow the newest user.
        viewModel.user.observe(this) { user ->
            accountState = user
            bindAccount()
        }
        // A null message is skipped.
        viewModel.responseToast.observe(this) { message ->
            if (message != null) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        // The progress bar shows only while an account-settings update is loading.
        viewModel.updateAccountLoadingStatus.observe(this) {
            binding.savingProgress.isVisible = it == NetworkResultStatus.Loading
        }
        // While a deletion request or its cancellation loads, both buttons hide behind two
        // progress bars. Outside loading, both buttons are made visible again. Only on Success
        // does updateDeletionStatus then re-read the schedule and hide the delete button when one
        // is stored.
        viewModel.deleteAccountRequestLoadingStatus.observe(this) {
            val loading = it == NetworkResultStatus.Loading
            binding.actionDeleteAccount.isVisible = !loading
            binding.accountDeletionProgressBar.isVisible = loading
            binding.actionCancelAccountDeletion.isVisible = !loading
            binding.accountDeletionHeaderProgressBar.isVisible = loading
            if (it == NetworkResultStatus.Success) updateDeletionStatus()
        }
        // The link button is replaced by its progress bar only while Google linking is loading.
        viewModel.signInGoogleLoadingStatus.observe(this) {
            binding.actionLinkGoogle.isVisible = it != NetworkResultStatus.Loading
            binding.linkGoogleProgressBar.isVisible = it == NetworkResultStatus.Loading
        }
    }

    /**
     * With a null accountState this shows "@", an unverified email, all settings off and an
     * unlinked button. It still asks for the devices of id 0.
     */
    private fun bindAccount() {
        val user = accountState
        binding.appBarUsername.text = "@${user?.username ?: ""}"
        binding.accountUsername.text = "@${user?.username ?: ""}"
        binding.accountEmail.text = user?.email
        // Only the value 1 counts as verified. Null or any other number shows the verify action.
        val emailVerified = user?.emailVerified == 1
        binding.actionVerifyEmail.isVisible = !emailVerified
        binding.accountEmailVerificationStatus.setText(if (emailVerified) R.string.email_verified else R.string.email_not_verified)
        // Gender 1 and 2 have their own labels, and any other number reads as not specified. A
        // null gender leaves the previous label in place.
        user?.gender?.let { binding.accountGender.setText(when (it) { 1 -> R.string.male; 2 -> R.string.female; else -> R.string.not_specified }) }
        // Setting isChecked fires each switch's listener, but every new state equals storedOn, so
        // binding never sends a save.
        switches.forEach { it.isChecked = storedOn(it) }
        // The status lines in SettingsObserver's words: red when set, green when not.
        val lock = R.drawable.ic_baseline_lock_24 to R.drawable.ic_unlock_24
        // Only the profile line passes the lock icons. The other lines take showStatus's default
        // eye pair.
        showStatus(binding.profileStatusText, binding.profileStatusIcon, user?.settingProfileLocked == 1, R.string.profile_locked to R.string.profile_unlocked, lock)
        showStatus(binding.hideStatusText, binding.hideStatusIcon, user?.settingStatusHidden == 1, R.string.status_is_hidden to R.string.status_is_shown)
        showStatus(binding.birthdayStatusText, binding.birthdayStatusIcon, user?.settingBirthdayHidden == 1, R.string.birthday_is_not_displayed to R.string.birthday_is_displayed)
        showStatus(binding.myListStatusText, binding.myListStatusIcon, user?.settingMyListHidden == 1, R.string.my_list_is_not_displayed to R.string.my_list_is_displayed)
        showStatus(binding.favoritesStatusText, binding.favoritesStatusIcon, user?.settingFavoritesHidden == 1, R.string.favorites_is_not_displayed to R.string.favorites_is_displayed)
        // Chat lock is a level: 1 turned off (red), 2 to 4 limited (yellow), 0 turned on (green).
        val pmLock = user?.settingPMLocked ?: 0
        // Example: level 3 gives chat_is_limited in yellow with the unlock icon. Only level 1
        // shows the lock icon, and 0 or below reads as turned on.
        binding.chatStatusText.setText(if (pmLock == 1) R.string.chat_is_turned_off else if (pmLock > 1) R.string.chat_is_limited else R.string.chat_is_turned_on)
        binding.chatStatusText.setTextColor(getColor(if (pmLock == 1) R.color.red else if (pmLock > 1) R.color.yellow_500 else R.color.green))
        binding.chatStatusIcon.setImageResource(if (pmLock == 1) lock.first else lock.second)
        // A null or empty googleUserId counts as unlinked. When linked, the button is disabled and
        // relabelled in green.
        val linked = !user?.googleUserId.isNullOrEmpty()
        binding.linkedGoogleIcon.isVisible = linked
        binding.actionLinkGoogle.isEnabled = !linked
        if (linked) {
            binding.actionLinkGoogle.setText(R.string.linked)
            binding.actionLinkGoogle.setTextColor(getColor(R.color.green))
        }
        // Devices are reloaded on every user update, keyed by mstaId.
        viewModel.loadDevices(user?.mstaId ?: 0)
        updateDeletionStatus()
    }

    /**
     * A getter, so it builds a fresh list from binding each time it is read and can be used in
     * onCreate above its declaration. Its order must match the rows zipped with it.
     */
    private val switches get() = listOf(binding.lockProfileSwitch, binding.lockChatSwitch, binding.hideStatusSwitch,
        binding.hideBirthdaySwitch, binding.hideMyListSwitch, binding.hideFavoritesSwitch)

    /** Whether the stored account has [switch]'s setting on (chat lock: any level above 0). */
    private fun storedOn(switch: CompoundButton): Boolean = when (switch) {
        // Switches are matched by identity against the binding's views. Anything not listed,
        // including an unknown view, falls to the favourites setting.
        binding.lockProfileSwitch -> accountState?.settingProfileLocked == 1
        binding.lockChatSwitch -> (accountState?.settingPMLocked ?: 0) > 0
        binding.hideStatusSwitch -> accountState?.settingStatusHidden == 1
        binding.hideBirthdaySwitch -> accountState?.settingBirthdayHidden == 1
        binding.hideMyListSwitch -> accountState?.settingMyListHidden == 1
        else -> accountState?.settingFavoritesHidden == 1
    }

    /**
     * The first element of words and icons is used when set, the second when not. The icon pair
     * defaults to the crossed-eye and eye drawables.
     */
    private fun showStatus(text: TextView, icon: ImageView, set: Boolean, words: Pair<Int, Int>,
                           icons: Pair<Int, Int> = R.drawable.ic_baseline_eye_crossed_24 to R.drawable.ic_baseline_eye_24) {
        text.setText(if (set) words.first else words.second)
        text.setTextColor(getColor(if (set) R.color.red else R.color.green))
        icon.setImageResource(if (set) icons.first else icons.second)
    }

    /**
     * Converts a switch state into the 1 or 0 that updateAccountSettings takes.
     */
    private fun flag(checked: Boolean) = if (checked) 1 else 0

    /** Sends the whole set; chat lock sends [chatLevel], by default the stored level while its switch stays on. */
    private fun updateSettings(chatLevel: Int = if (binding.lockChatSwitch.isChecked) (accountState?.settingPMLocked ?: 0).coerceAtLeast(1) else 0) {
        // All six values are read from the switches at send time, so a save triggered by one
        // switch also carries the current state of the others. The default chat level is raised to
        // at least 1 while the switch is on: a stored 0 with the switch on sends 1, and a stored 3
        // sends 3.
        viewModel.updateAccountSettings(accountState?.mstaId ?: 0,
            flag(binding.lockProfileSwitch.isChecked), chatLevel,
            flag(binding.hideStatusSwitch.isChecked), flag(binding.hideBirthdaySwitch.isChecked),
            flag(binding.hideMyListSwitch.isChecked), flag(binding.hideFavoritesSwitch.isChecked), token)
    }

    /** Asks before [switch] turns on, as PrivacyToggleListener does; Cancel (or dismissing) puts it back. */
    private fun confirm(title: Int, message: Int, action: Int, switch: CompoundButton, save: () -> Unit) {
        // The switch is already checked when this opens. The positive button leaves it checked and
        // runs save, so the save reads it as on.
        MaterialAlertDialogBuilder(this)
            .setBackground(getDrawable(R.drawable.rectangle_med_radius_solid_on_background))
            .setTitle(title).setMessage(message)
            .setNegativeButton(R.string.action_cancel, DialogClickListener(switch, 2))
            .setPositiveButton(action) { _, _ -> save() }
            .setOnCancelListener(CompoundButtonCancelListener(switch))
            .show()
    }

    /**
     * Turning chat lock on offers SettingsObserver's four choices (SettingsToggleListener); OK confirms
     * and sends the level ChatToggleConfirmListener maps (choice 0..3 to level 1..4), no choice or
     * Cancel turns the switch back off.
     */
    private fun chooseChatLevel() {
        // IntRef holds the selection so that DialogClickListener, with code 3, can write it and
        // the OK lambda can read it. -1 means nothing is chosen, and it is also the initial
        // checked item, so no row starts selected.
        val checkedItem = Ref.IntRef().apply { element = -1 }
        // The index picked in this array becomes the level sent, so the order of these four
        // strings matters.
        val chatChoices = arrayOf(getString(R.string.turn_off_for_all), getString(R.string.open_to_followers),
            getString(R.string.open_to_following), getString(R.string.open_to_following_and_followers))
        // On OK, choice i goes through a second confirmation and then sends level i + 1; for
        // example, index 2 sends 3. With no choice, the switch is set off, which its listener
        // ignores because off equals the stored state. Cancel goes to DialogClickListener with the
        // binding and code 4.
        MaterialAlertDialogBuilder(this)
            .setBackground(getDrawable(R.drawable.rectangle_large_radius_stroked_solid_on_background_surface))
            .setTitle(R.string.turn_off_chat)
            .setSingleChoiceItems(chatChoices, checkedItem.element, DialogClickListener(checkedItem, 3))
            .setPositiveButton(R.string.ok) { _, _ ->
                if (checkedItem.element == -1) binding.lockChatSwitch.isChecked = false
                else confirm(R.string.turn_off_chat_confirm, R.string.turn_off_chat_confirmation_message,
                    R.string.action_turn_off_chat, binding.lockChatSwitch) { updateSettings(checkedItem.element + 1) }
            }
            .setNegativeButton(R.string.action_cancel, DialogClickListener(binding, 4))
            .setOnCancelListener { binding.lockChatSwitch.isChecked = false }
            .show()
    }

    /** Asks the sign-in service for a Google account (as SignIn2Activity does) and links it through googleLinking. */
    private fun linkGoogle() {
        // lifecycleScope runs the suspending credential request and cancels it when the activity
        // is destroyed.
        lifecycleScope.launch {
            try {
                // The web client id from resources is passed as the server client id of the Sign
                // in with Google option.
                val request = GetCredentialRequest(listOf(GetSignInWithGoogleOption.Builder(getString(R.string.google_sign_in_web_client_id)).build()))
                val response = CredentialManager.create(this@UserAccountSettingsActivity).getCredential(this@UserAccountSettingsActivity, request)
                // createFrom throws GoogleIdTokenParsingException if the credential data is not a
                // Google ID token, and that is caught below.
                val google = GoogleIdTokenCredential.createFrom(response.credential.data)
                // Sends the account id and token together with the ID token, the display name
                // (empty when null), the Google id and the picture URI as text.
                viewModel.googleLinking(accountState?.mstaId ?: 0, google.idToken, google.displayName ?: "", google.id,
                    google.profilePictureUri.toString(), token)
            } catch (e: GetCredentialException) {
                // Every GetCredentialException, including the user closing the picker, shows the
                // same toast. Other exceptions are not caught here.
                Toast.makeText(this@UserAccountSettingsActivity, R.string.sign_in_failure, Toast.LENGTH_LONG).show()
            } catch (e: GoogleIdTokenParsingException) {
                Toast.makeText(this@UserAccountSettingsActivity, R.string.sign_in_failure, Toast.LENGTH_LONG).show()
            }
        }
    }

    /** Shows the deletion box while a deletion is scheduled. */
    fun updateDeletionStatus() {
        // Any non-null schedule, even an empty one, counts as scheduled, and it is shown as the
        // header note as it stands.
        val scheduled = accountState?.acctDeletionSchedule
        binding.accountDeletionAlertBox.visibility = if (scheduled != null) View.VISIBLE else View.GONE
        binding.accountDeletionScheduleHeaderNote.text = scheduled
        binding.actionDeleteAccount.visibility = if (scheduled != null) View.GONE else View.VISIBLE
    }

    /** With a deletion scheduled, the delete action cancels it (request 0). */
    fun saveAccountSettings() {
        // Sends request type 0 with the app language code from resources and the token. The
        // loading observer refreshes the box on success.
        viewModel.requestAccountDeletion(accountState?.mstaId ?: 0, 0,
            resources.getString(R.string.app_language_code), token)
    }

    /** The user confirmed the deletion dialog: ask for the account's deletion (request 1). */
    fun onActionConfirmed() {
        // Uses the same id, language and token as the cancellation and differs only in the request
        // type.
        viewModel.requestAccountDeletion(accountState?.mstaId ?: 0, 1,
            resources.getString(R.string.app_language_code), token)
    }
}
