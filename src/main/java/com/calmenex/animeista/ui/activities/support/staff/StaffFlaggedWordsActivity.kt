/*
 * Lets staff see, add and delete flagged words through SupportViewModel, using the signed-in
 * user's id and credential. The first user emitted by UserViewModel starts the first load. The
 * radio buttons, swipe refresh and retry button reload through loadFlaggedWords. Results come back
 * as LiveData: flaggedWordsList rebuilds the adapter, flaggedWord appends one row to the current
 * adapter, and loadingStatus switches the shimmer and error views. The intensity field is shared
 * state that the radio listeners set and the add button reads.
 */
package com.calmenex.animeista.ui.activities.support.staff

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calmenex.animeista.utils.Themes
import androidx.lifecycle.Observer
import android.view.View
import android.widget.Toast
import app.dispatch.ContextHolder
import app.model.FlaggedWord
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.ActivityStaffFlaggedWordsBinding
import com.calmenex.animeista.ui.adapters.FlaggedWordsListAdapter
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.R
import app.util.BundleUtils
import app.model.User
import androidx.preference.PreferenceManager
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel

class StaffFlaggedWordsActivity : ContextHolder() {

    private lateinit var binding: ActivityStaffFlaggedWordsBinding

    /**
     * Null until the user LiveData first emits; while it is null, requests send INITIAL_VALUE as
     * the id and an empty string as the credential.
     */
    private var user: User? = null

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val flaggedWordsViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(this) }

    /**
     * Holds the last list received; null entries are kept here and dropped only when the list is
     * handed to the adapter.
     */
    private var flaggedWords = listOf<FlaggedWord?>()
    /**
     * Sent with each added word; it starts as HIGH and changes only when a radio button becomes
     * checked.
     */
    private var intensity = "HIGH"

    companion object {
        private const val INITIAL_VALUE = 0
    }

    /**
     * The credential falls back from the password to the Google user id and then to an empty
     * string; a user with no password but a Google id sends that id.
     */
    private fun loadFlaggedWords() {
        flaggedWordsViewModel.loadFlaggedWords(
            user?.mstaId ?: INITIAL_VALUE,
            user?.password ?: user?.googleUserId ?: ""
        )
    }

    /**
     * Wraps the base context in the language saved in default shared preferences, or "en" when
     * that lookup gives null; a null base is passed on as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val localizedContext = newBase?.let {
            val language = BundleUtils.getString(
                PreferenceManager.getDefaultSharedPreferences(it),
                it.resources?.getString(R.string.preference_app_language)
            )
            val configuration = Configuration()
            BundleUtils.applyLocale(language ?: "en", configuration, it, configuration)
        }
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window and the views inflated after it use
        // it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityStaffFlaggedWordsBinding.inflate(layoutInflater)
        // Pads the root by the system bar insets so content clears the status and navigation bars;
        // returning the insets lets child views receive them too.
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

        userViewModel.user.observe(this, Observer { signedUser ->
            // The first user loads the list; later emissions only replace the stored user.
            val first = user == null
            user = signedUser
            if (first) loadFlaggedWords()
        })

        binding.actionBack.setOnClickListener {
            onBackPressed()
        }

        // Adds the typed word with the selected intensity
        binding.actionAdd.setOnClickListener {
            // The added word comes back through the flaggedWord observer, which appends it to the
            // shown list instead of reloading.
            flaggedWordsViewModel.flaggedWordAdd(user?.mstaId ?: INITIAL_VALUE, binding.wordInputText.text.toString(), intensity,
                user?.password ?: user?.googleUserId ?: "")
        }

        // Each radio choice sets the intensity used by the add button and reloads the list; the
        // listener fires on both check and uncheck, and only the check is acted on.
        binding.intensityHighRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            intensity = "HIGH"

            loadFlaggedWords()
        }

        binding.intensityMediumRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            intensity = "MEDIUM"

            loadFlaggedWords()
        }

        binding.intensityLowRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            intensity = "LOW"

            loadFlaggedWords()
        }

        binding.swipeRefresh.setOnRefreshListener {
            loadFlaggedWords()
        }

        binding.loadingError.retryButton.setOnClickListener {
            loadFlaggedWords()
        }

        userViewModel.responseToast.observe(this, Observer { staffError ->
            Toast.makeText(this, staffError, Toast.LENGTH_LONG).show()
        })

        // A null result is ignored, so the current list and adapter stay in place.
        flaggedWordsViewModel.flaggedWordsList.observe(this, Observer { result ->

            result?.let {
                // An empty result replaces the previous flaggedWords like any other result.
                run {
                    flaggedWords = result
                    // Each result installs a new layout manager and adapter, which replace the
                    // previous rows entirely.
                    binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
                    binding.recyclerView.adapter = FlaggedWordsListAdapter(this, ArrayList(flaggedWords.filterNotNull()),
                        object : FlaggedWordsListAdapter.OnItemInteractionsListener {
                            override fun onShowClick(position: Int, item: FlaggedWord) {}
                            override fun onDeleteClick(position: Int, item: FlaggedWord) {
                                // Deletion is keyed by the word text, or an empty string when it
                                // is null, not by the row position.
                                flaggedWordsViewModel.flaggedWordDelete(user?.mstaId ?: INITIAL_VALUE, item.word ?: "",
                                    user?.password ?: user?.googleUserId ?: "")
                            }
                        })
                }
            }
        })

        // The shimmer shows only while the status is Loading; any other non-null status hides it,
        // and null is skipped.
        flaggedWordsViewModel.loadingStatus.observe(this, Observer {
            val loading = (it ?: return@Observer) == NetworkResultStatus.Loading
            binding.progressShimmer.visibility = if (loading) View.VISIBLE else View.GONE

            // Clearing the swipe spinner as loading starts leaves the shimmer as the only progress
            // indicator.
            if (loading) {
                binding.swipeRefresh.isRefreshing = false

            } else {

            }
        })

        flaggedWordsViewModel.flaggedWord.observe(this, Observer {
            // A word added on the server goes to the end of the shown list.
            val added = it ?: return@Observer
            (binding.recyclerView.adapter as? FlaggedWordsListAdapter)?.addWord(added)
            val empty = false

            if (empty) {

            }
        })

        // A second observer of the same status drives the error panel, which is visible only for
        // Error; it reappears after a failed load and hides once a new load begins.
        flaggedWordsViewModel.loadingStatus.observe(this, Observer {
            val errorMessage = (it ?: return@Observer) == NetworkResultStatus.Error
            binding.loadingErrorParent.visibility = if (errorMessage) View.VISIBLE else View.GONE

            if (errorMessage) {

            }
        })
    }
}
