/*
 * Shows a support screen with a fixed FAQ list and contact and back actions. Before the base
 * context attaches, it reads a stored language preference and rebuilds the context for that
 * locale. `onCreate` then applies a theme, builds and checks the layout, and adds an edge-to-edge
 * insets listener before `setContentView`. It then wires the FAQ list and click handlers, and
 * registers `SupportEventObserver` instances on two view models, each with its own integer
 * argument.
 */
package com.calmenex.animeista.ui.activities.support

import android.view.View
import app.ui.adapter.MultiViewAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.calmenex.animeista.utils.Themes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.CallbackDispatcher
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import databinding.HolderBinding
import app.dispatch.ContextHolder
import insets.InsetsHandler
import app.measurement.RepositoryLock
import model.FaqItem
import androidx.preference.PreferenceManager
import app.support.SupportClickListener
import app.support.SupportEventObserver
import app.util.BundleUtils
import app.viewmodel.ChatViewModel
import app.viewmodel.ProfileViewModel

@Suppress("PropertyName")
class SupportCenterActivity : ContextHolder() {
    //region DECLARATIONS
    private lateinit var binding: HolderBinding
    /**
     * Both view models come from the `viewModels` delegate: they are created on first use and
     * scoped to this activity, so they outlive configuration changes such as rotation.
     */
    private val supportViewModel by viewModels<ProfileViewModel>()
    private val contactViewModel by viewModels<ChatViewModel>()

    companion object {
        const val DEFAULT_INT = 0
    }

    //endregion

    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before `super.onCreate` so that the window and the views inflated after
        // it use this theme.
        Themes.setAppThemeNoActionBar(this, this)

        super.onCreate(savedInstanceState)
        // `binding` is `lateinit`, so it must be assigned here before `setUpUIComponents` reads
        // it; reading it earlier throws.
        binding = inflateBinding()
        CallbackDispatcher.applyWindowInsetsListenerForEdgeToEdge(binding.root as CoordinatorLayout, InsetsHandler(11))
        setContentView(binding.root as CoordinatorLayout)

        // The profile state observer is registered before the UI is set up; the other three are
        // registered after it in `setUpObservers`.
        supportViewModel.profileState.d(this, SupportEventObserver(this, 3))

        setUpUIComponents()

        setUpObservers()
    }

    // Inflates the layout and fails with the resource name of the first required view that is missing
    private fun inflateBinding(): HolderBinding {
        // The layout is inflated with no parent, so the root's layout params take effect only once
        // `setContentView` attaches it.
        val view = layoutInflater.inflate(R.layout.activity_support_center, null, false)
        // `id` always holds the view being looked up, so on failure it names the first missing
        // one. For example, if `app_bar` exists but `app_bar_title` does not, the exception names
        // `app_bar_title`.
        var id = R.id.action_back
        val actionBack = ViewBindings.findChildViewById<View>(view, R.id.action_back) as ImageView?
        if (actionBack != null) {
            id = R.id.action_contact_support
            val actionContactSupport = ViewBindings.findChildViewById<View>(view, R.id.action_contact_support) as LinearLayout?
            if (actionContactSupport != null) {
                id = R.id.app_bar
                // The app bar, title and toolbar are only checked for presence; none of them is
                // passed into the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout? != null) {
                    id = R.id.app_bar_title
                    if (ViewBindings.findChildViewById<View>(view, R.id.app_bar_title) as TextView? != null) {
                        id = R.id.faq_recycler_view
                        val faqRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.faq_recycler_view) as RecyclerView?
                        if (faqRecyclerView != null) {
                            id = R.id.toolbar
                            if (ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar? != null) {
                                return HolderBinding(
                                    view as CoordinatorLayout,
                                    actionBack,
                                    actionContactSupport,
                                    faqRecyclerView,
                                    14,
                                    false
                                )
                            }
                        }
                    }
                }
            }
        }
        // `getResourceName` gives the full name of the failing view's ID for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null `newBase` skips the locale step, and null is passed on to `super`.
        val attachNewBase = newBase?.let {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
            val language = BundleUtils.getString(
                sharedPreferences,
                it.resources?.getString(R.string.preference_app_language)
            )
            val config = Configuration()
            // If no language is stored, the code falls back to `"en"`. The same new
            // `Configuration` is passed in both configuration positions.
            BundleUtils.applyLocale(language ?: "en", config, it, config)
        }
        super.attachBaseContext(attachNewBase)
    }

    //endregion

    //region setUpObservers
    private fun setUpObservers() {
        supportViewModel.updateState.d(this, SupportEventObserver(this, 0))
        contactViewModel.groupsState.d(this, SupportEventObserver(this, 1))
        contactViewModel.themeState.d(this, SupportEventObserver(this, 2))
    }

    //endregion

    //region setUpUIComponents
    private fun setUpUIComponents() {
        (binding.faqRecyclerView as RecyclerView).run {
            // `LinearLayoutManager` with no orientation argument lays the FAQ entries out
            // vertically, in the order of `faqList`.
            layoutManager = LinearLayoutManager(this.context)

            // The list holds six question and answer resource pairs, and its order is the order on
            // screen.
            val faqList = listOf(
                FaqItem(R.string.faq_1_question, R.string.faq_1_answer, true), // First item expanded by default
                FaqItem(R.string.faq_2_question, R.string.faq_2_answer, false),
                FaqItem(R.string.faq_3_question, R.string.faq_3_answer, false),
                FaqItem(R.string.faq_4_question, R.string.faq_4_answer, false),
                FaqItem(R.string.faq_5_question, R.string.faq_5_answer, false),
                FaqItem(R.string.faq_6_question, R.string.faq_6_answer, false),
            )

            // The adapter gets the activity itself as its first argument, along with the fixed
            // list.
            adapter = MultiViewAdapter(this@SupportCenterActivity, faqList, RepositoryLock(29))
        }

        (binding.actionBack as ImageView).setOnClickListener(SupportClickListener(this, 0))
        (binding.actionContactSupport as LinearLayout).setOnClickListener(SupportClickListener(this, 1))
    }
    //endregion
}
