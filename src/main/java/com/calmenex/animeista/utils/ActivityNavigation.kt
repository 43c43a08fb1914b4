/*
 * Opens the app's detail and profile screens. Each method builds an explicit Intent for one
 * activity and fills a Bundle with that activity's extras: numeric ids become strings, and display
 * data such as title, name or image goes in as passed. The Bundle is attached as the Intent's
 * extras. Every method except userProfile starts with a shared-element scene transition when a
 * shared view is available and it has an Activity, and otherwise starts the activity without one.
 * The anime and manga methods also read the title-language preference to choose which title to
 * send.
 */
package com.calmenex.animeista.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View

import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.News
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import com.calmenex.animeista.ui.activities.NewsArticleActivity
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity

/**
 * Holds no state, so its methods can be called from any screen in any order.
 */
object ActivityNavigation {
    /**
     * The user id is stored as a string, so the receiving screen must read "user_id" with
     * getString; username may be null.
     */
    fun userProfile(context: Context, userId: Int, username: String? = null) {
        val intent = Intent(context, UserProfileActivity::class.java)
        val bundle = Bundle()

        bundle.putString("user_id", userId.toString())
        bundle.putString("username", username)
        intent.putExtras(bundle)

        context.startActivity(intent, bundle)
    }

    /**
     * The id is converted with toString, so a null animeId arrives as the string "null". A scene
     * transition needs both sharedView and activity, because makeSceneTransitionAnimation takes an
     * Activity.
     */
    fun animeDetails(sharedView: View?, context: Context, activity: Activity? = null, animeId: Int? = null, title: String? = null, titleEn: String? = null, image: String? = null) {
        val intent = Intent(context, AnimeDetailsActivity::class.java)
        val bundle = Bundle()

        bundle.putString("anime_id", animeId.toString())
        //use the English title when the app is set to English titles and one exists
        if(SharedPreferencesManager.getStringSharedPreferences(context, context.getString(R.string.preference_app_titles_language), "en") == "en" && !titleEn.isNullOrEmpty()) {
            bundle.putString("title", titleEn)
        } else {
            bundle.putString("title", title)
        }
        bundle.putString("image", image)
        intent.putExtras(bundle)

        if (sharedView != null && activity != null) {
            // Pairs the view with its own transitionName; the opened screen must give its matching
            // view the same name for the shared-element animation to link them.
            val options = ActivityOptions.makeSceneTransitionAnimation(activity,
                Pair.create(sharedView, sharedView.transitionName))
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Works the same way as animeDetails, but puts the id under "manga_id" and opens the manga
     * screen.
     */
    fun mangaDetails(sharedView: View?, context: Context, activity: Activity? = null, mangaId: Int? = null, title: String? = null, titleEn: String? = null, image: String? = null) {
        val intent = Intent(context, MangaDetailsActivity::class.java)
        val bundle = Bundle()

        // A null mangaId is sent as the string "null".
        bundle.putString("manga_id", mangaId.toString())
        //use the English title when the app is set to English titles and one exists
        if(SharedPreferencesManager.getStringSharedPreferences(context, context.getString(R.string.preference_app_titles_language), "en") == "en" && !titleEn.isNullOrEmpty()) {
            bundle.putString("title", titleEn)
        } else {
            bundle.putString("title", title)
        }
        bundle.putString("image", image)
        intent.putExtras(bundle)

        if (sharedView != null && activity != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity,
                Pair.create(sharedView, sharedView.transitionName))
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Unlike the anime and manga methods, this sends the name as given and does not check the
     * title-language preference.
     */
    fun characterDetails(sharedView: View?, context: Context, activity: Activity? = null, characterId: Int? = null, name: String? = null, photo: String? = null) {
        val intent = Intent(context, CharacterDetailsActivity::class.java)
        val bundle = Bundle()

        bundle.putString("character_id", characterId.toString())
        bundle.putString("name", name)
        bundle.putString("photo", photo)
        intent.putExtras(bundle)

        if (sharedView != null && activity != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity,
                Pair.create(sharedView, sharedView.transitionName))
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Takes a non-null Activity, so only sharedView decides whether the transition is used, and
     * the activity itself starts the screen.
     */
    fun personDetails(sharedView: View?, activity: Activity, personId: Int, name: String? = null, photo: String? = null) {
        val intent = Intent(activity, PersonDetailsActivity::class.java)
        val bundle = Bundle()

        bundle.putString("person_id", personId.toString())
        bundle.putString("name", name)
        bundle.putString("photo", photo)
        intent.putExtras(bundle)

        if (sharedView != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity,
                Pair.create(sharedView, sharedView.transitionName))
            activity.startActivity(intent, options.toBundle())
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Follows the same pattern as personDetails, sending the logo under the "logo" key.
     */
    fun companyDetails(sharedView: View?, activity: Activity, companyId: Int, name: String? = null, logo: String? = null) {

        val intent = Intent(activity, CompanyDetailsActivity::class.java)
        val bundle = Bundle()

        bundle.putString("company_id", companyId.toString())
        bundle.putString("name", name)
        bundle.putString("logo", logo)

        intent.putExtras(bundle)

        if (sharedView != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity,
                Pair.create(sharedView, sharedView.transitionName))
            activity.startActivity(intent, options.toBundle())
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * A non-null newsId takes precedence, and then no heading is sent. Otherwise the id and
     * heading come from news.
     */
    fun newsDetails(sharedView: View?, activity: Activity, newsId: String? = null, news: News? = null) {
        val intent = Intent(activity, NewsArticleActivity::class.java)
        val bundle = Bundle()

        if (newsId != null) {
            bundle.putString("news_id", newsId)
        } else {
            // If news is also null, news_id becomes the string "null" and the heading stays null.
            bundle.putString("news_id", news?.mstaId.toString())
            bundle.putString("news_heading", news?.heading)
        }
        intent.putExtras(bundle)

        if (sharedView != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity,
                Pair.create(sharedView, sharedView.transitionName))
            activity.startActivity(intent, options.toBundle())
        } else {
            activity.startActivity(intent)
        }
    }
}
