package com.calmenex.animeista.ui.activities

import preferences.PreferenceHelper as a_2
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
import com.calmenex.animeista.utils.Themes as j1_2
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityPeopleBinding as PeopleBinding
import com.calmenex.animeista.ui.fragments.PeopleFragment
import androidx.appcompat.app.AppCompatActivity as i_2
import androidx.core.view.ViewCompat
import com.calmenex.animeista.ui.viewmodels.AppViewModel as ProductListViewModel
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel as ProfileViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel as SearchViewModel
import com.calmenex.animeista.utils.getViewModelsFactory

class PeopleActivity: i_2() {

    companion object {
        @JvmField
        val DEFAULT_INT = 0
    }

    lateinit var binding: PeopleBinding

    private val peopleViewModel: ProfileViewModel by viewModels { getViewModelsFactory().providePeopleViewModelFactory(this) }
    private val userViewModel: SearchViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val navViewModel: ProductListViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }

    /**
     * Rebuilds the base context with the stored app language, falling back to "en" when none is
     * saved. A null base context is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newContext = newBase?.let {
            val prefs = a_2.getPreferences(it)
            val selectedLang = BundleUtils.getString(prefs, it.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            BundleUtils.applyLocale(selectedLang ?: "en", configuration, it, configuration)
        }
        super.attachBaseContext(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        j1_2.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the root can be cast to CoordinatorLayout below.
        val view = layoutInflater.inflate(R.layout.activity_people, null, false)
        val actionBack = requireChildView(view, R.id.action_back) as ImageView
        // Results are discarded but the lookup still fails fast if these views disappear from the
        // layout.
        requireChildView(view, R.id.app_bar)
        requireChildView(view, R.id.app_bar_title)
        val navHost = requireChildView(view, R.id.nav_host) as FrameLayout
        requireChildView(view, R.id.toolbar)

        // Throws ClassCastException if the layout's root stops being a CoordinatorLayout.
        val root = view as CoordinatorLayout
        binding = PeopleBinding.bind(root)

        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val safeDrawing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(safeDrawing.left, safeDrawing.top, safeDrawing.right, safeDrawing.bottom)
            insets
        }

        setContentView(binding.root)

        // Places PeopleFragment into nav_host under the name "PeopleFragment".
        supportFragmentManager.commit {
            replace(R.id.nav_host, PeopleFragment(), null)
            addToBackStack("PeopleFragment")
        }

        // Registered with this activity as lifecycle owner, so the back callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finish()
        })

        binding.actionBack.setOnClickListener { finish() }

        // Each of the three view models has its own toast source; the observer index tells
        // PeopleToastObserver which one fired.
        peopleViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        userViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        navViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    // Finds a required child of the inflated layout and fails the same way generated view binding code does.
    private fun requireChildView(root: View, id: Int): View {
        // Throws instead of returning null, naming the missing resource so a broken layout is
        // caught at startup.
        val child: View? = ViewBindings.findChildViewById(root, id)
        if (child == null) {
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return child
    }
}
