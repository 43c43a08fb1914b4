/*
 * Shows a bottom sheet that lists English and Arabic as checkable rows for one of three language
 * settings (app, community or groups), chosen by an integer in the fragment arguments. onCreate
 * reads that type and an optional current language. onCreateView inflates the layout, makes the
 * sheet open fully expanded, and observes the activity-shared user LiveData, where each emission
 * rebuilds the list through prepareUi. The preselected row comes from default shared preferences,
 * the observed user or the passed language, depending on the type. A tap sends the chosen code to
 * AppViewModel, also switches Firebase messaging topics for the app type, and then dismisses the
 * sheet.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.BottomSheetSelectLanguageBinding
import com.calmenex.animeista.ui.adapters.Checkable
import com.calmenex.animeista.ui.adapters.CheckableAListAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import java.util.Locale

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
private const val ARG_CURRENT_LANGUAGE = "current_language"
private const val ARG_LANGUAGE_TYPE = "language_type"

class SelectLanguageBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SelectLanguageBottomSheet"
        /**
         * Type codes that prepareUi and the click handler branch on; any other value gets the
         * generic title and hint and an empty list, so no click can happen.
         */
        const val LANGUAGE_TYPE_APP = 1
        const val LANGUAGE_TYPE_COMMUNITY = 2
        const val LANGUAGE_TYPE_GROUPS = 3

        @JvmStatic
        fun newInstance(
            languageType: Int,
            currentLanguage: String? = null
        ) = SelectLanguageBottomSheet().apply {
            // currentLanguage may be null; getString then returns null, and for the groups type no
            // row starts checked.
            arguments = Bundle().apply {
                putInt(ARG_LANGUAGE_TYPE, languageType)
                putString(ARG_CURRENT_LANGUAGE, currentLanguage)
            }
        }
    }

    /**
     * Set in onCreateView before initUser runs, so prepareUi can reach views through binding;
     * reading binding while this is null throws.
     */
    private var _binding: BottomSheetSelectLanguageBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the selection callbacks go to the same instances the
     * activity's other fragments get.
     */
    private val appViewModel: AppViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Stays null without arguments, which sends prepareUi into its else branches.
     */
    private var languageType: Int? = null
    private var currentLanguage: String? = null

    /**
     * Latest value from userViewModel.user; for the community type a null here switches the source
     * of the checked state to preferences.
     */
    private var user: User? = null

    private fun initUser() {
        // The list is built only from this callback, so until the LiveData holds a value the sheet
        // shows no rows; later emissions replace the adapter with a freshly built list.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            this@SelectLanguageBottomSheet.user = user
            prepareUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, so the type falls through to the generic
            // branches.
            languageType = it.getInt(ARG_LANGUAGE_TYPE)
            currentLanguage = it.getString(ARG_CURRENT_LANGUAGE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSelectLanguageBinding.inflate(inflater, container, false)

        // On show, the sheet is fully expanded and skipCollapsed makes a downward drag hide it
        // rather than stop at the peek height.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

        initUser()

        return binding.root
    }

    private fun prepareUi() {
        // Recreated on every call, so repeated user emissions never duplicate rows.
        val components = mutableListOf<Checkable>()

        binding.title.setText(
            when (languageType) {
                LANGUAGE_TYPE_APP -> R.string.app_language
                LANGUAGE_TYPE_COMMUNITY -> R.string.community_language
                else -> R.string.select_language
            }
        )
        // Only the groups type hides the hint; an unknown type shows the generic select_language
        // text as its hint.
        binding.hint.visibility = when (languageType) {
            LANGUAGE_TYPE_GROUPS -> View.GONE
            else -> View.VISIBLE
        }
        binding.hint.setText(
            when (languageType) {
                LANGUAGE_TYPE_APP -> R.string.app_language_hint
                LANGUAGE_TYPE_COMMUNITY -> R.string.community_language_hint
                else -> R.string.select_language
            }
        )

        // With no stored preference, the default is the device language: on a French device "fr"
        // matches neither code, so no row is checked, while an Arabic device checks Arabic.
        if (languageType == LANGUAGE_TYPE_APP) {
            components.addAll(
                listOf(
                    Checkable(
                        title = R.string.language_ln_english,
                        stringMetadata = "en",
                        selected = PreferenceManager.getDefaultSharedPreferences(requireContext())
                            .getString(
                                getString(R.string.preference_app_language),
                                Locale.getDefault().language
                            ) == "en"
                    ),

                    Checkable(
                        title = R.string.language_ln_arabic,
                        stringMetadata = "ar",
                        selected = PreferenceManager.getDefaultSharedPreferences(requireContext())
                            .getString(
                                getString(R.string.preference_app_language),
                                Locale.getDefault().language
                            ) == "ar"
                    )
                )
            )
        }

        if (languageType == LANGUAGE_TYPE_COMMUNITY) {
            // A present user decides from its communityLanguage; with no user the stored community
            // preference is used, with the same device-language default.
            if (user != null) {
                components.addAll(
                    listOf(
                        Checkable(
                            title = R.string.language_ln_english,
                            stringMetadata = "en",
                            selected = user?.communityLanguage == "en"
                        ),

                        Checkable(
                            title = R.string.language_ln_arabic,
                            stringMetadata = "ar",
                            selected = user?.communityLanguage == "ar"
                        )
                    )
                )
            } else {
                components.addAll(
                    listOf(
                        Checkable(
                            title = R.string.language_ln_english,
                            stringMetadata = "en",
                            selected = PreferenceManager.getDefaultSharedPreferences(requireContext())
                                .getString(
                                    getString(R.string.preference_user_community_language),
                                    Locale.getDefault().language
                                ) == "en"
                        ),

                        Checkable(
                            title = R.string.language_ln_arabic,
                            stringMetadata = "ar",
                            selected = PreferenceManager.getDefaultSharedPreferences(requireContext())
                                .getString(
                                    getString(R.string.preference_user_community_language),
                                    Locale.getDefault().language
                                ) == "ar"
                        )
                    )
                )
            }
        }

        // Compares against the language passed to newInstance, which the sheet does not otherwise
        // persist.
        if (languageType == LANGUAGE_TYPE_GROUPS) {
            components.addAll(
                listOf(
                    Checkable(
                        title = R.string.language_ln_english,
                        stringMetadata = "en",
                        selected = currentLanguage == "en"
                    ),

                    Checkable(
                        title = R.string.language_ln_arabic,
                        stringMetadata = "ar",
                        selected = currentLanguage == "ar"
                    )
                )
            )
        }


        // With the animator removed, row updates show no change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = CheckableAListAdapter(
            requireContext(),
            components,
            object : CheckableAListAdapter.OnItemInteractionsListener {
                // A row with no metadata is treated as "en" in every branch.
                override fun onItemClick(position: Int, item: Checkable) {
                    when (languageType) {
                        LANGUAGE_TYPE_APP -> {
                            appViewModel.onAppLanguageSelected(item.stringMetadata ?: "en")

                            // Any code other than "ar", null included, takes the English branch,
                            // which subscribes to the English topics and leaves the Arabic ones;
                            // the returned tasks are not awaited.
                            when (item.stringMetadata) {
                                "ar" -> {
                                    Firebase.messaging.subscribeToTopic("articles_ar")
                                    Firebase.messaging.subscribeToTopic("general_ar")
                                    Firebase.messaging.unsubscribeFromTopic("articles_en")
                                    Firebase.messaging.unsubscribeFromTopic("general_en")
                                }

                                else -> {
                                    Firebase.messaging.subscribeToTopic("articles_en")
                                    Firebase.messaging.subscribeToTopic("general_en")
                                    Firebase.messaging.unsubscribeFromTopic("articles_ar")
                                    Firebase.messaging.unsubscribeFromTopic("general_ar")
                                }
                            }
                        }

                        LANGUAGE_TYPE_COMMUNITY -> {
                            appViewModel.onCommunityLanguageSelected(
                                item.stringMetadata ?: "en"
                            )
                        }

                        LANGUAGE_TYPE_GROUPS -> {
                            appViewModel.onGroupLanguageSelected(item.stringMetadata ?: "en")
                        }
                    }

                    // Runs after every branch, so one tap both applies the choice and closes the
                    // sheet.
                    dismiss()
                }
            }
        )
    }
}
