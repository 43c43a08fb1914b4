package com.calmenex.animeista.ui.activities.support.staff

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.data.models.Term
import com.calmenex.animeista.databinding.ActivityStaffRulesListBinding
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.calmenex.animeista.utils.Themes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ContextHolder
import com.calmenex.animeista.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import app.util.BundleUtils
import androidx.preference.PreferenceManager
import com.calmenex.animeista.ui.adapters.TermsListAdapter

/**
 * Screen that lists the staff rules as a fixed, scrollable list; the rules come from string
 * resources, so a new rule needs both a resource and an entry below.
 */
class StaffRulesListActivity : ContextHolder() {

    lateinit var binding: ActivityStaffRulesListBinding

    /**
     * The app language is read from preferences before any resources are resolved, so every string
     * on this screen follows the chosen language rather than the device one.
     */
    override fun attachBaseContext(cont: Context?) {
        // Stays null when no base context is given, and that null is passed straight to the
        // superclass.
        var context: Context? = null
        if (cont != null) {
            // Falls back to "en" when no language has been stored.
            val langCode = BundleUtils.getString(
                PreferenceManager.getDefaultSharedPreferences(cont), cont.resources?.getString(R.string.preference_app_language)
            ) ?: "en"
            val configuration = Configuration()

            context = BundleUtils.applyLocale(langCode, configuration, cont, configuration)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that its effect is in place before the activity builds its
        // window.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the root is only attached by setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_staff_rules_list, null, false)

        // Fails the same way as a generated view binding when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up up front; an absent one fails here with its resource
        // name instead of failing later at first use.
        val okButton = ViewBindings.findChildViewById<View>(view, R.id.action_ok) as MaterialButton? ?: missingView(R.id.action_ok)
        ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout? ?: missingView(R.id.app_bar)
        ViewBindings.findChildViewById<View>(view, R.id.app_bar_title) as TextView? ?: missingView(R.id.app_bar_title)
        val homeButton = ViewBindings.findChildViewById<View>(view, R.id.homeAsUp) as ImageView? ?: missingView(R.id.homeAsUp)
        val rulesRecycler = ViewBindings.findChildViewById<View>(view, R.id.rules_recycler_view) as RecyclerView?
            ?: missingView(R.id.rules_recycler_view)
        ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar? ?: missingView(R.id.toolbar)

        val layout = view as CoordinatorLayout
        // The binding keeps only the root, the OK button, the home button and the list; the other
        // lookups exist only to check that those views are present.
        binding = ActivityStaffRulesListBinding.bind(layout)
        // Insets listener is attached before the view is shown, so the first insets pass already
        // goes through it.
        ViewCompat.setOnApplyWindowInsetsListener(layout) { v, insets ->
            val inset = insets.getInsets(519)
            v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            insets
        }
        setContentView(binding.root)

        val recyclerView = binding.rulesRecyclerView

        // Each rule is shown open, under the one staff-rules heading.
        fun TermItem(heading: Int, rule: Int) = Term(getString(heading), getString(rule), true)

        // Every entry shares one title resource and differs only in its body, in rule order from 1
        // to 24.
        val termList = listOf(
            TermItem(R.string.staff_rule_title, R.string.staff_rule_1),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_2),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_3),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_4),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_5),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_6),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_7),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_8),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_9),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_10),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_11),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_12),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_13),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_14),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_15),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_16),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_17),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_18),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_19),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_20),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_21),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_22),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_23),
            TermItem(R.string.staff_rule_title, R.string.staff_rule_24)
        )

        // Without a layout manager the RecyclerView lays out and shows nothing.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = TermsListAdapter(this, termList)

        binding.homeAsUp.setOnClickListener { finish() }

        binding.actionOk.setOnClickListener { finish() }

    }
}
