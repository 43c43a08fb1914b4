/*
 * Shows one support ticket's reply thread and a composer for adding a reply with image
 * attachments. The ticket id comes from the "ticket_id" extra or from a VIEW intent's path.
 * Nothing loads until the user LiveData first emits a non-null user; that user's id and token then
 * drive loading the ticket, paging the replies into the list, and the submit, claim and close
 * actions. The attachments list is shared: the pick launchers append to it, Clear empties it, and
 * setupScreenshotsList rebuilds the preview strip after each change.
 */
package com.calmenex.animeista.ui.activities.support

import com.calmenex.animeista.ui.adapters.PickedPhotosUriListAdapter
import com.calmenex.animeista.ui.adapters.SupportTicketRepliesListPagingAdapter
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.calmenex.animeista.utils.Themes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts
import com.calmenex.animeista.R
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.databinding.ActivitySupportTicketRepliesBinding
import app.dispatch.ContextHolder
import com.calmenex.animeista.data.models.SupportTicket
import com.calmenex.animeista.data.models.User
import androidx.preference.PreferenceManager
import app.util.BundleUtils
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.ui.sheets.support.SupportTicketOptionsBottomSheet
import com.calmenex.animeista.data.models.SupportTicketReply
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Reply thread of a single support ticket. Lets the user write a reply
 * and attach screenshots to it.
 */
class SupportTicketRepliesActivity : ContextHolder() {

    /**
     * Assigned in onCreate before any listener is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySupportTicketRepliesBinding
    /**
     * Stays null until supportTicket emits. The adapter may be built with this null value, so the
     * observer pushes the loaded ticket into the adapter later.
     */
    var ticket: SupportTicket? = null
    /**
     * Null until userViewModel emits a user. Every request below falls back to id 0 and token ""
     * while it is null.
     */
    var moderator: User? = null
    /**
     * Kept as text and parsed with toIntOrNull at each use, so a null or non-numeric id becomes 0.
     */
    var ticketId: String? = null
    var repliesAdapter: SupportTicketRepliesListPagingAdapter? = null
    /**
     * Both delegates ask for SupportViewModel with the default key, so within this activity
     * ViewModelProvider returns the same instance for each.
     */
    private val ticketViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }
    val replyViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    /**
     * Mirrors the edit text on every change, so the submit button check and the submit call read
     * the same text.
     */
    var replyBody: String = ""
    /**
     * Passed by reference to PickedPhotosUriListAdapter and emptied in place by Clear. New picks
     * append to earlier ones rather than replacing them.
     */
    var attachments: ArrayList<Uri> = ArrayList()

    /**
     * Multi-select results arrive in clipData, one URI per item; picking three images adds three
     * URIs. The elvis branch runs only when clipData is null, which is the single-image case
     * carried in data.
     */
    val attachPhotosLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                data.clipData?.let { imageData ->
                    for (i in 0 until imageData.itemCount) {
                        val selectedImageUri = imageData.getItemAt(i).uri
                        attachments.add(selectedImageUri)
                    }
                } ?: data.data?.let { uri ->
                    attachments.add(uri)
                }

                // Rebuilds the strip so the new URIs show up. A cancelled pick skips this and
                // leaves attachments unchanged.
                setupScreenshotsList()
            }
        }
    }

    /**
     * Adds only the URI in the result intent's data; a successful result without one adds nothing.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                attachments.add(uri)
                setupScreenshotsList()
            }
        }
    }

    /**
     * Wraps the base context before super attaches it, so resources resolve in the language saved
     * in default preferences, or "en" if none is stored. A null base is passed through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val mPrefs = PreferenceManager.getDefaultSharedPreferences(newBase)
            val language =
                BundleUtils.getString(mPrefs, newBase.resources?.getString(R.string.preference_app_language))
            val config = Configuration()
            val context = BundleUtils.applyLocale(language ?: "en", config, newBase, config)
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    fun updateSubmitButtonState() {
        // The check is strict: a 20-character reply stays disabled and a 21-character one enables
        // the button. The button state changes only after the first text change.
        binding.actionSubmitReply.isEnabled = replyBody.length > 20
    }

    fun setupScreenshotsList() {
        // The Clear button shows only while there is something to clear.
        binding.actionClear.visibility = if (attachments.isNotEmpty()) View.VISIBLE else View.GONE
        binding.screenshotsRecyclerView.apply {
            // Each call builds a new horizontal layout manager and adapter instead of notifying
            // the existing ones. Taps on previews are ignored.
            layoutManager = LinearLayoutManager(
                this@SupportTicketRepliesActivity,
                RecyclerView.HORIZONTAL,
                false
            )

            adapter = PickedPhotosUriListAdapter(
                this@SupportTicketRepliesActivity,
                attachments, true,
                object : PickedPhotosUriListAdapter.OnItemInteractListener { override fun onItemClick(position: Int, item: Uri) {} }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the theme is in place before any view is inflated.
        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)

        binding = ActivitySupportTicketRepliesBinding.inflate(layoutInflater)

        // Pads the root by the status bar height at the top and the navigation bar height at the
        // bottom. Returning CONSUMED stops child views from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, insets: WindowInsetsCompat ->
            val statusBarHeightInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.updatePadding(top = statusBarHeightInsets.top)

            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            WindowInsetsCompat.CONSUMED
        }

        setContentView(binding.root)

        ticketId = this.intent.getStringExtra("ticket_id")

        // Deep links carry the ticket id as the last path segment.
        if (this.intent != null && this.intent.action.equals("android.intent.action.VIEW", ignoreCase = false)) {
            val data: Uri? = this.intent.data
            if (data != null) {
                val paths: List<String> = data.pathSegments
                // Requires at least two segments: /tickets/123 yields "123", while a bare /123 is
                // ignored.
                if (paths.size > 1) {
                    ticketId = paths[paths.size - 1]
                }
            }
        }

        ticketViewModel.supportTicket.observe(this) { loaded ->
            ticket = loaded
            loaded?.let { binding.ticketSubject.text = it.ticketSubject }
            // Every visible row is rebound because rows may have been drawn while the adapter
            // still held a null or older ticket.
            repliesAdapter?.let { it.ticket = loaded; it.notifyItemRangeChanged(0, it.itemCount) }
        }
        // The signed-in user (the moderator or the ticket's owner) loads the ticket and its replies.
        userViewModel.user.observe(this) { signed ->
            val first = moderator == null
            moderator = signed
            if (first && signed != null) loadTicketAndReplies()
        }

        binding.actionOptionsMenu.setOnClickListener {
            SupportTicketOptionsBottomSheet.newInstance(ticketId?.toIntOrNull() ?: 0, 1)
                .show(supportFragmentManager, "SupportTicketOptionsBottomSheet")
        }
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
        }
        // Does nothing until loadTicketAndReplies has created the adapter.
        binding.loadingError.retryButton.setOnClickListener { repliesAdapter?.retry() }

        binding.actionBack.setOnClickListener { finish() }
        binding.actionAddReply.setOnClickListener {
            binding.replyEditingParent.visibility = View.VISIBLE
        }
        binding.actionCancelReply.setOnClickListener {
            // Hides the composer but keeps the typed text and attachments for the next time it
            // opens.
            binding.replyEditingParent.visibility = View.GONE
        }

        binding.replyBodyEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                replyBody = s.toString()
                updateSubmitButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.actionAttachPhotos.setOnClickListener {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            attachPhotosLauncher.launch(Intent.createChooser(pick, getString(R.string.select_photos)))
        }
        binding.actionClear.setOnClickListener {
            // Clears the shared list in place so the adapter's reference stays valid, then
            // refreshes the strip and the Clear button.
            attachments.clear()
            setupScreenshotsList()
        }

        binding.actionSubmitReply.setOnClickListener {
            // The token is the user's password if set, otherwise the Google user id, otherwise "".
            // A missing user or ticket id is sent as 0.
            replyViewModel.submitSupportTicketReply(this, moderator?.mstaId ?: 0, ticketId?.toIntOrNull() ?: 0, replyBody,
                getString(R.string.app_language_code), attachments, moderator?.password ?: moderator?.googleUserId ?: "")
        }
        binding.actionClaimTicket.setOnClickListener {
            // Sends the signed-in user's id both as the acting user and as the claimant.
            ticketViewModel.claimTicket(moderator?.mstaId ?: 0, ticketId?.toIntOrNull() ?: 0, moderator?.mstaId ?: 0, 1,
                moderator?.password ?: moderator?.googleUserId ?: "")
        }
        binding.actionCloseTicket.setOnClickListener {
            ticketViewModel.changeTicketStatus(moderator?.mstaId ?: 0, ticketId?.toIntOrNull() ?: 0, 4,
                moderator?.password ?: moderator?.googleUserId ?: "")
        }

        replyViewModel.supportTicketRepliesList
            .observe(this@SupportTicketRepliesActivity) {
                // These observers only hide the refresh spinner; the list itself is filled by the
                // paging flow.
                binding.swipeRefresh.isRefreshing = false
            }

        replyViewModel.supportTicketRepliesLoadingStatus
            .observe(this@SupportTicketRepliesActivity) {
                binding.swipeRefresh.isRefreshing = false
            }

        replyViewModel.responseToast.observe(this@SupportTicketRepliesActivity) { message ->
            if (message != null) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Loads the ticket, then pages its replies from the server through the cache into the list.
     */
    private fun loadTicketAndReplies() {
        val userId = moderator?.mstaId ?: 0
        val id = ticketId?.toIntOrNull() ?: 0
        val token = moderator?.password ?: moderator?.googleUserId ?: ""
        // Fire-and-forget: the result arrives through the supportTicket observer, not as a return
        // value.
        ticketViewModel.loadTicket(userId, id, 1, token)
        val adapter = SupportTicketRepliesListPagingAdapter(this, moderator, ticket,
            object : SupportTicketRepliesListPagingAdapter.OnItemInteractionsListener {
                override fun onItemClick(position: Int, item: SupportTicketReply) {}
                override fun onProfilePhotoClick(position: Int, item: SupportTicketReply) {}
            })
        repliesAdapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // collectLatest cancels an unfinished submit when new PagingData arrives, and
        // lifecycleScope stops collection when the activity is destroyed.
        lifecycleScope.launch {
            replyViewModel.loadTicketRepliesListFlow(userId, id, getString(R.string.app_language_code), token)
                .collectLatest { adapter.submitData(it) }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
