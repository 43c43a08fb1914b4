/*
 * Reacts to the LiveData streams of the event overview screen with a single Observer type, where
 * the kind number given at construction decides how each emitted value is cast and used. Some
 * kinds only report messages, as a toast or a message bar. Others write the activity's shared
 * fields (event, eventCollections, currentUser, moderatorInfo) and redraw views. Because those
 * fields are shared, the order of emissions matters: the load-state kind reads the event that the
 * details kind or the plain event kind stored. The user kind starts the rest of the flow: its
 * first emission registers a further observer of this class for the event and launches the
 * moderator lookup.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Event
import app.model.EventDetails
import app.api.LoadState
import app.model.RemoteConfig
import app.model.User
import app.ui.adapter.UserListAdapter2
import app.ui.adapter.UserWinnerAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.launch
import widgets.MessageBar

/**
 * Each branch casts the value to the type its stream is expected to carry, so pairing a kind with
 * the wrong stream throws ClassCastException on the first non-null value.
 */
class EventOverviewObserver(
    private val activity: EventOverviewActivity,
    private val kind: Int,
) : Observer<Any?> {
    /**
     * Only the user kind reads this flag, and it lives per instance, so a fresh observer
     * registered for the user stream would run the first-value setup again.
     */
    private var isSetUp = false

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> with(activity) {
                val message = value as String?
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
            1 -> with(activity) {
                val message = value as String?
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
            2 -> with(activity) {
                val errorMessage = value as Int?
                val root = binding.root
                // The value must be a non-null string resource id; a null emission throws
                // NullPointerException here.
                val message = getString(errorMessage!!)
                val actionMessage = getString(R.string.ok)
                val messageBar = MessageBar.make(message, root)
                // The action callback is empty, so the OK button adds no behaviour of its own.
                messageBar.setAction(actionMessage) { }
                messageBar.show()
            }
            3 -> with(activity) {
                val message = value as String?
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
            4 -> with(activity) {
                val data = value as EventDetails?
                event = data?.event
                eventCollections = data
                data?.let {
                    // Event
                    bindEventViews()

                    binding.commentList.apply {
                        // Removing the item animator turns off change animations when rows are
                        // rebound.
                        itemAnimator = null
                        layoutManager =
                            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        // Inside let, eventCollections is the non-null data just stored, so the
                        // empty-list fallback applies only when its moderators field is null.
                        adapter = UserListAdapter2(
                            this@with,
                            currentUser,
                            eventCollections?.moderators ?: mutableListOf(),
                            bindingAdapterPosition = {}
                        )
                    }

                    binding.replyList.apply {
                        itemAnimator = null
                        layoutManager =
                            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        adapter = UserWinnerAdapter(
                            context = this@with,
                            cast = eventCollections?.winners ?: mutableListOf(),
                            currentUser = currentUser,
                            bindingAdapterPosition = {}
                        )
                    }
                }
            }
            5 -> with(activity) {
                when (value as LoadState?) {
                    LoadState.LOADING -> {
                        // While loading, content already shown stays visible (a refresh); only
                        // with no event yet is the shimmer shown instead.
                        binding.content.isVisible = event != null
                        binding.progressShimmer.isVisible = event == null
                        binding.loadingErrorParent.isVisible = false
                    }
                    LoadState.SUCCEEDED -> {
                        // an event with status 4 keeps the content hidden
                        binding.content.isVisible =
                            event?.let { it.status != 4 } ?: false
                        binding.progressShimmer.isVisible = false
                        binding.loadingErrorParent.isVisible = false
                    }
                    LoadState.ERROR -> {
                        // On error, any event already shown stays visible beneath the error view.
                        binding.content.isVisible = event != null
                        binding.progressShimmer.isVisible = false
                        binding.loadingErrorParent.isVisible = true
                    }
                    else -> {
                        // A null or any other state hides all three views.
                        binding.content.isVisible = false
                        binding.progressShimmer.isVisible = false
                        binding.loadingErrorParent.isVisible = false
                    }
                }
            }
            6 -> with(activity) {
                // The check happens before the assignment, and a null config leaves moderatorInfo
                // null, so the next emission still counts as the first.
                val isInitialization = moderatorInfo == null
                moderatorInfo = value as RemoteConfig?
                if(isInitialization) {
                    // Only a signed-out user or one of these three membership values gets
                    // interstitial ads.
                    if (currentUser == null
                        || currentUser?.membership == "NORMAL"
                        || currentUser?.membership == "CONTENT_CREATOR"
                        || currentUser?.membership == "FORMER_MODERATOR") {
                        // Both caps fall back to 15 when the config or its field is null.
                        val adsCappingAdMobEvents = moderatorInfo?.adsCappingAdMobEvents ?: 15
                        val adsCappingUnityEvents = moderatorInfo?.adsCappingUnityEvents ?: 15

                        // random over the inclusive range 0..N hits 1 with chance 1/(N+1): with
                        // the default 15 that is 1 in 16. Unity is tried only when the AdMob roll
                        // misses, about 15/16 × 1/16 with both at 15.
                        if ((0..adsCappingAdMobEvents).random() == 1) {
                            val adRequest = AdRequest.Builder()
                                .build()
                            // The load result reaches the activity's own callback object.
                            InterstitialAd.load(this,
                                getString(R.string.admob_interstitial_events),
                                adRequest, interstitialAdLoadCallback)
                        } else if ((0..adsCappingUnityEvents).random() == 1) {
                            UnityAds.load(getString(R.string.unity_ads_interstitial), unityAdsLoadListener)
                        }
                    }
                }
            }
            7 -> with(activity) {
                // The first user value (null when signed out) starts the event query and the
                // moderator lookup; later user updates do not repeat them.
                val isFirstValue = !isSetUp
                isSetUp = true
                currentUser = value as User?
                if (isFirstValue) {
                    // A missing or non-numeric eventId queries event 0. Kind 8 is handled by the
                    // else branch, which stores the event.
                    getOverviewViewModel().eventsFor(eventId?.toIntOrNull() ?: 0)
                        .observe(this, EventOverviewObserver(this, 8))
                    // lifecycleScope cancels this coroutine when the activity is destroyed.
                    lifecycleScope.launch { // launching a co-routine
                        getOverviewViewModel().businessModeratorsForEvents(currentUser?.role, currentUser?.location)
                    }
                }
            }
            else -> with(activity) {
                // A null event is stored without rebinding, so the views keep their last content.
                event = value as Event?
                if (event != null) {
                    bindEventViews()
                }
            }
        }
    }
}
