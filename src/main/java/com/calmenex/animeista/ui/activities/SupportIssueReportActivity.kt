/*
 * Screen where a user writes a support issue report, attaches up to ten screenshots and sends it,
 * with a list of their recent reports below. UserViewModel drives the signed-in state: a user
 * triggers loading the recent reports, and no user shows a clickable sign-in prompt instead.
 * AppViewModel owns the network calls, and its LiveData observers switch the shimmer, list, error
 * and sending panels by NetworkResultStatus. The screenshots list and the details text are shared
 * state read by enableSendingButton, the send action and prepareScreenShotsUi. Both photo-picking
 * paths replace screenshots with a new list and then rebuild the screenshot adapter.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.IssueReport
import com.calmenex.animeista.data.models.PhotoUri
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.ActivitySupportIssueReportBinding
import com.calmenex.animeista.ui.adapters.PickedPhotosListAdapter
import com.calmenex.animeista.ui.adapters.RecentIssueReportsListAdapter
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory

class SupportIssueReportActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySupportIssueReportBinding
    private var user: User? = null
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(this)
    }
    private val appViewModel: AppViewModel by viewModels {
        getViewModelsFactory().provideAppViewModelFactory(this)
    }

    /**
     * Each user emission either loads that user's reports or shows the sign-in prompt. When a user
     * is present, the empty-state text is hidden here and shown again by prepareReportsListUi only
     * if the loaded list turns out empty.
     */
    private fun initUser() {
        userViewModel.user.observe(this) { user1: User? ->
            this.user = user1
            if (this.user != null) {
                loadRecentIssueReports()
            } else {
                singInPromptSpannable()
            }
            binding.noRecentReports.visibility = if (this.user == null) View.VISIBLE else View.GONE
        }
    }

    /**
     * The id falls back to 0 with no user. The language comes from the user, then the stored
     * preference, then "en"; the second "en" covers getString returning null.
     */
    private fun loadRecentIssueReports() {
        appViewModel.loadRecentIssueReports(
            user?.mstaId ?: 0,
            user?.communityLanguage ?: PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.preference_user_community_language), "en") ?: "en"
        )
    }

    /**
     * The theme is applied before super.onCreate so the inflated views pick it up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivitySupportIssueReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUser()
        initListeners()
        observerResponses()
    }

    /**
     * The adapter built in prepareReportsListUi is given this same list, so it is cleared and
     * refilled in place rather than reassigned.
     */
    private val recentReports = ArrayList<IssueReport>()
    private fun observerResponses() {
        appViewModel.issueReport.observe(this) {
            // Sent reports are ignored while signed out, because the list only exists for a
            // signed-in user.
            if (it == null || user == null) return@observe
            // The insert is skipped while prepareReportsListUi has not yet set a
            // RecentIssueReportsListAdapter.
            if (recentReports.isEmpty())
                binding.noRecentReports.visibility = View.GONE
            (binding.recentReportsRecyclerView.adapter as? RecentIssueReportsListAdapter)?.insertReport(
                it
            )
        }
        appViewModel.issueReportsList.observe(this) {
            // Results replace the existing list, so a repeated load does not add its items again.
            recentReports.clear()
            recentReports.addAll(it)
            prepareReportsListUi()
        }
        // Exactly one of the shimmer, list and error panel is visible for Loading, Success or
        // Error; any other status hides all three.
        appViewModel.issueReportsLoadingStatus.observe(this) {
            binding.recentReportsProgressShimmer.visibility =
                if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.recentReportsRecyclerView.visibility =
                if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
        }
        // The send button stays disabled for every status except Success and Error, which blocks
        // double sends. The sending panel is the inverse of the sent panel, so it also shows
        // during Loading and after Error.
        appViewModel.issueReportSendingLoadingStatus.observe(this) {
            binding.actionSendReport.isEnabled =
                (it == NetworkResultStatus.Success || it == NetworkResultStatus.Error)
            binding.reportSentParent.visibility =
                if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.reportSendingParent.visibility =
                if (binding.reportSentParent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            when (it) {
                NetworkResultStatus.Loading -> binding.actionSendReport.setText(R.string.sending_report)
                NetworkResultStatus.Success -> {
                    screenshots.clear()
                    prepareScreenShotsUi()
                    binding.detailsEditText.setText("")
                    binding.actionSendReport.setText(R.string.action_send_report)
                }
                else -> binding.actionSendReport.setText(R.string.action_send_report)
            }
        }
    }

    /**
     * A new adapter and layout manager are set on every list emission, so the whole list redraws
     * each time.
     */
    private fun prepareReportsListUi() {
        binding.noRecentReports.visibility = if (recentReports.isEmpty()) View.VISIBLE else View.GONE
        binding.recentReportsRecyclerView.visibility =
            if (recentReports.isEmpty()) View.GONE else View.VISIBLE
        binding.recentReportsRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recentReportsRecyclerView.adapter =
            RecentIssueReportsListAdapter(this, recentReports)
    }

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener {
            finish()
        }
        binding.loadingError.retryButton.setOnClickListener {
            loadRecentIssueReports()
        }
        binding.detailsEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enableSendingButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.actionAttachPhotos.setOnClickListener {
            pickPhotos()
        }
        binding.actionClearScreenshots.setOnClickListener {
            screenshots.clear()
            prepareScreenShotsUi()
        }
        // The credential sent is the user's password, else their Google user id, else an empty
        // string when signed out.
        binding.actionSendReport.setOnClickListener {
            appViewModel.issueReport(
                this,
                user?.mstaId ?: 0,
                binding.detailsEditText.text.toString(),
                user?.communityLanguage
                    ?: PreferenceManager.getDefaultSharedPreferences(this)
                        .getString(getString(R.string.preference_user_community_language), "en")
                    ?: "en",
                screenshots,
                user?.password ?: user?.googleUserId ?: ""
            )
        }
    }

    /**
     * TIRAMISU is API 33; older devices take the ACTION_GET_CONTENT path in pickPhotos.
     */
    private fun isPhotoPickerAvailable(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    private var screenshots = ArrayList<PhotoUri>()
    /**
     * The system picker caps the selection at 10. An empty result (cancel) leaves the current
     * screenshots untouched; otherwise the list is replaced, not appended to, and numbered from 0.
     */
    private val pickMultipleMedia =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris ->
            if (uris.isNotEmpty()) {
                var number = 0
                screenshots = ArrayList()
                for (uri in uris) {
                    screenshots.add(
                        PhotoUri(
                            number,
                            "label_saved_post",
                            uri.toString()
                        )
                    )
                    enableSendingButton()
                    number++
                }
                if (screenshots.isNotEmpty())
                    prepareScreenShotsUi()
            }

        }

    private fun pickPhotos() {
        if (isPhotoPickerAvailable()) {
            // Launch the photo picker and allow the user to choose only images.
            pickMultipleMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            // Fallback chooser that accepts any image type and asks for multiple selection; its
            // result is handled by photosPickerForActivityResult.
            val intent = Intent()
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.action = Intent.ACTION_GET_CONTENT
            photosPickerForActivityResult.launch(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.select_photos)
                )
            )
        }
    }

    /**
     * Fallback result handler; a non-OK result leaves the existing screenshots as they are. Items
     * here are numbered from 1, unlike the photo picker's 0-based numbering.
     */
    private val photosPickerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                screenshots = ArrayList()
                val clipData = it.data?.clipData
                // Multiple selections arrive as clipData, while a single pick may come only as
                // data.data, handled in the else branch.
                if (clipData != null) {
                    val count = clipData.itemCount
                    // The range 0..count includes count, and the guard skips that last index; for
                    // count 3, indices 0, 1 and 2 add numbers 1, 2 and 3.
                    for (i in 0..count) {
                        if (i < count) {
                            screenshots.add(
                                PhotoUri(
                                    i + 1,
                                    "label_saved_post",
                                    clipData.getItemAt(i).uri.toString()
                                )
                            )
                            enableSendingButton()
                        }
                    }
                    // The warning is shown only when more than 10 items were returned; this path
                    // has no picker-side limit.
                    if (count > 10)
                        Toast.makeText(
                            this,
                            resources.getString(R.string.only_10_photos_can_be_selected_per_post),
                            Toast.LENGTH_LONG
                        ).show()
                } else {
                    it.data?.data?.let { uri ->
                        screenshots.add(
                            PhotoUri(
                                1,
                                "label_saved_post",
                                uri.toString()
                            )
                        )
                        enableSendingButton()
                    }
                }
                // The adapter is rebuilt only when at least one image was added.
                if (screenshots.isNotEmpty())
                    prepareScreenShotsUi()
            }
        }

    /**
     * A fresh adapter is bound to the current screenshots instance; this is needed because the
     * pick handlers reassign screenshots to a new list. The clear button is shown only when there
     * is something to clear.
     */
    private fun prepareScreenShotsUi() {
        binding.actionClearScreenshots.visibility =
            if (screenshots.isEmpty()) View.GONE else View.VISIBLE
        binding.screenshotsRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.screenshotsRecyclerView.adapter =
            PickedPhotosListAdapter(
                this,
                screenshots,
                false,
                object : PickedPhotosListAdapter.OnItemInteractListener {
                    override fun onItemClick(position: Int, item: PhotoUri) {}
                    override fun onItemEdit(position: Int, item: PhotoUri) {}
                    override fun onItemRemove(position: Int, item: PhotoUri) {
                    }
                })
    }

    /**
     * Sending needs more than 50 characters or at least one screenshot. For example, 50 characters
     * and no images keeps the button disabled, while 51 characters enables it.
     */
    private fun enableSendingButton() {
        binding.actionSendReport.isEnabled =
            binding.detailsEditText.text.toString().length > 50 || screenshots.isNotEmpty()
    }

    /**
     * The base context is passed through Localization before the activity attaches to it, so
     * resources resolve in the chosen language.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            Localization().languageAttach(
                newBase
            )
        )
    }

    /**
     * Builds "please <sign-in prompt> to view your recent reports." with the click span covering
     * only the sign-in words. SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended afterwards outside
     * the span.
     */
    private fun singInPromptSpannable() {
        val sb = SpannableStringBuilder()
        sb.append("${resources.getString(R.string.please)} ")
        val wayStart = sb.length
        sb.append(resources.getString(R.string.sign_in_prompt))
        sb.setSpan(SingInOnClick(), wayStart, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(" ")
        sb.append(resources.getString(R.string.to_view_your_recent_reports))
        sb.append(".")
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        binding.noRecentReports.movementMethod = LinkMovementMethod.getInstance()
        binding.noRecentReports.setText(sb, TextView.BufferType.SPANNABLE)
    }

    /**
     * This is an inner class so it can reach the activity's startActivity and theme.
     */
    inner class SingInOnClick : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(this@SupportIssueReportActivity, SignInActivity::class.java))
        }

        /**
         * The span is drawn in the theme's colorPrimary, read from typedValue.data, with no
         * underline, instead of the default link styling.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            ds.color = typedValue.data
            ds.isUnderlineText = false
        }
    }
}
