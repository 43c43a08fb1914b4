/*
 * Presents save or unsave, copy link and share options for one news item whose id and heading
 * arrive through fragment arguments. Each time the activity-scoped user LiveData emits, it asks
 * NewsViewModel to load the options menu for that user and news id. The details and two
 * loading-status LiveData then choose which of the progress, options or error panels is visible
 * and whether the save action reads save or unsave. Pressing save sends the user's id and a
 * credential to newsSave, and a Success status notifies the callback and closes the sheet.
 */
package com.calmenex.animeista.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.NewsDetails
import app.model.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetNewsOptionsBinding
import com.calmenex.animeista.ui.fragments.NewsOptionMenuCallback
import com.calmenex.animeista.ui.viewmodels.NewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_NEWS_HEADING = "news_heading"
private const val ARG_NEWS_ID = "news_id"

class NewsOptionsBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetNewsOptionsBinding? = null
    private val binding get() = _binding!!
    /**
     * Null until onCreate reads the arguments.
     */
    private var newsId: Int? = null
    private var newsHeading: String? = null
    private var newsDetails: NewsDetails? = null
    /**
     * Last value from the shared user LiveData; null makes the save action show a sign-in alert
     * instead.
     */
    private var user: User? = null
    /**
     * Set only by newInstance and kept in memory, not in arguments, so an instance built any other
     * way has no callback and success is not reported.
     */
    private var optionMenuCallback: NewsOptionMenuCallback? = null
    /**
     * Activity-scoped, so this sheet sees the same user LiveData as other fragments of the host
     * activity.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val newsViewModel: NewsViewModel by viewModels {
        getViewModelsFactory().provideNewsViewModelFactory(requireContext())
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // Every emission, including an unchanged user, triggers a fresh menu load.
            user = it
            loadMenu()
        }
    }

    private fun loadMenu() {
        // A null user or id becomes 0, so a signed-out user requests the menu with user id 0.
        newsViewModel.loadOptionsMenu((user?.mstaId ?: 0), (newsId ?: 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            newsId = it.getInt(ARG_NEWS_ID)
            newsHeading = it.getString(ARG_NEWS_HEADING)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetNewsOptionsBinding.inflate(inflater, container, false)

        // user
        initUser()

        // prepare ui
        prepareUi()

        // init listeners
        initListeners()

        // observer responses
        observerResponses()

        return binding.root
    }

    /**
     * These observers use the fragment itself as lifecycle owner rather than viewLifecycleOwner.
     */
    private fun observerResponses() {
        // retrieving news save/unsave status
        newsViewModel.newsSaveLoadingStatus.observe(this) {
            // The three panels are mutually exclusive: Loading shows only the progress bar,
            // Success only the options, Error only the error panel, and any other status hides all
            // three.
            binding.progressBar.visibility =
                if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.optionsParent.visibility =
                if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE

            // if news save/unsave succeeded, notify the callback and close the sheet
            if (it == NetworkResultStatus.Success) {
                // A Success here both reveals the options and closes the sheet right away.
                optionMenuCallback?.onNewsSaved()
                dismiss()
            }
        }

        // retrieving news details
        newsViewModel.newsDetailsLoadingStatus.observe(this) {
            // Drives the same three panels as the save status, so whichever status LiveData
            // emitted last decides what is visible.
            binding.progressBar.visibility =
                if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.optionsParent.visibility =
                if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
        }
        // update news details
        newsViewModel.newsDetails.observe(this) {
            newsDetails = it
            // A null value leaves the previous text and icon in place.
            if (newsDetails != null) {
                binding.saveText.text =
                    if (newsDetails?.isSaved == true) getString(R.string.action_unsave) else getString(
                        R.string.action_save
                    )
                binding.saveIcon.setImageResource(
                    if (newsDetails?.isSaved == true) {
                        R.drawable.ic_baseline_bookmark_slash_24
                    } else {
                        R.drawable.ic_baseline_bookmark_24
                    }
                )
            }
        }
    }

    private fun prepareUi() {
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<View> =
                    BottomSheetBehavior.from(bottomSheet)
                // Opens at full height, and a downward drag hides the sheet instead of stopping at
                // the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
    }

    private fun initListeners() {
        // Retries with the current user and news id.
        binding.loadingError.retryButton.setOnClickListener { loadMenu() }
        binding.actionSave.setOnClickListener {
            if (user != null) {
                // Falls back from password to googleUserId to an empty string, e.g. a user with a
                // null password and a Google id sends the Google id.
                val mstPassword: String =
                    user?.password ?: user?.googleUserId ?: ""
                newsViewModel.newsSave(user?.mstaId ?: 0, (newsId ?: 0), mstPassword)
            } else {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity(), false)
            }
        }
        binding.actionCopyLink.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label comes from a string resource and the text is a fixed link with newsId
            // appended.
            val clip = ClipData.newPlainText(
                resources.getString(R.string.post_link),
                "https://newsapp.example/news/$newsId"
            )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
            // Copying closes the sheet, while sharing leaves it open behind the chooser.
            dismiss()
        }
        binding.actionShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // newsHeading is null if the sheet was created without arguments.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, newsHeading)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://newsapp.example/news/$newsId"
            )
            // createChooser always shows the app picker rather than reusing a default share
            // target.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
        }
    }

    companion object {
        const val TAG = "NewsOptionsBottomSheet"

        @JvmStatic
        fun newInstance(newsId: Int, newsHeading: String, callback: NewsOptionMenuCallback) =
            NewsOptionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARG_NEWS_ID, newsId)
                    putString(ARG_NEWS_HEADING, newsHeading)
                }
                optionMenuCallback = callback
            }
    }
}
