/*
 * Shows a support form (email, name, subject, body, ticket type and attached images) and sends it
 * through ReportViewModel. Text watchers copy the trimmed input into the ticket fields and
 * re-check whether the submit button may be enabled. The ticket-type handler turns the tapped
 * radio button into a type string. Image pickers replace the attachment list and rebuild its
 * horizontal strip. currentUser is filled from ProfileViewModel's user LiveData, and submitTicket
 * reads it when called, so a submit before the user arrives sends id 0 and an empty credential.
 * Observers on the view model's LiveData drive the loading overlay and toasts, and close the
 * screen on success.
 */
package com.calmenex.animeista.ui.activities.support

import androidx.preference.PreferenceManager
import app.util.BundleUtils
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.calmenex.animeista.utils.Themes
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import app.model.User
import app.binding.ActivitySupportContactBinding
import app.dispatch.BaseActivity
import app.ui.callbacks.textLength
import app.ui.adapter.ScreenshotsAdapter
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel

class SupportContactActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener is set, so calling updateSubmitButton or
     * setupScreenshots before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySupportContactBinding
    /**
     * Stays null until profileViewModel.user emits; submitTicket and the close-ticket observer
     * then fall back to 0 and "".
     */
    var currentUser: User? = null
    /**
     * Filled from intent extras in onCreate; a missing report_user_id gives 0 and a missing
     * is_from_try_notification gives false.
     */
    var reportUserId: Int? = null
    var reportUsername: String? = null
    var isFromTryNotification: Boolean? = false

    /**
     * viewModels() creates both lazily, scoped to this activity, so they survive configuration
     * changes.
     */
    val profileViewModel: ProfileViewModel by viewModels()
    val newTicketViewModel: ReportViewModel by viewModels()

    val recentTickets = ArrayList<Any>()
    /**
     * These mirrors hold the trimmed text of their inputs and are what submitTicket actually
     * sends.
     */
    var ticketSubject: String = ""
    var ticketBody: String = ""
    /**
     * The default must equal tickets[0] in onTicketTypeSelected, which pairs with the technical
     * radio button.
     */
    var ticketType: String = "TECHNICAL" // one of the following: TECHNICAL, BUSINESS, COPYRIGHT, BILLING_PAYMENT, SUGGESTION, USER_REPORT, OTHER
    var userName: String = ""
    var userEmail: String = ""

    /**
     * Shared by both pickers, the removal lambda, the clear button and the adapter; every pick
     * replaces the list rather than appending to it.
     */
    var attachedScreenshots = ArrayList<Uri>()

    /**
     * registerForActivityResult must run before the activity reaches STARTED, hence a property
     * initializer; at most 10 images can be picked, and an empty result (picker cancelled) keeps
     * the current attachments.
     */
    val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { result ->
            if (result.isNotEmpty()) {
                attachedScreenshots.clear()
                attachedScreenshots.addAll(result)
                setupScreenshots()
            }
        }

    /**
     * Used below API 33; the MIME filter is passed at launch and no item limit is set.
     */
    val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { result ->
            if (result.isNotEmpty()) {
                attachedScreenshots.clear()
                attachedScreenshots.addAll(result)
                setupScreenshots()
            }
        }

    /**
     * Removes by adapter position and rebuilds the strip; a position outside 0 until size makes
     * removeAt throw IndexOutOfBoundsException.
     */
    val onScreenshotRemoved: (Int) -> Unit = { position ->
        attachedScreenshots.removeAt(position)
        setupScreenshots()
    }

    /**
     * Rewraps the base context with the stored app language before any resources load; if newBase
     * is null, rec is null and is passed to super as is.
     */
    override fun attachBaseContext(newBase: Context?) {
        val rec = newBase?.run {
            val sharedPrefLanguage = BundleUtils.getString(
                PreferenceManager.getDefaultSharedPreferences(newBase),
                resources?.getString(R.string.preference_app_language)
            )
            // Falls back to English when no language preference has been saved.
            val lang = sharedPrefLanguage ?: "en"
            val configuration = Configuration()
            // The same fresh Configuration is passed twice, and the context this returns is what
            // super receives.
            BundleUtils.applyLocale(lang, configuration, newBase, configuration)
        }
        super.attachBaseContext(rec)
    }

    /**
     * Enabled only when email, name and subject are non-empty and textLength() of the body exceeds
     * 20, e.g. 20 keeps it disabled and 21 enables it. The raw, untrimmed text is checked here, so
     * whitespace-only input counts as non-empty.
     */
    fun updateSubmitButton() {
        binding.actionSubmitTicket.isEnabled =
            (binding.emailInputEditText.text.toString().isNotEmpty()
                    && binding.nameInputEditText.text.toString().isNotEmpty()
                    && binding.ticketSubjectInputEditText.text.toString().isNotEmpty()
                    && binding.ticketBodyEditText.textLength() > 20
                    )
    }

    fun getNewTicketViewModel(): ReportViewModel {
        return newTicketViewModel
    }

    /**
     * The credential falls back from password to googleUserId to "". The language code comes from
     * a string resource, so it follows the locale applied in attachBaseContext. Also invoked by
     * the retry button with the current field values.
     */
    fun submitTicket() {
        getNewTicketViewModel().submitTicket(
            this,
            currentUser?.mstaId ?: 0,
            userName,
            userEmail,
            ticketType,
            ticketSubject,
            ticketBody,
            getString(R.string.app_language_code),
            attachedScreenshots,
            currentUser?.password ?: currentUser?.googleUserId ?: "",
        )
    }

    /**
     * children and tickets are parallel lists, so their orders must match: the button at index i
     * selects tickets[i]. For example, tapping the business button gives index 1 and therefore
     * "BUSINESS".
     */
    fun onTicketTypeSelected(view: View) {
        val children = listOf(
            binding.ticketTypeTechnicalRadioButton,
            binding.ticketTypeBusinessRadioButton,
            binding.ticketTypeDmcaLegalRadioButton,
            binding.ticketTypeBillingRadioButton,
            binding.ticketTypeSuggestionRadioButton,
            binding.ticketTypeUserReportRadioButton,
            binding.ticketTypeOtherRadioButton,
        )
        val tickets = listOf(
            "TECHNICAL",
            "BUSINESS",
            "COPYRIGHT",
            "BILLING_PAYMENT",
            "SUGGESTION",
            "USER_REPORT",
            "OTHER",
        )
        var index = 0
        children.forEach { child ->
            if (view.id == child.id) {
                ticketType = tickets[index]
            }
            // Checks only the tapped button and unchecks the rest, so the buttons act as one
            // group. A view that matches none of them unchecks all and leaves ticketType
            // unchanged.
            child.isChecked = view.id == child.id
            index++
        }
    }

    /**
     * Builds a new layout manager and adapter on every call instead of notifying the old adapter;
     * the clear button is shown only while images are attached.
     */
    fun setupScreenshots() {
        binding.actionClear.visibility = if (attachedScreenshots.isNotEmpty()) View.VISIBLE else View.GONE

        val screenshotsLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        binding.screenshotsRecyclerView.apply {
            layoutManager = screenshotsLayoutManager
            // The adapter receives the same list instance, so later changes to attachedScreenshots
            // show up after the next rebuild.
            adapter = ScreenshotsAdapter(this@SupportContactActivity, attachedScreenshots) { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        binding = ActivitySupportContactBinding.inflate(layoutInflater)
        // Keeps the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only left, right and bottom insets become padding; the top edge is left as is.
            v.updatePadding(
                left = insets.left,
                right = insets.right,
                bottom = insets.bottom,
            )
            // Returning CONSUMED stops the insets from being dispatched further to child views.
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)

        reportUserId = intent.getIntExtra("report_user_id", 0)
        reportUsername = intent.getStringExtra("report_username")
        isFromTryNotification = intent.getBooleanExtra("is_from_try_notification", false)

        // Each emission replaces currentUser, so a later submit uses the newest user.
        profileViewModel.user.observe(this) { user ->
            currentUser = user
        }

        // Back press and the back button both just finish the activity, with no confirmation for a
        // half-filled form.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.actionBack.setOnClickListener {
            finish()
        }

        binding.loadingError.retryButton.setOnClickListener {
            submitTicket()
        }

        // Each of the four watchers works in onTextChanged, storing the trimmed text and then
        // re-checking the submit button.
        binding.emailInputEditText.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                userEmail = s.toString().trim()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(p0: Editable?) {}

        })

        binding.nameInputEditText.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                userName = s.toString().trim()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(p0: Editable?) {}

        })

        binding.ticketSubjectInputEditText.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ticketSubject = s.toString().trim()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(p0: Editable?) {}

        })

        binding.ticketBodyEditText.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ticketBody = s.toString().trim()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(p0: Editable?) {}

        })

        // Each radio button only becomes bold when it is checked; these listeners do nothing when
        // it is unchecked.
        binding.ticketTypeTechnicalRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.ticketTypeTechnicalRadioButton.setTypeface(binding.ticketTypeTechnicalRadioButton.typeface, android.graphics.Typeface.BOLD)
            }
        }

        binding.ticketTypeBusinessRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.ticketTypeBusinessRadioButton.setTypeface(binding.ticketTypeBusinessRadioButton.typeface, android.graphics.Typeface.BOLD)
            }
        }

        binding.ticketTypeDmcaLegalRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.ticketTypeDmcaLegalRadioButton.setTypeface(binding.ticketTypeDmcaLegalRadioButton.typeface, android.graphics.Typeface.BOLD)
            }
        }

        binding.ticketTypeBillingRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.ticketTypeBillingRadioButton.setTypeface(binding.ticketTypeBillingRadioButton.typeface, android.graphics.Typeface.BOLD)
            }
        }

        binding.ticketTypeSuggestionRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.ticketTypeSuggestionRadioButton.setTypeface(binding.ticketTypeSuggestionRadioButton.typeface, android.graphics.Typeface.BOLD)
            }
        }

        binding.ticketTypeUserReportRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.ticketTypeUserReportRadioButton.setTypeface(binding.ticketTypeUserReportRadioButton.typeface, android.graphics.Typeface.BOLD)
            }
        }

        binding.ticketTypeOtherRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.ticketTypeOtherRadioButton.setTypeface(binding.ticketTypeOtherRadioButton.typeface, android.graphics.Typeface.BOLD)
            }
        }

        binding.actionAttachPhotos.setOnClickListener {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                    filePickerLauncher.launch("image/*")
                }
                else -> {
                    // Reached only below KitKat.
                    Toast.makeText(
                        this,
                        "File picker is not supported on this device",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        binding.actionClear.setOnClickListener {
            // Emptying the list and rebuilding also hides the clear button.
            attachedScreenshots.clear()
            setupScreenshots()
        }

        // Shows the ticket form and hides the header and the open-ticket panel; cancel below
        // reverses all three.
        binding.actionOpenNewTicket.setOnClickListener {
            binding.headerParent.visibility = View.GONE
            binding.ticketSendingParent.visibility = View.VISIBLE
            binding.ticketSubmitParent.visibility = View.GONE
        }

        binding.actionCancelNewTicket.setOnClickListener {
            binding.headerParent.visibility = View.VISIBLE
            binding.ticketSendingParent.visibility = View.GONE
            binding.ticketSubmitParent.visibility = View.VISIBLE
        }

        binding.actionSubmitTicket.setOnClickListener {
            submitTicket()
        }

        // A non-null result means the ticket was accepted: show a toast and close the screen,
        // while null is ignored.
        getNewTicketViewModel().postTicketResult.observe(this) { result ->
            if (result != null) {
                Toast.makeText(this@SupportContactActivity, R.string.support_ticket_submitted_success_msg, Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        // After a ticket is closed, tickets are fetched again for the user's id, or 0 if no user
        // has arrived.
        getNewTicketViewModel().closeTicketResult.observe(this) { result ->
            if (result != null) {
                getNewTicketViewModel().getUserTickets(currentUser?.mstaId ?: 0)
            }
        }

        // The overlay holding the retry button is visible exactly while loading is true.
        getNewTicketViewModel().loadingResult.observe(this) { isLoading ->
            binding.loadingErrorParent.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // Both close-ticket observers only toast when the value is true.
        getNewTicketViewModel().closingLoadingResult.observe(this) { result ->
            if (result)
                Toast.makeText(this@SupportContactActivity, R.string.closing_message, Toast.LENGTH_SHORT).show()
        }

        getNewTicketViewModel().closeTicketErrorResult.observe(this) { result ->
            if (result)
                Toast.makeText(this@SupportContactActivity, R.string.closing_failed_message, Toast.LENGTH_SHORT).show()
        }
    }

}
