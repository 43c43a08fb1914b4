/*
 * Runs a sign-up form whose host activity's intent names the route and may carry prefilled social
 * account fields. onCreateView reads those extras, fills and locks the email for any route other
 * than "ANIMEISTA", and sets up three birth-date spinners. It also builds two tappable text blocks
 * and subscribes to four view-model streams. The button or the keyboard Go action runs signUp,
 * which checks the fields in a fixed order, stops at the first failure, and on success shows the
 * progress bar and requests a Firebase Messaging token. The token callback passes the token to
 * onRegistrationToken, which builds the request and calls the view model for the chosen route.
 */
package com.calmenex.animeista.ui.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels

import app.ui.callbacks3.SignUpCallback
import app.ui.callbacks3.SpinnerItemSelectedListener
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.ui.activities.SignInActivity
import com.calmenex.animeista.utils.ValidityChecks
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.os.Bundle
import androidx.preference.PreferenceManager
import java.util.Locale

import com.calmenex.animeista.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Calendar
import java.util.regex.Pattern
import androidx.fragment.app.Fragment
import com.calmenex.animeista.databinding.FragmentSignUpBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel

/**
 * The route, social and birth fields are plain mutable state shared by onCreateView, signUp and
 * onRegistrationToken, so their values at the moment the token arrives are what gets sent.
 */
class SignUpFragment : Fragment() {
    /**
     * Built lazily on first access; requireContext throws if the fragment is not attached, so the
     * first use must come after attachment, which the observers in onCreateView satisfy.
     */
    val viewModel by viewModels<UserViewModel> { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(requireContext()), ApiService.instance)) }
    var _binding: FragmentSignUpBinding? = null
    var isFragmentDestroyed = false
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView; that is why the
     * token callback checks _binding before touching any view.
     */
    val binding get() = _binding!!
    /**
     * Compared only against "ANIMEISTA" and "GOOGLE"; null or any other value hides the password
     * field, locks the email, and makes onRegistrationToken send nothing.
     */
    var signUpWith: String? = null
    var socialUserId: String? = null
    var socialDisplayName: String? = null
    var socialEmail: String? = null
    var socialPhotoUrl: String? = null
    /**
     * Nothing in this class assigns these three; the age check reads birthYear, and
     * onRegistrationToken joins all three as they stand.
     */
    var birthDay: String? = null
    var birthMonth: String? = null
    var birthYear: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        // Re-read on every view creation; a missing extra yields null.
        signUpWith = activity?.intent?.getStringExtra("sign_up_with")
        socialUserId = activity?.intent?.getStringExtra("social_user_id")
        socialDisplayName = activity?.intent?.getStringExtra("social_display_name")
        socialEmail = activity?.intent?.getStringExtra("social_email")
        socialPhotoUrl = activity?.intent?.getStringExtra("social_photo_url")
        val email = socialEmail
        binding.signUpEmailInputEditText.setText(email)
        // Example: signUpWith null is not "ANIMEISTA", so the password box is hidden, the heading
        // uses the non-Google text, and the email field is disabled.
        binding.signUpPasswordInputLayout.visibility = if (signUpWith == "ANIMEISTA") VISIBLE else GONE
        if (signUpWith != "ANIMEISTA") {
            binding.signUpHeading.setText(
                if (signUpWith == "GOOGLE") R.string.sign_up_with_google
                else R.string.sign_up_with_facebook)
            binding.signUpEmailInputEditText.isEnabled = false
            binding.signUpEmailInputEditText.setTextColor(Color.LTGRAY)
            binding.signUpEmailInputLayout.setBoxStrokeColor(Color.LTGRAY)
        }
        //================================= Display Date Of Birth
        val daySpinner = binding.displayDataDayOfBirthSpinner
        val dayArrayAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.days_array, android.R.layout.simple_spinner_item)
        dayArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        daySpinner.adapter = dayArrayAdapter
        // The second argument tells the shared listener class which spinner fired: 0 for day, 1
        // for month, 2 for year.
        daySpinner.onItemSelectedListener = SpinnerItemSelectedListener(this, 0)
        val monthSpinner = binding.displayDataMonthOfBirthSpinner
        val monthArrayAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.months_array, android.R.layout.simple_spinner_item)
        monthArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        monthSpinner.adapter = monthArrayAdapter
        monthSpinner.onItemSelectedListener = SpinnerItemSelectedListener(this, 1)
        val yearSpinner = binding.displayDataYearOfBirthSpinner
        val yearArrayAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.years_array, android.R.layout.simple_spinner_item)
        yearArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        yearSpinner.adapter = yearArrayAdapter
        yearSpinner.setSelection(24)
        yearSpinner.onItemSelectedListener = SpinnerItemSelectedListener(this, 2)
        val alreadyHaveAccount = SpannableStringBuilder()
        alreadyHaveAccount.append(resources.getString(R.string.already_have_account) + " ")
        // The start offset is taken before the append, so the bold and clickable spans cover
        // exactly the sign-in word. If the first text plus its space is 10 characters long, both
        // spans run from 10 to the end.
        val signInSpan = alreadyHaveAccount.length
        alreadyHaveAccount.append(resources.getString(R.string.sign_in))
        alreadyHaveAccount.setSpan(
            StyleSpan(Typeface.BOLD),
            signInSpan, alreadyHaveAccount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        alreadyHaveAccount.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(requireContext(), SignInActivity::class.java))
                    // Finishing the host activity means Back from the sign-in screen does not
                    // return to this form.
                    activity?.finish()
                }
                // super applies the default link styling first; the underline is set afterwards so
                // it is not overwritten.
                override fun updateDrawState(ds: TextPaint) { super.updateDrawState(ds); ds.isUnderlineText = true }
            },
            signInSpan, alreadyHaveAccount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the link
        // would do nothing.
        binding.actionSignIn.movementMethod = LinkMovementMethod.getInstance()
        binding.actionSignIn.setText(alreadyHaveAccount, TextView.BufferType.SPANNABLE)
        //============================================ Sign up and the Policies
        val signUpAndThePolicies = SpannableStringBuilder()
        signUpAndThePolicies.append(resources.getString(R.string.by_clicking) + " '"
                + resources.getString(R.string.create_account) + "' "
                + resources.getString(R.string.you_agree_to_our) + " ")
        // The same pattern as the sign-in link: each link's start is taken before its text is
        // appended, and the spans end at the current length.
        val termsSpan = signUpAndThePolicies.length
        signUpAndThePolicies.append(resources.getString(R.string.terms_of_service))
        signUpAndThePolicies.setSpan(
            StyleSpan(Typeface.BOLD),
            termsSpan, signUpAndThePolicies.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        signUpAndThePolicies.setSpan(
            linkTo("https://app.example/terms-of-service"),
            termsSpan, signUpAndThePolicies.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        signUpAndThePolicies.append(" " + resources.getString(R.string.and) + " ")
        val privacySpan = signUpAndThePolicies.length
        signUpAndThePolicies.append(resources.getString(R.string.privacy_policy))
        signUpAndThePolicies.setSpan(
            StyleSpan(Typeface.BOLD),
            privacySpan, signUpAndThePolicies.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        signUpAndThePolicies.setSpan(
            linkTo("https://app.example/privacy-policy"),
            privacySpan, signUpAndThePolicies.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        signUpAndThePolicies.append(".")
        binding.signUpUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.signUpUserAgreement.setText(signUpAndThePolicies, TextView.BufferType.SPANNABLE)
        binding.actionSignUp.setOnClickListener { signUp() }
        // Returning true consumes the Go action so the keyboard does no default handling; any
        // other action returns false and is left to the system.
        binding.signUpEmailInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) { signUp(); true } else false
        }
        // Tied to viewLifecycleOwner so the observers stop when the view is destroyed and cannot
        // touch a nulled binding. Each emission creates a new SignUpCallback, and the index picks
        // which stream it handles.
        viewModel.responseToast.observe(viewLifecycleOwner) { SignUpCallback(this, 0).invoke(it) }
        viewModel.signUpLoadingStatus.observe(viewLifecycleOwner) { SignUpCallback(this, 1).invoke(it) }
        viewModel.signInGoogleLoadingStatus.observe(viewLifecycleOwner) { SignUpCallback(this, 2).invoke(it) }
        viewModel.user.observe(viewLifecycleOwner) { SignUpCallback(this, 3).invoke(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns true here and never back to false within this class.
        isFragmentDestroyed = true
        _binding = null
    }

    /**
     * Clears every earlier error first. It then checks username, email, age and password in that
     * order, returning at the first failure so only one problem is shown at a time.
     */
    fun signUp() {
        binding.signUpUsernameInputLayout.isErrorEnabled = false
        binding.signUpEmailInputLayout.isErrorEnabled = false
        binding.signUpPasswordInputLayout.isErrorEnabled = false
        binding.signUpUsernameInputLayout.error = null
        binding.signUpEmailInputLayout.error = null
        binding.signUpPasswordInputLayout.error = null
        // The empty check runs before the length check so an empty field gets the "required"
        // message rather than the minimum-length one.
        if (binding.signUpUsernameInputEditText.text.toString().length == 0) {
            binding.signUpUsernameInputLayout.isErrorEnabled = true
            binding.signUpUsernameInputLayout.error = resources.getString(R.string.field_is_required)
            return
        } else if (binding.signUpUsernameInputEditText.text.toString().length < 2) {
            binding.signUpUsernameInputLayout.isErrorEnabled = true
            binding.signUpUsernameInputLayout.error = resources.getString(R.string.min_length_is_two_characters)
            return
        }
//------------------------------------------ Sign up username Validation
        val editInput = binding.signUpUsernameInputEditText.text.toString()
        // The whole input must consist only of letters, digits, underscore and hyphen, and must
        // also not match the forbidden set. Example: "ab cd" fails here because the space is
        // outside the allowed class.
        val digitAndAlphabetPattern = Pattern.compile("^[A-Za-z0-9_-]*$")
        val matcher = digitAndAlphabetPattern.matcher(editInput)
        val disallowedCharactersPattern = Pattern.compile("[! `@#/$%&*()+=|<>?^{}\\\\[\\\\]~-]")
        val forbiddenMatcher = disallowedCharactersPattern.matcher(editInput)
        if (!matcher.find() || forbiddenMatcher.find()) {
            binding.signUpUsernameInputLayout.isErrorEnabled = true
            binding.signUpUsernameInputLayout.error = resources.getString(R.string.username_disallowed_characters)
            return
        } else {
            // Runs only after both patterns pass and rejects any whitespace character with the
            // same message.
            for (element in editInput) {
                if (Character.isWhitespace(element)) {
                    binding.signUpUsernameInputLayout.isErrorEnabled = true
                    binding.signUpUsernameInputLayout.error =
                        resources.getString(R.string.username_disallowed_characters)
                    return
                }
            }
        }
//----------------------------------------------- Sign up email input Validation
        if (binding.signUpEmailInputEditText.text.toString().length == 0) {
            binding.signUpEmailInputLayout.isErrorEnabled = true
            binding.signUpEmailInputLayout.error = resources.getString(R.string.field_is_required)
            return
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.signUpEmailInputEditText.text.toString())
                .matches()
        ) {
            binding.signUpEmailInputLayout.isErrorEnabled = true
            binding.signUpEmailInputLayout.error = resources.getString(R.string.enter_a_valid_email_address)
            return
        } else if (!ValidityChecks.validateEmailDomain(binding.signUpEmailInputEditText.text.toString())) {
            binding.signUpEmailInputLayout.isErrorEnabled = true
            binding.signUpEmailInputLayout.error = resources.getString(R.string.allowed_email_domains)
            return
        }
//------------------------------------ Validate Age To Be At Least 6 Years Old
        if (birthYear != null) {
            // A non-numeric birthYear gives null here and skips the age check entirely.
            val birthYearLength = (birthYear as String).toIntOrNull()
            if (birthYearLength != null) {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // Rejects a birth year later than six years before the current year. A year
                // exactly currentYear - 6 passes, while currentYear - 5 fails, marks the year
                // spinner and shows a toast.
                if (birthYear!!.toInt() > currentYear - 6) {
                    binding.displayDataYearOfBirthSpinner.setBackgroundResource(R.drawable.spinner_border_error)
                    Toast.makeText(activity, R.string.enter_real_birth_of_date, Toast.LENGTH_LONG).show()
                    return
                }
            }
        }
        //------------------------------- Password Condition And Validation
        if (signUpWith == "ANIMEISTA") {
            if (binding.signUpPasswordInputEditText.text.toString().length == 0) {
                binding.signUpPasswordInputLayout.isErrorEnabled = true
                binding.signUpPasswordInputLayout.error = resources.getString(R.string.field_is_required)
                return
            } else {
                val password = binding.signUpPasswordInputEditText.text.toString()
                val pLength = password.length
                val upperCasePattern = Pattern.compile("[a-zA-Z]")
                val digitPattern = Pattern.compile("[0-9]")
                val specialCharactersPattern = Pattern.compile("[!`@#/$%&*()_+=|^<>?{}\\\\[\\\\]~-]")
                val uMatcher = upperCasePattern.matcher(password)
                val dMatcher = digitPattern.matcher(password)
                val sMatcher = specialCharactersPattern.matcher(password)
                // Of the checks here, only length stops submission. A 7-character password is
                // rejected, and an 8-character one passes.
                if (pLength < 8) {
                    binding.signUpPasswordInputLayout.isErrorEnabled = true
                    binding.signUpPasswordInputLayout.error = resources.getString(R.string.password_required_criteria2)
                    return
                }
            }
        }
        // The spinner replaces the button label while the token request and sign-up are in flight;
        // nothing in this class restores them.
        binding.signUpProgressBar.visibility = VISIBLE
        binding.signUpTextView.visibility = INVISIBLE
        // requests the messaging token; MultiCallback handles the result
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (_binding == null) return@addOnCompleteListener
            // A failed task or a null result both become "", so onRegistrationToken always
            // receives a non-null token.
            onRegistrationToken(if (task.isSuccessful) task.result ?: "" else "")
        }
    }

    /** Opens a policy page in the browser. */
    private fun linkTo(url: String) = object : ClickableSpan() {
        override fun onClick(widget: View) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    /**
     * The messaging token is there (empty when it failed): sends the form, the app's own sign-up
     * with the typed password, or the Google one with the social fields. (Was case 10 of the merged
     * callback app/ui/callbacks3/MultiCallback.)
     */
    fun onRegistrationToken(token: String) {
        // The fields are read when the token arrives, so edits typed while waiting for it are what
        // get sent.
        val username = binding.signUpUsernameInputEditText.text.toString()
        // The email is lowercased with Locale.ROOT so the result does not depend on the device language.
        val email = binding.signUpEmailInputEditText.text.toString().lowercase(Locale.ROOT)
        // The parts are joined as stored, with no padding. If none was ever set, the result is
        // "null-null-null".
        val birthDate = "${birthYear}-${birthMonth}-${birthDay}"
        // Read from default shared preferences under "uuid"; a missing value becomes "".
        val uuid = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("uuid", "") ?: ""
        // Any route other than the two listed falls through, and no request is made.
        when (signUpWith) {
            "ANIMEISTA" -> viewModel.signUp(username, email, binding.signUpPasswordInputEditText.text.toString(), birthDate, token, uuid)
            "GOOGLE" -> viewModel.googleSigning(username, socialUserId!!, socialDisplayName!!, email, socialPhotoUrl!!, birthDate, token, uuid)
        }
    }
}
