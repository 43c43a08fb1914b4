/*
 * Shows a bottom sheet that lets the signed-in user give a star to a post's author, or shows that
 * they already did. Arguments carry the post id, post load type, author id and author display
 * name. onCreateView observes the user, builds the title, wires clicks and then observes
 * CommunityViewModel. Each user emission calls loadPostGivenStars, whose givenStars result sets
 * the visibility of the give button, confirmation checkbox and error text, while the loading
 * status switches between progress, content and error views. After give is tapped, currentProcess
 * makes any later Success status dismiss the sheet instead of showing content.
 */
package com.calmenex.animeista.ui.sheets

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import coil.load
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetStarsGiftingBinding
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_POST_LOAD_TYPE = "post_load_type"
private const val ARG_AUTHOR_ID = "author_id"
private const val ARG_AUTHOR_DISPLAY_NAME = "author_display_name"
private const val ARG_POST_ID = "post_id"

/**
 * A simple [DialogFragment] subclass.
 * Use the [StarsGiftingBottomSheet.newInstance] factory method to
 * create an instance of this fragment.
 */
class StarsGiftingBottomSheet : BottomSheetDialogFragment() {
    /**
     * Filled from arguments in onCreate; getInt yields 0 for a missing key.
     */
    private var postId: Int? = null
    private var authorId: Int? = null
    private var authorDisplayName: String? = null
    private var postLoadType: Int? = null
    private var _binding: BottomSheetStarsGiftingBinding? = null
    private val binding get() = _binding!!
    private var user: User? = null
    /**
     * Fragment-scoped and built by the factory from getViewModelsFactory, so these instances
     * belong to this sheet alone.
     */
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private val communityViewModel: CommunityViewModel by viewModels {
        getViewModelsFactory().provideCommunityViewModelFactory(requireContext())
    }
    /**
     * 0 until give is tapped; it is never reset after that.
     */
    private var currentProcess = 0

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) { userData: User? ->
            user = userData
            loadGivenStars()
        }
    }

    /**
     * A missing user or post is sent as id 0.
     */
    private fun loadGivenStars() {
        communityViewModel.loadPostGivenStars(
            (user?.mstaId ?: 0),
            (postId ?: 0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            postId = it.getInt("post_id")
            postLoadType = it.getInt("post_load_type")
            authorId = it.getInt("author_id")
            authorDisplayName = it.getString("author_display_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetStarsGiftingBinding.inflate(inflater, container, false)
        // Binding must exist before these calls, since every one of them touches views; the title
        // set by prepareUi can later be replaced by the givenStars observer.
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        communityViewModel.apply {
            // Observed with the fragment as owner, not viewLifecycleOwner.
            responseToast.observe(this@StarsGiftingBottomSheet) { message: String? ->
                handleResponseMessages(message)
            }
            // A null starData means no star given yet. With stars = 0 the button hides and the
            // error text shows; a PREMIUM user always sees the checkbox, while a NORMAL one sees
            // it only when the button does.
            givenStars.observe(viewLifecycleOwner){ starData->
                binding.actionGive.visibility = if (
                    starData == null && (user?.stars ?: 0) >= 1
                ){View.VISIBLE}else{
                    View.GONE
                }
                binding.sendConfirmCheckbox.visibility = if (
                    (starData == null && (user?.stars ?: 0) >= 1
                            && user?.membership == "NORMAL")
                    || (user?.membership == "PREMIUM")
                ){View.VISIBLE} else View.GONE
                binding.starsErrorTxt.visibility = if (starData == null && (user?.stars ?: 0) > 0) View.GONE else View.VISIBLE
                starData?.let {
                    binding.starTitle.text =
                        resources.getString(R.string.you_gave_value_a_star,
                            authorDisplayName)
                }
            }
            givenStarsLoadingStatus.observe(viewLifecycleOwner) { loadingStatus ->
                when (loadingStatus) {
                    NetworkResultStatus.Success -> {
                        binding.progressBar.visibility = View.GONE
                        binding.loadingErrorParent.visibility = View.GONE
                        // Success after a give request closes the sheet and skips revealing the
                        // content.
                        if (currentProcess == PROCESS_GIVE_STARS) {
                            dismiss()
                            return@observe
                        }
                        binding.content.visibility = View.VISIBLE
                    }

                    NetworkResultStatus.Loading -> {
                        binding.content.visibility = View.GONE

                        binding.progressBar.visibility = View.VISIBLE
                        binding.loadingErrorParent.visibility = View.GONE
                    }

                    else -> {
                        binding.content.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                        binding.loadingErrorParent.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun handleResponseMessages(message: String?) {
        if (message != null) {
            // Only this code is mapped to a localized message; other non-null text is shown as
            // received, and null shows nothing.
            if (message == "INSUFFICIENT_STARS") {
                Toast.makeText(requireContext(), R.string.no_enough_stars, Toast.LENGTH_LONG)
                    .show()
            } else Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    private fun prepareUi() {
        dialog?.setOnShowListener { dialogInterface: DialogInterface ->
            //expand the bottom sheet fully and skip the collapsed state
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val sheetBehavior =
                    BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.skipCollapsed = true
            }
        }
        // Clips the image to its outline so it follows the view's background shape.
        binding.backgroundImg.setClipToOutline(true)
        binding.backgroundImg.load(R.drawable.img_background_effect)
        // This local builder shadows the user field; it renders the prefix plain and the author
        // name bold, and a null name appears as the text "null".
        val user = SpannableStringBuilder()
        user.append(resources.getString(R.string.send_star_to) + " ")
        val boldStart = user.length
        user.append(authorDisplayName.toString())
        user.setSpan(StyleSpan(Typeface.BOLD), boldStart, user.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.starTitle.setText(user, TextView.BufferType.SPANNABLE)
    }


    private fun initListeners() {
        binding.apply {
            // Tapping the root view closes the sheet.
            parent.setOnClickListener { dismiss() }
            actionGive.setOnClickListener {
                // With no user, a sign-in alert is shown instead. An unticked checkbox flags an
                // error and stops here only for NORMAL and PREMIUM memberships; any other
                // membership value goes straight on to the request.
                user?.let {
                    if (!sendConfirmCheckbox.isChecked) {
                        if (user?.membership == "NORMAL") {
                            sendConfirmCheckbox.apply{
                                error = ""
                                isErrorShown = true
                            }
                            return@setOnClickListener
                        }else if (user?.membership == "PREMIUM") {
                            sendConfirmCheckbox.apply{
                                error = ""
                                isErrorShown = true
                            }
                            return@setOnClickListener
                        }
                    }
                    currentProcess = PROCESS_GIVE_STARS
                    // Null ids fall back to 0 and the load type to 1; the credential is the
                    // password, else the Google user id, else an empty string.
                    communityViewModel.authorGiveStars(
                        user?.mstaId ?: 0,
                        postId ?: 0, authorId ?: 0,
                        postLoadType ?: 1,
                        user?.password ?: user?.googleUserId ?: ""
                    )

                }
                    ?: run {
                        MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
                    }
            }
            // Repeats the load with the current user and post.
            loadingError.retryButton.setOnClickListener {
                loadGivenStars()
            }
        }
    }

    companion object {
        /**
         * Value stored in currentProcess to mark that a give request was sent.
         */
        const val PROCESS_GIVE_STARS = 1
        const val TAG = "StarGivingDialog"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of StarsGiftingBottomSheet.
         */
        @JvmStatic
        fun newInstance(
            postId: Int,
            postLoadType: Int,
            authorId: Int,
            authorDisplayName: String
        ): StarsGiftingBottomSheet =
            StarsGiftingBottomSheet().apply {
                // Uses the same literal keys that onCreate reads.
                arguments = Bundle().apply {
                    putInt("post_id", postId)
                    putInt("post_load_type", postLoadType)
                    putInt("author_id", authorId)
                    putString("author_display_name", authorDisplayName)
                }
            }
    }
}
