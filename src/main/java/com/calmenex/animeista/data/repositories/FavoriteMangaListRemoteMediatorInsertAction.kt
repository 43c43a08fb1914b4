package com.calmenex.animeista.data.repositories

import androidx.paging.LoadType
import app.model.MangaResponse
import app.model.RemoteKeys

// Stores a fetched page of favorite manga; a refresh first drops the cached key and entries.
internal class FavoriteMangaListRemoteMediatorInsertAction(
   private val loadType: LoadType,
   private val repository: MangaRepository,
   private val loadKey: Int,
   private val response: MangaResponse
) : suspend () -> Unit {

   override suspend fun invoke() {
      // Clearing before inserting keeps a refresh from mixing old entries with the new first page.
      if (loadType == LoadType.REFRESH) {
         repository.appDatabase.remoteKeysDao().clearByLabel("label_favorite_manga")
         repository.appDatabase.mangaDao().clearAll()
      }

      // The stored key is the next page's offset: the current key plus the page size, so a key of
      // 0 stores 25. It must match the size the request used.
      repository.appDatabase.remoteKeysDao().insertOrReplace(RemoteKeys("label_favorite_manga", loadKey + 25))
      repository.appDatabase.mangaDao().insertRange(response.data)
   }
}
