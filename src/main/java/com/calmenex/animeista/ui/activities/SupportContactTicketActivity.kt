/*
 * Shows one support ticket's conversation and lets the user reply with text and photos or close
 * the ticket. The ticket id, subject and status come from intent extras. When the user LiveData
 * emits, the activity asks SupportViewModel for the replies, and its observers rebuild the list,
 * insert newly submitted replies, and switch progress, error and button states from each network
 * status. Reply text and picked photo URIs stay in fields until submit and are cleared when the
 * submit status reports success. Each request sends the user's mstaId, a language code and a
 * credential taken from the cached user.
 */
package com.calmenex.animeista.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.PhotoUri
import com.calmenex.animeista.data.models.SupportTicket
import com.calmenex.animeista.data.models.SupportTicketReply
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.ActivitySupportContactTicketBinding
import com.calmenex.animeista.ui.adapters.PickedPhotosListAdapter
import com.calmenex.animeista.ui.adapters.SupportTicketRepliesListAdapter
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory

class SupportContactTicketActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySupportContactTicketBinding

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    internal val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }

    /**
     * Null until the user LiveData first emits; while it is null, requests send id 0 and an empty
     * credential.
     */
    internal var user: User? = null
    /**
     * Backing list handed to the replies adapter; each list emission clears and refills it in
     * place.
     */
    private val ticketReplies = ArrayList<SupportTicketReply>()
    private var ticketId : Int? = null
    /**
     * Numeric status code: 2 is answered, 3 is resolved and 4 is closed; any other value,
     * including the default 0, is shown as open.
     */
    private var ticketStatus : Int? = null
    private var ticketSubject : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be applied before super.onCreate and inflation so the inflated views
        // pick it up.
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivitySupportContactTicketBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val intent = intent
        // Missing extras become 0, so a ticket opened without them is shown as #0 and as open.
        ticketId = intent.getIntExtra("ticket_id", 0)
        ticketSubject = intent.getStringExtra("ticket_subject")
        ticketStatus = intent.getIntExtra("ticket_status", 0)

        // prepareUi needs the binding inflated above; replies are not requested here but from the
        // user observer once a user is available.
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
    }

    private fun initUser() {
        // Every user emission, not only the first, triggers a fresh replies request using that
        // user's id and credentials.
        userViewModel.user.observe(this) { it ->
            user = it
            loadTicketReplies()
        }
    }

    private fun loadTicketReplies() {
        // Language falls back from the user's community language to the stored preference and then
        // to "en"; the credential uses the password, else the Google user id, else an empty
        // string.
        supportViewModel.loadSupportTicketReplies(
            user?.mstaId ?: 0,
            ticketId ?: 0,
            user?.communityLanguage
                ?: PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getString(R.string.preference_user_community_language),
                    "en"
                ) ?: "en",
            user?.password ?: user?.googleUserId ?: ""
        )
    }

    private fun observerResponses() {
        // A ticket emission replaces the local status and redraws the header; for example, status
        // 4 hides the close button and disables adding replies.
        supportViewModel.supportTicket.observe(this) { ticket ->
            if (ticket != null) {
                ticketStatus = ticket.status
                prepareUi()
            }
        }

        supportViewModel.supportTicketReply.observe(this) { ticketReply ->
            if (ticketReply != null) {
                // No adapter exists until the replies list has loaded once, so a reply that
                // arrives earlier is not inserted.
                val repliesListAdapter = binding.ticketRepliesRecyclerView.adapter as? SupportTicketRepliesListAdapter
                    ?: return@observe
                // Inserting into the existing adapter avoids rebuilding the whole list; the view
                // then scrolls to the first position.
                repliesListAdapter.insertTicketReply(ticketReply)
                binding.ticketRepliesRecyclerView.smoothScrollToPosition(0)
            }
        }

        supportViewModel.supportTicketRepliesList.observe(this) { ticketReplies ->
            this.ticketReplies.clear()
            this.ticketReplies.addAll(ticketReplies.filterNotNull())
            prepareRepliesListUi()
        }

        supportViewModel.supportTicketRepliesLoadingStatus.observe(this) { loadingStatus ->
            binding.ticketRepliesProgressShimmer.visibility = if (loadingStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.ticketRepliesRecyclerView.visibility = if (loadingStatus == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility = if (loadingStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE
        }

        supportViewModel.changeTicketStatusLoadingStatus.observe(this) { loadingStatus ->
            binding.actionCloseTicket.isEnabled = loadingStatus == NetworkResultStatus.Success || loadingStatus == NetworkResultStatus.Error
            when (loadingStatus) {
                NetworkResultStatus.Loading -> {
                    binding.actionCloseTicket.setText(R.string.closing_ticket)
                }
                else -> {
                    binding.actionCloseTicket.setText(R.string.action_close_ticket)
                }
            }
        }

        supportViewModel.supportTicketReplySubmitLoadingStatus.observe(this) { loadingStatus ->
            binding.actionSubmitReply.isEnabled = loadingStatus == NetworkResultStatus.Success || loadingStatus == NetworkResultStatus.Error
            when (loadingStatus) {
                NetworkResultStatus.Success -> {
                    // The attachment list is cleared in place, then its adapter is rebuilt so the
                    // preview and clear button disappear.
                    newReplyAttachments.clear()
                    prepareScreenShotsUi()

                    binding.replyBodyEditText.setText("")
                    binding.actionAddReply.visibility = View.VISIBLE
                    binding.replyEditingParent.visibility = View.GONE
                    binding.replyBodyEditText.clearFocus()
                    binding.actionSubmitReply.setText(R.string.action_submit_reply)
                }
                NetworkResultStatus.Loading -> {
                    binding.actionSubmitReply.setText(R.string.submitting_reply)
                }
                else -> {
                    binding.actionSubmitReply.setText(R.string.action_submit_reply)
                }
            }


        }
    }

    private fun prepareUi() {
        "${getString(R.string.ticket)}#$ticketId - $ticketSubject".also { binding.appBarTitle.text = it }
        binding.actionAddReply.isEnabled = ticketStatus == null || ticketStatus != 4    // disable reply once the ticket is closed
        binding.actionCloseTicket.visibility = if(ticketStatus == 4) View.GONE else View.VISIBLE
        binding.status.setText(when (ticketStatus) {
            2 -> R.string.answered
            3 -> R.string.resolved
            4 -> R.string.closed
            else -> R.string.open
        })
        // Colour follows the same status codes as the label above.
        binding.status.setTextColor(ContextCompat.getColor(this, when (ticketStatus) {
            2 -> R.color.pacific_blue
            3 -> R.color.grey_65p
            4 -> R.color.red
            else -> R.color.green
        }))
    }

    private fun prepareRepliesListUi() {
        // A new adapter is built on each list emission, with the user as it is at that moment.
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.ticketRepliesRecyclerView.layoutManager = mLayoutManager
        binding.ticketRepliesRecyclerView.adapter = SupportTicketRepliesListAdapter(this, user, ticketReplies, object : SupportTicketRepliesListAdapter.OnItemInteractionsListener {
            override fun onItemClick(position: Int, item: SupportTicket) {
            }
        })
    }

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener { finish() }
        // Retry reissues the same request with the current user and ticket id.
        binding.loadingError.retryButton.setOnClickListener {
            loadTicketReplies()
        }
        binding.actionAddReply.setOnClickListener {
            binding.replyEditingParent.visibility = View.VISIBLE
            binding.actionAddReply.visibility = View.GONE
            binding.replyBodyEditText.requestFocus()
        }

        binding.actionCancelReply.setOnClickListener {
            binding.replyEditingParent.visibility = View.GONE
            binding.actionAddReply.visibility = View.VISIBLE
            binding.replyBodyEditText.clearFocus()
        }

        binding.replyBodyEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The body is stored on every keystroke so submit and the length check read the
                // latest text.
                newReplyBody = s.toString()
                enableSendingButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.actionAttachPhotos.setOnClickListener { pickPhotos() }

        binding.actionClear.setOnClickListener {
            newReplyAttachments.clear()
            prepareScreenShotsUi()
        }

        binding.actionSubmitReply.setOnClickListener {
            // Attachment strings are parsed back into Uri objects; the body and attachments are
            // sent as they stand when the button is pressed.
            supportViewModel.submitSupportTicketReply(
                this,
                user?.mstaId ?: 0,
                ticketId ?: 0,
                newReplyBody,
                user?.communityLanguage
                    ?: PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getString(R.string.preference_user_community_language),
                    "en"
                ) ?: "en",
                newReplyAttachments.map { Uri.parse(it.uri) },
                user?.password ?: user?.googleUserId ?: ""
            )
        }

        binding.actionCloseTicket.setOnClickListener {
            // Status 4 is sent only after the user confirms the dialog.
            MaterialAlerts.confirmationDialog(
                this,
                resources.getString(R.string.action_close_ticket),
                resources.getString(R.string.close_ticket_confirmation),
                resources.getString(R.string.action_close_ticket)
            ) {
                supportViewModel.changeTicketStatus(
                    user?.mstaId ?: 0,
                    ticketId ?: 0,
                    4,
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }
    }

    private fun isPhotoPickerAvailable(): Boolean {
        // TIRAMISU is API level 33; older devices use the content chooser below.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    private fun pickPhotos() {
        if (isPhotoPickerAvailable()) {
            // The contract registered below caps the selection at 10 images.
            pickMultipleMedia.launch(
                PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
            )
            )
        } else {
            // GET_CONTENT with EXTRA_ALLOW_MULTIPLE returns several picks in clipData or a single
            // one in data.
            val intent = Intent()
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.action = Intent.ACTION_GET_CONTENT
            val chooser = Intent.createChooser(intent, resources.getString(R.string.select_photos))
            photosPickerForActivityResult.launch(chooser)
        }
    }

    /**
     * Launchers are registered as property initializers so registration happens while the activity
     * is being constructed, before it starts, as the Activity Result API requires.
     */
    private val pickMultipleMedia = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris ->
        if (uris.isNotEmpty()) {
            // A new selection replaces earlier attachments rather than adding to them; ids here
            // start at 0.
            newReplyAttachments = arrayListOf()
            uris.forEachIndexed { index, uri ->
                newReplyAttachments.add(PhotoUri(index, "label_saved_post", uri.toString()))
                enableSendingButton()
            }
            if (newReplyAttachments.isNotEmpty()) {
                prepareScreenShotsUi()
            }
        }
    }

    private val photosPickerForActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            newReplyAttachments = arrayListOf()

            // clipData is checked first; only when it is absent is the single data URI used.
            if (result.data?.clipData != null) { // multiple photos are selected
                val count = result.data!!.clipData!!.itemCount
                // The guard skips i equal to count, so items 0 to count-1 are added with ids 1 to
                // count.
                for (i in 0..count) {
                    if (i < count) {
                        newReplyAttachments.add(
                            PhotoUri(
                                i + 1,
                                "label_saved_post",
                                result.data!!.clipData!!.getItemAt(i).uri.toString()
                            )
                        )
                        enableSendingButton()
                    }
                }
                // With 12 items picked, count is 12 and the toast is shown.
                if (count > 10) {
                    Toast.makeText(this, resources.getString(R.string.only_10_photos_can_be_selected_per_post), Toast.LENGTH_LONG).show()
                }

            } else if (result.data?.data != null) { // the user has selected a single photo
                result.data?.data?.let  {
                    newReplyAttachments.add(PhotoUri(1, "label_saved_post", it.toString()))
                    enableSendingButton()
                }
            }

            // The preview is rebuilt only when something was picked, so a result without URIs
            // leaves the previous preview in place.
            if (newReplyAttachments.isNotEmpty()) {
                prepareScreenShotsUi()
            }
        }
    }

    /**
     * Declared after the launchers; their callbacks read it only when a result arrives, by which
     * time it is initialized.
     */
    private var newReplyAttachments = ArrayList<PhotoUri>()
    private fun prepareScreenShotsUi() {
        // The clear button is visible only while attachments exist.
        binding.actionClear.visibility = if (newReplyAttachments.isNotEmpty()) View.VISIBLE else View.GONE

        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.screenshotsRecyclerView.layoutManager = mLayoutManager
        val pickedPhotosListAdapter = PickedPhotosListAdapter(
            this, newReplyAttachments, false,
            object : PickedPhotosListAdapter.OnItemInteractListener {
                override fun onItemClick(position: Int, item: PhotoUri) {
                }

                override fun onItemEdit(position: Int, item: PhotoUri) {
                }

                override fun onItemRemove(position: Int, item: PhotoUri) {
                }
            }
        )
        binding.screenshotsRecyclerView.adapter = pickedPhotosListAdapter
    }

    private var newReplyBody = ""
    private fun enableSendingButton() {
        // Only the body length counts: 20 characters keep the button disabled, 21 enable it, and
        // attachments alone never do.
        binding.actionSubmitReply.isEnabled = newReplyBody.length > 20
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is replaced by what Localization returns, so resources resolved later
        // come from that context.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

}
