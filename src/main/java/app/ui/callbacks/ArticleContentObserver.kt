/*
 * Routes each value from an observed stream to one on-screen effect on an ArticleContentActivity,
 * chosen by a branch number fixed when the observer is built. Branches 0, 1, 2 and the fallback
 * show a message. Branch 3 fills the article header, starts processArticleContent in a coroutine
 * and loads the article page into the WebView. Branch 4 switches the header between shimmer, error
 * and content views. Branches 5 and 6 store the config and user on the activity and act only on
 * the first non-null value: an ad roll and loadArticle respectively.
 */
package app.ui.callbacks

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.model.Article
import app.model.RemoteConfig
import app.model.User
import coil.load
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.utils.SharedPreferencesManager
import com.calmenex.animeista.utils.TimeAgo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Holds no state of its own; everything it reads or writes lives on the activity, so one instance
 * per observed stream can share that state, each with its own branch value.
 */
class ArticleContentObserver(
    private val activity: ArticleContentActivity,
    private val branch: Int
) : Observer<Any?> {

    /**
     * The unchecked cast is needed because the value arrives as Any?, and each branch casts it to
     * the type it expects; a value of another type throws ClassCastException in that branch.
     */
    @Suppress("unchecked_cast")
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> ArticleContentActivity.run {
                // Branches 0 and 2 behave the same: the value is the message text itself, not a
                // resource id.
                Toast.makeText(activity, value as String?, Toast.LENGTH_LONG).show()
            }
            1 -> ArticleContentActivity.run {
                // Here the value must be a non-null Int string resource id, since casting null to
                // Int throws; the OK action has an empty body, so tapping it only dismisses the
                // Snackbar.
                Snackbar.make(activity.binding.root, activity.getString(value as Int), Snackbar.LENGTH_LONG).run {
                    setAction(activity.getString(R.string.ok)) {}
                    show()
                }
            }
            2 -> ArticleContentActivity.run {
                Toast.makeText(activity, value as String?, Toast.LENGTH_LONG).show()
            }
            3 -> ArticleContentActivity.run {
                activity.apply {
                    // The article is stored on the activity before any view is touched, so every
                    // later line reads the new value through profile.
                    profile = value as Article?

                    binding.run {

                        /** Views that depend on whether the logged-in user is the author and follows them **/
                        if (user?.mstaId != profile?.authorId) {
                            // When neither a user nor an author id is present, both sides are null
                            // and equal, so the follow controls stay hidden; a missing user with a
                            // known author shows them.
                            actionFollowDot.visibility = VISIBLE
                            actionFollow.visibility = if (profile?.authorIsFollowed == true) GONE else VISIBLE
                            actionUnfollow.visibility = if (profile?.authorIsFollowed == true) VISIBLE else GONE
                        } else {
                            actionFollow.visibility = GONE
                            actionUnfollow.visibility = GONE
                            actionFollowDot.visibility = GONE
                        }

                        actionSaveFab.visibility = VISIBLE

                        /** Bookmark icon reflects the saved state **/
                        actionSaveFab.setImageResource(
                            if (profile?.isSaved == true)
                                R.drawable.ic_bookmark_yellow_24
                            else
                                R.drawable.ic_baseline_bookmark_24
                        )

                        /** Process profile information **/

                        displayName.text = profile?.authorDisplayName

                        // Kotlin string concatenation writes a null as "null", so a missing
                        // username or publish time shows up as that text, e.g. "@null • null".
                        metaData.text =
                            "@" + profile?.authorUsername + " \u2022 " + profile?.publishedAt?.let {
                                TimeAgo(activity).toTimeAgoFullString(it)
                            }


                        // Visibility and icon are decided separately, so an unverified author
                        // still gets an icon set, just not shown.
                        verificationTick.visibility =
                            if (profile?.authorAcctStatus == "VERIFIED") VISIBLE else GONE

                        // A null or unlisted membership falls to the red icon, and NORMAL and
                        // PREMIUM share the blue one.
                        verificationTick.setImageResource(
                            when (profile?.authorMembership) {

                                "CONTENT_CREATOR" -> {
                                    R.drawable.ic_verified_gold_24
                                }

                                "NORMAL",
                                "PREMIUM" -> {
                                    R.drawable.ic_verified_blue_24
                                }

                                "FORMER_MODERATOR" -> {
                                    R.drawable.ic_verified_silver_24
                                }

                                else -> {
                                    R.drawable.ic_verified_red_24
                                }
                            }
                        )

                        // An uploaded picture name wins and is appended to the CDN path; only when
                        // it is null or empty is the Google picture used, and if that is also null
                        // or empty the placeholder icon is set instead.
                        val profileTitle =
                            if (profile?.authorProfilePicture.isNullOrEmpty()) profile?.authorGoogleProfilePicture
                            else "https://content-host.example/cdn/users/profile_pictures/${profile?.authorProfilePicture ?: ""}"

                        if (!profileTitle.isNullOrEmpty()) profilePhoto.load(profileTitle)
                        else
                            profilePhoto.setImageResource(R.drawable.ic_account_circle_24)

                        /** Topic label of the article **/
                        topic.setText(when (profile?.topic) {
                            // Topic codes are not in order, and 3 is not listed, so 3, null or any
                            // other code shows the "other" label.
                            1 -> {
                                R.string.type_anime
                            }
                            4 -> {
                                R.string.type_characters
                            }
                            2 -> {
                                R.string.type_manga
                            }
                            5 -> {
                                R.string.people
                            }
                            6 -> {
                                R.string.company
                            }
                            7 -> {
                                R.string.magazine
                            }
                            else -> {
                                R.string.other
                            }
                        })

                        /** Process type of content i.e article or news **/
                        type.setText(
                            when (profile?.type) {
                                // Only type 2 counts as an article; null and every other value
                                // take the news label and the blue background.
                                2 -> {
                                    type.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_orange)
                                    R.string.article
                                }
                                else -> {
                                    type.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_midnight_blue)
                                    R.string.type_news
                                }
                            }
                        )

                        appBarTitle.text = profile?.heading

                        heading.text = profile?.heading

                        webView.setBackgroundColor(Color.TRANSPARENT)

                        // Launched on lifecycleScope, so the work is cancelled with the activity
                        // and runs on the main thread, alongside the WebView setup that follows.
                        activity.lifecycleScope.launch {
                            activity.processArticleContent()
                        }

                        activity.binding.webView.run {

                            /** Enable JavaScript in the WebView **/
                            settings.javaScriptEnabled = true

                            // The client is set before loadUrl so the first page load already
                            // reports to loadingHandler.
                            webViewClient = activity.loadingHandler


                            /** Pass the current app theme to the page as a URL parameter **/
                            val themeKey = activity.getString(R.string.preference_app_theme)
                            // A missing preference falls back to "DARK", and any value except
                            // "LIGHT" becomes MODE_NIGHT_YES; the AppCompatDelegate integer, not
                            // the preference text, is what goes into the mode parameter of the
                            // page URL, with user_id 0 when no user is set.
                            val appTheme =
                                SharedPreferencesManager.getStringSharedPreferences(activity, themeKey, "DARK") ?: "DARK"

                            val theme = when (appTheme) {
                                "LIGHT" -> {
                                    AppCompatDelegate.MODE_NIGHT_NO
                                }
                                else -> {
                                    AppCompatDelegate.MODE_NIGHT_YES
                                }
                            }

                            /** Load the article content page **/
                            loadUrl("https://content-host.example/apis/v11/articles/load_article_content.php?user_id=${activity.user?.mstaId ?: 0}&article_id=${activity.articleId}&mode=$theme&language=${resources.getString(R.string.app_language_code)}")
                        }
                    }
                }
            }
            4 -> ArticleContentActivity.run {
                activity.binding.run {
                    // Any state other than Loading or Success, null included, shows the error view.
                    when (value as NetworkResultStatus?) {
                        // Exactly one of the three header containers is visible after each status.
                        NetworkResultStatus.Loading -> {
                            headerProgressShimmer.visibility = VISIBLE
                            headerLoadingErrorParent.visibility = GONE
                            headerParent.visibility = GONE
                        }
                        NetworkResultStatus.Success -> {
                            headerProgressShimmer.visibility = GONE
                            headerLoadingErrorParent.visibility = GONE
                            headerParent.visibility = VISIBLE
                        }
                        else -> {
                            headerProgressShimmer.visibility = GONE
                            headerLoadingErrorParent.visibility = VISIBLE
                            headerParent.visibility = GONE
                        }
                    }
                }
            }
            5 -> ArticleContentActivity.run {
                activity.run {

                    // Checked before assigning, so the ad roll runs when the previous config was
                    // null; a null value keeps the next emission counting as the first.
                    val initialConfig = userSession == null

                    userSession = value as RemoteConfig?

                    if (initialConfig) {

                        /** Skip ads for members other than NORMAL, CONTENT_CREATOR and FORMER_MODERATOR **/
                        if (user?.membership != "NORMAL"
                            && user?.membership != "CONTENT_CREATOR"
                            && user?.membership != "FORMER_MODERATOR"
                            && user != null
                        ) return@run

                        // With no user the ad path still runs; the early return applies only to a
                        // non-null user outside the three listed memberships.
                        val interstitialCapAdMob =
                            userSession?.adsCappingAdMobArticles ?: 5

                        // Random.nextInt(until = cap + 1) gives 0 to cap, so with the default cap
                        // of 5 a draw hits 1 one time in six. A cap of 0 never hits, and a cap
                        // below 0 makes nextInt throw, because its bound must be positive.
                        val interstitialCapUnity =
                            userSession?.adsCappingUnityArticles ?: 5

                        /** Select provider for interstitial ad **/
                        when (Random.nextInt(until = interstitialCapAdMob + 1)) {
                            1 -> {

                                /** Load admob interstitial ad **/
                                InterstitialAd.load(
                                    activity,
                                    getString(R.string.admob_interstitial_articles),
                                    AdRequest.Builder().build(),
                                    commentsHandler
                                )
                            }
                            else -> {
                                // Unity is tried only when the AdMob draw misses, with its own
                                // independent chance of 1 in cap + 1; at most one interstitial is
                                // requested per first config.
                                when (Random.nextInt(until = interstitialCapUnity + 1)) {
                                    1 -> {

                                        /** Load unity interstitial ad **/
                                        UnityAds.load(
                                            getString(R.string.unity_ads_interstitial),
                                            backHandler
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }
            6 -> ArticleContentActivity.run {
                // The emptiness check reads the old user before the new one is stored.
                val newArticle = value as User?
                val initialArticle = activity.user == null
                activity.user = newArticle

                /** Load the article only for the first user value **/
                if (initialArticle) {

                    // Runs when the previous user was null, so a null emission followed by a user
                    // loads the article again.
                    activity.loadArticle()

                }
            }
            else -> ArticleContentActivity.run {
                // Same as branch 1: the value must be a non-null string resource id.
                Snackbar.make(activity.binding.root, activity.getString(value as Int), Snackbar.LENGTH_LONG).run {
                    setAction(activity.getString(R.string.ok)) {}
                    show()
                }
            }
        }
    }
}
