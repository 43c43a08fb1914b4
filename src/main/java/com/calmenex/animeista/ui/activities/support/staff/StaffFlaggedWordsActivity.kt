package com.calmenex.animeista.ui.activities.support.staff

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calmenex.animeista.utils.Themes
import androidx.lifecycle.Observer
import app.dispatch.ContextHolder
import app.binding.GridItemBinding
import com.calmenex.animeista.R
import app.util.BundleUtils
import app.model.User
import preferences.PreferenceHelper
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel

class StaffFlaggedWordsActivity : ContextHolder() {

    private lateinit var binding: GridItemBinding

    private var user: User? = null

    private val staffViewModel: ProfileViewModel by viewModels()
    private val flaggedWordsViewModel: ReportViewModel by viewModels()

    private var flaggedWords = listOf<Any>()
    private var intensity = "HIGH"

    companion object {
        private const val INITIAL_VALUE = 0
    }

    /**
     * Sends the user's retry count (0 when no user) and the first non-null of value or tag,
     * falling back to an empty string.
     */
    private fun loadFlaggedWords() {
        flaggedWordsViewModel.loadFlaggedWords(
            user?.totalRetries ?: INITIAL_VALUE,
            user?.value ?: user?.tag ?: ""
        )
    }

    /**
     * Wraps the base context with the saved app language before the activity uses it, so resources
     * resolve in that locale; "en" is used when no preference is stored.
     */
    override fun attachBaseContext(newBase: Context?) {
        val localizedContext = newBase?.let {
            val language = BundleUtils.getString(
                PreferenceHelper.getPreferences(it),
                it.resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            BundleUtils.applyLanguage(language ?: "en", configuration, it, configuration)
        }
        // A null newBase passes null straight through to the superclass.
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so its effect is in place before the activity is set up.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = GridItemBinding.inflate(layoutInflater)
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
        setContentView(binding.root)

        staffViewModel.profileData.observe(this, Observer { _ ->

        })

        binding.icon.setOnClickListener {
            onBackPressed()
        }

        // Adds the typed word with the selected intensity
        binding.actionMore.setOnClickListener {
            flaggedWordsViewModel.addFlaggedWord(binding.wordInputText.text.toString(), intensity)
        }

        // Each radio choice sets the intensity used by the add button and reloads the list; the
        // listener fires on both check and uncheck.
        binding.infoSecondSeparator.setOnCheckedChangeListener { _, _ ->
            intensity = "HIGH"

            loadFlaggedWords()
        }

        binding.infoThird.setOnCheckedChangeListener { _, _ ->
            intensity = "MEDIUM"

            loadFlaggedWords()
        }

        binding.infoFirst.setOnCheckedChangeListener { _, _ ->
            intensity = "LOW"

            loadFlaggedWords()
        }

        binding.swipeRefresh.setOnRefreshListener {
            loadFlaggedWords()
        }

        binding.infoSecond.retryButton.setOnClickListener {
            loadFlaggedWords()
        }

        staffViewModel.errorMessage.observe(this, Observer { staffError ->

        })

        flaggedWordsViewModel.flaggedWordsData.observe(this, Observer { result ->

            result?.let {
                // An empty result leaves the previous flaggedWords in place.
                if (result.isEmpty()) {

                } else {
                    flaggedWords = result
                }
            }
        })

        flaggedWordsViewModel.isLoading.observe(this, Observer {
            // A null value is ignored.
            val loading = it ?: return@Observer

            if (loading) {
                // Stops the swipe spinner when loading starts, so the refresh indicator clears
                // only on that transition.
                binding.swipeRefresh.isRefreshing = false

            } else {

            }
        })

        flaggedWordsViewModel.isEmpty.observe(this, Observer {
            val empty = it ?: return@Observer

            if (empty) {

            }
        })

        flaggedWordsViewModel.errors.observe(this, Observer {
            val errorMessage = it ?: return@Observer

            if (errorMessage) {

            }
        })
    }
}
