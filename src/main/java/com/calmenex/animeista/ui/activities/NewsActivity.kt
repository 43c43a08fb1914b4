/*
 * Hosts the news screen: it themes and localizes the activity, loads NewsFragment into the
 * nav_host container, and turns messages from three view models into toasts. The theme and
 * base-context wrapping run before the layout is inflated, then listeners and observers are
 * registered.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityNewsBinding
import com.calmenex.animeista.ui.fragments.NewsFragment
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.NewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory

class NewsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewsBinding
    private val userViewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val appViewModel by viewModels<AppViewModel> { getViewModelsFactory().provideAppViewModelFactory(this) }
    private val newsViewModel by viewModels<NewsViewModel> { getViewModelsFactory().provideNewsViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so the inflated views use it.
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, NewsFragment.newInstance())
            .addToBackStack("NewsFragment")
            .commit()
        initListeners()
        observerResponses()
    }

    /**
     * Wrapping the base context here, before any resources are read, makes the activity's strings
     * follow the language Localization selects.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

    /**
     * The observers are bound to this activity's lifecycle, so a value posted to any responseToast
     * is shown as a long toast only while the activity is active.
     */
    private fun observerResponses() {
        userViewModel.responseToast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        appViewModel.responseToast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        newsViewModel.responseToast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
    }

    private fun initListeners() {
        // The callback is created enabled, so system back and the on-screen back button both just
        // finish the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.actionBack.setOnClickListener {
            finish()
        }
    }

}
