package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.datastore.preferences.protobuf.j1_2
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.ContextHolder
import app.ui.callbacks.CharacterDetailsClickListener
import app.ui.callbacks.CharacterDetailsObserver
import app.ui.callbacks.InsetsTabsListener
import app.ui.callbacks.TabFragmentFactory
import casting.CharacterCastingBinding
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.ww
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import compat.InsetsCompat
import images.ImageLoaders
import locale.LocaleHelper
import prefs.PreferenceHelper
import tabs.TabPagerMediator
import app.viewmodel.AuthViewModel
import app.viewmodel.CommentViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

/**
 * Character page with a collapsing header, a photo and four tabs. The id comes from an extra or
 * from the last segment of a deep link path.
 */
class CharacterDetailsActivity : ContextHolder() {

    lateinit var binding: CharacterCastingBinding

    var characterId: String? = null

    var characterName: String? = null

    var photo: String? = null

    private val searchViewModel: SearchViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()
    private val postViewModel: PostViewModel2 by viewModels()
    private val commentViewModel: CommentViewModel by viewModels()

    override fun attachBaseContext(newBase: Context?) {
        var localizedContext: Context? = null
        if (newBase != null) {
            val preferences = PreferenceHelper.getPreferences(newBase)
            val resources = newBase.resources
            val language = LocaleHelper.getLanguage(
                preferences,
                resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            // The same Configuration object is passed twice. If no language is stored, "en" is
            // used.
            localizedContext = LocaleHelper.wrapContext(language ?: "en", configuration, newBase, configuration)
        }
        // If newBase is null, null is passed on to super, which does no locale wrapping.
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // This runs before super.onCreate so that its setup is in place before the base class
        // restores state.
        j1_2.q(this, this)

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_character_details, null, false)
        // Id of the view looked up last, reported if it is missing
        var missingId = R.id.action_love
        // Each lookup sets missingId before it checks the view, so the exception names the first
        // id that is absent. The love and unlove icons are checked but not kept in the binding.
        if (c_2.q(view, R.id.action_love) as ImageView? != null) {
            missingId = R.id.action_share
            val actionShare = c_2.q(view, R.id.action_share) as ImageView?
            if (actionShare != null) {
                missingId = R.id.action_unlove
                if (c_2.q(view, R.id.action_unlove) as ImageView? != null) {
                    missingId = R.id.app_bar
                    if (c_2.q(view, R.id.app_bar) as AppBarLayout? != null) {
                        missingId = R.id.app_bar_title
                        if (c_2.q(view, R.id.app_bar_title) as TextView? != null) {
                            missingId = R.id.collapsing_toolbar_layout
                            if (c_2.q(view, R.id.collapsing_toolbar_layout) as CollapsingToolbarLayout? != null) {
                                missingId = R.id.header_banner
                                // headerBanner is not cast, so any view type is accepted under
                                // this id.
                                val headerBanner = c_2.q(view, R.id.header_banner)
                                if (headerBanner != null) {
                                    missingId = R.id.header_content
                                    if (c_2.q(view, R.id.header_content) as LinearLayout? != null) {
                                        missingId = R.id.header_progress_shimmer
                                        if (c_2.q(view, R.id.header_progress_shimmer) as ShimmerFrameLayout? != null) {
                                            missingId = R.id.homeAsUp
                                            val homeAsUp = c_2.q(view, R.id.homeAsUp) as ImageView?
                                            if (homeAsUp != null) {
                                                missingId = R.id.locale_name_body
                                                if (c_2.q(view, R.id.locale_name_body) as TextView? != null) {
                                                    missingId = R.id.love_hearts_parent
                                                    if (c_2.q(view, R.id.love_hearts_parent) as LinearLayout? != null) {
                                                        missingId = R.id.name
                                                        val nameView = c_2.q(view, R.id.name) as TextView?
                                                        if (nameView != null) {
                                                            missingId = R.id.pager
                                                            val pager = c_2.q(view, R.id.pager) as ViewPager2?
                                                            if (pager != null) {
                                                                missingId = R.id.photo
                                                                val photoView = c_2.q(view, R.id.photo) as ImageView?
                                                                if (photoView != null) {
                                                                    missingId = R.id.tab_layout
                                                                    val tabLayout = c_2.q(view, R.id.tab_layout) as TabLayout?
                                                                    if (tabLayout != null) {
                                                                        missingId = R.id.toolbar
                                                                        if (c_2.q(view, R.id.toolbar) as Toolbar? != null) {
                                                                            val root = view as CoordinatorLayout
                                                                            // The order of the arguments must match the binding
                                                                            // constructor, since several of them share the type
                                                                            // ImageView.
                                                                            binding = CharacterCastingBinding(
                                                                                root, actionShare, headerBanner, homeAsUp,
                                                                                nameView, pager, photoView, tabLayout
                                                                            )
                                                                            setUpContent(root)
                                                                            // This is the only normal exit. Every missing view
                                                                            // falls through to the throw below.
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun setUpContent(root: CoordinatorLayout) {
        InsetsCompat.setOnApplyWindowInsetsListener(root, InsetsTabsListener(2))

        val bd = binding
        setContentView(bd.root as CoordinatorLayout)

        // The profile observer is registered before the tabs are built, so a cached value
        // delivered right away can already reach it.
        profileViewModel.profile.observe(this, CharacterDetailsObserver(this, 4))

        // Set up the ViewPager and TabLayout
        val b = binding
        (b.tabLayout as TabLayout).addTab((b.tabLayout as TabLayout).newTab(), true)
        (b.tabLayout as TabLayout).addTab((b.tabLayout as TabLayout).newTab())
        (b.tabLayout as TabLayout).addTab((b.tabLayout as TabLayout).newTab())
        (b.tabLayout as TabLayout).addTab((b.tabLayout as TabLayout).newTab())

        // The pager adapter takes its page count from tabCount, so the four tabs must be added
        // before this point. With no tabs, the pager would be empty.
        val b2 = binding

        (b2.pager as ViewPager2).adapter = TabFragmentFactory(this, (b2.tabLayout as TabLayout).tabCount, 1)

        // Connect TabLayout and ViewPager
        val tabLayoutMediator = TabPagerMediator(
            b2.tabLayout as TabLayout, b2.pager as ViewPager2,
            InsetsTabsListener(3)
        )
        // Attaching the mediator links tab selection to pager position. It must happen after the
        // adapter is set.
        tabLayoutMediator.attach()

        // Each extra is null when it is absent, and every later use checks for null.
        characterId = intent.getStringExtra("character_id")
        characterName = intent.getStringExtra("name")
        photo = intent.getStringExtra("photo")

        // A VIEW intent replaces the character_id extra. The comparison is case-sensitive.
        if (intent != null && intent.action.equals("android.intent.action.VIEW", false)) {
            // Handle the deep link
            val data = intent.data
            if (data != null) {
                // Use the last path segment as the character id
                val colorHex = data.pathSegments
                // Only a path with at least two segments sets the id. For example "/character/123"
                // gives "123". A path with one segment leaves the extra in place.
                if (colorHex.size > 1) {
                    characterId = colorHex[colorHex.size - 1]
                }
            }
        }

        characterName?.let { characterName ->
            val b3 = binding
            (b3.name as TextView).text = characterName
        }


        // clipToOutline lets the photo follow the rounded outline of its background.
        val b4 = binding
        (b4.photo as ImageView).clipToOutline = true

        photo?.let { photoImage ->
            val b5 = binding
            val imageView = b5.photo as ImageView
            // The photo extra is a file name without its extension. For example "abc" becomes
            // ".../photos/abc.jpg".
            val url = "https://cdn.example/cdn/res/characters/photos/$photoImage.jpg"
            val imageLoader = ImageLoaders.imageLoader(imageView.context)
            val request = ww(imageView.context)
            request.G = url
            // This loads the request into the image view with the shared image loader, so the
            // cache is reused across screens.
            pe0.r(request, imageView, imageLoader)
        }

        val b6 = binding
        (b6.homeAsUp as ImageView).setOnClickListener(
            CharacterDetailsClickListener(this, 0)
        )

        (b6.header as ImageView).setOnClickListener(
            CharacterDetailsClickListener(this, 1)
        )

        // The second argument selects the branch for each status or data stream. Codes 0 to 6 are
        // each used once on this screen.
        searchViewModel.status.observe(this, CharacterDetailsObserver(this, 5))
        authViewModel.data.observe(this, CharacterDetailsObserver(this, 6))
        postViewModel.data.observe(this, CharacterDetailsObserver(this, 0))
        postViewModel.status.observe(this, CharacterDetailsObserver(this, 1))
        commentViewModel.data.observe(this, CharacterDetailsObserver(this, 2))
        commentViewModel.status.observe(this, CharacterDetailsObserver(this, 3))

    }
}
