/*
 * Shows a first-launch bottom sheet where the user picks an app language and a community language,
 * then confirms with Continue. Picks arrive as codes on two LiveData callbacks of the
 * activity-scoped AppViewModel. Each code is stored in preferences, or, for a loaded user, sent
 * through UserViewModel. Continue writes first-start and notification flags, subscribes to
 * Firebase topics for the stored app language, and starts MainActivity when that language differs
 * from the current resource language. The agreement line is built from bold clickable spans that
 * open web pages.
 */
package com.calmenex.animeista.ui.sheets

import android.content.Intent
import android.graphics.Typeface.BOLD
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.BottomSheetAppFirstStartBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import java.util.Locale

class AppFirstStartBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetAppFirstStartBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every UI helper must run after
     * inflation.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until the user LiveData emits, and may stay null after that. Null sends prepareUi
     * and saveCommunityLanguagePrefs to their preference-based branches.
     */
    private var user: User? = null
    /**
     * Scoped to the host activity, so this is the same instance any other fragment of that
     * activity gets with activityViewModels().
     */
    private val appViewModel: AppViewModel by activityViewModels()

    /**
     * Scoped to this fragment and built by the factory returned from getViewModelsFactory for the
     * current context.
     */
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }

    companion object {
        @JvmStatic
        fun newInstance() = AppFirstStartBottomSheet()

        const val TAG = "AppFirstStartDialog"
    }

    private fun initUser() {
        // prepareUi runs on every emission, including a null user. The language labels and
        // agreement text are filled only after this LiveData first emits.
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
            prepareUi()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetAppFirstStartBinding.inflate(inflater, container, false)
        // Runs each time the dialog is shown. It opens the sheet fully expanded, and skipCollapsed
        // makes a downward drag hide the sheet instead of stopping at the peek height.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal: FrameLayout? =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            bottomSheetInternal?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        initUser()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses(){
        // Each emitted language code is written to preferences and shown in the app-language
        // label.
        appViewModel.appLanguageCallback.observe(this) {
            saveAppLanguagePrefs(it)
        }

        appViewModel.communityLanguageCallback.observe(this){
            saveCommunityLanguagePrefs(it)
        }
    }

    private fun prepareUi() {
        binding.apply {
            val appLanguage = PreferenceManager
                .getDefaultSharedPreferences(requireContext())
                .getString(
                    getString(R.string.preference_app_language),
                    Locale.getDefault().language
                )
            // Only the exact code "ar" selects the Arabic label; any other value, such as "fr",
            // shows English. With no stored preference, the device locale's language is used.
            appLanguageSelected.setText(if (appLanguage == "ar") R.string.language_ln_arabic else R.string.language_ln_english)

            // For a loaded user, their stored community language wins over the local preference.
            if (user != null) {
                communityLanguageSelected.setText(if (user?.communityLanguage == "ar") R.string.language_ln_arabic else R.string.language_ln_english)
            } else {
                val userCommunityLanguage = PreferenceManager
                    .getDefaultSharedPreferences(requireContext())
                    .getString(
                        getString(R.string.preference_user_community_language),
                        Locale.getDefault().language
                    )
                communityLanguageSelected.setText(if (userCommunityLanguage == "ar") R.string.language_ln_arabic else R.string.language_ln_english)
            }
        }

        prepareUserAgreementSpannable()
    }

    private fun initListeners() {
        binding.apply {

            actionAppLanguage.setOnClickListener {
                // The two pickers are the same sheet, told apart only by the argument 1 here and 2
                // below.
                SelectLanguageBottomSheet.newInstance(1)
                    .show(parentFragmentManager, "SelectLanguageBottomSheet")
            }

            actionCommunityLanguage.setOnClickListener {
                SelectLanguageBottomSheet.newInstance(2)
                    .show(parentFragmentManager, "SelectLanguageBottomSheet")
            }

            actionContinue.setOnClickListener {
                // Save preference of first start
                SPManager.saveBoolean(requireContext(), getString(R.string.preference_app_first_start), true)

                // Enable notifications
                SPManager.saveBoolean(requireContext(), getString(R.string.preference_app_notifications_articles), true)
                SPManager.saveBoolean(requireContext(), getString(R.string.preference_app_notifications_events), true)

                // Topic suffixes follow the stored app language: "ar" subscribes the three _ar
                // topics, and any other value subscribes the _en topics.
                val lang = SPManager.getString(requireContext(), getString(R.string.preference_app_language), Locale.getDefault().language)
                if(lang == "ar") {
                    Firebase.messaging.subscribeToTopic("general_ar")
                    Firebase.messaging.subscribeToTopic("articles_ar")
                    Firebase.messaging.subscribeToTopic("events_ar")
                } else {
                    Firebase.messaging.subscribeToTopic("general_en")
                    Firebase.messaging.subscribeToTopic("articles_en")
                    Firebase.messaging.subscribeToTopic("events_en")
                }

                // Restart the app if the selected language differs from the current app language
                if(SPManager.getString(requireContext(), getString(R.string.preference_app_language), Locale.getDefault().language) !=
                    getString(R.string.app_language_code)) {
                    // Compares the stored language with the code the current resources supply. For
                    // example, stored "ar" while resources give "en" starts MainActivity again, so
                    // the new language can take effect. The sheet is dismissed in both cases.
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }

                dismiss()
            }

        }
    }

    private fun saveAppLanguagePrefs(code: String) {
        SPManager.saveString(requireContext(), getString(R.string.preference_app_language), code)
        binding.appLanguageSelected.setText(if (code == "ar") R.string.language_ln_arabic else R.string.language_ln_english)
    }

    private fun saveCommunityLanguagePrefs(code: String) {
        user?.let {
            // The account update is sent only when the code actually changed. The last argument
            // falls back from password to googleUserId and then to an empty string. The label is
            // not changed here; it changes only if prepareUi runs again.
            if (it.communityLanguage != code) {
                userViewModel.updateAccountInformation(
                    it.mstaId,
                    -1,
                    "",
                    code,
                    it.password ?: it.googleUserId ?: ""
                )
            }

        } ?: run {
            // With no user, the choice lives only in preferences, so the label is updated directly
            // alongside the save.
            binding.communityLanguageSelected.setText(if (code == "ar") R.string.language_ln_arabic else R.string.language_ln_english)

            SPManager.saveString(
                requireContext(),
                getString(R.string.preference_user_community_language),
                code
            )
        }
    }

    private fun prepareUserAgreementSpannable() {
        val spannableString = SpannableStringBuilder()
        spannableString.append(
            "${resources.getString(R.string.by_continuing)} " +
                    "${resources.getString(R.string.you_agree_to_our)} "
        )

        // Terms of Service
        var spanLimit = spannableString.length
        // spanLimit holds the start offset, so both spans cover exactly the appended phrase. For
        // example, a 20-character prefix followed by a 16-character phrase gives spans over 20 to
        // 36. EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the connector and the period,
        // outside the link.
        spannableString.append(resources.getString(R.string.terms_of_service))
        spannableString.setSpan(
            StyleSpan(BOLD),
            spanLimit,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UserAgreementsOnClick("https://app.example/terms-of-service"),
            spanLimit,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The connector is appended before spanLimit is reset, so it stays plain text between the
        // two links.
        spannableString.append(" ${resources.getString(R.string.and)} ")

        // Privacy Policy
        spanLimit = spannableString.length
        spannableString.append(resources.getString(R.string.privacy_policy))
        spannableString.setSpan(
            StyleSpan(BOLD),
            spanLimit,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UserAgreementsOnClick("https://app.example/privacy-policy"),
            spanLimit,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append(".")

        // Without this movement method, ClickableSpan.onClick never fires on tap.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * An inner class, so it can call the fragment's startActivity and requireContext; it therefore
     * needs the fragment attached when clicked or drawn.
     */
    inner class UserAgreementsOnClick(private val url: String) : ClickableSpan() {
        override fun onClick(tv: View) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        /**
         * Recolors the link text with the theme's colorPrimary and forces an underline over
         * whatever the default link style sets.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            // The resolved attribute's data is used directly as an ARGB color.
            ds.color = typedValue.data
            ds.isUnderlineText = true
        }
    }

}
