/*
 * Shows an admin bottom sheet that deletes one piece of user content, given a numeric topic type
 * and an id passed in through the fragment arguments. The sheet fills its labels once, when the
 * current user first arrives from UserViewModel. The Delete button requires a non-empty note, asks
 * for confirmation, and then hands the request to AppViewModel. The sheet then follows
 * AppViewModel's loading status: it shows a spinner while loading, an error panel on failure, and
 * closes itself on success.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetAdminCpDeleteContentBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.viewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdminCpDeleteContentBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetAdminCpDeleteContentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every view access must happen after
     * inflation.
     */
    private val binding get() = _binding!!

    val appViewModel: AppViewModel by viewModels { viewModelsFactory.provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by viewModels { viewModelsFactory.provideUserViewModelFactory(requireContext()) }
    /**
     * Stays null until the first user emission; it supplies both the label text and the request
     * credentials.
     */
    private var user: User? = null
    private var topic: Int? = null
    private var topicId: Int? = null

    companion object {
        const val TAG = "AdminCpDeleteContentBottomSheet"

        @JvmStatic
        fun newInstance(topic: Int, topicId: Int) =
            AdminCpDeleteContentBottomSheet().apply {
                arguments = Bundle().apply {
                    this.putInt("topic", topic)
                    this.putInt("topic_id", topicId)
                }
            }
    }

    private fun initUser() {
        userViewModel.getUser().observe(viewLifecycleOwner) {
            // isFirst is taken before the assignment, so prepareUi runs only once. Later emissions
            // replace user for the next request but leave the labels as first set.
            val isFirst = this.user == null
            this.user = it
            if (isFirst)
                prepareUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0 for a missing key. Without any arguments, both fields stay
            // null.
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = BottomSheetAdminCpDeleteContentBinding.inflate(inflater, container, false)

        // These run after inflation because each one writes to binding or attaches listeners to
        // its views.
        initUser();
        initListeners();
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        // Each status shows only its own part. Success closes the sheet, so a completed delete
        // leaves nothing on screen.
        appViewModel.getLoadingStatus().observe(this) {
            binding.progressBar.visibility = if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility = if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            if (it == NetworkResultStatus.Success) dismiss()
            binding.content.visibility = if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }
    }

    private fun prepareUi() {
        // Runs when the dialog appears. It opens the sheet fully, and skipCollapsed makes a
        // downward drag hide it without stopping at a half-height state.
        dialog?.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        binding.adminInfo.text = user?.displayName + " (ID: #" + user?.mstaId + ")"
        binding.contentInfo.text = getString(
            R.string.delete_value_id_value, when (topic) {
                9 -> getString(R.string.post)
                10 -> getString(R.string.comment)
                12 -> getString(R.string.review)
                else -> getString(R.string.other)
            }, "#" + topicId
        )
    }

    private fun initListeners() {

        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // start is 0 when the edit begins at the first character, such as typing into the
                // empty field, so a required-field error clears as soon as input starts.
                if (start == 0) {
                    binding.noteInputLayout.error = null
                    binding.noteInputLayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.actionDelete.setOnClickListener {
            // The note is mandatory, and the request is never sent without it.
            if (binding.noteEditText.text.toString().isEmpty()) {
                binding.noteInputLayout.error = getString(R.string.field_is_required)
                binding.noteInputLayout.isErrorEnabled = true
                return@setOnClickListener
            }
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.administration),
                resources.getString(R.string.admin_action_confirmation),
                resources.getString(R.string.action_yes)
            ) {
                // Missing values fall back to 0. The credential is the password, then the Google
                // user id, then an empty string. The outcome arrives through the loading-status
                // observer.
                appViewModel.adminDeleteUserContent(
                    topic ?: 0, topicId ?: 0, user?.mstaId ?: 0, binding.noteEditText.text.toString(),
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }

        // Only brings the form back. Nothing is resent, so the admin must press Delete again.
        binding.loadingError.retryButton.setOnClickListener {
            binding.content.visibility = View.VISIBLE
            binding.loadingErrorParent.visibility = View.GONE
        }
    }
}
