/*
 * Shows a user's account details and settings in a dialog fragment and sends each change to
 * UserViewModel as soon as it is made. When the view is created, the fragment first observes the
 * view model's user, which fills the views and loads that user's devices. It then wires click
 * listeners that open pickers or toggle switches, and finally observes toasts, save progress and
 * the devices list. The cached user field links these steps: listeners and device callbacks read
 * it at tap time, so they act on whatever user the view model emitted last. The two top-level
 * functions take their context, view model and views as parameters instead of reading fragment
 * state.
 */
package com.calmenex.animeista.ui.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Device
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.DialogAccountSettingsBinding
import com.calmenex.animeista.ui.activities.UserEmailUpdateActivity
import com.calmenex.animeista.ui.activities.UserPasswordUpdateActivity
import com.calmenex.animeista.ui.adapters.UserDevicesListAdapter
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

class AccountSettingsDialog : DialogFragment() {
    private var _binding: DialogAccountSettingsBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView assigns _binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access and scoped to this fragment, using the factory built from the
     * current context.
     */
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }

    /**
     * Latest value emitted by userViewModel.user; it stays null until the first emission, so click
     * handlers fall back to defaults such as id 0 until then.
     */
    private var user: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must come first, because every later step in this method reads binding.
        _binding = DialogAccountSettingsBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity).let {
            // The host must be an AppCompatActivity, or the cast above throws; the dialog's
            // toolbar becomes the activity's support action bar with title and up arrow hidden.
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun initUser() {
        // Each emission replaces the cached user and redraws every field, and prepareUi also
        // reloads the devices, so any user update refetches the device list.
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
            prepareUi()
        }
    }

    private fun observerResponses() {
        userViewModel.responseToast.observe(viewLifecycleOwner) {
            // One long toast per message the view model posts.
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        userViewModel.updateAccountLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Loading -> {
                    binding.savingProgress.visibility = View.VISIBLE
                }
                NetworkResultStatus.Success -> {
                    binding.savingProgress.visibility = View.GONE
                }
                NetworkResultStatus.Error -> {
                    binding.savingProgress.visibility = View.GONE
                }
                else -> binding.savingProgress.visibility = View.VISIBLE
            }

        }
        // Passing a lambda rather than user itself lets device callbacks read the cached user when
        // a row is tapped, not the null it holds at this point.
        observeDevices(viewLifecycleOwner, requireContext(), userViewModel, binding.devicesRecyclerView) { user }
    }

    private fun prepareUi() {
        binding.appBarUsername.text = "@" + user?.username
        binding.accountUsername.text = "@" + user?.username
        binding.accountEmail.text = user?.email

        // Gender 1 shows male, 2 shows female, and any other number shows not specified; a null
        // gender leaves the view's text untouched.
        user?.gender?.let {
            binding.accountGender.setText(
                when (it) {
                    1 -> R.string.male
                    2 -> R.string.female
                    else -> R.string.not_specified
                }
            )
        }
        user?.countryCode?.let {
            // Turns a region code into a country name in the device's default language, e.g. "FR"
            // shows as "France" on an English device.
            binding.accountCountry.text = Locale("", it).getDisplayCountry()
        }
        user?.communityLanguage?.let {
            binding.accountLanguage.setText(
                when (it) {
                    "en" -> R.string.language_ln_english
                    "ar" -> R.string.language_ln_arabic
                    else -> R.string.select
                }
            )
        }
        // A switch is on only when its stored value is exactly 1; null or any other number leaves
        // it off.
        binding.lockProfileSwitch.isChecked = user?.settingProfileLocked == 1
        binding.hideBirthdaySwitch.isChecked = user?.settingBirthdayHidden == 1

        userViewModel.loadDevices(user?.mstaId ?: 0)
    }

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener {
            dismiss()
        }
        // A tap on a row or its switch flips the switch and saves it, the other settings as stored
        binding.lockProfileSwitch.setOnClickListener { updateSettings() }
        binding.hideBirthdaySwitch.setOnClickListener { updateSettings() }
        binding.actionLockProfile.setOnClickListener {
            binding.lockProfileSwitch.toggle()
            updateSettings()
        }
        binding.actionHideBirthday.setOnClickListener {
            binding.hideBirthdaySwitch.toggle()
            updateSettings()
        }
        binding.actionChangeEmail.setOnClickListener { startActivity(Intent(requireContext(), UserEmailUpdateActivity::class.java)) }
        binding.actionChangePassword.setOnClickListener { startActivity(Intent(requireContext(), UserPasswordUpdateActivity::class.java)) }

        binding.actionChangeGender.setOnClickListener { showGenderChoice(requireContext(), userViewModel, user, binding.accountGender) }

        // Built once per view creation in the order of Locale.getISOCountries(), so row i of the
        // picker is the name of the i-th ISO code.
        val countryOptions: ArrayList<String> = ArrayList()
        Locale.getISOCountries().forEach {
            countryOptions.add(Locale("", it).getDisplayCountry())
        }
        binding.actionSelectCountry.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_large_radius_stroked_solid_on_background_surface))
                .setTitle(resources.getString(R.string.select_country))
                .setItems(countryOptions.toTypedArray()) { dialog, index ->
                    binding.accountCountry.text = countryOptions[index]
                    // Maps the tapped row back to its code through the same getISOCountries()
                    // order; only the country argument is non-null, and the list dialog closes
                    // itself after the tap.
                    userViewModel.updateAccountInformation(
                        user?.mstaId ?: 0,
                        null,
                        Locale.getISOCountries()[index],
                        null,
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
                .show()
        }

        val languageOptions: Array<String> = arrayOf<String>(
            resources.getString(R.string.language_ln_english),
            resources.getString(R.string.language_ln_arabic)
        )
        // Unlike the country list, tapping a single-choice row sends the change at once and leaves
        // the dialog open; the OK button only closes it.
        binding.actionSelectLanguage.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_large_radius_stroked_solid_on_background_surface))
                .setTitle(resources.getString(R.string.select_language))
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which -> }
                .setSingleChoiceItems(languageOptions, if (user?.communityLanguage == "en") 0 else 1) { dialog, index ->
                    binding.accountLanguage.text = languageOptions[index]
                    // A null or non-"en" stored language preselects Arabic; only the language
                    // argument is non-null here, with row 0 sent as "en" and row 1 as "ar".
                    userViewModel.updateAccountInformation(
                        user?.mstaId ?: 0,
                        null,
                        null,
                        when (index) {
                            0 -> "en"
                            1 -> "ar"
                            else -> null
                        },
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }.show()
        }
    }

    private fun updateSettings() {
        // Maps a switch state to the 1/0 form the stored settings use.
        val flag = { checked: Boolean -> if (checked) 1 else 0 }
        // Argument order is id, profile lock, PM lock, status hidden, birthday hidden, list
        // hidden, favorites hidden, then the password or, failing that, the Google user id; stored
        // values that are null are sent as 0.
        userViewModel.updateAccountSettings(user?.mstaId ?: 0, flag(binding.lockProfileSwitch.isChecked), user?.settingPMLocked ?: 0,
            user?.settingStatusHidden ?: 0, flag(binding.hideBirthdaySwitch.isChecked), user?.settingMyListHidden ?: 0,
            user?.settingFavoritesHidden ?: 0, user?.password ?: user?.googleUserId ?: "")
    }

    companion object {
        const val TAG = "AccountSettingsDialog"

        @JvmStatic
        fun newInstance(): AccountSettingsDialog = AccountSettingsDialog()
    }
}

/** The devices list of this dialog and of UserAccountSettingsActivity: lists loadDevices, and Remove and Sign out update the row. */
internal fun observeDevices(owner: LifecycleOwner, context: Context, userViewModel: UserViewModel, list: RecyclerView, user: () -> User?) {
    // Row index and device name of the last Remove or Sign out tap, shared by the callbacks that
    // set them and the result observers that read them.
    var actionDevicePos = 0
    var actionDeviceName = ""
    userViewModel.removeDeviceLoadingStatus.observe(owner) {
        when (it) {
            NetworkResultStatus.Success -> {
                // Expects a devices list to have set this adapter already; on success the
                // remembered row is removed.
                val adapter = (list.adapter as UserDevicesListAdapter)
                adapter.removeDeviceItem(actionDevicePos)
            }
            NetworkResultStatus.Error -> {
                Toast.makeText(context, R.string.network_error_check_you_internet, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }
    userViewModel.signOutDeviceLoadingStatus.observe(owner) {
        when (it) {
            NetworkResultStatus.Success -> {
                // Names the device from the last tap, e.g. manufacturer "M" and model "X1" give "M
                // X1".
                Toast.makeText(context, context.getString(R.string.your_account_signed_out_from_device_value, actionDeviceName), Toast.LENGTH_LONG)
                    .show()
                val adapter = (list.adapter as UserDevicesListAdapter)
                adapter.changeDeviceItemStatus(actionDevicePos)
            }
            NetworkResultStatus.Error -> {
                Toast.makeText(context, R.string.network_error_check_you_internet, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }
    // Each emission builds a new adapter over a mutable copy of the list, replacing the old one;
    // clearing the item animator turns off row change animations.
    userViewModel.userDevices.observe(owner) { it ->
        list.itemAnimator = null
        list.adapter = UserDevicesListAdapter(
            context,
            it.toMutableList(),
            object : UserDevicesListAdapter.OnItemInteractListener {
                override fun onRemoveClick(position: Int, item: Device) {
                    // Recorded before the request so the result observer knows which row to drop;
                    // a missing uuid is sent as an empty string.
                    actionDevicePos = position
                    actionDeviceName = String.format(item.manufacturer + " " + item.model)
                    userViewModel.removeDevice(
                        user()?.mstaId ?: 0,
                        item.uuid ?: "",
                        user()?.password ?: user()?.googleUserId ?: ""
                    )
                }

                override fun onSignOutClick(position: Int, item: Device) {
                    // Same bookkeeping as Remove, but on success the row's status changes instead
                    // of the row being removed.
                    actionDevicePos = position
                    actionDeviceName = String.format(item.manufacturer + " " + item.model)
                    userViewModel.signOutDevice(
                        user()?.mstaId ?: 0,
                        item.uuid ?: "",
                        user()?.password ?: user()?.googleUserId ?: ""
                    )
                }

            })
    }
}

/** The gender choice of this dialog and of UserAccountSettingsActivity: shows the pick in [genderView] and sends it. */
internal fun showGenderChoice(context: Context, userViewModel: UserViewModel, user: User?, genderView: TextView) {
    val genderOptions: Array<String> = arrayOf<String>(
        context.resources.getString(R.string.male),
        context.resources.getString(R.string.female),
        context.resources.getString(R.string.prefer_not_to_say)
    )
    MaterialAlertDialogBuilder(context)
        .setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_large_radius_stroked_solid_on_background_surface))
        .setTitle(context.resources.getString(R.string.select_gender))
        .setPositiveButton(context.resources.getString(R.string.ok)) { dialog, which -> }
        .setSingleChoiceItems(
            genderOptions, when (user?.gender) {
                1 -> 0
                2 -> 1
                else -> 2
            }
        ) { dialog, index ->
            genderView.text = genderOptions[index]
            // The reverse mapping sends row 0 as 1, row 1 as 2 and row 2 as 0; e.g. a user stored
            // as 2 who picks the third row sends gender 0. The user passed in is read for id and
            // credential at tap time, and the dialog stays open after each pick.
            userViewModel.updateAccountInformation(
                user?.mstaId ?: 0,
                gender = when (index) {
                    0 -> 1
                    1 -> 2
                    else -> 0
                },
                null,
                null,
                user?.password ?: user?.googleUserId ?: ""
            )
        }.show()
}
