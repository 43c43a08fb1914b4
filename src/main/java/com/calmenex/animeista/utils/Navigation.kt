/*
 * Starts the app's detail and listing screens: each function builds an explicit Intent for one
 * activity and packs its arguments as Bundle extras under fixed string keys that the target screen
 * reads back. Ids go in as strings for the profile, detail and article screens but as ints for the
 * genre and magazine listings, so a key's type must match on both sides. Anime and manga titles
 * are chosen by the titles-language preference, read through SPManager. When a source view is
 * passed (and an activity, where that parameter is nullable), the launch uses a shared-element
 * scene transition keyed by the view's transitionName; otherwise it is a plain start.
 */
package com.calmenex.animeista.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.FragmentManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Article
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity

object Navigation {

    fun userProfile(context: Context, userId: Int, username: String? = null){
        val intent = Intent(context, UserProfileActivity::class.java)
        val options = Bundle()
        // The numeric id travels as a string under "user_id"; a null username is still put under
        // "username" with a null value.
        options.putString("user_id", userId.toString())
        options.putString("username", username)
        intent.putExtras(options);
        // The same Bundle is passed both as the extras and as the activity-options argument of
        // startActivity.
        context.startActivity(intent, options)
    }

    fun animeDetails(v: View? = null, context: Context, activity: Activity? = null, animeId: Int? = null, title: String? = null, titleEn: String? = null, image: String? = null){
        val intent = Intent(context, AnimeDetailsActivity::class.java)
        val options = Bundle()
        // A null animeId becomes the text "null" through Kotlin's nullable toString, so the target
        // screen receives "null" rather than a missing key.
        options.putString("anime_id", animeId.toString())
        // Reads the titles-language preference, with "en" when it is unset; the key comes from a
        // string resource, so it must match the key used wherever that preference is saved.
        val titleLanguage = SPManager.getString(context, context.getString(R.string.preference_app_titles_language), "en")
        // The English title wins only when the preference is exactly "en" and titleEn is
        // non-empty; e.g. language "en", titleEn "" and title "X" sends "X", and any other
        // language always sends title.
        val titleToUse = if (titleLanguage == "en" && !titleEn.isNullOrEmpty()) titleEn else title
        options.putString("title", titleToUse)
        options.putString("image", image)
        intent.putExtras(options);
        // The shared-element transition needs both a view and an activity; if either is null, the
        // screen opens without animation.
        if(v != null && activity != null)
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(v, v.transitionName)).toBundle())
        else
            context.startActivity(intent)
    }

    fun mangaDetails(v: View? = null, context: Context, activity: Activity? = null, mangaId: Int? = null, title: String? = null, titleEn: String? = null, image: String? = null){
        val intent = Intent(context, MangaDetailsActivity::class.java)
        val options = Bundle()
        // Mirrors animeDetails under "manga_id"; the title rule and the "null" text for a missing
        // id are the same.
        options.putString("manga_id", mangaId.toString())
        val titleLanguage = SPManager.getString(context, context.getString(R.string.preference_app_titles_language), "en")
        val titleToUse = if (titleLanguage == "en" && !titleEn.isNullOrEmpty()) titleEn else title
        options.putString("title", titleToUse)
        options.putString("image",  image)
        intent.putExtras(options);
        if(v != null && activity != null)
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(v, v.transitionName)).toBundle())
        else
            context.startActivity(intent)
    }

    fun characterDetails(v: View? = null, context: Context, activity: Activity? = null, characterId: Int? = null, name: String? = null, photo: String? = null){
        val intent = Intent(context, CharacterDetailsActivity::class.java)
        val options = Bundle()
        // As with anime, a null characterId is sent as "null"; name and photo pass through
        // unchanged, with no title-language choice.
        options.putString("character_id", characterId.toString())
        options.putString("name", name)
        options.putString("photo", photo)
        intent.putExtras(options);
        if(v != null && activity != null)
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(v, v.transitionName)).toBundle())
        else
            context.startActivity(intent)
    }

    /**
     * Here the Activity and personId are required, so the activity is both the Intent context and
     * the transition source, and only v decides whether to animate.
     */
    fun personDetails(v: View? = null, activity: Activity, personId: Int, name: String? = null, photo: String? = null){
        val intent = Intent(activity, PersonDetailsActivity::class.java)
        val options = Bundle()
        options.putString("person_id", personId.toString())
        options.putString("name", name)
        options.putString("photo", photo)
        intent.putExtras(options);
        if(v != null)
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(v, v.transitionName)).toBundle())
        else
            activity.startActivity(intent)
    }

    /**
     * Same pattern as personDetails, with the logo under "logo".
     */
    fun companyDetails(v: View? = null, activity: Activity, companyId: Int, name: String? = null, logo: String? = null){
        val intent = Intent(activity, CompanyDetailsActivity::class.java)
        val options = Bundle()
        options.putString("company_id", companyId.toString())
        options.putString("name", name)
        options.putString("logo", logo)
        intent.putExtras(options);
        if(v != null)
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(v, v.transitionName)).toBundle())
        else
            activity.startActivity(intent)
    }

    fun articleContent(v: View? = null, activity: Activity, articleId: String? = null, article: Article? = null){
        val intent = Intent(activity, ArticleContentActivity::class.java)
        val options = Bundle()
        // An explicit articleId takes priority and sends no heading; otherwise the id and heading
        // come from article, and a null article yields "null" as the id and a null heading.
        if (articleId != null) {
            options.putString("article_id", articleId)
        } else {
            options.putString("article_id", article?.mstaId.toString())
            options.putString("article_heading", article?.heading)
        }
        intent.putExtras(options);
        if(v != null)
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(v, v.transitionName)).toBundle())
        else
            activity.startActivity(intent)
    }

    /** The genre's listing, as GenreChipClickListener opens it; load type 2 (manga) is the manga details' one. */
    fun genreDetails(fragmentManager: FragmentManager? = null, context: Context? = null, activity: Activity, genreId: Int, genreName: String? = null, loadType: Int = 2){
        // Falls back to activity when no context is given, but the launch always goes through
        // activity and never uses a scene transition.
        val intent = Intent(context ?: activity, LoadByGenreActivity::class.java)
        // Unlike the detail screens, the id and load type go in as ints, so the reader must use
        // getInt; e.g. genreId 1 with the default loadType 2 puts load_type=2 and genre_id=1.
        intent.putExtras(Bundle().apply { putInt("load_type", loadType); putInt("genre_id", genreId); putString("genre_title", genreName) })
        activity.startActivity(intent)
    }

    /** The magazine's (serialization's) manga, as LoadByMagazineActivity reads them. */
    fun serializationDetails(fragmentManager: FragmentManager? = null, context: Context? = null, activity: Activity, serializationId: Int, serializationName: String? = null){
        // Same context fallback as genreDetails; "magazine_id" is an int extra and
        // "magazine_title" may be null.
        val intent = Intent(context ?: activity, LoadByMagazineActivity::class.java)
        intent.putExtras(Bundle().apply { putInt("magazine_id", serializationId); putString("magazine_title", serializationName) })
        activity.startActivity(intent)
    }
}
