/*
 * Shows a paged list of events for one section, filtered by status and community language, and
 * sends taps on list items to detail screens, bottom sheets or view-model calls. onCreate wires
 * the views and observers, and the first user value from UserViewModel builds the paging adapter,
 * whose setup calls loadEvents to collect the events flow into it. loadEvents reads filterMode,
 * section, userProfile and the community language each time it builds a flow. So chip, language
 * and retry actions call it again, while swipe, create and edit only refresh the current data. The
 * adapter's load states switch between the shimmer, error and empty-result views.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import app.dispatch.ContextHolder
import app.model.Event
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.ui.adapters.EventsListPagingAdapter
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet
import com.calmenex.animeista.ui.sheets.EventCreateBottomSheet
import com.calmenex.animeista.ui.sheets.EventOptionsBottomSheet
import com.calmenex.animeista.ui.sheets.EventSetWallpaperBottomSheet
import com.calmenex.animeista.ui.sheets.SelectLanguageBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.EventsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.preference.PreferenceManager
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.User
import app.util.BundleUtils
import com.calmenex.animeista.databinding.ActivityCommunityEventsBinding
import com.calmenex.animeista.utils.Themes

class CommunityEventsActivity : ContextHolder() {
  
  companion object {
    const val DEFAULT_MODE = 0
    // Section 2: community events (section 1 is the official ones).
    const val DEFAULT_EVENT_TYPE = 2
  }
  
  /**
   * Each view model is created on first access by the viewModels delegate, using the factory from
   * getViewModelsFactory, and is kept for the activity's lifetime.
   */
  val appViewModel by viewModels<AppViewModel> { getViewModelsFactory().provideAppViewModelFactory(this) }
  val userViewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(this) }
  val eventsListViewModel by viewModels<EventsViewModel> { getViewModelsFactory().provideEventsViewModelFactory(this) }
  /**
   * Set in onCreate before any listener or observer can read it.
   */
  lateinit var binding: ActivityCommunityEventsBinding
  /**
   * Stays null until the first user value arrives, so adapter?.refresh() calls before that do
   * nothing.
   */
  var adapter: EventsListPagingAdapter? = null
  
  var currentMode = 1
  /** The events' status filter: 1 live, 2 ended, 3 stopped, 10 mine. */
  var filterMode = 1
  /** 2 lists the community events, 1 the official ones. */
  var section = DEFAULT_EVENT_TYPE
  /**
   * A null value here makes create, react and the notification bell show the sign-in alert instead
   * of acting.
   */
  var userProfile: User? = null
  private var loadJob: Job? = null
  
  /**
   * If newBase is null, null is passed on to super; otherwise the stored app language, or "en"
   * when none is stored, goes to BundleUtils.applyLocale, and the context it returns becomes the
   * base context.
   */
  override fun attachBaseContext(newBase: Context?) {
    val baseContext = newBase?.let { context ->
      val preferredLanguage = BundleUtils.getString(
        PreferenceManager.getDefaultSharedPreferences(context),
        context.resources?.getString(R.string.preference_app_language)
      )
      val configuration = Configuration()
      BundleUtils.applyLocale(
        preferredLanguage ?: "en",
        configuration,
        context,
        configuration
      )
    }
    super.attachBaseContext(baseContext)
  }
  
  
  override fun onCreate(savedInstanceState: Bundle?) {
    Themes.setAppThemeNoActionBar(this, this)
    super.onCreate(savedInstanceState)
    binding = ActivityCommunityEventsBinding.inflate(layoutInflater)
    // Pads the root by the insets of the given type mask and returns the insets unchanged, so
    // child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
      val inset = insets.getInsets(519)
      v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
      insets
    }
    setContentView(binding.root)
    
    // A new community language (from the language sheet) relabels and reloads the list.
    appViewModel.communityLanguageCallback.observe(this) {
      updateLanguageLabel()
      adapter?.refresh()
      loadEvents()
    }
    
    binding.appBarTitle.text = getString(R.string.community_events)
    binding.appBarMiniTitle.text = getString(R.string.community_events)
    
    // apply gradient to text
    val gradientShaderOne = LinearGradient(
      0f,
      0f,
      binding.appBarTitle.paint.measureText(getString(R.string.community_events)),
      binding.appBarTitle.textSize,
      intArrayOf(
        getColor(R.color.brilliant_azure),
        getColor(R.color.persian_green),
        getColor(R.color.atomic_tangerine)
      ),
      null,
      Shader.TileMode.MIRROR
    )
    
    // The shader runs from x 0 to the measured title width and from y 0 to the text size, and
    // MIRROR repeats it reflected past those bounds.
    binding.appBarTitle.paint.shader = gradientShaderOne
    
    val gradientShaderTwo = LinearGradient(
      0f,
      0f,
      binding.appBarMiniTitle.paint.measureText(getString(R.string.community_events)),
      binding.appBarMiniTitle.textSize,
      intArrayOf(
        getColor(R.color.deep_sky_blue_500),
        getColor(R.color.persian_green),
        getColor(R.color.atomic_tangerine)
      ),
      null,
      Shader.TileMode.MIRROR
    )
    binding.appBarMiniTitle.paint.shader = gradientShaderTwo
    
    binding.actionBack.setOnClickListener { finish() }
    
    binding.loadingError.retryButton.setOnClickListener { loadEvents() }
    
    // The mini title fades in once the toolbar is close to fully collapsed.
    binding.appBar.addOnOffsetChangedListener { _, offset ->
      if ((offset + binding.collapsingToolbar.height) < (binding.collapsingToolbar.minimumHeight * 2))
        // The offset is 0 when expanded and grows negative while collapsing, so offset plus height
        // is the visible height; with height 600 and minimum 150 the fade-in starts once the
        // offset passes -300, and the title hides at once otherwise.
        binding.appBarMiniTitle.animate().alpha(1.0f).setDuration(500)
      else
        binding.appBarMiniTitle.animate().alpha(0.0f).setDuration(0)
    }
    
    binding.actionChangeLanguage.setOnClickListener {
      SelectLanguageBottomSheet.newInstance(2, null).show(supportFragmentManager, "SelectLanguageBottomSheet")
    }
    
    binding.actionChipsGroup.setOnCheckedStateChangeListener { _, checkedIds ->
      // An unknown chip id leaves the current filter mode unchanged.
      when (checkedIds.firstOrNull()) {
        // Chips map to filter codes 1 live, 3 stopped, 2 ended and 10 mine; loadEvents must follow
        // because the running flow was built with the old filterMode.
        R.id.action_live_events -> filterMode = 1
        R.id.action_stopped_events -> filterMode = 3
        R.id.action_ended_events -> filterMode = 2
        R.id.action_my_events -> filterMode = 10
      }
      adapter?.refresh()
      loadEvents()
    }
    
    binding.swipeRefresh.setOnRefreshListener {
      // The swipe spinner is cleared at once; the adapter's own load states drive the shimmer,
      // which shows only while the list is empty.
      binding.swipeRefresh.isRefreshing = false
      adapter?.refresh()
    }
    
    binding.actionCreateEvent.setOnClickListener {
      // New events are always created with DEFAULT_EVENT_TYPE, not the current section.
      if (userProfile == null) MaterialAlerts.showSignInAlert(this, this)
      else EventCreateBottomSheet.newInstance(0, DEFAULT_EVENT_TYPE, false).show(supportFragmentManager, "CreateEventBottomSheet")
    }
  
    // The switch spins for 300 ms, then the official events open in their place.
    binding.actionSwitchToOfficialEvents.setOnClickListener { view ->
      view.animate().rotation(360.0f).setDuration(300L).start()
      view.postDelayed({
        // The delay matches the 300 ms rotation so the animation finishes before this activity
        // closes.
        startActivity(Intent(this, EventsActivity::class.java))
        finish()
      }, 300L)
    }
    
    
    // observation
    eventsListViewModel.responseSnackBar.observe(this) {
      // This LiveData carries string resource ids, resolved with getString, and shows them as a
      // Toast, not a snackbar.
      Toast.makeText(this, getString(it), Toast.LENGTH_LONG).show()
    }
    
    eventsListViewModel.responseToast.observe(this) {
      Toast.makeText(this, it, Toast.LENGTH_LONG).show()
    }

    // A created or edited event shows once the list reloads.
    eventsListViewModel.createEventLoadingStatus.observe(this) {
      if (it == NetworkResultStatus.Success) adapter?.refresh()
    }
  
    eventsListViewModel.editEventLoadingStatus.observe(this) {
      if (it == NetworkResultStatus.Success) adapter?.refresh()
    }
    
    // Only the first user value builds the list; later ones just replace the user.
    userViewModel.user.observe(this) {
      // Checked before userProfile is replaced, so only the first emission, when no adapter exists
      // yet, builds the list.
      val firstInit = adapter == null
      userProfile = it
      updateLanguageLabel()
      if (firstInit) initAdapter()
    }
    
  }
  
  private fun initAdapter() {
    adapter = EventsListPagingAdapter(this, userProfile, section, onEventInteractions)
    // Item animations are turned off.
    binding.recyclerView.itemAnimator = null
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = adapter
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collection runs only while the activity is at least STARTED and restarts when it starts
        // again.
        adapter?.loadStateFlow?.collect { loadStates ->
          val count = adapter?.itemCount ?: 0
          // The shimmer and error views show only when the list is empty, so a failed refresh with
          // items already shown keeps those items.
          binding.progressShimmer.visibility = if (loadStates.refresh is LoadState.Loading && count == 0) View.VISIBLE else View.GONE
          binding.loadingErrorParent.visibility = if (loadStates.refresh is LoadState.Error && count == 0) View.VISIBLE else View.GONE
          // The empty-results view needs refresh not loading, append at its end and zero items;
          // for example refresh NotLoading, endOfPaginationReached true and count 0 shows it.
          binding.resultsParent.visibility = if (loadStates.refresh !is LoadState.Loading &&
            loadStates.append.endOfPaginationReached && count == 0) View.VISIBLE else View.GONE
        }
      }
    }
    // Called last, after the adapter exists, because loadEvents hands each page set to
    // adapter?.submitData and would drop it while the adapter is null.
    loadEvents()
  }
  
  fun loadEvents() {
    // Each call launches a new coroutine in lifecycleScope and cancels the one launched by the
    // previous call.
    loadJob?.cancel()
    // A signed-out user is sent as id 0; collectLatest cancels an unfinished submitData when the
    // flow emits newer paging data.
    loadJob = lifecycleScope.launch {
      eventsListViewModel.eventsListFlow(
        userProfile?.mstaId ?: 0,
        DEFAULT_MODE,
        section,
        filterMode,
        communityLanguage()
      ).collectLatest { adapter?.submitData(it) }
    }
  }
  
  /**
   * Falls back from password to googleUserId, then to an empty string when there is no user or
   * neither value is set.
   */
  private fun token() = userProfile?.password ?: userProfile?.googleUserId ?: ""
  
  private fun openEventOverview(event: Event) {
    val intent = Intent(this, EventOverviewActivity::class.java)
    // The event id is passed as a String extra under "event_id", not as a number.
    intent.putExtra("event_id", event.mstaId.toString())
    startActivity(intent)
  }
  
  /**
   * Participation, view-participations, overview and item taps all open the same overview screen;
   * reactions and the bell first require a signed-in user.
   */
  private val onEventInteractions = object : EventsListPagingAdapter.OnItemInteractionListener {
    override fun onParticipationClick(position: Int, item: Event) = openEventOverview(item)
    override fun onModeratorClick(position: Int, item: Event) {
      val intent = Intent(this@CommunityEventsActivity, UserProfileActivity::class.java)
      // The creator id goes as a String extra alongside the username.
      intent.putExtra("user_id", item.creatorId.toString())
      intent.putExtra("username", item.creatorUsername)
      startActivity(intent)
    }
    override fun onOptionsMenuClick(position: Int, item: Event) {
      EventOptionsBottomSheet.newInstance(item.mstaId).show(supportFragmentManager, "EventOptionsBottomSheet")
    }
    override fun onCommentsClick(position: Int, item: Event) {
      CommentsBottomSheet.newInstance(16, item.mstaId, 1, false).show(supportFragmentManager, "CommentsModalBottomSheet")
    }
    override fun onNotificationsBellClick(position: Int, item: Event) {
      // An event without a language is sent as "en".
      if (userProfile == null) MaterialAlerts.showSignInAlert(this@CommunityEventsActivity, this@CommunityEventsActivity)
      else eventsListViewModel.enableNotifications(userProfile?.mstaId ?: 0, item.mstaId, item.language ?: "en", token())
    }
    override fun onAddImageClick(position: Int, item: Event) {
      EventSetWallpaperBottomSheet.newInstance(item.mstaId).show(supportFragmentManager, "EventSetWallpaperBottomSheet")
    }
    override fun onReactionClick(position: Int, item: Event, reaction: Int) {
      if (userProfile == null) MaterialAlerts.showSignInAlert(this@CommunityEventsActivity, this@CommunityEventsActivity)
      else eventsListViewModel.eventReact(userProfile?.mstaId ?: 0, item.mstaId, reaction, item.language ?: "en", token())
    }
    override fun onViewParticipationsClick(position: Int, item: Event) = openEventOverview(item)
    override fun onViewWinnersClick(position: Int, item: Event) {
      startActivity(Intent(this@CommunityEventsActivity, EventWinnersActivity::class.java).putExtra("event_id", item.mstaId.toString()))
    }
    override fun onOverviewClick(position: Int, item: Event) = openEventOverview(item)
    override fun onItemClick(position: Int, item: Event) = openEventOverview(item)
  }
  
  /**
   * Uses the user's community language first, then the stored preference, then the device
   * language; for example, signed out with nothing stored on a French device gives "fr".
   */
  private fun communityLanguage(): String = userProfile?.communityLanguage ?: BundleUtils.getString(
    PreferenceManager.getDefaultSharedPreferences(this),
    getString(R.string.preference_user_community_language)
  ) ?: Locale.getDefault().language
  
  
  fun updateLanguageLabel() {
    val userLanguage = communityLanguage()
    // Only "ar" gets the Arabic label; any other code, such as "fr", shows the English one.
    if (userLanguage == "ar") binding.communityLanguage.setText(R.string.language_code_ln_arabic)
    else binding.communityLanguage.setText(R.string.language_code_ln_english)
  }
  
}
