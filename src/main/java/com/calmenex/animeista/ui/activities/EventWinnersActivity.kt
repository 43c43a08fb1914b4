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
import androidx.lifecycle.lifecycleScope
import bindings.EventWinnersBinding
import com.calmenex.animeista.R
import helpers.BundleUtils
import kotlinx.coroutines.launch
import app.model.User
import prefs.PreferenceHelper
import viewmodel.AccountSettingsViewModel
import app.viewmodel.AppViewModel

class EventWinnersActivity : AppCompatActivity() {
    private lateinit var binding: EventWinnersBinding


    private val viewModel: AccountSettingsViewModel by viewModels<AccountSettingsViewModel>()

    private val winnersViewModel: AppViewModel by viewModels<AppViewModel>()

    private var user: User? = null
    private var eventId: String? = null

    private var winners: List<Any>? = null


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
        binding = EventWinnersBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Only the top and right edges are padded; the bottom is left under the navigation
            // bar.
            view.updatePadding(
                top = systemBars.top,
                right = systemBars.right + navigationBars.right,
            )
            // Consuming the insets keeps child views from applying them a second time.
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)

        // A missing extra leaves eventId null, and that null is passed to loadWinners.
        eventId = intent.getStringExtra("event_id")

        // Winners load only once a logged-in user is emitted, and again on every later emission.
        viewModel.loggedInUser.observe(this) {
            user = it

            loadWinners()
        }


        binding.actionBack.setOnClickListener {
            finish()
        }

        binding.layoutLoadingError.buttonRetry.setOnClickListener {
            loadWinners()
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The pull spinner is hidden at once; the shimmer and list visibility report the
            // reload instead.
            binding.swipeRefresh.isRefreshing = false
            loadWinners()
        }


        // Any result, empty or not, ends the shimmer; only the list's visibility depends on the
        // value.
        winnersViewModel.isNotEmpty.observe(this) {
            binding.progressShimmer.stopShimmer()
            binding.progressShimmer.visibility = View.GONE
            binding.recyclerView.visibility = if (it) View.VISIBLE else View.GONE
        }

        winnersViewModel.isEmpty.observe(this) {
            binding.loadingErrorParent.visibility = if (it) View.VISIBLE else View.GONE
        }
    }


    fun loadWinners() {
        lifecycleScope.launch {
            winnersViewModel.loadWinners(eventId)
        }
    }

}
