/*
 * Routes LiveData updates to a handler chosen by the index fixed at construction. Indices 0 and 1
 * write the new list entry into the details held by a callback object from CallbackRegistry, then
 * ask that object to redraw. Index 2 forwards a non-null rating to
 * CharacterDetailFragment.ratingCallback.
 */
package app.ui

import androidx.lifecycle.Observer
import app.model.AnimeUserRatingAndReview
import app.model.ArticleEditor
import app.model.MyAnimeList
import app.model.MyMangaList

class CallbackObserver(val index: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (index) {
            0 -> {
                CallbackRegistry.myAnimeListCallback.apply {
                    // A null value is stored as is. If animeDetails or userLibrary is null the
                    // assignment is skipped, and the refresh below then receives null.
                    holder.animeDetails?.userLibrary?.myAnimeList = o as MyAnimeList?
                    holder.refreshMyAnimeList(
                        holder.animeDetails?.userLibrary?.myAnimeList
                    )
                }
            }
            1 -> {
                CallbackRegistry.myMangaListCallback.apply {
                    fragment.mangaDetails?.userLibrary?.myMangaList = o as MyMangaList?
                    fragment.refreshMyMangaList(
                        fragment.mangaDetails?.userLibrary?.myMangaList
                    )
                }
            }
            // A value of another type throws ClassCastException here, while null skips the
            // callback entirely.
            2 -> (o as AnimeUserRatingAndReview?)?.let {
                CharacterDetailFragment.ratingCallback.onItemReady(
                    it
                )
            }
            3 -> (o as String?)?.let { }
            else -> (o as ArticleEditor?)?.let { }
        }
    }
}
