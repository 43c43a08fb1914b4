/*
 * Shows a fully expanded bottom sheet of navigation actions that open a privacy page, the help
 * screen, or external links taken from the app view model's remote config. onCreateView inflates
 * the binding, starts observing the config into a field, sets the sheet to expand when shown, and
 * wires click listeners that read that field only at click time. When the sheet is dismissed while
 * isUserInteracted is false, the host activity's drawer is opened from the start edge.
 */
package com.calmenex.animeista.ui.sheets

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.databinding.BottomSheetNavExpandableMenuBinding
import com.calmenex.animeista.ui.activities.HelpCenterActivity
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NavExpandableMenuBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading binding while this is null throws.
     */
    private var _binding: BottomSheetNavExpandableMenuBinding? = null
    private val binding get() = _binding!!

    /**
     * viewModels is lazy, so the factory lambda and requireContext run on first access in
     * loadRemoteConfig, after the fragment is attached.
     */
    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }

    private var isUserInteracted: Boolean = false // when set, dismissing the sheet does not reopen the drawer

    /**
     * Written only by the observer in loadRemoteConfig and read inside the link listeners, so each
     * click uses the most recently emitted config.
     */
    private var remoteConfig: RemoteConfig? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetNavExpandableMenuBinding.inflate(inflater, container, false)

        // Observing with viewLifecycleOwner ties the observer to this view, so updates stop once
        // the view is destroyed.
        loadRemoteConfig()
        prepareUi()
        initListeners()

        return binding.root
    }

    private fun loadRemoteConfig() {
        appViewModel.remoteConfig.observe(viewLifecycleOwner) {
            remoteConfig = it
        }
    }

    @SuppressLint("RestrictedApi")
    private fun prepareUi() {
        // Runs once the dialog is shown and the sheet view exists, so the behavior can be found;
        // if dialog is null no listener is set and the sheet opens in its default state.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                // Expanded plus skipCollapsed means the sheet opens at full height and a downward
                // drag hides it instead of stopping at the peek height.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
            }
        }
    }

    private fun initListeners() {
        binding.actionPrivacyPolicy.setOnClickListener {
            // Opens a fixed page in whichever app handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy")))
        }
        binding.actionHelp.setOnClickListener {
            startActivity(Intent(requireContext(), HelpCenterActivity::class.java))
        }
        binding.actionNavWebsite.setOnClickListener {
            // Before the config loads, the link is null and nothing is opened.
            remoteConfig?.urlWebsite?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        binding.actionNavPlayStore.setOnClickListener {
            // Same pattern as the website link: a null config or a null field makes the click do
            // nothing.
            remoteConfig?.urlPlayStore?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        binding.actionNavFacebook.setOnClickListener {
            remoteConfig?.urlFacebook?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        binding.actionNavInstagram.setOnClickListener {
            remoteConfig?.urlInstagram?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        binding.actionNavYoutube.setOnClickListener {
            remoteConfig?.urlYoutube?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        binding.actionNavTwitter.setOnClickListener {
            remoteConfig?.urlTwitter?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)

        // super runs first; if the activity is gone or has no drawer_layout view, nothing is
        // opened.
        if (!isUserInteracted) {
            activity?.let { activity ->
                activity.findViewById<DrawerLayout>(R.id.drawer_layout)?.let { drawer_layout ->
                    drawer_layout.openDrawer(GravityCompat.START)
                }
            }
        }

    }

    companion object {
        const val TAG = "NavExpandableMenuBottomSheet"

        /**
         * Takes no arguments, so it is equivalent to calling the constructor.
         */
        @JvmStatic
        fun newInstance() = NavExpandableMenuBottomSheet()
    }
}
