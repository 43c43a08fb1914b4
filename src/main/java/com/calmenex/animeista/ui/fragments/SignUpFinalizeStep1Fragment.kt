/*
 * Collects the display name in the last sign-up steps, checks it locally, and sends it through
 * UserViewModel.signUpFinalize1 together with the user's id, the saved community language and a
 * token. A text watcher mirrors the field into displayName. Observers on the view model's toast,
 * loading status and user live data react to the reply. next runs on the action button: on a
 * failed check it shows one error on the input layout, and on success it only sends the request.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.callbacks3.SignUpFinalizeObserver
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentSignUpFinalizeStep1Binding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.preference.PreferenceManager
import java.util.regex.Pattern

/** Sign-up's first last step: the new user's display name, sent to sign_up_finalize_1.php. */
class SignUpFinalizeStep1Fragment : Fragment() {
    /**
     * Scoped to this fragment; the factory is built from the context on first access.
     */
    val viewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    var _binding: FragmentSignUpFinalizeStep1Binding? = null
    val binding get() = _binding!!
    /**
     * When this is still null at send time, id 0 is sent.
     */
    var user: User? = null
    var displayName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSignUpFinalizeStep1Binding.inflate(inflater, container, false)
        // (was case 6 of app/ui/callbacks/TextInputWatcher)
        binding.displayNameInputEditText.doOnTextChanged { text, _, _, _ -> displayName = text.toString() }
        binding.actionNext.setOnClickListener { next() }
        viewModel.responseToast.observe(viewLifecycleOwner, SignUpFinalizeObserver(this, 0))
        viewModel.loadingStatus.observe(viewLifecycleOwner, SignUpFinalizeObserver(this, 1))
        viewModel.user.observe(viewLifecycleOwner, SignUpFinalizeObserver(this, 2))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Checks the display name and sends it; only the first failure shows. (Was case 25 of app/staff/ViewClickDispatcher.) */
    fun next() {
        // Clears an earlier attempt's error and resets the button to its label instead of the
        // spinner before checking again.
        binding.displayNameInputLayout.isErrorEnabled = false
        binding.nextTextView.visibility = View.VISIBLE
        binding.nextProgressBar.visibility = View.INVISIBLE
        val name = binding.displayNameInputEditText.text.toString()
        // Examples: an empty name fails as required, "A" fails the minimum length, "Al#" fails the
        // character check because find() matches a listed character anywhere, and "Al" passes.
        if (name.isEmpty()) {
            binding.displayNameInputLayout.isErrorEnabled = true
            binding.displayNameInputLayout.error = resources.getString(R.string.field_is_required)
        } else if (name.length < 2) {
            binding.displayNameInputLayout.isErrorEnabled = true
            binding.displayNameInputLayout.error = resources.getString(R.string.min_length_is_two_characters)
        } else if (Pattern.compile("[!`@#/$%*()+=|<>?{}\\\\[\\\\]]").matcher(name).find()) {
            binding.displayNameInputLayout.isErrorEnabled = true
            binding.displayNameInputLayout.error = resources.getString(R.string.username_disallowed_characters)
        } else {
            // If the community language was never saved, "en" is used.
            val languageCode = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString(getString(R.string.preference_user_community_language), "en") ?: "en"
            // The checks above use the field's current text, while the request sends displayName
            // as kept by the text watcher. The token is the password when set, otherwise the
            // Google user id.
            viewModel.signUpFinalize1(user?.mstaId ?: 0, displayName, languageCode, user?.password ?: user?.googleUserId ?: "")
        }
    }
}
