/*
 * Shows the premium subscription screen: a fixed list of seven feature lines, a price label and a
 * background image. onCreate sets the theme, inflates the layout, checks that each required child
 * view exists and keeps some of them in a ViewBindingHolder. It then observes the view model's
 * membership state, fills the feature list, queues the background image load and wires the back
 * button. attachBaseContext applies the saved app language before onCreate, so every string
 * resolved here follows that preference.
 */
package com.calmenex.animeista.ui.activities.membership

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AdapterCallback
import app.dispatch.ContextHolder
import app.display.AnimeListHolder
import coil.Coil
import app.listeners.ViewClickHandler
import androidx.preference.PreferenceManager
import app.ui.adapter.TermItem
import app.ui.adapter.TermsAdapter
import app.ui.callbacks.ObserverDispatcher
import app.util.BundleUtils
import app.util3.ViewBindingHolder
import app.viewmodel.ProfileViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import coil.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

class PremiumSubscriptionActivity : ContextHolder() {
    private val viewModel by viewModels<ProfileViewModel>()
    lateinit var binding: ViewBindingHolder

    /**
     * Seven entries, each pairing a feature string with the same dot icon and false; the list goes
     * unchanged into TermsAdapter in onCreate.
     */
    val features = listOf(
        TermItem(R.string.premium_feature_1, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.premium_feature_2, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.premium_feature_3, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.premium_feature_4, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.premium_feature_5, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.premium_feature_6, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.premium_feature_7, R.drawable.ic_baseline_dot_24, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in effect when the window and views are
        // created.
        setTheme(R.style.Theme_Animeista_Dark_Dim_NoActionBar)
        super.onCreate(savedInstanceState)
        AnimeListHolder.enableEdgeToEdge(this)
        val view = layoutInflater.inflate(R.layout.activity_premium_subscription, null, false)

        // Looks up a child of the inflated layout and fails when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requiredView(id: Int): T {
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found as T? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Each lookup throws on a missing id; action_premium_info, action_subscribe, app_bar,
        // premium_icon, premium_text and toolbar are only checked for presence, not kept.
        binding = ViewBindingHolder().apply {
            back = requiredView<ImageView>(R.id.action_back)
            requiredView<LinearLayout>(R.id.action_premium_info)
            requiredView<MaterialButton>(R.id.action_subscribe)
            requiredView<AppBarLayout>(R.id.app_bar)
            background = requiredView<ImageView>(R.id.background)
            featuresRecyclerView = requiredView<RecyclerView>(R.id.features_recycler_view)
            premiumCost = requiredView<TextView>(R.id.premium_cost)
            requiredView<ImageView>(R.id.premium_icon)
            requiredView<TextView>(R.id.premium_text)
            requiredView<Toolbar>(R.id.toolbar)
        }
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        setContentView(view as CoordinatorLayout)

        viewModel.membershipState.observe(this, ObserverDispatcher(this, 3))

        // The price label is built from a literal prefix and the localized month string; it is not
        // read from config or the view model.
        val featuresRecyclerView = binding.featuresRecyclerView as RecyclerView
        (binding.premiumCost as TextView).text = "x100 /${getString(R.string.month)}"
        with(featuresRecyclerView) {
            // Item animations are turned off, and items are laid out vertically from the top.
            this.itemAnimator = null
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            this.adapter = TermsAdapter(this@PremiumSubscriptionActivity, features, 1, AdapterCallback(27))
        }

        // Loads the background effect image into the background view
        val background = binding.background as ImageView
        // enqueue returns at once and the image is delivered asynchronously, so the background can
        // appear after the rest of the screen.
        val imageLoader = Coil.imageLoader(background.context)
        val request = ImageRequest.Builder(background.context)
        request.data(R.drawable.img_background_effect2)
        // The request holds the drawable to load. It is then run against the background view using
        // the shared loader.
        imageLoader.enqueue(request.target(background).build())
        (binding.back as ImageView).setOnClickListener(ViewClickHandler(this, 26))
    }

    override fun attachBaseContext(newBase: Context?) {
        // Reads the app language from default shared preferences, falling back to "en", and
        // applies it to a new Configuration before the base context is attached. A null newBase is
        // passed through as null.
        val context = newBase?.let { ctx ->
            val code = BundleUtils.getString(PreferenceManager.getDefaultSharedPreferences(ctx), ctx.resources?.getString(R.string.preference_app_language)) ?: "en"
            val config = Configuration()
            BundleUtils.applyLocale(code, config, ctx, config)
        }

        super.attachBaseContext(context)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
