package com.calmenex.animeista.ui.activities

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import ads.InterstitialAdHandler
import app.model.Event
import app.model.RemoteConfig
import app.ui.callbacks.EventOverviewAdsLoadListener
import app.ui.callbacks.EventOverviewClickListener
import app.ui.callbacks.EventOverviewProvider
import app.ui.callbacks.NoOpUnityAdsShowListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.unity3d.ads.UnityAds
import app.model.User
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.ActivityEventOverviewBinding
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.EventsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Theming

/**
 * One event: name, dates, description, rewards, creator and reactions, from events/load_event_details.php.
 * Opened with "event_id" (text), as the events list and the notifications do.
 */
class EventOverviewActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityEventOverviewBinding
    var eventId: String? = null
    var event: Event? = null
    var user: User? = null
    var isFromNotification: Boolean? = null
    /** The participation post dialog, while open. */
    var pendingAction: CreatePostDialog? = null

    private val userViewModel: UserViewModel by viewModels(factoryProducer = EventOverviewProvider(this, 0))
    private val eventsViewModel: EventsViewModel by viewModels(factoryProducer = EventOverviewProvider(this, 1))
    private val appViewModel: AppViewModel by viewModels(factoryProducer = EventOverviewProvider(this, 2))

    /** Interstitial ads (EventOverviewObserver case 6; InterstitialAdHandler kind 4). */
    var moderatorInfo: RemoteConfig? = null
    val interstitialAdLoadCallback = InterstitialAdHandler(this, 4)
    val unityAdsLoadListener = EventOverviewAdsLoadListener(this)
    @JvmField val adapterHolder = NoOpUnityAdsShowListener()
    val winnersAdapter = object : FullScreenContentCallback() {}

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityEventOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventId = intent?.getStringExtra("event_id") ?: intent?.extras?.getInt("event_id")?.toString()
        isFromNotification = intent?.getBooleanExtra("is_from_try_notification", false)
        // Only the first user value loads the event; later ones replace the cached user.
        userViewModel.user.observe(this) {
            val firstInit = user == null
            user = it
            if (firstInit) refreshEventData()
        }
        eventsViewModel.eventDetails.observe(this) {
            event = it?.event
            bindEvent()
        }
        eventsViewModel.eventDetailsLoadingStatus.observe(this) { status ->
            binding.progressShimmer.isVisible = status == NetworkResultStatus.Loading
            binding.loadingErrorParent.isVisible = status == NetworkResultStatus.Error
            binding.content.isVisible = status == NetworkResultStatus.Success
        }
        appViewModel.getRemoteConfig().observe(this) { config ->
            // One draw on the first config, for guests and the three listed memberships: AdMob 1 in (cap + 1), else Unity.
            val isInitialization = moderatorInfo == null
            moderatorInfo = config
            if (isInitialization && (user == null || user?.membership == "NORMAL" || user?.membership == "CONTENT_CREATOR"
                    || user?.membership == "FORMER_MODERATOR")) {
                if ((0..(moderatorInfo?.adsCappingAdMobEvents ?: 15)).random() == 1) {
                    InterstitialAd.load(this, getString(R.string.admob_interstitial_events), AdRequest.Builder().build(), interstitialAdLoadCallback)
                } else if ((0..(moderatorInfo?.adsCappingUnityEvents ?: 15)).random() == 1) {
                    UnityAds.load(getString(R.string.unity_ads_interstitial), unityAdsLoadListener)
                }
            }
        }
        eventsViewModel.responseToast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        initListeners()
    }

    fun refreshEventData() {
        eventsViewModel.loadEventDetails(user?.mstaId ?: 0, eventId?.toIntOrNull() ?: 0, getString(R.string.app_language_code))
    }

    private fun bindEvent() {
        val event = event ?: return
        binding.appBarTitle.text = event.name
        binding.name.text = event.name
        binding.description.originalText = event.description ?: ""
        binding.startDate.text = event.startDate
        binding.endDate.text = event.endDate
        binding.rewards.text = event.rewards
        binding.hashtag.text = event.hashtag?.let { "#$it" }
        binding.likes.text = (event.likes ?: 0).toString()
        binding.displayName.text = event.creatorDisplayName
        binding.verificationTick.isVisible = event.creatorAcctStatus == "VERIFIED"
        val profilePicture =
            if (!event.creatorProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(event.creatorProfilePicture)
            else event.creatorGoogleProfilePicture
        if (!profilePicture.isNullOrEmpty()) binding.profilePhoto.load(profilePicture)
        else binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
    }

    private fun token() = user?.password ?: user?.googleUserId ?: ""

    fun sendReaction(reaction: Int) {
        if (user == null) MaterialAlerts.showSignInAlert(this, this)
        else eventsViewModel.eventReact(user?.mstaId ?: 0, eventId?.toIntOrNull() ?: 0, reaction, event?.language ?: "en", token())
    }

    private fun initListeners() {
        binding.actionCreator.setOnClickListener(EventOverviewClickListener(this, 0))
        binding.actionAddImage.setOnClickListener(EventOverviewClickListener(this, 1))
        binding.actionLike.setOnClickListener(EventOverviewClickListener(this, 2))
        binding.actionDislike.setOnClickListener(EventOverviewClickListener(this, 3))
        binding.actionComments.setOnClickListener(EventOverviewClickListener(this, 4))
        binding.actionOptionsMenu.setOnClickListener(EventOverviewClickListener(this, 5))
        binding.actionParticipate.setOnClickListener(EventOverviewClickListener(this, 6))
        binding.actionBack.setOnClickListener(EventOverviewClickListener(this, 7))
        binding.actionViewParticipation.setOnClickListener(EventOverviewClickListener(this, 8))
        binding.loadingError.retryButton.setOnClickListener(EventOverviewClickListener(this, 9))
        binding.actionEnableNotifications.setOnClickListener {
            if (user == null) MaterialAlerts.showSignInAlert(this, this)
            else eventsViewModel.enableNotifications(user?.mstaId ?: 0, eventId?.toIntOrNull() ?: 0, event?.language ?: "en", token())
        }
    }
}
