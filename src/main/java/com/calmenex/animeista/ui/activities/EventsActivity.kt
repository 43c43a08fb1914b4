package com.calmenex.animeista.ui.activities

import a.PreferenceHelper
import a0.BundleUtils
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.ViewModelLazy
import com.calmenex.animeista.R
import app.model.User
import app.binding.MultiLayoutBinding
import app.dispatch.ContextHolder
import app.ui.callbacks.DetailFragment
import app.ui.callbacks.EventsClickListener
import app.ui.callbacks.EventsViewModelFactory
import app.ui.callbacks.InsetsTabsListener
import app.ui.callbacks.ToolbarScrollListener
import app.ui.adapter.ActionHolder
import app.compose.CreatePostDialog
import app.viewmodel.AppViewModel
import app.viewmodel.CommentViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

class EventsActivity : ContextHolder() {

    private lateinit var binding: MultiLayoutBinding

    private var listAdapter: ActionHolder? = null

    private var loadingAdapter: User? = null

    private var createPostDialog: CreatePostDialog? = null

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Every view model is created through EventsViewModelFactory on this activity's store, and the
     * integer chooses which one the factory builds; each index must match its declared type.
     */
    private val eventsViewModel: SearchViewModel by ViewModelLazy(
        SearchViewModel::class,
        { this.viewModelStore },
        EventsViewModelFactory(this, 0),
        { this.defaultViewModelCreationExtras })
    private val sharedViewModel: ProfileViewModel by ViewModelLazy(
        ProfileViewModel::class,
        { this.viewModelStore },
        EventsViewModelFactory(this, 1),
        { this.defaultViewModelCreationExtras })

    private val createEventViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { this.viewModelStore },
        EventsViewModelFactory(this, 2),
        { this.defaultViewModelCreationExtras })

    private val communityViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        { this.viewModelStore },
        EventsViewModelFactory(this, 3),
        { this.defaultViewModelCreationExtras })

    private val switchViewModel: PostViewModel2 by ViewModelLazy(
        PostViewModel2::class,
        { this.viewModelStore },
        EventsViewModelFactory(this, 4),
        { this.defaultViewModelCreationExtras })

    private val reelsViewModel: CommentViewModel by ViewModelLazy(
        CommentViewModel::class,
        { this.viewModelStore },
        EventsViewModelFactory(this, 5),
        { this.defaultViewModelCreationExtras })

    // Setting Laguage to App Code

    override fun attachBaseContext(base: Context?) {
        // Stays null when no base context is given, so the superclass receives null instead of a
        // localized context.
        var context: Context? = null
        if (base != null) {
            val settings = PreferenceHelper.getPreferences(base)
            val resources = base.resources
            // The preference key is read from resources, so it must come from base because this
            // activity's own resources are not ready yet.
            val sApplanguage = resources?.getString(R.string.preference_app_language)
            val lang: String? = BundleUtils.getString(settings, sApplanguage)
            val cfg = Configuration()
            // When no language preference is stored, English is used as the locale.
            context = BundleUtils.applyLocale(lang ?: "en", cfg, base, cfg)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so its setup on this activity is in place before the
        // framework restores state.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState);
        val inflater = this.layoutInflater
        // The binding must exist before the insets listener and setContentView use binding.root.
        binding = MultiLayoutBinding.inflate(inflater)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsTabsListener(19));

        setContentView(binding.root);

        // Observers are registered with this activity as lifecycle owner, so they stop when it is
        // destroyed and are not leaked.
        sharedViewModel.user.observe(this,
            DetailFragment(this,5));

        binding.iconView.setOnClickListener(
            EventsClickListener(this, 3))

        binding.loadingError.retry.setOnClickListener(
            EventsClickListener(this, 4))

        binding.appBar.addOnOffsetChangedListener(
            ToolbarScrollListener(this, 1))

        binding.loginButton.setOnClickListener(
            EventsClickListener(this,0));
        binding.googleLoginButton.setOnClickListener(
            EventsClickListener(this,1));

        // Each DetailFragment index picks the handler for one stream, and the same index must not
        // be reused for a different stream.
        eventsViewModel.events.observe(this,
            DetailFragment(this,0));
        communityViewModel.events.observe(this,
            DetailFragment(this,1));

        switchViewModel.events.observe(this,
            DetailFragment(this,2));

        reelsViewModel.recentCommentEntries.observe(this,
            DetailFragment(this,3));
        reelsViewModel.reelEntries.observe(this,
            DetailFragment(this,4));

    }

}
