/*
 * Collects the paged favorites list that a user fragment shows and pushes every page into the
 * fragment's paging adapter. FavoritesLoader reads the fragment's loadType, ownerId and user to
 * pick one view-model flow. A per-type collector built on the shared submitter then forwards each
 * PagingData. The adapter cast holds only when pagingAdapter was built for the item type that
 * matches loadType.
 */
package com.calmenex.animeista.ui.fragments

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.Person

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Holds no state of its own, and every call rereads the fragment's fields, so they must be set
 * before invoke runs.
 */
internal class FavoritesLoader(private val fragment: UserFavoritesFragment) {

    // loadType: 1 anime, 2 manga, 4 characters, 5 people, 6 companies.
    // Another user's anime and manga favorites use the PG flow, the own ones the RM flow.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any other loadType, such as 3, matches no branch, and invoke returns without collecting
        // anything.
        when (fragment.loadType) {
            1 -> {
                // If ownerId is null and the user's mstaId is not, this test is true and the PG
                // flow runs with the user's own id. If both are null, the RM flow gets id 0.
                if (fragment.user?.mstaId != fragment.ownerId) {
                    // collectLatest suspends while the flow lives, so invoke returns only when the
                    // flow completes or the coroutine is cancelled. A new page cancels any
                    // submitData still running for the previous one.
                    fragment.animeViewModel.favoriteAnimeListPGFlow(fragment.ownerId ?: fragment.user?.mstaId ?: 0, fragment.resources.getString(R.string.app_language_code)).collectLatest(
                        animeListPgCollector(fragment)
                    )
                } else fragment.animeViewModel.favoriteAnimeListRMFlow(fragment.ownerId ?: fragment.user?.mstaId ?: 0, fragment.resources.getString(R.string.app_language_code)).collectLatest(
                    animeListRmCollector(fragment)
                )
            }
            2 -> {
                if (fragment.user?.mstaId != fragment.ownerId) {
                    fragment.mangaViewModel.favoriteMangaListPGFlow(fragment.ownerId ?: fragment.user?.mstaId ?: 0, fragment.resources.getString(R.string.app_language_code)).collectLatest(
                        mangaListPgCollector(fragment)
                    )
                } else fragment.mangaViewModel.favoriteMangaListRMFlow(fragment.ownerId ?: fragment.user?.mstaId ?: 0, fragment.resources.getString(R.string.app_language_code)).collectLatest(
                    mangaListRmCollector(fragment)
                )
            }
            // Characters also pass the fragment's charactersLoveStatus, along with the owner id
            // and language code.
            4 -> fragment.charactersViewModel.lovedCharactersListFlow(
                fragment.ownerId ?: fragment.user?.mstaId ?: 0,
                fragment.charactersLoveStatus,
                fragment.resources.getString(R.string.app_language_code)
            ).collectLatest(lovedCharactersCollector(fragment))
            // People and companies each use one flow, with no split between the user's own
            // favorites and another user's.
            5 -> fragment.peopleViewModel.favoritePeopleListFlow(
                fragment.ownerId ?: fragment.user?.mstaId ?: 0,
                fragment.resources
                .getString(
                    R.string.app_language_code
                )
            ).collectLatest(peopleCollector(fragment))
            6 -> fragment.companiesViewModel.favoriteCompaniesListFlow(
                fragment.ownerId ?: fragment.user?.mstaId ?: 0,
                fragment.resources
                .getString(
                    R.string.app_language_code
                )
            ).collectLatest(companiesCollector(fragment))
        }
    }
}

/** Hands each page of a favorites flow to the fragment's adapter (built for the same loadType). */
@Suppress("UNCHECKED_CAST")
private fun <T : Any> submitter(fragment: UserFavoritesFragment): suspend (PagingData<T>) -> Unit =
    { (fragment.pagingAdapter as PagingDataAdapter<T, *>).submitData(it) }
/**
 * The PG and RM collectors for a type are identical, and each one only fixes the item type for
 * submitter.
 */
internal fun animeListPgCollector(fragment: UserFavoritesFragment) = submitter<Anime>(fragment)
internal fun animeListRmCollector(fragment: UserFavoritesFragment) = submitter<Anime>(fragment)
internal fun mangaListPgCollector(fragment: UserFavoritesFragment) = submitter<Manga>(fragment)
internal fun mangaListRmCollector(fragment: UserFavoritesFragment) = submitter<Manga>(fragment)
internal fun lovedCharactersCollector(fragment: UserFavoritesFragment) = submitter<Character>(fragment)
internal fun peopleCollector(fragment: UserFavoritesFragment) = submitter<Person>(fragment)
internal fun companiesCollector(fragment: UserFavoritesFragment) = submitter<Company>(fragment)
