/*
 * Shows one news item: a native header with author details, follow and save controls, and the
 * article body loaded into a WebView. The news id comes from the launching intent or, for a view
 * deep link, from the last path segment. Loading waits for the first user emission, then asks
 * NewsViewModel for details. Each details emission redraws the header and reloads the page, while
 * the loading status switches between the header shimmer, error and content views. Save and follow
 * taps change the local NewsDetails and the buttons at once, then send the request through the
 * view models.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.NewsDetails
import app.model.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.ActivityNewsArticleBinding
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.NewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.SharedPreferencesManager
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.TimeAgo
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel

class NewsArticleActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNewsArticleBinding

    /**
     * Set when an interstitial loads, and cleared again when it is dismissed, fails to show or
     * fails to load.
     */
    private var interstitialAd: InterstitialAd? = null

    private var newsDetails: NewsDetails? = null
    private var newsHeading: String? = null
    private var newsId: String? = null
    private var user: User? = null

    /**
     * All four view models come from factories built by getViewModelsFactory with this activity.
     */
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val newsViewModel: NewsViewModel by viewModels { getViewModelsFactory().provideNewsViewModelFactory(this) }
    private val communityViewModel: CommunityViewModel by viewModels { getViewModelsFactory().provideCommunityViewModelFactory(this) }
    private val commentsViewModel: CommentsViewModel by viewModels { getViewModelsFactory().provideCommentsViewModelFactory(this) }

    private fun initUser() {
        // Only the first emission starts loading details; later emissions just refresh the field.
        // If the first value is null, user stays null, so the next emission loads again.
        userViewModel.user.observe(this) { userData ->
            if (user == null) {
                user = userData
                loadNewsDetails()
            } else {
                user = userData
            }
        }
    }

    private fun loadNewsDetails() {
        // A missing user becomes id 0, and a missing or non-numeric news id becomes 0; for example
        // "12a" gives 0.
        newsViewModel.loadNewsDetails(user?.mstaId ?: 0, newsId?.toIntOrNull() ?: 0, getString(R.string.app_language_code))
    }

    private fun loadArticle() {
        // The shimmer hides after one second or in onPageFinished, whichever comes first, so a
        // slow page never keeps it up.
        lifecycleScope.launch {
            delay(1_000)
            binding.progressShimmer.isVisible = false
        }
        binding.webView.apply {
            // The page comes from the server and is built there with user, news id, theme mode and
            // language as query parameters. JavaScript is turned on for it.
            settings.javaScriptEnabled = true
            webViewClient = NewsWebViewClient()

            // 1 = light theme, 2 = dark theme
            val mode = if (SharedPreferencesManager.getStringSharedPreferences(
                    this@NewsArticleActivity, getString(R.string.preference_app_theme), "DARK"
                ) == "LIGHT"
            ) 1 else 2

            loadUrl("https://news-app.example/apis/v7/news/load_news_article.php?user_id=${user?.mstaId ?: 0}&news_id=${newsId}&mode=${mode}&language=${resources.getString(R.string.app_language_code)}")
        }
    }

    /**
     * Inner class, so it can reach binding and startActivity on the enclosing activity.
     */
    inner class NewsWebViewClient : WebViewClient() {
        private var isErrorThrown: Boolean = false

        // Intercept link clicks and open them outside the app
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Every navigation the page asks for goes to an ACTION_VIEW intent. Returning true
            // stops the WebView from loading it, so the article stays as the only page shown.
            val intent = Intent(Intent.ACTION_VIEW, request?.url)
            startActivity(intent)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressShimmer.isVisible = false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            error?.errorCode
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so the views are styled with it.
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityNewsArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // handleIntent runs first so that newsId and newsHeading are set before prepareUi shows
        // the heading and before the user observer starts the details request.
        handleIntent()
        initUser()
        prepareUi()
        initListeners()
        observerResponses()

        // random() over 0..3 returns one of four values, so an ad is requested on about one open
        // in four.
        if ((0..3).random() == 1)
            loadAdmobInterstitialAd()
    }

    private fun loadAdmobInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest, admobInterstitialAdLoadCallback)
    }

    /**
     * Declared as a property and passed by reference to InterstitialAd.load. The ad is shown as
     * soon as it loads.
     */
    private val admobInterstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            interstitialAd = ad
            ad.show(this@NewsArticleActivity)
            ad.fullScreenContentCallback = admobFullScreenContentCallback
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            interstitialAd = null
        }
    }

    private val admobFullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            interstitialAd = null
        }

        override fun onAdShowedFullScreenContent() {
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            interstitialAd = null
        }
    }

    private fun handleIntent() {
        newsId = intent?.getStringExtra("news_id")
        newsHeading = intent?.getStringExtra("news_heading")

        // Extras are read first. A view deep link then overrides newsId with its last path
        // segment, but only when the path has at least two segments. For example, a path /news/57
        // gives segments [news, 57] and newsId "57", while a one-segment path keeps the extra.
        if (intent != null && intent.action == Intent.ACTION_VIEW) {
            val data = intent.data // deeplink uri
            if (data != null) {
                val paths = data.pathSegments
                if (paths.size > 1) {
                    newsId = paths[paths.size - 1]
                }
            }
        }
    }

    private fun observerResponses() {
        communityViewModel.responseToast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        commentsViewModel.responseToast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        // Each details emission rebuilds the header and reloads the WebView, so a retry that
        // succeeds refreshes both.
        newsViewModel.newsDetails.observe(this) { newsResponse ->
            newsDetails = newsResponse

            prepareArticleUi()
            loadArticle()
        }
        newsViewModel.newsDetailsLoadingStatus.observe(this) { status ->
            when (status) {
                // Exactly one of shimmer, error panel and header is visible in each state, and any
                // status not listed is shown the same as Error.
                NetworkResultStatus.Success -> {
                    binding.headerProgressShimmer.isVisible = false
                    binding.headerLoadingErrorParent.isVisible = false
                    binding.headerParent.isVisible = true
                }
                NetworkResultStatus.Loading -> {
                    binding.headerProgressShimmer.isVisible = true
                    binding.headerLoadingErrorParent.isVisible = false
                    binding.headerParent.isVisible = false
                }
                NetworkResultStatus.Error -> {
                    binding.headerProgressShimmer.isVisible = false
                    binding.headerLoadingErrorParent.isVisible = true
                    binding.headerParent.isVisible = false
                }
                else -> {
                    binding.headerProgressShimmer.isVisible = false
                    binding.headerLoadingErrorParent.isVisible = true
                    binding.headerParent.isVisible = false
                }
            }
        }
    }

    private fun prepareUi() {
        // A provisional title from the intent, replaced by the server heading in prepareArticleUi.
        binding.appBarTitle.text = newsHeading
    }

    private fun prepareArticleUi() {
        // Follow controls are hidden only when the viewer's mstaId equals the author id. With no
        // signed-in user, null is compared to authorId, so the controls still show and a tap leads
        // to the sign-in alert.
        if (user?.mstaId != newsDetails?.news?.authorId) {
            binding.actionFollowDot.isVisible = true
            binding.actionFollow.isVisible = !(newsDetails?.authorIsFollowed == true)
            binding.actionUnfollow.isVisible = newsDetails?.authorIsFollowed == true
        } else {
            binding.actionFollow.isVisible = false
            binding.actionUnfollow.isVisible = false
            binding.actionFollowDot.isVisible = false
        }
        binding.actionSaveFab.isVisible = true
        binding.actionSaveFab.setImageResource(
            if (newsDetails?.isSaved == true) R.drawable.ic_bookmark_yellow_24
            else R.drawable.ic_baseline_bookmark_24
        )
        binding.displayName.text = newsDetails?.news?.authorDisplayName
        val username = newsDetails?.news?.authorUsername
        // The text has the form "@username • <relative time>", with the time built by TimeAgo from
        // publishedAt.
        binding.metaData.text = "@${username} • ${TimeAgo(this).toTimeAgoFullString(newsDetails?.news?.publishedAt!!)}"
        binding.verificationTick.isVisible = newsDetails?.news?.authorAcctStatus == "VERIFIED"
        binding.verificationTick.setImageResource(
            when (newsDetails?.news?.authorMembership) {
                "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                else -> R.drawable.ic_verified_gold_24
            }
        )

        // An uploaded picture, built through Constants.getProfilePicture, wins. Otherwise the
        // Google picture is used, and if both are empty the placeholder icon is shown.
        val profilePicture =
            if (!newsDetails?.news?.authorProfilePicture.isNullOrEmpty())
                Constants.getProfilePicture(newsDetails?.news?.authorProfilePicture ?: "")
            else newsDetails?.news?.authorGoogleProfilePicture

        if (!profilePicture.isNullOrEmpty()) {
            binding.profilePhoto.load(profilePicture)
        } else {
            binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
        }

        binding.newsTopic.setText(
            when (newsDetails?.news?.topic) {
                1 -> R.string.type_anime
                2 -> R.string.type_manga
                4 -> R.string.type_characters
                5 -> R.string.people
                6 -> R.string.company
                7 -> R.string.magazine
                else -> R.string.other
            }
        )

        binding.newsType.setText(
            when (newsDetails?.news?.type) {
                2 -> R.string.article
                else -> R.string.type_news
            }
        )

        binding.newsType.setBackgroundResource(
            when (newsDetails?.news?.type) {
                2 -> R.drawable.rectangle_complete_radius_solid_orange
                else -> R.drawable.rectangle_complete_radius_solid_midnight_blue
            }
        )

        binding.appBarTitle.text = newsDetails?.news?.heading

        binding.newsHeading.text = newsDetails?.news?.heading

        // Transparent, so the themed activity background shows behind the page.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener { finish() }
        binding.actionSaveFab.setOnClickListener {
            if (user != null) {
                // The save flag and icon change before the request is sent, and nothing here rolls
                // them back. The credential is the password, else the Google user id, else an
                // empty string.
                newsDetails?.isSaved = !(newsDetails?.isSaved ?: false)
                binding.actionSaveFab.setImageResource(
                    if (newsDetails?.isSaved == true) R.drawable.ic_bookmark_yellow_24
                    else R.drawable.ic_baseline_bookmark_24
                )
                newsViewModel.newsSave(
                    user?.mstaId ?: 0, newsId?.toIntOrNull() ?: 0,
                    user?.password ?: user?.googleUserId ?: ""
                )
            } else MaterialAlerts.showSignInAlert(this@NewsArticleActivity, this@NewsArticleActivity, false)
        }
        binding.actionShareFab.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, newsDetails?.news?.heading)
            // The shared link is built from newsId alone, so it works before details have loaded.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://news-app.example/news/${newsId}")
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)))
        }
        binding.actionCommentsFab.setOnClickListener {
            openCommentsDialog(newsId?.toIntOrNull() ?: 0)
        }
        binding.actionFollow.setOnClickListener { actionFollow() }
        binding.actionUnfollow.setOnClickListener { actionFollow() }
        binding.displayName.setOnClickListener {
            openAuthorProfile()
        }
        binding.profilePhoto.setOnClickListener {
            openAuthorProfile()
        }
        // Both retry buttons request details again. A success then fires the details observer,
        // which rebuilds the header and the page.
        binding.loadingError.retryButton.setOnClickListener { loadNewsDetails() }
        binding.headerLoadingError.retryButton.setOnClickListener { loadNewsDetails() }
    }

    // As ActivityNavigation.userProfile does: the ids go as text.
    private fun openAuthorProfile() {
        val intent = Intent(this, UserProfileActivity::class.java)
        intent.putExtra("user_id", (newsDetails?.news?.authorId ?: 0).toString())
        intent.putExtra("username", newsDetails?.news?.authorUsername)
        startActivity(intent)
    }

    private fun actionFollow() {
        // The unfollow path asks for confirmation first, while follow acts at once. Both run the
        // same steps: the buttons are set from the old flag, then the flag is flipped. Since the
        // flag has already changed, the boolean sent to followUser is the negation of the new
        // value, which equals the state before the tap. For example, not followed: Follow is
        // hidden, Unfollow is shown, the flag becomes true, and false is sent.
        if (user != null) {
            if (newsDetails?.authorIsFollowed == true) {
                MaterialAlerts.confirmationDialog(
                    this,
                    getString(R.string.unfollow_value, "@" + newsDetails?.news?.authorUsername),
                    getString(R.string.unfollow_confirmation),
                    getString(R.string.action_unfollow)
                ) {
                    binding.actionFollow.isVisible = newsDetails?.authorIsFollowed ?: false
                    binding.actionUnfollow.isVisible = !(newsDetails?.authorIsFollowed ?: false)
                    newsDetails?.authorIsFollowed = !(newsDetails?.authorIsFollowed ?: false)
                    userViewModel.followUser(
                        user?.mstaId ?: 0, newsDetails?.news?.authorId ?: 0,
                        !(newsDetails?.authorIsFollowed ?: false), user?.password ?: user?.googleUserId ?: ""
                    )
                }
            } else {
                binding.actionFollow.isVisible = newsDetails?.authorIsFollowed ?: false
                binding.actionUnfollow.isVisible = !(newsDetails?.authorIsFollowed ?: false)
                newsDetails?.authorIsFollowed = !(newsDetails?.authorIsFollowed ?: false)
                userViewModel.followUser(
                    user?.mstaId ?: 0, newsDetails?.news?.authorId ?: 0,
                    !(newsDetails?.authorIsFollowed ?: false), user?.password ?: user?.googleUserId ?: ""
                )
            }
        } else {
            MaterialAlerts.showSignInAlert(this, this)
        }
    }


    private fun openCommentsDialog(newsId: Int) {
        // The tag names the sheet in supportFragmentManager.
        val commentsBottomSheet = CommentsBottomSheet.newInstance(3, newsId, 0, false)
        commentsBottomSheet.show(supportFragmentManager, "CommentsModalBottomSheet")
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is swapped for the one from Localization before any resources are read,
        // so strings such as app_language_code follow it.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

}
