/*
 * Hosts a single companies fragment in a screen that follows the stored app language and the
 * no-action-bar theme. The activity's three view models all report messages as long toasts, and
 * both the back button and the system back action close the whole screen. The fragment is placed
 * into nav_host in onCreate, after the view hierarchy is set.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import android.widget.Toast
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CompaniesFragment
import app.util.BundleUtils
import androidx.preference.PreferenceManager
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.databinding.ActivityCompaniesBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CompaniesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

/**
 * Hosts the companies fragment.
 */
class CompaniesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCompaniesBinding

    /**
     * All three view models are created lazily through the shared factory on first access, so the
     * observers at the end of onCreate are what first build them.
     */
    private val viewModel: CompaniesViewModel by viewModels { getViewModelsFactory().provideCompaniesViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }

    // Applies the app language stored in the preferences.
    override fun attachBaseContext(newBase: Context?) {
        // When newBase is null the let block is skipped and null is passed on to
        // super.attachBaseContext.
        val base = newBase?.let {
            val newLang =
                BundleUtils.getString(
                    PreferenceManager.getDefaultSharedPreferences(it),
                    it.resources?.getString(R.string.preference_app_language)
                ) ?: "en"
            val overridden = Configuration()
            BundleUtils.applyLocale(newLang, overridden, it, overridden)
        }
        super.attachBaseContext(base)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in place before the layout is
        // inflated.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityCompaniesBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Only the top and right padding change; the right side adds the navigation bar inset,
            // for example 0 + 48 = 48 when the bar sits on the right in landscape, while the left
            // and bottom keep their layout padding.
            view.updatePadding(
                top = systemBars.top,
                right = systemBars.right + navigationBars.right,
            )
            // Returning CONSUMED stops the insets from reaching child views, so the fragment does
            // not pad itself again.
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)

        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, CompaniesFragment())
            .addToBackStack("CompaniesFragment")
            .commit()

        // This callback is always enabled and finishes the activity, so back never pops the
        // fragment entry added above; the screen closes in one step.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // The toolbar back arrow goes through the dispatcher and so reaches the same finish
        // callback.
        binding.actionBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        viewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        userViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        appViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }


}
