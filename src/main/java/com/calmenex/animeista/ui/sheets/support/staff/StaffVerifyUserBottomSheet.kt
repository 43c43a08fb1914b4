/*
 * Lets a staff member verify or unverify one user with a required note. The first signed-in user
 * emission fills the header and requests the target's profile. userDetails then shows the verify
 * or the unverify entry, depending on whether acctStatus is VERIFIED. Both view models drive the
 * same progress, error and content views, and a Success from supportViewModel closes the sheet.
 */
package com.calmenex.animeista.ui.sheets.support.staff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetStaffBlueVerifyUserBinding
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_USER_ID = "user_id"
private const val ARG_USERNAME = "username"

class StaffVerifyUserBottomSheet : BottomSheetDialogFragment() {

	private var _binding: BottomSheetStaffBlueVerifyUserBinding? = null

	private val binding get() = _binding!!

	/**
	 * Target id and username from the arguments; username is replaced once the profile loads.
	 */
	private var userId: Int? = null

	private var username: String? = null

	private var user: User? = null

	private val supportViewModel: SupportViewModel by viewModels {
		getViewModelsFactory().provideSupportViewModelFactory(requireContext())
	}

	private val userViewModel: UserViewModel by viewModels {
		getViewModelsFactory().provideUserViewModelFactory(requireContext())
	}

	companion object {
		const val TAG = "AdminCpBlueVerifyUserBottomSheet"

		@JvmStatic
		fun newInstance(userId: Int, username: String) =
			StaffVerifyUserBottomSheet().apply {
				arguments = Bundle().apply {
					putInt("user_id", userId)
					putString("username", username)
				}
			}
	}

	private fun initUser() {
		userViewModel.user.observe(viewLifecycleOwner) { result ->
			val isInit = this.user == null
			this.user = result
			if (isInit) {
				prepareUi()
				loadProfile()
			}
		}
	}

	private fun loadProfile() {
		// Passes the viewer as userId and the target as ownerId, with an empty username and the
		// token from password, Google user id or empty string.
		userViewModel.loadProfileDetails(
			userId = user?.mstaId ?: 0,
			ownerId = userId ?: 0,
			ownerUsername = "",
			token = user?.password ?: user?.googleUserId ?: ""
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			userId = it.getInt("user_id")
			username = it.getString("username")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = BottomSheetStaffBlueVerifyUserBinding.inflate(inflater, container, false)
		initUser()
		initListeners()
		observerResponses()

		return binding.root
	}

	private fun observerResponses() {
		// Loading, Error and Success each reveal one view, and Success also dismisses. Any other
		// value hides all three.
		supportViewModel.loadingStatus.observe(this) { status ->
			binding.progressBar.visibility =
				if (status == NetworkResultStatus.Loading) View.VISIBLE
				else View.GONE
			binding.loadingErrorParent.visibility =
				if (status == NetworkResultStatus.Error) View.VISIBLE
				else View.GONE
			binding.content.visibility =
				if (status == NetworkResultStatus.Success) {
					dismiss()
					View.VISIBLE
				} else View.GONE
		}

		// VERIFIED shows the system note and the unverify entry; any other status shows only the
		// verify entry.
		userViewModel.userDetails.observe(this) {
			if (it != null){
				username = it.username
				// Redraws the target line with the loaded username, replacing the argument value
				// prepareUi used.
				binding.userInfo.text = getString(
					R.string.blue_verify_value_id_value, "@$username", "#$userId")

				binding.systemNote.visibility =
					if (it.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
				binding.actionUnverify.visibility =
					if (it.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
				binding.actionVerify.visibility =
					if (it.acctStatus != "VERIFIED") View.VISIBLE else View.GONE
			}
		}

		// Profile loading uses the same views, so a profile Success shows the content without
		// closing the sheet.
		userViewModel.loadingStatus.observe(this) { status ->
			binding.progressBar.visibility =
				if (status == NetworkResultStatus.Loading) View.VISIBLE
				else View.GONE
			binding.loadingErrorParent.visibility =
				if (status == NetworkResultStatus.Error) View.VISIBLE
				else View.GONE
			binding.content.visibility =
				if (status == NetworkResultStatus.Success) View.VISIBLE
				else View.GONE
		}
	}

	private fun prepareUi() {
		dialog?.setOnShowListener { dialog ->
			val bottomSheetDialog = dialog as BottomSheetDialog
			// Returns early when the dialog has no internal sheet view. Otherwise the sheet opens
			// expanded and skips the collapsed state.
			val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet) ?: return@setOnShowListener
			BottomSheetBehavior.from(bottomSheetInternal).apply {
				state = BottomSheetBehavior.STATE_EXPANDED
				skipCollapsed = true
			}
		}

		binding.apply {
			// trimIndent drops the blank first and last lines and the indentation, leaving one
			// line: displayName followed by (ID: #mstaId).
			adminInfo.text =
				"""
				${user?.displayName} (ID: #${user?.mstaId})
				""".trimIndent()

			userInfo.text = getString(R.string.blue_verify_value_id_value, "@$username", "#$userId")
		}
	}

	private fun initListeners() {
		binding.apply {
			// Clears the note error when an edit starts at index 0.
			noteEditText.doOnTextChanged { text, start, before, count ->
				if (start == 0) {
					noteInputLayout.error = null
					noteInputLayout.isErrorEnabled = false
				}
			}

			actionVerify.setOnClickListener {
				// Both actions need a note; an empty one sets the error and stops before
				// confirming.
				if (noteEditText.text.toString().isEmpty()) {
					noteInputLayout.error = getString(R.string.field_is_required)
					noteInputLayout.isErrorEnabled = true
					return@setOnClickListener
				}
				MaterialAlerts.confirmationDialog(
					context = requireContext(),
					title = resources.getString(R.string.administration),
					message = resources.getString(R.string.action_confirmation),
					positive = resources.getString(R.string.action_yes)
				) {
					// VERIFY and UNVERIFY differ only in the action string. The note text is read
					// when the dialog is confirmed.
					supportViewModel.adminBlueVerifyUser(
						userId = userId ?: 0,
						action = "VERIFY",
						actionBy = user?.mstaId ?: 0,
						note = noteEditText.text.toString(),
						token = user?.password ?: user?.googleUserId ?: ""
					)
				}
			}

			actionUnverify.setOnClickListener {
				if (noteEditText.text.toString().isEmpty()) {
					noteInputLayout.error = getString(R.string.field_is_required)
					noteInputLayout.isErrorEnabled = true
					return@setOnClickListener
				}
				MaterialAlerts.confirmationDialog(
					context = requireContext(),
					title = resources.getString(R.string.administration),
					message = resources.getString(R.string.action_confirmation),
					positive = resources.getString(R.string.action_yes)
				) {
					supportViewModel.adminBlueVerifyUser(
						userId = userId ?: 0,
						action = "UNVERIFY",
						actionBy = user?.mstaId ?: 0,
						note = noteEditText.text.toString(),
						token = user?.password ?: user?.googleUserId ?: ""
					)
				}
			}
			// Retry requests the profile again rather than repeating a failed verify.
			loadingError.retryButton.setOnClickListener {
				loadProfile()
			}
		}
	}
}
