/*
 * Runs the app's main screen. onCreate binds the layout and wires the toolbar, drawer, bottom
 * navigation and pager, then starts the observers, the consent check and the first-start check.
 * Only the bottom navigation moves the pager, through an index lookup that pairs PAGE_MENU_IDS
 * with PAGE_CLASSES. The drawer menu and the pages are built from class names through the fragment
 * factory. The user observer writes userSession and userID, which the toolbar buttons and
 * setProfileBadge read; the remote config observer decides whether the update button shows or the
 * update screen opens.
 */
package com.calmenex.animeista

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dispatch.ContextHolder
import app.listeners.BackPressExitCallback
import app.listeners.refreshMainUi
import app.listeners.showFirstStartDialog
import app.listeners.showNavMoreHint
import app.model.User
import com.bumptech.glide.Glide
import com.calmenex.animeista.databinding.ActivityMainBinding
import com.calmenex.animeista.ui.activities.AppUpdateActivity
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.activities.UserNotificationsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffDashboardActivity
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.viewModelsFactory
import com.calmenex.animeista.utils.Themes
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The main screen: a drawer (its menu is MainNavFragment), a toolbar, a bottom navigation that
 * switches the pages of the pager in content_main, and the main FAB, which each page sets up for
 * itself. StartingActivity opens it with the "destination" and "destination_id" extras.
 */
class MainActivity : ContextHolder() {
    lateinit var binding: ActivityMainBinding

    // The signed-in user, kept up to date by the pages (VideoReelsFragment copies it in).
    var userSession: User? = null
    var userID: Int = 0

    // Handed to the pages' feed adapters together with the posts.
    var loadPosts: Boolean = true

    // Pages forward the unread inbox count here; it shows on the toolbar's notifications badge.
    var inboxObserver: Observer<Int>? = null

    // Shared with the pages (activityViewModels): the remote config among others.
    private val appViewModel: AppViewModel by viewModels { viewModelsFactory.provideAppViewModelFactory(this) }
    // The signed-in user (the sheets over this screen take it from here with activityViewModels).
    private val userViewModel: UserViewModel by viewModels { viewModelsFactory.provideUserViewModelFactory(this) }

    /**
     * Themes.setAppThemeNoActionBar runs before super.onCreate and before inflation, so whatever
     * it sets on the activity is already in place when the layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val appBar = binding.appBarMain
        setSupportActionBar(appBar.toolbar)
        appBar.toolbar.setNavigationOnClickListener { openNavDrawer() }
        // The drawer's menu is put in place when the drawer first opens (a swipe or the sheet).
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                // This fires on every drawer state change, including a swipe that opens the drawer
                // without openNavDrawer; the guards in addNavMenu make the repeated calls add
                // nothing.
                addNavMenu()
            }
        })

        val pager = appBar.contentMain.pager
        // Pages are switched only from the bottom navigation.
        pager.isUserInputEnabled = false
        pager.adapter = MainPagesAdapter()
        appBar.bottomNavigation.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.action_nav_more) {
                // "More" opens the expandable menu sheet instead of a page; dismissing the sheet
                // opens the drawer's full menu.
                (supportFragmentManager.fragmentFactory.instantiate(classLoader, NAV_MENU_SHEET) as DialogFragment)
                    .show(supportFragmentManager, "NavExpandableMenuBottomSheet")
                // Returning false leaves More unselected, so the current page's item stays
                // highlighted while the sheet is up.
                false
            } else {
                // PAGE_MENU_IDS and PAGE_CLASSES share positions, so the item's index is also the
                // page index; for example, the videos item is at 2 and shows VideoReelsFragment.
                // Passing false skips the scroll animation.
                pager.setCurrentItem(PAGE_MENU_IDS.indexOf(item.itemId), false)
                true
            }
        }

        // Opens on the startup page picked in Settings (0 home, 1 community, 2 chats).
        if (savedInstanceState == null) {
            // Setting selectedItemId goes through the listener above, which moves the pager, so
            // that listener must be installed first. The stored value indexes the list directly
            // and must be 0, 1 or 2; a fresh install reads 0 and opens home. The block is skipped
            // on recreation, so the restored selection is not reset.
            appBar.bottomNavigation.selectedItemId = listOf(R.id.action_nav_home, R.id.action_nav_community,
                R.id.action_nav_messenger)[PreferenceManager.getDefaultSharedPreferences(this)
                .getInt(getString(R.string.preference_app_on_startup_page), 0)]
        }

        // The toolbar: the search bar opens search, the notifications button the user's
        // notifications (a guest gets the sign-in prompt, as in the drawer), the last button
        // hides and shows the bottom navigation.
        appBar.actionSearch.setOnClickListener { startActivity(Intent(this, SearchActivity::class.java)) }
        appBar.actionNotifications.setOnClickListener {
            if (userSession == null) {
                MaterialAlerts.showSignInAlert(this, this)
            } else {
                startActivity(Intent(this, UserNotificationsActivity::class.java))
            }
        }
        appBar.actionToggleBottomNavigation.setOnClickListener {
            appBar.bottomNavigation.isVisible = !appBar.bottomNavigation.isVisible
        }

        // Example: a count of 3 shows the badge with the text 3; a count of 0 hides it, although
        // its text is still set to 0.
        inboxObserver = Observer { count ->
            appBar.newNotificationsIndicator.isVisible = count > 0
            appBar.newNotificationsIndicator.text = count.toString()
        }

        onBackPressedDispatcher.addCallback(this, BackPressExitCallback(Ref.LongRef(), this))

        // A newer app version served in the remote config shows the toolbar's update button; a
        // required one opens the update screen at once.
        appBar.actionAppUpdate.setOnClickListener { startActivity(Intent(this, AppUpdateActivity::class.java)) }
        // A null config counts as version 0 in both checks, so it hides the button and never
        // forces an update. Example: with VERSION_CODE 100, an appCurrentVersion of 101 shows the
        // button. The required check runs on every emission, so each new config that is still
        // above the build opens the update screen again.
        appViewModel.remoteConfig.observe(this) { config ->
            appBar.actionAppUpdate.isVisible = (config?.appCurrentVersion ?: 0) > BuildConfig.VERSION_CODE
            if ((config?.appRequiredVersion ?: 0) > BuildConfig.VERSION_CODE) {
                startActivity(Intent(this, AppUpdateActivity::class.java))
            }
        }
        appViewModel.loadRemoteConfig()
        // The toolbar's staff panel button opens the staff dashboard; it shows for staff members
        // (any membership but NORMAL and PREMIUM).
        appBar.actionStaffPanel.setOnClickListener { startActivity(Intent(this, StaffDashboardActivity::class.java)) }
        userViewModel.user.observe(this) { user ->
            userSession = user
            // A null user clears userSession, sets userID to 0 and hides the staff button. A
            // membership of NORMAL or PREMIUM also hides it; any other non-null membership shows
            // it. setProfileBadge runs after userSession is updated because it reads that field.
            userID = user?.mstaId ?: 0
            appBar.actionStaffPanel.isVisible = user?.membership != null && user.membership !in listOf("NORMAL", "PREMIUM")
            setProfileBadge()
        }

        // Ad consent (UMP): refresh the consent information, then load the consent form and show
        // it over this screen when one is available.
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The form is loaded only from the success callback, because isConsentFormAvailable is
        // known only after the update. A failure at any of the three steps is logged under TAG and
        // the screen carries on.
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            if (consentInformation.isConsentFormAvailable) {
                UserMessagingPlatform.loadConsentForm(this, { form ->
                    form.show(this) { formError -> formError?.let { Log.w(TAG, it.message) } }
                }, { formError -> Log.w(TAG, formError.message) })
            }
        }, { formError -> Log.w(TAG, formError.message) })

        // This runs on the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first. A missing preference reads as false, so a fresh install gets the
        // first-start sheet.
        lifecycleScope.launch {
            // Until the first-start sheet has been agreed to, it is shown on every start;
            // afterwards the start hides the hint badge on "More".
            if (!PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                    .getBoolean(getString(R.string.preference_app_first_start), false)) {
                showFirstStartDialog()
            } else {
                showNavMoreHint()
            }
        }
    }

    // The app language picked in Settings, as on every screen.
    override fun attachBaseContext(newBase: Context?) {
        // The context is wrapped before super, so resource lookups made through this activity use
        // the wrapped context rather than newBase.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

    /**
     * onRestart runs only when the activity comes back from being stopped, never on the first
     * start, so refreshMainUi is not called at launch.
     */
    override fun onRestart() {
        super.onRestart()
        // Coming back to the main screen (after signing in, for example) refreshes what it shows.
        lifecycleScope.launch { refreshMainUi() }
    }

    fun openNavDrawer() {
        addNavMenu()
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private var navMenuAdded = false

    // The drawer's menu, MainNavFragment, built by class name like the pages.
    private fun addNavMenu() {
        // Both checks are needed. commit() runs later, so findFragmentById still returns null for
        // a moment after the first call, and the flag stops the drawer events that follow from
        // adding a second copy. After recreation the fragment manager restores the fragment, so
        // the lookup finds it even though the new flag is false.
        if (supportFragmentManager.findFragmentById(R.id.nav_view) == null && !navMenuAdded) {
            navMenuAdded = true
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_view, supportFragmentManager.fragmentFactory.instantiate(classLoader, NAV_MENU))
                .commit()
        }
    }

    /**
     * Refreshes what the main screen shows from the current state: the user's photo in the
     * toolbar.
     */
    suspend fun collectUiState() {
        setProfileBadge()
    }

    // Shows the signed-in user's picture on the toolbar's profile button.
    fun setProfileBadge() {
        val photo = binding.appBarMain.searchProfilePhoto
        // The app's own picture is used first; the Google picture is used only when profilePicture
        // is null. With both null, or with no user, the view is hidden and nothing is loaded, so
        // any earlier image stays in the hidden view.
        val picture = userSession?.profilePicture ?: userSession?.googleProfilePicture
        photo.isVisible = picture != null
        if (picture != null) {
            Glide.with(this).load(picture).into(photo)
        }
    }

    // The pager's pages, one for each bottom navigation item but "More", built by class name so
    // that each page's own screen class stays in its own file.
    private inner class MainPagesAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = PAGE_CLASSES.size

        /**
         * The default fragment factory needs a public no-argument constructor on each named class.
         * FragmentStateAdapter calls this again to rebuild a page it has destroyed.
         */
        override fun createFragment(position: Int): Fragment =
            supportFragmentManager.fragmentFactory.instantiate(classLoader, PAGE_CLASSES[position])
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
        private const val TAG = "MainActivity"

        private const val NAV_MENU = "com.calmenex.animeista.ui.fragments.MainNavFragment"
        private const val NAV_MENU_SHEET = "com.calmenex.animeista.ui.sheets.NavExpandableMenuBottomSheet"

        private val PAGE_MENU_IDS = listOf(
            R.id.action_nav_home,
            R.id.action_nav_community,
            R.id.action_nav_videos,
            R.id.action_nav_messenger,
        )
        /**
         * The order here is the pager order and must match PAGE_MENU_IDS; More has no entry
         * because it opens a sheet. These names, like NAV_MENU, are resolved only at run time, so
         * renaming or moving a class breaks them without a compile error.
         */
        private val PAGE_CLASSES = listOf(
            "com.calmenex.animeista.ui.fragments.HomeFragment",
            "com.calmenex.animeista.ui.fragments.CommunityFragment",
            "com.calmenex.animeista.ui.fragments.VideoReelsFragment",
            "app.ui.callbacks3.ChatsFragment",
        )
    }
}
