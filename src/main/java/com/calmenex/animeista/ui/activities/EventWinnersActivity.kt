/*
 * Shows the winners of one event, whose id arrives as the "event_id" string extra. Loading waits
 * for the signed-in user: each user emission, and also retry and pull to refresh, calls
 * loadWinners on the events view model. Its loading status switches between the shimmer, the list,
 * the error panel and the empty view, while its winners list rebuilds the adapter. Follow taps go
 * through the user view model and update the row at once, and row taps open the winner's profile.
 */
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.ui.adapters.WinnersListAdapter
import app.util.BundleUtils
import app.model.EventWinner
import app.model.User
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.databinding.ActivityFollowingsBinding
import com.calmenex.animeista.ui.viewmodels.EventsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import androidx.preference.PreferenceManager

class EventWinnersActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFollowingsBinding


    private val viewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    private val winnersViewModel: EventsViewModel by viewModels { getViewModelsFactory().provideEventsViewModelFactory(this) }

    /**
     * Both are null until the user emits and the intent is read; loadWinners then sends 0 for
     * either one that is still missing.
     */
    private var user: User? = null
    private var eventId: String? = null

    /**
     * This is read by the status observer to decide whether the empty view shows, so it holds the
     * last list that was received.
     */
    private var winners: List<EventWinner>? = null
    private var adapter: WinnersListAdapter? = null


    // Applies the app language stored in the preferences.
    override fun attachBaseContext(newBase: Context?) {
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
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityFollowingsBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            view.updatePadding(
                top = systemBars.top,
                right = systemBars.right + navigationBars.right,
            )
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)

        eventId = intent.getStringExtra("event_id")

        // Every emission of the user starts a new load, so a later change to the user also
        // refreshes the winners.
        viewModel.user.observe(this) {
            user = it

            loadWinners()
        }


        binding.actionBack.setOnClickListener {
            finish()
        }

        binding.loadingError.retryButton.setOnClickListener {
            loadWinners()
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once; the shimmer shown for the Loading status marks
            // progress instead.
            binding.swipeRefresh.isRefreshing = false
            loadWinners()
        }


        binding.appBarTitle.setText(R.string.event_winners)

        winnersViewModel.eventWinnersLoadingStatus.observe(this) {
            binding.progressShimmer.isVisible = it == NetworkResultStatus.Loading
            binding.recyclerView.isVisible = it == NetworkResultStatus.Success
            binding.loadingErrorParent.isVisible = it == NetworkResultStatus.Error
            // The empty view shows only when the status is Success and the last list received is
            // null or empty.
            binding.resultsParent.isVisible = it == NetworkResultStatus.Success && winners.isNullOrEmpty()
        }

        winnersViewModel.eventWinners.observe(this) {
            // A null list becomes empty, which makes the !! on the next line hold.
            winners = it ?: emptyList()
            // A new adapter is built for each list, using the user known at that moment.
            adapter = WinnersListAdapter(this, winners!!, user, winnerInteractions)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
        }
    }


    fun loadWinners() {
        // For example, with no user and eventId "12" this requests loadWinners(0, 12, code); a
        // null or non-numeric id becomes 0.
        winnersViewModel.loadWinners(user?.mstaId ?: 0, eventId?.toIntOrNull() ?: 0, getString(R.string.app_language_code))
    }

    /** Rows open the winner's profile; the buttons follow or unfollow the winner. */
    private val winnerInteractions = object : WinnersListAdapter.OnItemInteractionsListener {
        override fun onFollowClick(position: Int, item: EventWinner, followButton: View, unFollowButton: View) {
            // A null isFollowed counts as not followed, so tapping follows the winner.
            val follow = item.user?.isFollowed != true
            // The credential is the user's password, falling back to the Google user id and then
            // to an empty string.
            viewModel.followUser(user?.mstaId ?: 0, item.user?.mstaId ?: 0, follow, user?.password ?: user?.googleUserId ?: "")
            // The row shows the new state right away, without waiting for the request result.
            adapter?.setFollow(position, follow)
        }

        override fun onItemClick(position: Int, item: EventWinner) {
            // The user id is sent as a string, and a winner without a user sends "0".
            startActivity(Intent(this@EventWinnersActivity, UserProfileActivity::class.java)
                .putExtra("user_id", (item.user?.mstaId ?: 0).toString()).putExtra("username", item.user?.username))
        }
    }

}
