/*
 * Shows a paged list of official events and sends each card action to a detail screen, a bottom
 * sheet or a view-model call. The locale is set in attachBaseContext before any view exists.
 * onCreate then builds the layout and waits for the first user value before creating the adapter.
 * initAdapter starts two EventsCoroutine jobs in lifecycleScope, and loadEvents launches the
 * filter job anew on each call. The user field is shared state that the click handlers and token()
 * read at tap time.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import app.model.Event
import app.model.User
import app.dispatch.ContextHolder
import app.ui.callbacks.EventsClickListener
import app.ui.callbacks.EventsCoroutine
import app.ui.callbacks.EventsViewModelFactory
import com.calmenex.animeista.ui.adapters.EventsListPagingAdapter
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet
import com.calmenex.animeista.ui.sheets.EventOptionsBottomSheet
import com.calmenex.animeista.ui.sheets.EventSetWallpaperBottomSheet
import com.calmenex.animeista.ui.viewmodels.EventsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.MaterialAlerts
import app.util.BundleUtils
import kotlinx.coroutines.launch
import com.calmenex.animeista.databinding.ActivityCommunityEventsBinding
import com.calmenex.animeista.utils.Themes
import androidx.preference.PreferenceManager

/**
 * The official events (section 1), on the community events' layout: the switch opens the community
 * events, the create button a new official event.
 */
class EventsActivity : ContextHolder() {

    /**
     * Set in onCreate before any listener uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCommunityEventsBinding

    /**
     * Stays null until the first user value arrives; its null state is what limits initAdapter to
     * one run, and the swipe and create-status handlers do nothing while it is null.
     */
    var listAdapter: EventsListPagingAdapter? = null

    /**
     * Replaced on every user emission; while null, the bell and reaction handlers show the sign-in
     * alert instead of calling the view model.
     */
    var user: User? = null

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Created lazily on first access and kept in this activity's ViewModelStore, so the same
     * instance survives configuration changes; the user observer in onCreate touches it first.
     */
    private val userViewModel: UserViewModel by ViewModelLazy(
        UserViewModel::class,
        { this.viewModelStore },
        EventsViewModelFactory(this, 0),
        { this.defaultViewModelCreationExtras })

    /**
     * Created the same way as userViewModel, differing only in the factory's second argument; it
     * is not private, so code outside this class can reach it.
     */
    val eventsViewModel: EventsViewModel by ViewModelLazy(
        EventsViewModel::class,
        { this.viewModelStore },
        EventsViewModelFactory(this, 1),
        { this.defaultViewModelCreationExtras })

    // Setting Laguage to App Code

    override fun attachBaseContext(base: Context?) {
        // Stays null when base is null, and that null is handed to super unchanged.
        var context: Context? = null
        if (base != null) {
            val settings = PreferenceManager.getDefaultSharedPreferences(base)
            val resources = base.resources
            val sApplanguage = resources?.getString(R.string.preference_app_language)
            // When no language is stored, lang is null and the locale falls back to "en".
            val lang: String? = BundleUtils.getString(settings, sApplanguage)
            val cfg = Configuration()
            // The context returned by applyLocale, not base, is the one that gets attached.
            context = BundleUtils.applyLocale(lang ?: "en", cfg, base, cfg)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before inflation, so whatever it sets on the activity is
        // in place before the views exist.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState);
        val inflater = this.layoutInflater
        binding = ActivityCommunityEventsBinding.inflate(inflater)

        // Pads the root by the requested insets and returns them unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val inset = insets.getInsets(519)
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }

        setContentView(binding.root);
        binding.appBarTitle.setText(R.string.official_events)
        binding.appBarMiniTitle.setText(R.string.official_events)

        // Only the first user value builds the list; later ones just replace the user.
        userViewModel.user.observe(this) {
            val firstInit = listAdapter == null
            user = it
            // The adapter keeps the user it was built with; later values reach only the field read
            // by token() and the click handlers.
            if (firstInit) initAdapter()
        }

        binding.actionBack.setOnClickListener(
            EventsClickListener(this, 3))

        binding.loadingError.retryButton.setOnClickListener(
            EventsClickListener(this, 4))

        // The AppBarLayout offset is zero when expanded and negative while collapsing; with a
        // toolbar height of 400 and a minimum height of 100 the limit is 200, so offset -250 gives
        // 150 and fades the mini title in over 500 ms, while offset -100 gives 300 and hides it at
        // once.
        binding.appBar.addOnOffsetChangedListener { _, offset ->
            if ((offset + binding.collapsingToolbar.height) < (binding.collapsingToolbar.minimumHeight * 2))
                binding.appBarMiniTitle.animate().alpha(1.0f).setDuration(500)
            else
                binding.appBarMiniTitle.animate().alpha(0.0f).setDuration(0)
        }

        binding.actionCreateEvent.setOnClickListener(
            EventsClickListener(this,0));
        binding.actionSwitchToOfficialEvents.setOnClickListener(
            EventsClickListener(this,1));
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once rather than tracking the reload.
            binding.swipeRefresh.isRefreshing = false
            listAdapter?.refresh()
        }

        eventsViewModel.responseToast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        // Every emission reloads the list whatever its value.
        eventsViewModel.createEventLoadingStatus.observe(this) { listAdapter?.refresh() }
    }

    private fun initAdapter() {
        // Receives the user as it is at this moment, which the observer has just assigned.
        listAdapter = EventsListPagingAdapter(this, user, 1, onEventInteractions)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = listAdapter
        // Both jobs run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch { EventsCoroutine(this@EventsActivity, EventsCoroutine.KIND_REPEAT_ON_LIFECYCLE).execute() }
        loadEvents()
    }

    fun loadEvents() {
        // Each call launches a separate job; earlier ones are not cancelled here.
        lifecycleScope.launch { EventsCoroutine(this@EventsActivity, EventsCoroutine.KIND_EVENTS_FILTER).execute() }
    }

    /**
     * Uses the password first, then the Google user id, and the empty string when both are missing
     * or there is no user.
     */
    private fun token() = user?.password ?: user?.googleUserId ?: ""

    /**
     * The event id is sent as a String under "event_id", so the target activity must read it as a
     * String.
     */
    private fun open(activity: Class<*>, event: Event) =
        startActivity(Intent(this, activity).putExtra("event_id", event.mstaId.toString()))

    private val onEventInteractions = object : EventsListPagingAdapter.OnItemInteractionListener {
        override fun onParticipationClick(position: Int, item: Event) = open(EventOverviewActivity::class.java, item)
        // Both extras are Strings: creatorId is converted, creatorUsername is passed as it is.
        override fun onModeratorClick(position: Int, item: Event) {
            startActivity(Intent(this@EventsActivity, UserProfileActivity::class.java)
                .putExtra("user_id", item.creatorId.toString()).putExtra("username", item.creatorUsername))
        }
        override fun onOptionsMenuClick(position: Int, item: Event) {
            EventOptionsBottomSheet.newInstance(item.mstaId).show(supportFragmentManager, "EventOptionsBottomSheet")
        }
        override fun onCommentsClick(position: Int, item: Event) {
            CommentsBottomSheet.newInstance(16, item.mstaId, 1, false).show(supportFragmentManager, "CommentsModalBottomSheet")
        }
        // user is a mutable property and can't be smart-cast after the null check, so the ?: 0
        // only satisfies the type; a null event language becomes "en".
        override fun onNotificationsBellClick(position: Int, item: Event) {
            if (user == null) MaterialAlerts.showSignInAlert(this@EventsActivity, this@EventsActivity)
            else eventsViewModel.enableNotifications(user?.mstaId ?: 0, item.mstaId, item.language ?: "en", token())
        }
        override fun onAddImageClick(position: Int, item: Event) {
            EventSetWallpaperBottomSheet.newInstance(item.mstaId).show(supportFragmentManager, "EventSetWallpaperBottomSheet")
        }
        // Same sign-in check as the bell; the reaction value is forwarded exactly as the adapter
        // reports it.
        override fun onReactionClick(position: Int, item: Event, reaction: Int) {
            if (user == null) MaterialAlerts.showSignInAlert(this@EventsActivity, this@EventsActivity)
            else eventsViewModel.eventReact(user?.mstaId ?: 0, item.mstaId, reaction, item.language ?: "en", token())
        }
        // The participation, participations, overview and item taps all open the overview screen;
        // only the winners tap opens a different activity.
        override fun onViewParticipationsClick(position: Int, item: Event) = open(EventOverviewActivity::class.java, item)
        override fun onViewWinnersClick(position: Int, item: Event) = open(EventWinnersActivity::class.java, item)
        override fun onOverviewClick(position: Int, item: Event) = open(EventOverviewActivity::class.java, item)
        override fun onItemClick(position: Int, item: Event) = open(EventOverviewActivity::class.java, item)
    }

}
