/*
 * Applies the language saved in preferences before the activity attaches, then inflates the people
 * layout, checks that its required children exist, binds it and pads the root for the system bars.
 * A PeopleFragment fills the nav_host container. Both the Back gesture and the back arrow finish
 * the activity, and messages from three view models are shown as long toasts.
 */
package com.calmenex.animeista.ui.activities

import app.util.BundleUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.PeopleFragment
import androidx.core.view.ViewCompat
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.databinding.ActivityPeopleBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import androidx.preference.PreferenceManager

class PeopleActivity: AppCompatActivity() {

    companion object {
        @JvmField
        val DEFAULT_INT = 0
    }

    lateinit var binding: ActivityPeopleBinding

    /**
     * Each view model is created lazily on first access, in onCreate, from its factory in the
     * shared provider.
     */
    private val peopleViewModel: PeopleViewModel by viewModels { getViewModelsFactory().providePeopleViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }

    override fun attachBaseContext(newBase: Context?) {
        // With a null base context no locale is applied and null is passed on to super; with no
        // stored language the locale falls back to "en".
        val newContext = newBase?.let {
            val prefs = PreferenceManager.getDefaultSharedPreferences(it)
            val selectedLang = BundleUtils.getString(prefs, it.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            BundleUtils.applyLocale(selectedLang ?: "en", configuration, it, configuration)
        }
        super.attachBaseContext(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and checked child by child before binding, so a
        // missing id fails with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_people, null, false)
        val actionBack = requireChildView(view, R.id.action_back) as ImageView
        requireChildView(view, R.id.app_bar)
        requireChildView(view, R.id.app_bar_title)
        val navHost = requireChildView(view, R.id.nav_host) as FrameLayout
        requireChildView(view, R.id.toolbar)

        // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
        val root = view as CoordinatorLayout
        binding = ActivityPeopleBinding.bind(root)

        // The root is padded on all four sides by the system bar insets, so the content stays
        // clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val safeDrawing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
            insets
        }

        setContentView(binding.root)

        supportFragmentManager.commit {
            replace(R.id.nav_host, PeopleFragment(), null)
            addToBackStack("PeopleFragment")
        }

        // This callback is enabled and registered after the fragment manager's own handler, so the
        // dispatcher calls it first. Back therefore finishes the activity rather than popping the
        // PeopleFragment back-stack entry.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finish()
        })

        binding.actionBack.setOnClickListener { finish() }

        // Toasts from all three view models are shown the same way.
        peopleViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        userViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        appViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    // Finds a required child of the inflated layout and fails the same way generated view binding code does.
    private fun requireChildView(root: View, id: Int): View {
        // Searches the whole view subtree under root, not only its direct children.
        val child: View? = ViewBindings.findChildViewById(root, id)
        if (child == null) {
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return child
    }
}
