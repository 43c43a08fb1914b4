package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.isVisible
import ads.InterstitialAdHandler
import app.model.Article
import app.model.RemoteConfig
import app.ui.callbacks.ArticleAdLoadListener
import app.ui.callbacks.ArticleContentClickListener
import app.ui.callbacks.ArticleContentFactory
import app.ui.callbacks.NoOpUnityAdsShowListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.unity3d.ads.UnityAds
import kotlin.random.Random
import app.model.User
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.ActivityArticleContentBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ArticlesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.SharedPreferencesManager
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.TimeAgo

/**
 * An article: header (author, follow, topic, type) from articles/load_article.php, body in a WebView.
 * Opened by Navigation.articleContent with "article_id" (and "article_heading"), or by a notification.
 */
class ArticleContentActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityArticleContentBinding
    @JvmField var articleId: String? = null
    var articleHeading: String? = null
    /** The loaded article. */
    @JvmField var profile: Article? = null
    var user: User? = null

    val userViewModel: UserViewModel by viewModels { ArticleContentFactory(this, 0)() as ViewModelProvider.Factory }
    private val articlesViewModel: ArticlesViewModel by viewModels { ArticleContentFactory(this, 2)() as ViewModelProvider.Factory }
    private val appViewModel: AppViewModel by viewModels { ArticleContentFactory(this, 3)() as ViewModelProvider.Factory }

    /** Interstitial ads (ArticleContentObserver branch 5; InterstitialAdHandler kind 2). */
    var userSession: RemoteConfig? = null
    val commentsHandler = InterstitialAdHandler(this, 2)
    val backHandler = ArticleAdLoadListener(this)
    @JvmField val shareHandler = NoOpUnityAdsShowListener()
    val errorHandler = object : FullScreenContentCallback() {}

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityArticleContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        articleId = intent?.getStringExtra("article_id") ?: intent?.extras?.getInt("article_id")?.toString()
        articleHeading = intent?.getStringExtra("article_heading")
        binding.appBarTitle.text = articleHeading
        // Only the first user emission loads the article; later ones replace the cached user.
        userViewModel.user.observe(this) {
            val firstInit = user == null
            user = it
            if (firstInit) loadArticle()
        }
        initListeners()
        observerResponses()
    }

    fun loadArticle() {
        articlesViewModel.loadArticle(user?.mstaId ?: 0, articleId?.toIntOrNull() ?: 0, getString(R.string.app_language_code))
    }

    private fun observerResponses() {
        appViewModel.getRemoteConfig().observe(this) { config ->
            // Ads are drawn once, on the first config, for guests and the three listed memberships: AdMob on a draw
            // of 1 in 0..cap, else Unity on its own draw.
            val initialConfig = userSession == null
            userSession = config
            if (!initialConfig || (user != null && user?.membership != "NORMAL" && user?.membership != "CONTENT_CREATOR"
                    && user?.membership != "FORMER_MODERATOR")) return@observe
            if (Random.nextInt(until = (userSession?.adsCappingAdMobArticles ?: 5) + 1) == 1) {
                InterstitialAd.load(this, getString(R.string.admob_interstitial_articles), AdRequest.Builder().build(), commentsHandler)
            } else if (Random.nextInt(until = (userSession?.adsCappingUnityArticles ?: 5) + 1) == 1) {
                UnityAds.load(getString(R.string.unity_ads_interstitial), backHandler)
            }
        }
        articlesViewModel.responseToast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        articlesViewModel.article.observe(this) {
            profile = it
            prepareArticleUi()
            loadArticleContent()
        }
        articlesViewModel.loadingStatus.observe(this) { status ->
            binding.headerProgressShimmer.isVisible = status == NetworkResultStatus.Loading
            binding.headerLoadingErrorParent.isVisible = status == NetworkResultStatus.Error
            binding.headerParent.isVisible = status == NetworkResultStatus.Success
        }
        articlesViewModel.saveLoadingStatus.observe(this) {
            binding.actionSaveFab.setImageResource(
                if (profile?.isSaved == true) R.drawable.ic_bookmark_yellow_24 else R.drawable.ic_baseline_bookmark_24
            )
        }
    }

    private fun prepareArticleUi() {
        // When both ids are null the reader counts as the author and the follow controls are hidden.
        if (user?.mstaId != profile?.authorId) {
            binding.actionFollowDot.isVisible = true
            binding.actionFollow.isVisible = profile?.authorIsFollowed != true
            binding.actionUnfollow.isVisible = profile?.authorIsFollowed == true
        } else {
            binding.actionFollow.isVisible = false
            binding.actionUnfollow.isVisible = false
            binding.actionFollowDot.isVisible = false
        }
        binding.actionSaveFab.isVisible = true
        binding.actionSaveFab.setImageResource(
            if (profile?.isSaved == true) R.drawable.ic_bookmark_yellow_24 else R.drawable.ic_baseline_bookmark_24
        )
        binding.displayName.text = profile?.authorDisplayName
        binding.metaData.text = "@" + profile?.authorUsername + " \u2022 " +
            (profile?.publishedAt?.let { TimeAgo(this).toTimeAgoFullString(it) } ?: "")
        binding.verificationTick.isVisible = profile?.authorAcctStatus == "VERIFIED"
        binding.verificationTick.setImageResource(
            when (profile?.authorMembership) {
                "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                else -> R.drawable.ic_verified_gold_24
            }
        )
        val profilePicture =
            if (!profile?.authorProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(profile?.authorProfilePicture)
            else profile?.authorGoogleProfilePicture
        if (!profilePicture.isNullOrEmpty()) binding.profilePhoto.load(profilePicture)
        else binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
        binding.topic.setText(
            when (profile?.topic) {
                1 -> R.string.type_anime
                2 -> R.string.type_manga
                4 -> R.string.type_characters
                5 -> R.string.people
                6 -> R.string.company
                7 -> R.string.magazine
                else -> R.string.other
            }
        )
        binding.type.setText(R.string.article)
        binding.appBarTitle.text = profile?.heading
        binding.heading.text = profile?.heading
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun loadArticleContent() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Links in the article open outside the app.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressShimmer.isVisible = false
                }
            }
            // 1 = light theme, 2 = dark theme
            val mode = if (SharedPreferencesManager.getStringSharedPreferences(
                    this@ArticleContentActivity, getString(R.string.preference_app_theme), "DARK"
                ) == "LIGHT"
            ) 1 else 2
            loadUrl("https://content-host.example/apis/v11/articles/load_article_content.php?user_id=${user?.mstaId ?: 0}&article_id=${articleId}&mode=$mode&language=${resources.getString(R.string.app_language_code)}")
        }
    }

    fun toggleFollow() {
        if (user == null) {
            MaterialAlerts.showSignInAlert(this, this)
            return
        }
        ArticleContentFactory(this, 1)()
    }

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener(ArticleContentClickListener(this, 0))
        binding.actionShareFab.setOnClickListener(ArticleContentClickListener(this, 1))
        binding.actionCommentsFab.setOnClickListener(ArticleContentClickListener(this, 2))
        binding.actionSaveFab.setOnClickListener {
            if (user != null) {
                profile?.let { it.isSaved = !(it.isSaved ?: false) }
                articlesViewModel.articleSave(
                    user?.mstaId ?: 0, articleId?.toIntOrNull() ?: 0,
                    user?.password ?: user?.googleUserId ?: ""
                )
            } else MaterialAlerts.showSignInAlert(this, this, false)
        }
        binding.actionFollow.setOnClickListener(ArticleContentClickListener(this, 3))
        binding.actionUnfollow.setOnClickListener(ArticleContentClickListener(this, 4))
        binding.displayName.setOnClickListener(ArticleContentClickListener(this, 5))
        binding.profilePhoto.setOnClickListener(ArticleContentClickListener(this, 6))
        binding.loadingError.retryButton.setOnClickListener(ArticleContentClickListener(this, 7))
        binding.headerLoadingError.retryButton.setOnClickListener(ArticleContentClickListener(this, 8))
    }
}
