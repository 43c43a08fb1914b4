package com.calmenex.animeista.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.view.isVisible
import app.analytics.ViewModelFactory
import app.dispatch.ContextHolder
import app.model.User
import app.ui.callbacks.UserAccountClickListener
import app.ui.callbacks.UserAccountSettingsViewModelSource
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.databinding.ActivityUserAccountSettingsBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

/**
 * The signed-in user's account settings: username, email, password, privacy switches and account
 * deletion. Written from its callers (UserAccountClickListener's action indices, the account
 * settings dialog listeners in app/ui/callbacks).
 */
class UserAccountSettingsActivity : ContextHolder() {

    companion object {
        /** Read (and ignored) by the merged dialog listeners before each call. */
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ActivityUserAccountSettingsBinding
    val viewModel: UserViewModel by ViewModelLazy(UserViewModel::class, UserAccountSettingsViewModelSource(this, 0) as () -> ViewModelStore,
        { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance), 16) },
        UserAccountSettingsViewModelSource(this, 1) as () -> CreationExtras)

    /** The signed-in user as last stored. */
    var accountState: User? = null

    private val token: String get() = accountState?.password ?: (accountState?.googleUserId ?: "")

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityUserAccountSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.homeAsUp.setOnClickListener(UserAccountClickListener(this, 0))
        binding.actionChangeUserName.setOnClickListener(UserAccountClickListener(this, 1))
        binding.actionChangeEmail.setOnClickListener(UserAccountClickListener(this, 2))
        binding.actionChangePassword.setOnClickListener(UserAccountClickListener(this, 3))
        binding.actionDeleteAccount.setOnClickListener(UserAccountClickListener(this, 4))
        binding.actionCancelAccountDeletion.setOnClickListener(UserAccountClickListener(this, 4))
        binding.actionVerifyEmail.setOnClickListener(UserAccountClickListener(this, 5))

        // Each privacy row flips its switch and sends the whole set (-1 would mean "unchanged").
        listOf(binding.actionLockProfile, binding.actionLockChat, binding.actionHideStatus,
            binding.actionHideBirthday, binding.actionHideMyList, binding.actionHideFavorites)
            .zip(listOf(binding.lockProfileSwitch, binding.lockChatSwitch, binding.hideStatusSwitch,
                binding.hideBirthdaySwitch, binding.hideMyListSwitch, binding.hideFavoritesSwitch))
            .forEach { (row, switch) ->
                row.setOnClickListener {
                    switch.isChecked = !switch.isChecked
                    updateSettings()
                }
            }

        viewModel.user.observe(this) { user ->
            accountState = user
            bindAccount()
        }
        viewModel.responseToast.observe(this) { message ->
            if (message != null) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        viewModel.updateAccountLoadingStatus.observe(this) {
            binding.savingProgress.isVisible = it == NetworkResultStatus.Loading
        }
        viewModel.deleteAccountRequestLoadingStatus.observe(this) {
            val loading = it == NetworkResultStatus.Loading
            binding.actionDeleteAccount.isVisible = !loading
            binding.accountDeletionProgressBar.isVisible = loading
            binding.actionCancelAccountDeletion.isVisible = !loading
            binding.accountDeletionHeaderProgressBar.isVisible = loading
            if (it == NetworkResultStatus.Success) updateDeletionStatus()
        }
    }

    private fun bindAccount() {
        val user = accountState
        binding.appBarUsername.text = "@${user?.username ?: ""}"
        binding.accountUsername.text = "@${user?.username ?: ""}"
        binding.accountEmail.text = user?.email
        val emailVerified = user?.emailVerified == 1
        binding.actionVerifyEmail.isVisible = !emailVerified
        binding.accountEmailVerificationStatus.setText(if (emailVerified) R.string.email_verified else R.string.email_not_verified)
        binding.lockProfileSwitch.isChecked = user?.settingProfileLocked == 1
        binding.lockChatSwitch.isChecked = (user?.settingPMLocked ?: 0) > 0
        binding.hideStatusSwitch.isChecked = user?.settingStatusHidden == 1
        binding.hideBirthdaySwitch.isChecked = user?.settingBirthdayHidden == 1
        binding.hideMyListSwitch.isChecked = user?.settingMyListHidden == 1
        binding.hideFavoritesSwitch.isChecked = user?.settingFavoritesHidden == 1
        binding.linkedGoogleIcon.isVisible = !user?.googleUserId.isNullOrEmpty()
        updateDeletionStatus()
    }

    private fun flag(checked: Boolean) = if (checked) 1 else 0

    private fun updateSettings() {
        viewModel.updateAccountSettings(accountState?.mstaId ?: 0,
            flag(binding.lockProfileSwitch.isChecked), flag(binding.lockChatSwitch.isChecked),
            flag(binding.hideStatusSwitch.isChecked), flag(binding.hideBirthdaySwitch.isChecked),
            flag(binding.hideMyListSwitch.isChecked), flag(binding.hideFavoritesSwitch.isChecked), token)
    }

    /** Shows the deletion box while a deletion is scheduled. */
    fun updateDeletionStatus() {
        val scheduled = accountState?.acctDeletionSchedule
        binding.accountDeletionAlertBox.visibility = if (scheduled != null) View.VISIBLE else View.GONE
        binding.accountDeletionScheduleHeaderNote.text = scheduled
        binding.actionDeleteAccount.visibility = if (scheduled != null) View.GONE else View.VISIBLE
    }

    /** With a deletion scheduled, the delete action cancels it (request 0). */
    fun saveAccountSettings() {
        viewModel.requestAccountDeletion(accountState?.mstaId ?: 0, 0,
            resources.getString(R.string.app_language_code), token)
    }

    /** The user confirmed the deletion dialog: ask for the account's deletion (request 1). */
    fun onActionConfirmed() {
        viewModel.requestAccountDeletion(accountState?.mstaId ?: 0, 1,
            resources.getString(R.string.app_language_code), token)
    }
}
