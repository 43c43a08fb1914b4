package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.datastore.preferences.protobuf.j1_2
import com.calmenex.animeista.R
import db.ActivityBinding
import helpers.BundleUtils
import app.model.User
import prefs.PreferenceHelper
import viewmodel.AccountSettingsViewModel
import app.viewmodel.SearchViewModel

class GenresActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBinding


    private val viewModel: AccountSettingsViewModel by viewModels()

    private val genresViewModel: SearchViewModel by viewModels()

    private var user: User? = null



    // Applies the app language stored in the preferences.
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through unchanged; otherwise the stored language, or "en"
        // when none is stored, is applied.
        val base = newBase?.let {
            val newLang =
                BundleUtils.getString(
                    PreferenceHelper.getPreferences(it),
                    it.resources?.getString(R.string.preference_app_language)
                ) ?: "en"
            val overridden = Configuration()
            BundleUtils.applyLocale(newLang, overridden, it, overridden)
        }
        super.attachBaseContext(base)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        j1_2.q(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Only the top and right edges are padded; the bottom stays under the navigation bar.
            view.updatePadding(
                top = systemBars.top,
                right = systemBars.right + navigationBars.right,
            )
            // Consuming the insets keeps child views from applying them again.
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)


        // Genres load on each logged-in user emission, so a user change reloads the list for that
        // user.
        viewModel.loggedInUser.observe(this) {
            user = it

            loadGenres()
        }


        binding.homeAsUp.setOnClickListener {
            finish()
        }

        binding.layoutLoadingError.buttonRetry.setOnClickListener {
            loadGenres()
        }


        genresViewModel.isNotEmpty.observe(this) {
            binding.recyclerView.visibility = if (it) View.VISIBLE else View.GONE
        }

        genresViewModel.isEmpty.observe(this) {
            binding.loadingErrorParent.visibility = if (it) View.VISIBLE else View.GONE
        }

        // reacted drives the loading shimmer: true shows and starts it, false stops and hides it.
        genresViewModel.reacted.observe(this) {
            if (it) {
                binding.progressShimmer.visibility = View.VISIBLE
                binding.progressShimmer.startShimmer()
            } else {
                binding.progressShimmer.stopShimmer()
                binding.progressShimmer.visibility = View.GONE
            }
        }
    }

    fun loadGenres() {
        // With no user yet, 0 is sent as the id; the language code comes from the current
        // resources, so it follows the locale applied in attachBaseContext.
        genresViewModel.loadGenres(user?.mstaId ?: 0, resources.getString(R.string.app_language_code))
    }
}
