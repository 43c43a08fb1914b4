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
import app.dispatch.ContextHolder
import app.ui.callbacks.ObserverDispatcher
import app.ui.callbacks.SavedReelsProvider
import app.ui.callbacks.TabConfigurator
import app.ui.callbacks.UserSavedReelsClickListener
import app.ui.adapter.MultiViewAdapter3
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import xc.CharacterCastingBinding

class UserSavedReelsActivity : ContextHolder() {

    private lateinit var binding: CharacterCastingBinding;
    private var reelsAdapter: MultiViewAdapter3? = null

    private var shimmerAdapter: User? = null


    companion object {
        private const val INITIAL_PAGE = 0
    }

    /**
     * SavedReelsProvider is indexed the same way: 0 builds ProfileViewModel and 1 builds
     * PostViewModel2.
     */
    private val sharedViewModel: ProfileViewModel by ViewModelLazy(
        ProfileViewModel::class,
        { this.viewModelStore },
        SavedReelsProvider(this, 0),
        { this.defaultViewModelCreationExtras })
    private val savedReelsViewModel: PostViewModel2 by ViewModelLazy(
        PostViewModel2::class,
        { this.viewModelStore },
        SavedReelsProvider(this, 1),
        { this.defaultViewModelCreationExtras })

    // Setting Laguage to App Code

    override fun attachBaseContext(base: Context?) {
        // Stays null when no base context is given, and null is then passed to the superclass.
        var context: Context? = null
        if (base != null) {
            val settings = PreferenceHelper.getPreferences(base)
            val resources = base.resources
            val sApplanguage = resources?.getString(R.string.preference_app_language)
            val lang: String? = BundleUtils.getString(settings, sApplanguage)
            val cfg = Configuration()
            // With no stored language, English is the default, the same rule EventsActivity uses.
            context = BundleUtils.applyLocale(lang ?: "en", cfg, base, cfg)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?){
        // Runs before super.onCreate, following the same order as EventsActivity.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState);
        val inflater = this.layoutInflater
        binding = CharacterCastingBinding.inflate(inflater)
        // The listener is attached before setContentView so the first insets pass reaches it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, TabConfigurator(27));
        setContentView(binding.root)
        // Observing with this activity as owner stops delivery once the activity is destroyed.
        sharedViewModel.user.observe(this,
            ObserverDispatcher(this, 1))

        binding.homeAsUp.setOnClickListener(
            UserSavedReelsClickListener(this, 0))
        binding.loadingError.retry.setOnClickListener(
            UserSavedReelsClickListener(this, 1))

    }

}
