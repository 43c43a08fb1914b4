package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.PhotoUri
import com.calmenex.animeista.data.models.SupportTicket
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.ActivitySupportContactBinding
import com.calmenex.animeista.ui.adapters.PickedPhotosListAdapter
import com.calmenex.animeista.ui.adapters.RecentSupportTicketsListAdapter
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.ValidityChecks
import com.calmenex.animeista.utils.getViewModelsFactory

class SupportContactActivity : AppCompatActivity() {


    private lateinit var binding: ActivitySupportContactBinding
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }


    //Class data
    private var user: User? = null
    private var recentTickets: ArrayList<SupportTicket> = arrayListOf()
    private var attachments: ArrayList<PhotoUri> = arrayListOf()
    private var userName = ""
    private var userEmail = ""
    private var ticketType: Int = 1 // [1: support, 2: business, 100: other]
    private var ticketSubject = ""
    private var ticketBody = ""

    private fun initUser() {
        // This observer runs again on every user emission, so the form, ticket loading and prompt
        // are re-derived from the current user each time rather than only once.
        userViewModel.user.observe(this@SupportContactActivity) { user ->
            this@SupportContactActivity.user = user
            prepareUi()
            // Recent tickets are fetched only for a signed-in user; a guest instead gets the
            // sign-in prompt in the same noRecentTickets view.
            if (this@SupportContactActivity.user != null) {
                loadRecentSupportTickets()
            } else {
                singInPromptSpannable()
            }
            binding.noRecentTickets.visibility =
                if (this@SupportContactActivity.user == null) View.VISIBLE else View.GONE
        }
    }

    private fun loadRecentSupportTickets() {
        supportViewModel.loadRecentSupportTickets(
            user?.mstaId ?: 0,
            user?.communityLanguage
                ?: PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getString(R.string.preference_user_community_language),
                    "en"
                ) ?: "en",
            user?.password ?: user?.googleUserId ?: ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that every view inflated afterwards picks
        // up its attributes; moving this after inflation would leave the layout in the default
        // theme.
        Theming.setAppThemeNoActionBar(this, this@SupportContactActivity)
        super.onCreate(savedInstanceState)
        binding = ActivitySupportContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUser()
        initListeners()
        observerResponses()
        reportIssueSpannable()
    }

    /**
     * Sets up various observers for different data changes in the application.
     * These observers handle updating the UI when data related to support tickets is changed.
     */
    private fun observerResponses() {
        // Observe the newly submitted support ticket
        supportViewModel.supportTicket.observe(this@SupportContactActivity) { supportTicket ->
            // If there is a new support ticket and the user is logged in...
            if ((supportTicket != null) && (user != null)) {
                // If this is the first support ticket for the user, hide the "No recent tickets" message
                if (recentTickets.isEmpty()) {
                    // Only the first ticket changes this; with existing tickets the message is
                    // already hidden.
                    binding.noRecentTickets.visibility = View.GONE
                }
                // Add the new support ticket to the list of recent support tickets
                (binding.recentTicketsRecyclerView.adapter as? RecentSupportTicketsListAdapter)
                    ?.insertTicket(supportTicket)
            }
        }

        // Observe the list of recent support tickets
        supportViewModel.supportTicketsList.observe(this@SupportContactActivity) { supportTickets ->
            // Replace the list of recent support tickets with the loaded support tickets
            recentTickets.clear()
            recentTickets.addAll(supportTickets.filterNotNull())
            prepareSupportTicketsListUi()
        }

        // Observe the loading status of the support tickets list
        supportViewModel.supportTicketsLoadingStatus.observe(this@SupportContactActivity) { loadingState ->
            // Show a loading shimmer if the status is loading, hide it otherwise
            binding.recentTicketsProgressShimmer.visibility =
                if (loadingState == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            // Show the recent tickets RecyclerView if the status is success, hide it otherwise
            binding.recentTicketsRecyclerView.visibility =
                if (loadingState == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            // Show the loading error layout if the status is error, hide it otherwise
            binding.loadingErrorParent.visibility =
                if (loadingState == NetworkResultStatus.Error) View.VISIBLE else View.GONE
        }

        // Observe the loading status of the support ticket submission
        supportViewModel.supportTicketSubmitLoadingStatus.observe(this@SupportContactActivity) { loadingState ->
            // Enable the submit ticket button if the status is success or error, disable it otherwise
            binding.actionSubmitTicket.isEnabled =
                (loadingState == NetworkResultStatus.Success) || (loadingState == NetworkResultStatus.Error)
            // Show the submitted ticket layout if the status is success, hide it otherwise
            binding.ticketSubmitParent.visibility =
                if (loadingState == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            // Hide the header and ticket sending layouts if the submitted ticket layout is showing
            binding.headerParent.visibility =
                if (binding.ticketSubmitParent.isVisible) View.GONE else View.VISIBLE
            // Both visibilities read ticketSubmitParent.isVisible, so they must stay after the
            // line that sets it from the current status.
            binding.ticketSendingParent.visibility =
                if (binding.ticketSubmitParent.isVisible) View.GONE else View.VISIBLE
            // Update the submit ticket button text based on the loading status
            when (loadingState) {
                NetworkResultStatus.Loading -> binding.actionSubmitTicket.setText(R.string.submitting_ticket)
                NetworkResultStatus.Success -> {
                    // If the ticket was submitted successfully, clear attachments and ticket body
                    attachments.clear()
                    // Rebuilding with the now empty list also hides the Clear button.
                    prepareScreenShotsUi()
                    // Clearing the body fires its TextWatcher, which resets ticketBody and calls
                    // enableSendingButton; since an empty body is under 21 characters, the button
                    // ends disabled despite the enable set above.
                    binding.ticketBodyEditText.setText("")
                    binding.actionSubmitTicket.setText(R.string.action_submit_ticket)
                }

                else -> binding.actionSubmitTicket.setText(R.string.action_submit_ticket)
            }
        }
    }


    /**
     * Name and email stay editable only for guests; a signed-in user's values are filled in and
     * locked.
     */
    private fun prepareUi() {
        binding.nameInputLayout.isEnabled = (user == null)
        binding.emailInputLayout.isEnabled = (user == null)
        // setText fires the TextWatchers, so userName and userEmail are populated from the user
        // here without extra assignments.
        binding.nameInputEditText.setText(user?.displayName ?: "")
        binding.emailInputEditText.setText(user?.email ?: "")
    }

    private fun prepareSupportTicketsListUi() {
        binding.noRecentTickets.visibility =
            if (recentTickets.isEmpty()) View.VISIBLE else View.GONE
        binding.recentTicketsRecyclerView.visibility =
            if (recentTickets.isEmpty()) View.GONE else View.VISIBLE
        binding.recentTicketsRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@SupportContactActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = RecentSupportTicketsListAdapter(
                this@SupportContactActivity,
                recentTickets,
                object : RecentSupportTicketsListAdapter.OnItemInteractionsListener {
                    override fun onItemClick(
                        position: Int,
                        item: SupportTicket
                    ) {
                        // On ticket row click, start the activity to see details for this ticket
                        val intent = Intent(
                            this@SupportContactActivity,
                            SupportContactTicketActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putInt("ticket_id", item.mstaId ?: 0)
                        bundle.putString("ticket_subject", item.ticketSubject)
                        bundle.putInt("ticket_status", item.status ?: 0)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                })
        }
    }


    private fun initListeners() {
        // Set the click listener for the "Home as Up" button to finish the current activity
        binding.actionBack.setOnClickListener {
            // When the "Home as Up" button is clicked...
            // End the current activity
            finish()
        }

        // Set the click listener for the "Retry" button to reload the recent support tickets
        binding.loadingError.retryButton.setOnClickListener {
            // When the "Retry" button is clicked...
            // Reload the recent support tickets
            loadRecentSupportTickets()
        }

        // Add a TextWatcher to the name input field to capture changes to the text and store it in the userName variable
        binding.nameInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When the user enters text in the name input field...
                // Update the userName variable with the new text
                userName = s.toString()
                // Enable the "Send" button based on the new text
                enableSendingButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Add a TextWatcher to the email input field to capture changes to the text and store it in the userEmail variable
        binding.emailInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When the user enters text in the email input field...
                // Update the userEmail variable with the new text
                userEmail = s.toString()
                // Enable the "Send" button based on the new text
                enableSendingButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Add a TextWatcher to the ticket subject input field to capture changes to the text and store it in the ticketSubject variable
        binding.ticketSubjectInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When the user enters text in the ticket subject input field...
                // Update the ticketSubject variable with the new text
                ticketSubject = s.toString()
                // Enable the "Send" button based on the new text
                enableSendingButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Add a TextWatcher to the ticket body input field to capture changes to the text and store it in the ticketBody variable
        binding.ticketBodyEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When the user enters text in the ticket body input field...
                // Update the ticketBody variable with the new text
                ticketBody = s.toString()
                // Enable the "Send" button based on the new text
                enableSendingButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Set the checked change listener for the support radio button
        // When the user selects the radio button, set the value of ticketType to 1 and deselect the other two radio buttons
        binding.ticketTypeTechnicalRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The three radio buttons are kept exclusive by hand; unchecking the others fires
                // their listeners with isChecked false, which they ignore, so no loop occurs.
                ticketType = 1
                binding.ticketTypeBusinessRadioButton.isChecked = false
                binding.ticketTypeOtherRadioButton.isChecked = false
            }
        }

        // Set the checked change listener for the business radio button
        // When the user selects the radio button, set the value of ticketType to 2 and deselect the other two radio buttons
        binding.ticketTypeBusinessRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ticketType = 2
                binding.ticketTypeTechnicalRadioButton.isChecked = false
                binding.ticketTypeOtherRadioButton.isChecked = false
            }
        }

        // Set the checked change listener for the other radio button
        // When the user selects the radio button, set the value of ticketType to 100 and deselect the other two radio buttons
        binding.ticketTypeOtherRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ticketType = 100
                binding.ticketTypeTechnicalRadioButton.isChecked = false
                binding.ticketTypeBusinessRadioButton.isChecked = false
            }
        }

        // Set the click listener for the "Attach Photos" button
        binding.actionAttachPhotos.setOnClickListener {
            // When the "Attach Photos" button is clicked...
            // Open a picker that allows the user to select photos from their device
            pickPhotos()
        }

        // Set the click listener for the "Clear" button to remove all attachments from the ticket
        binding.actionClear.setOnClickListener {
            // When the "Clear" button is clicked...
            // Clear all attachments from the ticket
            attachments.clear()
            // Update the UI to show that there are no attachments
            prepareScreenShotsUi()
        }

        // Set the click listener for the "Open New Ticket" button to show the new ticket form
        binding.actionOpenNewTicket.setOnClickListener {
            // When the "Open New Ticket" button is clicked...
            // Hide the "Open New Ticket" button and show the new ticket form
            binding.actionOpenNewTicket.visibility = View.GONE
            // The form is shown or hidden only by these two buttons and the submit status
            // observer.
            binding.ticketSendingParent.visibility = View.VISIBLE // Show the new ticket form
        }

        // Set the click listener for the "Cancel New Ticket" button to hide the new ticket form
        binding.actionCancelNewTicket.setOnClickListener {
            // When the "Cancel New Ticket" button is clicked...
            // Show the "Open New Ticket" button and hide the new ticket form
            binding.actionOpenNewTicket.visibility = View.VISIBLE // Show the "Open New Ticket" button
            binding.ticketSendingParent.visibility = View.GONE // Hide the new ticket form
        }

        // Set the click listener for the "Submit Ticket" button to submit the new ticket
        binding.actionSubmitTicket.setOnClickListener {
            // When the "Submit Ticket" button is clicked...
            // Check if there are any input errors in the ticket form
            if (checkInputErrors()) {
                // If there are no input errors...
                // Submit the ticket using the supportViewModel
                supportViewModel.submitSupportTicket(
                    this,
                    user?.mstaId ?: 0, // Get the user's MSTA ID from the user object or 0 if it is not available
                    userName, // Use the user's name from the ticket form
                    userEmail, // Use the user's email from the ticket form
                    ticketType.toString(), // Use the ticket type from the ticket form
                    ticketSubject, // Use the ticket subject from the ticket form
                    ticketBody, // Use the ticket body from the ticket form
                    user?.communityLanguage // Get the user's community language from the user object or the default language from the app's preferences if it is not available
                        ?: PreferenceManager.getDefaultSharedPreferences(this).getString(
                            getString(R.string.preference_user_community_language),
                            "en"
                        ) ?: "en",
                    attachments.map { Uri.parse(it.uri) }, // Use the list of attachments from the ticket form
                    user?.password ?: user?.googleUserId
                    ?: "" // Use the user's password or Google user ID from the user object or an empty string if it is not available
                )
            }
        }
    }


    /**
     * Registers a `ActivityResultLauncher` to pick multiple media files (photos)
     * using the system photo picker. The selected photos will be stored in the `attachments` list
     * and displayed on the screen using the `prepareScreenShotsUi` function.
     */
    private val pickMultipleMedia =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris ->
            if (uris.isNotEmpty()) {
                // A new pick replaces any earlier attachments instead of adding to them; ids here
                // start at 0.
                attachments = arrayListOf()
                uris.forEachIndexed { index, uri ->
                    attachments.add(
                        PhotoUri(
                            index,
                            "label_saved_post",
                            uri.toString()
                        )
                    )
                    enableSendingButton()
                }
                if (attachments.isNotEmpty()) {
                    prepareScreenShotsUi()
                }
            }
        }

    /**
     * If the device's Android version is Android 13  or higher, it will use
     * `pickMultipleMedia` to open the system photo picker.
     * Otherwise, it will use `photosPickerForActivityResult` to open a file picker that allows
     * the user to select photos from their device's storage.
     */
    private fun pickPhotos() {
        // Check if the system photo picker is available
        if (isPhotoPickerAvailable()) {
            // Launch the system photo picker
            pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            // Otherwise, open a file picker that allows the user to select photos from their device's storage
            val intent = Intent()
            // This path is used below Android 13; EXTRA_ALLOW_MULTIPLE lets the chooser return
            // several images through clipData.
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // Allow multiple photos to be selected
            intent.action = Intent.ACTION_GET_CONTENT
            // Launch the file picker
            val chooser = Intent.createChooser(intent, resources.getString(R.string.select_photos))
            photosPickerForActivityResult.launch(chooser)
        }
    }

    /**
     * Registers an `ActivityResultLauncher` for a photos picker intent to start
     * the system file picker and handle the result.  The selected photos will be stored in the
     * `attachments` list and displayed on the screen using the `prepareScreenShotsUi` function.
     */
    private val photosPickerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A successful result replaces any earlier attachments; ids in this path start at
                // 1, e.g. three images get 1, 2 and 3.
                attachments = arrayListOf()
                if (result.data?.clipData != null) {
                    // Multiple selections arrive in clipData, while a single selection may arrive
                    // only in data, which is handled below.
                    val count = result.data!!.clipData!!.itemCount
                    (0..count).forEachIndexed { i, _ ->
                        if (i <= (count - 1)) {
                            attachments.add(
                                PhotoUri(
                                    i + 1,
                                    "label_saved_post",
                                    result.data!!.clipData!!.getItemAt(i).uri.toString()
                                )
                            )
                            enableSendingButton()
                        }
                    }
                    // All picked images have already been added; this only shows the limit
                    // message, e.g. 12 picked gives 12 attachments and a toast.
                    if (count > 10) {
                        val string = resources.getString(R.string.only_10_photos_can_be_selected_per_post)
                        Toast.makeText(this, string, Toast.LENGTH_LONG).show()
                    }
                } else if (result.data?.data != null) {
                    // A single image gets id 1, matching the first id of the multi-select path.
                    attachments.add(
                        PhotoUri(
                            1,
                            "label_saved_post",
                            result.data!!.data.toString()
                        )
                    )
                    enableSendingButton()
                }
                // With nothing collected the previous list is left on screen unchanged.
                if (attachments.isNotEmpty()) {
                    prepareScreenShotsUi()
                }
            }
        }

    /**
     * Adapter and layout manager are recreated on every call, so this is also how the list is
     * refreshed after attachments changes.
     */
    private fun prepareScreenShotsUi() {
        binding.actionClear.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        binding.screenshotsRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@SupportContactActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = PickedPhotosListAdapter(
                this@SupportContactActivity,
                attachments,
                false,
                object : PickedPhotosListAdapter.OnItemInteractListener {
                    override fun onItemClick(position: Int, item: PhotoUri) {

                    }

                    override fun onItemRemove(position: Int, item: PhotoUri) {

                    }

                    override fun onItemEdit(position: Int, item: PhotoUri) {

                    }
                })
        }
    }


    /**
     * Enables the "Submit Ticket" button if the following fields are filled in:
     * - Name
     * - Email
     * - Ticket subject
     * - Ticket body (more than 20 characters)
     */
    private fun enableSendingButton() {
        // Reads the fields directly rather than the cached strings; the body needs at least 21
        // characters, e.g. 20 keeps the button disabled. Attachments do not affect it.
        binding.actionSubmitTicket.isEnabled =
            ((binding.nameInputEditText.text.toString().isNotEmpty())
                    && (binding.emailInputEditText.text.toString().isNotEmpty())
                    && (binding.ticketSubjectInputEditText.text.toString().isNotEmpty())
                    && (binding.ticketBodyEditText.text.toString().length > 20))
    }

    /**
     * Checks if there are any input errors in the ticket form
     *
     * @return `true` if there are no input errors, `false` otherwise
     */
    private fun checkInputErrors(): Boolean {

        // Reset the UI for any existing errors
        resetErrorsUi()

        // Check if the email address is valid
        if (!ValidityChecks.validateEmail(binding.emailInputEditText.text.toString())) {
            // Show an error message to the user
            binding.emailInputLayout.isErrorEnabled = true
            binding.emailInputLayout.error = resources.getString(R.string.enter_a_valid_email_address)
            // Stops at the first failure, so the domain rule is checked only for an address that
            // passes the format check and only one error shows at a time.
            return false
        }

        // Check if the email address is from a valid domain
        if (!ValidityChecks.validateEmailDomain(binding.emailInputEditText.text.toString())) {
            // Show an error message to the user
            binding.emailInputLayout.isErrorEnabled = true
            binding.emailInputLayout.error = resources.getString(R.string.allowed_email_domains)
            return false
        }
        return true
    }

    /**
     * Resets any input errors in the ticket form
     */
    private fun resetErrorsUi() {

        // Reset the email address error
        binding.emailInputLayout.isErrorEnabled = false
        binding.emailInputLayout.error = null
    }


    private fun reportIssueSpannable() {
        //Create builder
        val span = SpannableStringBuilder()
        //Append Original Text
        span.append(resources.getString(R.string.contact_support_hint2) + " ")
        //The start position where We want to add link
        val startPosition = span.length
        //Append LINK at the end of Text....
        span.append(resources.getString(R.string.report_issue))
        //Add Click Listener to LINK
        span.setSpan(
            ReportIssueOnClick(),
            startPosition,
            span.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //Append Original Text
        span.append(".")
        //Set movement method
        binding.headerHint2.movementMethod = LinkMovementMethod.getInstance()
        //At The Very last
        binding.headerHint2.setText(span, TextView.BufferType.SPANNABLE)
    }

    /**
     * This is an inner class so it can start the activity and read the theme of the enclosing
     * activity.
     */
    inner class ReportIssueOnClick : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(this@SupportContactActivity, SupportIssueReportActivity::class.java))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            val typedValue = TypedValue()
            val theme = this@SupportContactActivity.theme
            // The link colour is resolved from colorPrimary of the current theme at draw time, so
            // it follows the theme set in onCreate; the underline is removed.
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            ds.color = typedValue.data
            ds.isUnderlineText = false
        }
    }


    private fun singInPromptSpannable() {
        //Create builder
        val span = SpannableStringBuilder()
        //Append Original Text
        span.append(resources.getString(R.string.please) + " ")
        //The start position where We want to add link
        val startPosition = span.length
        //Append LINK at the end of Text....
        span.append(resources.getString(R.string.sign_in_prompt))
        //Add Click Listener to LINK
        span.setSpan(
            SingInOnClick(),
            startPosition,
            span.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //Append Original Text
        span.append(" ")
        // Text appended after setSpan stays outside the sign-in link.
        span.append(resources.getString(R.string.to_view_your_recent_support_tickets))
        span.append(".")
        //Set movement method
        binding.noRecentTickets.movementMethod = LinkMovementMethod.getInstance()
        //At The Very last
        binding.noRecentTickets.setText(span, TextView.BufferType.SPANNABLE)
    }

    inner class SingInOnClick : ClickableSpan() {
        override fun onClick(widget: View) {
            // This opens sign-in on top of this screen.
            startActivity(Intent(this@SupportContactActivity, SignInActivity::class.java))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            val typedValue = TypedValue()
            val theme = this@SupportContactActivity.theme
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            ds.color = typedValue.data
            ds.isUnderlineText = false
        }
    }


    /**
     * Applies the app language to the base context of the activity.
     * @param updatedContext The base context of the activity.
     */
    override fun attachBaseContext(updatedContext: Context) {
        // The base context is swapped for a localized one here, before any resources are read, so
        // that every getString in this screen resolves in the app language rather than the device
        // language.
        super.attachBaseContext(Localization().languageAttach(updatedContext))
    }

    /**
     * Checks if the device's Android version is Android 13 or higher.
     */
    private fun isPhotoPickerAvailable(): Boolean {
        // TIRAMISU is API 33 (Android 13); below it the ACTION_GET_CONTENT chooser is used
        // instead.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
    }

}
