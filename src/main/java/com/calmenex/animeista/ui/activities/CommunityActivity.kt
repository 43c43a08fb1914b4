/*
 * Hosts a community screen whose header depends on intent extras. onCreate checks the inflated
 * layout for every required child view, binds it, and reads heading, load_type and event_id from
 * the extras. The load type decides which header controls are visible: type 4 swaps the title for
 * a hashtag search field prefilled with the heading, and type 10 shows the hint row. Observers on
 * the user and on the toast LiveData of three view models are registered with this activity as
 * lifecycle owner. Both back paths simply finish the activity.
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
import app.dispatch.ContextHolder
import app.ui.callbacks.CommunityObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import app.util.BundleUtils
import androidx.preference.PreferenceManager
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.databinding.ActivityCommunityBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class CommunityActivity : ContextHolder() {
    companion object {
        /**
         * Default for load_type when that extra is missing.
         */
        const val zeroValue: Int = 0
    }

    /**
     * View models are created lazily through getViewModelsFactory and scoped to this activity, so
     * they survive configuration changes.
     */
    val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }
    val commentsViewModel: CommentsViewModel by viewModels { getViewModelsFactory().provideCommentsViewModelFactory(this) }
    /**
     * Stays 0 when no extras arrive, which leaves the title visible and hides both the hint row
     * and the search field.
     */
    var loadType: Int? = 0
    var heading: String? = null
    var eventId: Int? = null

    /**
     * Applies the language stored in the default shared preferences, or "en" when none is stored,
     * before the activity's resources are used; a null newBase passes null to super.
     */
    override fun attachBaseContext(newBase: Context?) {
        val tempContext = newBase ?: null
        var context = tempContext?.run {
            val language = BundleUtils.getString(
                PreferenceManager.getDefaultSharedPreferences(this),
                resources?.getString(R.string.preference_app_language)
            )

            val configuration = Configuration()

            BundleUtils.applyLocale(language ?: "en", configuration, this, configuration)
        }
        super.attachBaseContext(context)
    }

    lateinit var binding: ActivityCommunityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views created
        // afterwards.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_community, null, false)
        // Required child views are looked up in turn; the id of a missing one is reported below
        var missingId = R.id.action_back
        val actionBack = ViewBindings.findChildViewById<ImageView>(view, R.id.action_back)
        if (actionBack != null) {
            missingId = R.id.app_bar
            if ((ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)) != null) {
                missingId = R.id.app_bar_title
                val appBarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.app_bar_title)
                if (appBarTitle != null) {
                    missingId = R.id.hashtags_search_input_text
                    val hashtagsSearchInputText =
                        ViewBindings.findChildViewById<TextInputEditText>(view, R.id.hashtags_search_input_text)
                    if (hashtagsSearchInputText != null) {
                        missingId = R.id.hint_parent
                        val hintParent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.hint_parent)
                        if (hintParent != null) {
                            missingId = R.id.hint_text
                            if ((ViewBindings.findChildViewById<TextView>(view, R.id.hint_text)) != null) {
                                missingId = R.id.nav_host
                                val navHost = ViewBindings.findChildViewById<FrameLayout>(view, R.id.nav_host)
                                if (navHost != null) {
                                    missingId = R.id.toolbar
                                    if ((ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)) != null) {
                                        val root = view as CoordinatorLayout
                                        // binding is assigned only here, after every required view
                                        // was found, so it is never read half-set.
                                        binding = ActivityCommunityBinding.bind(root)
                                        // Pads the root by the system bar insets and hands the
                                        // insets on unconsumed, so children can still react to
                                        // them.
                                        ViewCompat.setOnApplyWindowInsetsListener(
                                            root
                                        ) { v, windowInsets ->
                                            val safeDrawing = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                                            v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
                                            windowInsets
                                        }
                                        setContentView(binding.root)

                                        // With no extras, heading stays null and the title shows
                                        // no text.
                                        intent.extras?.let {
                                            heading = it.getString("heading")
                                            loadType = it.getInt("load_type", zeroValue)
                                            eventId = it.getInt("event_id", 0)
                                        }

                                        userViewModel.user.observe(this, CommunityObserver(this, 0))

                                        val searchInputEditText = binding.hashtagsSearchInputText
                                        // The title text is set even for type 4, where the title
                                        // is then hidden.
                                        binding.appBarTitle.text = heading

                                        // Only load type 10 shows the hint row; for example, load
                                        // type 4 gives a hidden title, a visible search field
                                        // holding the heading, and a hidden hint.
                                        binding.hintParent.visibility =
                                            if (loadType == 10) View.VISIBLE else View.GONE
                                        // Load type 4 shows the hashtag search field in place of the title
                                        binding.appBarTitle.visibility =
                                            if (loadType == 4) View.GONE else View.VISIBLE
                                        // The heading is copied into the search field only for
                                        // type 4; for other types the field keeps its layout text
                                        // and stays hidden.
                                        if (loadType == 4) {
                                            searchInputEditText.setText(heading)
                                        }
                                        searchInputEditText.visibility =
                                            if (loadType == 4) View.VISIBLE else View.GONE

                                        // System back and the back icon both just finish, without
                                        // starting another screen.
                                        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                                            override fun handleOnBackPressed() = finish()
                                        })

                                        binding.actionBack.setOnClickListener { finish() }

                                        appViewModel.responseToast.observe(this, CommunityObserver(this, 1))
                                        communityViewModel.responseToast.observe(this, CommunityObserver(this, 2))
                                        commentsViewModel.responseToast.observe(this, CommunityObserver(this, 3))
                                        // Returning here skips the exception, which is reached
                                        // only if a lookup returned null.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first absent view, turned into its full resource name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
