package com.calmenex.animeista.ui.activities

import a.a_2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.datastore.preferences.protobuf.j1_2
import app.callbacks.n0_2
import app.ui.callbacks.InsetsTabsListener
import app.ui.callbacks.PeopleToastObserver
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import databinding.PeopleBinding
import app.ui.callbacks3.PeopleFragment
import app.dispatch.i_2
import app.listeners.ViewClickHandler
import u0.g0_2
import app.viewmodel.ProductListViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

class PeopleActivity: i_2() {

    companion object {
        @JvmField
        val DEFAULT_INT = 0
    }

    lateinit var binding: PeopleBinding

    private val peopleViewModel: ProfileViewModel by viewModels()
    private val userViewModel: SearchViewModel by viewModels()
    private val navViewModel: ProductListViewModel by viewModels()

    /**
     * Rebuilds the base context with the stored app language, falling back to "en" when none is
     * saved. A null base context is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newContext = newBase?.let {
            val prefs = a_2.i(it)
            val selectedLang = a0.a_2.j(prefs, it.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            a0.a_2.f(selectedLang ?: "en", configuration, it, configuration)
        }
        super.attachBaseContext(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        j1_2.q(this, this)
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
        binding = PeopleBinding(root, actionBack, navHost)

        g0_2.l(root, InsetsTabsListener(29))

        setContentView(binding.root)

        // Places PeopleFragment into nav_host under the name "PeopleFragment".
        val transaction = b2.a_2(supportFragmentManager)
        transaction.i(R.id.nav_host, PeopleFragment(), null)
        transaction.c("PeopleFragment")
        transaction.e(false)

        // Registered with this activity as lifecycle owner, so the back callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, n0_2(this, 17))

        binding.actionBack.setOnClickListener(ViewClickHandler(this, 14))

        // Each of the three view models has its own toast source; the observer index tells
        // PeopleToastObserver which one fired.
        peopleViewModel.toastMessage.observe(this, PeopleToastObserver(this, 0))
        userViewModel.toastMessage.observe(this, PeopleToastObserver(this, 1))
        navViewModel.toastMessage.observe(this, PeopleToastObserver(this, 2))
    }

    // Finds a required child of the inflated layout and fails the same way generated view binding code does.
    private fun requireChildView(root: View, id: Int): View {
        // Throws instead of returning null, naming the missing resource so a broken layout is
        // caught at startup.
        val child: View? = c_2.q(root, id)
        if (child == null) {
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return child
    }
}
