/*
 * Builds the first-start bottom sheet. onCreateView inflates the layout, checks that each required
 * child view exists, and wraps the found views in a CommentDetailsBinding. When shown, the sheet
 * opens fully expanded. It lets the user open the app-language and community-language sheets and
 * shows the chosen names from the activity-scoped SearchViewModel. Continue asks for agreement to
 * the terms through the fragment-scoped ProfileViewModel, and the sheet dismisses itself once the
 * observed user has agreedWithTerms.
 */
package app.ui

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.databinding.CommentDetailsBinding
import app.factory.ArgumentFactory
import app.model.User
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class FirstStartSheet : BaseFragment() {
    /**
     * Set in onCreateView and read with !! by the listeners and observers, so they depend on
     * onCreateView having run first.
     */
    private var binding: CommentDetailsBinding? = null
    /**
     * Latest user from agreementViewModel, or null until the first emission; the Continue click
     * reads it.
     */
    private var appSettings: User? = null

    /**
     * Scoped to the host activity, so its language values are shared with other fragments of that
     * activity and outlive this sheet.
     */
    private val firstStartViewModel: SearchViewModel by activityViewModels()
    /**
     * Scoped to this fragment and created through ArgumentFactory.
     */
    private val agreementViewModel: ProfileViewModel by viewModels(factoryProducer = ArgumentFactory(this, 23))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val root = inflater.inflate(R.layout.bottom_sheet_app_first_start, container, false)
        // Every required child view must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The nullable cast turns an absent view into null for missingView; a view of another type
        // would throw ClassCastException instead.
        val appLanguage = ViewBindings.findChildViewById<View>(root, R.id.action_app_language) as RelativeLayout?
            ?: missingView(R.id.action_app_language)
        val communityLanguage = ViewBindings.findChildViewById<View>(root, R.id.action_community_language) as RelativeLayout?
            ?: missingView(R.id.action_community_language)
        val actionContinue = ViewBindings.findChildViewById<View>(root, R.id.action_continue) as MaterialButton?
            ?: missingView(R.id.action_continue)
        val agreement = ViewBindings.findChildViewById<View>(root, R.id.agreement_text) as TextView?
            ?: missingView(R.id.agreement_text)
        val appLanguageSelected = ViewBindings.findChildViewById<View>(root, R.id.app_language_selected) as TextView?
            ?: missingView(R.id.app_language_selected)
        val communityLanguageSelected = ViewBindings.findChildViewById<View>(root, R.id.community_language_selected) as TextView?
            ?: missingView(R.id.community_language_selected)
        // content and star_title are only checked for presence and are not passed to the binding.
        if (ViewBindings.findChildViewById<View>(root, R.id.content) as LinearLayout? == null) {
            missingView(R.id.content)
        }
        if (ViewBindings.findChildViewById<View>(root, R.id.star_title) as TextView? == null) {
            missingView(R.id.star_title)
        }
        // The root cast requires the layout's top-level view to be a ConstraintLayout.
        binding = CommentDetailsBinding(
            root as ConstraintLayout,
            appLanguage,
            communityLanguage,
            actionContinue,
            agreement,
            appLanguageSelected,
            communityLanguageSelected
        )

        // With no dialog this listener is not set; when it runs, it forces the sheet to full
        // height instead of its default peek state.
        dialog?.setOnShowListener { view ->
            val d = view as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        agreementViewModel.user.observe(viewLifecycleOwner) { data ->
            appSettings = data
            // When agreement arrives here, for example after the user taps agree, the sheet closes
            // without another click.
            if (appSettings!!.agreedWithTerms) {
                dismiss()
            }
        }

        binding!!.actionAppLanguage.setOnClickListener {
            findNavController().navigate(R.id.appLanguageSheet)
        }
        binding!!.actionCommunityLanguage.setOnClickListener {
            findNavController().navigate(R.id.communityLanguageSheet)
        }

        binding!!.actionContinue.setOnClickListener {
            // The != true test treats a null user the same as not agreed, so the dialog appears
            // before any user has loaded.
            if (appSettings?.agreedWithTerms != true) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.title_info)
                    .setMessage(R.string.terms_and_cond_text)
                    .setPositiveButton(R.string.agree_action) { _: DialogInterface?, _: Int ->
                        agreementViewModel.agreeToTermsAndConditions()
                    }
                    .setNegativeButton(R.string.decline_action, null).show()
            } else {
                dismiss()
            }
        }

        // A null language sets the text to null, which clears the label.
        firstStartViewModel.appLanguage.observe(this) { language ->
            binding!!.appLanguageSelected.text = language?.name
        }
        firstStartViewModel.communityLanguage.observe(this) { language ->
            binding!!.communityLanguageSelected.text = language?.name
        }
        return binding!!.root
    }
}
