package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ads.InterstitialAdHandler
import app.model.Article
import app.model.RemoteConfig
import app.ui.callbacks.ArticleAdLoadListener
import app.ui.callbacks.ArticleContentClickListener
import app.ui.callbacks.ArticleContentFactory
import app.ui.callbacks.ArticleContentObserver
import app.ui.callbacks.NoOpUnityAdsShowListener
import com.google.android.gms.ads.FullScreenContentCallback
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityArticleContentBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ArticlesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Theming
import kotlinx.coroutines.delay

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
        userViewModel.user.observe(this, ArticleContentObserver(this, 6))
        initListeners()
        observerResponses()
    }

    fun loadArticle() {
        articlesViewModel.loadArticle(user?.mstaId ?: 0, articleId?.toIntOrNull() ?: 0, getString(R.string.app_language_code))
    }

    private fun observerResponses() {
        appViewModel.getRemoteConfig().observe(this, ArticleContentObserver(this, 5))
        articlesViewModel.responseToast.observe(this, ArticleContentObserver(this, 0))
        articlesViewModel.responseSnackBar.observe(this, ArticleContentObserver(this, 1))
        userViewModel.responseToast.observe(this, ArticleContentObserver(this, 2))
        articlesViewModel.article.observe(this, ArticleContentObserver(this, 3))
        articlesViewModel.loadingStatus.observe(this, ArticleContentObserver(this, 4))
        userViewModel.responseSnackBar.observe(this, ArticleContentObserver(this, 7))
        articlesViewModel.saveLoadingStatus.observe(this) {
            binding.actionSaveFab.setImageResource(
                if (profile?.isSaved == true) R.drawable.ic_bookmark_yellow_24 else R.drawable.ic_baseline_bookmark_24
            )
        }
    }

    /** Links in the article open outside the app. */
    val loadingHandler = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            startActivity(Intent(Intent.ACTION_VIEW, request?.url))
            return true
        }
    }

    /** Hides the content's loading shimmer a second after the page starts, leaving it time to lay out. */
    suspend fun processArticleContent() {
        delay(1000L)
        binding.progressShimmer.visibility = View.GONE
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
