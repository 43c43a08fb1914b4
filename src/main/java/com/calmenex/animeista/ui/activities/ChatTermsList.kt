/*
 * Shows the chat terms as four vertical lists whose items are built from pairs of string
 * resources. onCreate inflates the layout by hand and checks that each required view exists. It
 * then binds the root, pads it by the window insets and fills each list with a TermsListAdapter.
 * Every item repeats its section heading alongside its own term text. The back, OK and support
 * buttons each get a ChatTermsClickListener holding this activity and a distinct code: 0, 1 or 2.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.Themes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ChatTermsClickListener
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.calmenex.animeista.databinding.ActivityChatTermsListBinding
import app.dispatch.ContextHolder
import com.calmenex.animeista.data.models.Term
import app.util.BundleUtils
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.ui.adapters.TermsListAdapter
import androidx.preference.PreferenceManager

class ChatTermsList : ContextHolder() {

    /**
     * Set once in onCreate from the root that was already inflated and checked.
     */
    private lateinit var binding: ActivityChatTermsListBinding

    /**
     * Runs before onCreate. The stored language code, or "en", goes to BundleUtils.applyLocale,
     * and the returned context becomes the base, so the getString calls in TermItem resolve in
     * that locale.
     */
    override fun attachBaseContext(base: Context?) {
        val newBase = base?.let { context ->
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val localeCode = BundleUtils.getString(prefs, context.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            val ctx = BundleUtils.applyLocale(localeCode ?: "en", configuration, context, configuration)
            ctx
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation, so the views are created
        // with it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so no container's layout params apply until setContentView
        // attaches the view.
        val view = layoutInflater.inflate(R.layout.activity_chat_terms_list, null, false)

        // Throws for the first required view missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Because missingView returns Nothing, it can sit on the right of each elvis, so each
        // lookup yields either a non-null view or an exception naming the missing resource.
        val actionBack = ViewBindings.findChildViewById<ImageView>(view, R.id.action_back) ?: missingView(R.id.action_back)
        val actionOk = ViewBindings.findChildViewById<MaterialButton>(view, R.id.action_ok) ?: missingView(R.id.action_ok)
        val actionSupport = ViewBindings.findChildViewById<MaterialButton>(view, R.id.action_support) ?: missingView(R.id.action_support)
        // These lookups only confirm that the views exist; their results are not kept.
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) ?: missingView(R.id.app_bar)
        ViewBindings.findChildViewById<TextView>(view, R.id.app_bar_title) ?: missingView(R.id.app_bar_title)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.footer) ?: missingView(R.id.footer)
        val terms1RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.terms_1_recycler_view) ?: missingView(R.id.terms_1_recycler_view)
        val terms2RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.terms_2_recycler_view) ?: missingView(R.id.terms_2_recycler_view)
        val terms3RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.terms_3_recycler_view) ?: missingView(R.id.terms_3_recycler_view)
        val terms4RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.terms_4_recycler_view) ?: missingView(R.id.terms_4_recycler_view)
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: missingView(R.id.toolbar)

        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val root = view as CoordinatorLayout
        // bind looks the views up again on the same root that was checked above.
        binding = ActivityChatTermsListBinding.bind(root)

        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val safeDrawing = insets.getInsets(519)
            v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // The listener is registered before the root is attached, so the first inset dispatch
        // after attachment already pads the root.
        setContentView(binding.root)

        binding.terms1RecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Holds three items, each repeating the first section's heading; the same pattern
            // gives 3, 2 and 1 items in the following lists.
            adapter = TermsListAdapter(this@ChatTermsList, listOf(
                    TermItem(R.string.chat_terms_1, R.string.chat_terms_1_term_1),
                    TermItem(R.string.chat_terms_1, R.string.chat_terms_1_term_2),
                    TermItem(R.string.chat_terms_1, R.string.chat_terms_1_term_3)
            ))
        }

        binding.terms2RecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = TermsListAdapter(this@ChatTermsList, listOf(
                    TermItem(R.string.chat_terms_2, R.string.chat_terms_2_term_1),
                    TermItem(R.string.chat_terms_2, R.string.chat_terms_2_term_2),
                    TermItem(R.string.chat_terms_2, R.string.chat_terms_2_term_3)
            ))
        }

        binding.terms3RecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = TermsListAdapter(this@ChatTermsList, listOf(
                    TermItem(R.string.chat_terms_3, R.string.chat_terms_3_term_1),
                    TermItem(R.string.chat_terms_3, R.string.chat_terms_3_term_2)
            ))
        }

        binding.terms4RecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = TermsListAdapter(this@ChatTermsList, listOf(
                    TermItem(R.string.chat_terms_4, R.string.chat_terms_4_term_1)
            ))
        }

        // Each button gets its own listener instance, and only the code 0, 1 or 2 tells them
        // apart.
        binding.actionBack.setOnClickListener(ChatTermsClickListener(this, 0))

        binding.actionOk.setOnClickListener(ChatTermsClickListener(this, 1))

        binding.actionSupport.setOnClickListener(ChatTermsClickListener(this, 2))
    }

    /** One expanded term: its section heading and its text. */
    private fun TermItem(heading: Int, term: Int) = Term(getString(heading), getString(term), true)

    companion object {
        const val DEFAULT_ID = 0
    }
}
