@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.calmenex.animeista.data.repositories

import androidx.paging.LoadType
import app.model.MangaResponse
import app.model.RemoteKeys

// Stores a fetched page of the user's manga list; a refresh first drops the cached key and
// the entries of the mediator's list type.
internal class MangaMyListRemoteMediatorInsertAction(
   private val loadType: LoadType,
   private val repository: MangaRepository,
   private val mediator: MangaRepository.MangaMyListRemoteMediator,
   private val loadKey: Int,
   private val response: MangaResponse
) : suspend () -> Unit {

   override suspend fun invoke() {
      if (loadType == LoadType.REFRESH) {
         repository.appDatabase.remoteKeysDao().clearByLabel("label_my_manga_list")
         // Only entries of this mediator's list type are dropped, so other list types stay cached.
         repository.appDatabase.mangaDao().clearListType(mediator.myListType)
      }

      // Stores the next offset, the current key plus 25. The key is shared by every list type
      // under one label.
      repository.appDatabase.remoteKeysDao().insertOrReplace(RemoteKeys("label_my_manga_list", loadKey + 25))
      repository.appDatabase.mangaDao().insertRange(response.data)
   }
}
