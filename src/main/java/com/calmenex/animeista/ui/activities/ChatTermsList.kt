package com.calmenex.animeista.ui.activities

import app.ui.adapter.ImageTermAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ChatTermsClickListener
import app.ui.callbacks.InsetsTabsListener
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import databinding.CharacterCastingBinding
import app.dispatch.ContextHolder
import app.model.TermItem
import prefs.PreferenceHelper
import utils.BundleUtils

/**
 * Static screen showing the chat terms in four sections, with back, OK and support buttons.
 */
class ChatTermsList : ContextHolder() {

    private lateinit var binding: CharacterCastingBinding

    /**
     * Same locale wrapping as the other screens: the stored language applies before inflation,
     * defaulting to "en".
     */
    override fun attachBaseContext(base: Context?) {
        val newBase = base?.let { context ->
            val prefs = PreferenceHelper.getPreferences(context)
            val localeCode = BundleUtils.getString(prefs, context.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            val ctx = BundleUtils.createLocalizedContext(localeCode ?: "en", configuration, context, configuration)
            ctx
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate.
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_chat_terms_list, null, false)

        // Throws for the first required view missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Fails fast, naming the resource, if any required view is absent; footer, toolbar and
        // title are checked but not kept.
        val actionBack = c_2.q<ImageView>(view, R.id.action_back) ?: missingView(R.id.action_back)
        val actionOk = c_2.q<MaterialButton>(view, R.id.action_ok) ?: missingView(R.id.action_ok)
        val actionSupport = c_2.q<MaterialButton>(view, R.id.action_support) ?: missingView(R.id.action_support)
        c_2.q<AppBarLayout>(view, R.id.app_bar) ?: missingView(R.id.app_bar)
        c_2.q<TextView>(view, R.id.app_bar_title) ?: missingView(R.id.app_bar_title)
        c_2.q<LinearLayout>(view, R.id.footer) ?: missingView(R.id.footer)
        val terms1RecyclerView =
            c_2.q<RecyclerView>(view, R.id.terms_1_recycler_view) ?: missingView(R.id.terms_1_recycler_view)
        val terms2RecyclerView =
            c_2.q<RecyclerView>(view, R.id.terms_2_recycler_view) ?: missingView(R.id.terms_2_recycler_view)
        val terms3RecyclerView =
            c_2.q<RecyclerView>(view, R.id.terms_3_recycler_view) ?: missingView(R.id.terms_3_recycler_view)
        val terms4RecyclerView =
            c_2.q<RecyclerView>(view, R.id.terms_4_recycler_view) ?: missingView(R.id.terms_4_recycler_view)
        c_2.q<Toolbar>(view, R.id.toolbar) ?: missingView(R.id.toolbar)

        // The root must be a CoordinatorLayout for this cast and for setContentView below.
        val root = view as CoordinatorLayout
        binding = CharacterCastingBinding(
            root, actionBack, actionOk, actionSupport,
            terms1RecyclerView, terms2RecyclerView, terms3RecyclerView, terms4RecyclerView
        )

        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsTabsListener(11))

        setContentView(binding.rootView as CoordinatorLayout)

        (binding.terms1RecyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ImageTermAdapter(this@ChatTermsList, listOf(
                    TermItem(R.string.chat_terms_1, R.string.chat_terms_1_term_1),
                    TermItem(R.string.chat_terms_1, R.string.chat_terms_1_term_2),
                    TermItem(R.string.chat_terms_1, R.string.chat_terms_1_term_3)
            ))
        }

        (binding.terms2RecyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ImageTermAdapter(this@ChatTermsList, listOf(
                    TermItem(R.string.chat_terms_2, R.string.chat_terms_2_term_1),
                    TermItem(R.string.chat_terms_2, R.string.chat_terms_2_term_2),
                    TermItem(R.string.chat_terms_2, R.string.chat_terms_2_term_3)
            ))
        }

        (binding.terms3RecyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ImageTermAdapter(this@ChatTermsList, listOf(
                    TermItem(R.string.chat_terms_3, R.string.chat_terms_3_term_1),
                    TermItem(R.string.chat_terms_3, R.string.chat_terms_3_term_2)
            ))
        }

        (binding.terms4RecyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ImageTermAdapter(this@ChatTermsList, listOf(
                    TermItem(R.string.chat_terms_4, R.string.chat_terms_4_term_1)
            ))
        }

        (binding.actionBack as ImageView).setOnClickListener(ChatTermsClickListener(this, 0))

        (binding.actionOk as MaterialButton).setOnClickListener(ChatTermsClickListener(this, 1))

        (binding.actionSupport as MaterialButton).setOnClickListener(ChatTermsClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
