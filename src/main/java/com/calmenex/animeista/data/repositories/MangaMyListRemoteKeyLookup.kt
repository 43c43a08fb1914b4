/*
 * Suspend callable that returns the user's manga list stored paging key.
 */
package com.calmenex.animeista.data.repositories

import app.model.RemoteKeys

internal class MangaMyListRemoteKeyLookup(
   private val repository: MangaRepository
) : suspend () -> RemoteKeys? {

   override suspend fun invoke(): RemoteKeys? {
      // Reads the label that the my-list insert action clears and rewrites.
      return repository.appDatabase.remoteKeysDao().remoteKeyByLabel("label_my_manga_list")
   }
}
