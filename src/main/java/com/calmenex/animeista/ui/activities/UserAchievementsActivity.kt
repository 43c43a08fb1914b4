/*
 * Shows a user's achievements, opened with a "user_id" extra. onCreate inflates and pads the
 * layout. It then hands loading-status, achievements and user updates to AchievementsObserver, and
 * the up and retry clicks to UserAchievementsClickListener, each given this activity and a mode
 * number. binding, userId, profile, achievements and loadAchievements are public, while the view
 * model and the two adapters stay private.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.calmenex.animeista.utils.Themes
import androidx.recyclerview.widget.RecyclerView
import app.model.User
import app.model.UserAchievements
import app.dispatch.ContextHolder
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.UserRepository
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.calmenex.animeista.databinding.LoadingErrorBinding
import app.ui.callbacks.AchievementsObserver
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.ui.callbacks.UserAchievementsClickListener
import app.util.BundleUtils
import com.calmenex.animeista.databinding.ActivityUserAchievementsBinding
import com.calmenex.animeista.ui.adapters.UserBadgesListAdapter
import com.calmenex.animeista.ui.adapters.UserMedalsListAdapter
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import androidx.preference.PreferenceManager

class UserAchievementsActivity : ContextHolder() {
    lateinit var binding: ActivityUserAchievementsBinding

    /**
     * Same locale setup as in the other activities, defaulting to "en".
     */
    override fun attachBaseContext(context: Context?) {
        var localizedContext: Context? = null
        if (context != null) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            var lang: String? = BundleUtils.getString(preferences, context.resources?.getString(R.string.preference_app_language))
            lang = lang ?: "en"
            val config = Configuration()
            localizedContext = BundleUtils.applyLocale(lang, config, context, config)
        }
        super.attachBaseContext(localizedContext)
    }

    /**
     * Built lazily on first access, with a UserRepository over the app database and ApiService.
     */
    private val userViewModel: UserViewModel by viewModels { ViewModelFactory(UserRepository.getInstance(AppDatabase.getInstance(this), ApiService.instance)) }
    /**
     * Set to 0 when the intent has no "user_id" extra.
     */
    var userId: Int? = null
    /** The signed-in user, read once before the first load. */
    var profile: User? = null
    var achievements: UserAchievements? = null
    /**
     * Both adapters start null and are not assigned within this class.
     */
    private var medalAdapter: UserMedalsListAdapter? = null
    private var badgeAdapter: UserBadgesListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        binding = ActivityUserAchievementsBinding.inflate(layoutInflater)
        val root = binding.root
        // Only the top system-bar inset becomes padding; the insets pass on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top); insets }
        setContentView(binding.root)

        userId = intent.getIntExtra("user_id", 0)
        // The same observer class serves loading status, achievements and user, told apart by the
        // number passed with the activity.
        userViewModel.achievementsLoadingStatus.observe(this, AchievementsObserver(this, 1))

        // One listener class handles both the up arrow and retry, told apart by the second
        // argument.
        binding.homeAsUp.setOnClickListener(UserAchievementsClickListener(this, 0))
        binding.loadingError.retryButton.setOnClickListener(UserAchievementsClickListener(this, 1))
        // The achievements arrive in one response; the signed-in user starts the first load.
        userViewModel.achievements.observe(this, AchievementsObserver(this, 0))
        userViewModel.user.observe(this, AchievementsObserver(this, 2))
    }

    /** Loads the achievements of the user of the "user_id" extra, as the signed-in user sees them. */
    fun loadAchievements() {
        // Missing ids go through as 0. The language code is read from this activity's resources,
        // which come from the base context set in attachBaseContext.
        userViewModel.loadAchievements(profile?.mstaId ?: 0, userId ?: 0,
            resources.getString(R.string.app_language_code))
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
