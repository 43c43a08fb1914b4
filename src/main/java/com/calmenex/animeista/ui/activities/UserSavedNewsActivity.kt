/*
 * Hosts a NewsFragment (created with argument 4) for a signed-in user, or prompts for sign-in
 * otherwise. onCreate applies the theme, inflates the layout and then registers observers. The
 * user LiveData chooses between the sign-in alert and loading the fragment. String messages from
 * the app and news view models appear as long toasts. The Back button and the home-up button both
 * close the activity outright.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import app.model.User
import com.calmenex.animeista.databinding.ActivityUserSavedNewsBinding
import com.calmenex.animeista.ui.fragments.NewsFragment
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.NewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory

class UserSavedNewsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserSavedNewsBinding

    /**
     * Holds the latest emission of userViewModel.user, and stays null until the first emission
     * arrives.
     */
    private var user: User? = null

    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val newsViewModel: NewsViewModel by viewModels { getViewModelsFactory().provideNewsViewModelFactory(this) }


    /**
     * Runs on every user emission. A null value shows the sign-in alert, and that alert's callback
     * finishes the activity. Each non-null value commits another replace into nav_host and pushes
     * one more back-stack entry.
     */
    private fun initUser() {
        userViewModel.user.observe(this) {
            user = it
            if (it == null) {
                MaterialAlerts.showSignInAlert(this, this, false) {
                    finish()
                }
            } else {
                supportFragmentManager.beginTransaction().also { ft ->
                    ft.replace(
                        R.id.nav_host,
                        NewsFragment.newInstance(4)
                    )
                    ft.addToBackStack("SocialFragment")
                    ft.commit()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the theme is already in effect when the layout is
        // inflated.
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityUserSavedNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUser()
        initListeners()
        observerResponses()
    }


    private fun observerResponses() {
        appViewModel.responseToast.observe(this) { svm ->
            Toast.makeText(this, svm, Toast.LENGTH_LONG).show()
        }

        newsViewModel.responseToast.observe(this) { svm ->
            Toast.makeText(this, svm, Toast.LENGTH_LONG).show()
        }
    }

    private fun initListeners() {
        // The callback is enabled from the start, so it takes over Back; the activity finishes
        // rather than popping the back-stack entries added in initUser.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@UserSavedNewsActivity.finish()
            }
        })
        binding.homeAsUp.setOnClickListener {
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Routes the base context through Localization before the activity uses it, so resources
        // resolve through the returned context.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }
}
