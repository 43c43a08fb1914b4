/*
 * Fetches one page of a remote list and stores it in the database, with the endpoint and page type
 * chosen by mode. Each branch first picks the key to request from the sync mode. PUMPER starts at
 * key 0, SUCCESSOR stops at once, and NORMAL reads the stored next key inside a transaction. The
 * branch then calls the matching API with a page size of 25 and hands the page and its key to a
 * second transaction for storage. The result is Success(true) when no request was made or the page
 * came back empty, and Success(false) otherwise.
 */
package app.sync

import androidx.room.withTransaction
import java.io.IOException

/**
 * Загружает страницы списков из API и сохраняет их в базе данных
 *
 * @property owner  владелец базы данных и API
 */
class TokenSyncWorker(val owner: ActiveGroup, val itemId: Int, val pageNumber: Int,
                      val name: String, val mode: Int) : SyncMediator()
{
    override suspend fun doWork(syncMode: SyncMode): Result
    {
        return try
        {
            // Modes 0, 1 and 2 have their own branches, and any other value falls through to the
            // manga list branch.
            when (mode)
            {
                0 ->
                {
                    val nextKey: Int = when (syncMode)
                    {
                        SyncMode.PUMPER ->
                        {
                            0
                        }
                        SyncMode.SUCCESSOR ->
                        {
                            // A return inside try leaves doWork directly, so SUCCESSOR never makes
                            // a network call.
                            return Result.Success(true)
                        }
                        SyncMode.NORMAL ->
                        {
                            // The key is read in its own transaction. A null next key ends the
                            // sync with Success(true) and no request.
                            owner.database.withTransaction(CallbackRegistry(owner, 0)).nextKey ?: return Result.Success(true)
                        }
                    }
                    // The page size is fixed at 25, so a full page holds 25 items.
                    val response: AnimePage = owner.api.accountApi.getAnimeList(itemId, pageNumber, name, nextKey,
                        25, "YOUR_API_TOKEN")
                    // The network call has already finished when the page and the key it was
                    // fetched with are stored here.
                    owner.database.withTransaction(HostFragment(syncMode, owner, this, nextKey, response, 0))
                    // For example, an empty data list gives Success(true), while 25 items give
                    // Success(false).
                    return Result.Success(response.data.isEmpty())
                }

                1 ->
                {
                    val nextKey: Int = when (syncMode)
                    {
                        SyncMode.PUMPER ->
                        {
                            0
                        }
                        SyncMode.SUCCESSOR ->
                        {
                            return Result.Success(true)
                        }
                        SyncMode.NORMAL ->
                        {
                            // Branches 1 and 2 both read their key through ClickListener, with
                            // arguments 0 and 1 respectively.
                            owner.database.withTransaction(ClickListener(owner, 0)).nextKey ?: return Result.Success(true)
                        }
                    }

                    val response: ChapterPage = owner.api.chapterApi.getChapters(itemId, pageNumber, name, nextKey,
                        25, "YOUR_API_TOKEN")
                    // Unlike HostFragment in the other branches, FragmentDelegateLambda is not
                    // given this worker.
                    owner.database.withTransaction(FragmentDelegateLambda(syncMode, owner, nextKey, response, 1))
                    return Result.Success(response.data.isEmpty())
                }

                2 ->
                {
                    val nextKey: Int = when (syncMode)
                    {
                        SyncMode.PUMPER ->
                        {
                            0
                        }
                        SyncMode.SUCCESSOR ->
                        {
                            return Result.Success(true)
                        }
                        SyncMode.NORMAL ->
                        {
                            owner.database.withTransaction(ClickListener(owner, 1)).nextKey ?: return Result.Success(true)
                        }
                    }

                    val response: CharacterPage = owner.api.pageService.loadCharacters(itemId, pageNumber, name, nextKey,
                        25, "YOUR_API_TOKEN")
                    owner.database.withTransaction(FragmentDelegateLambda(syncMode, owner, nextKey, response, 2))
                    return Result.Success(response.data.isEmpty())
                }

                else ->
                {
                    val nextKey: Int = when (syncMode)
                    {
                        SyncMode.PUMPER ->
                        {
                            0
                        }
                        SyncMode.SUCCESSOR ->
                        {
                            return Result.Success(true)
                        }
                        SyncMode.NORMAL ->
                        {
                            // The fallback branch reads its key through LoadCountBlock rather than
                            // ClickListener.
                            owner.database.withTransaction(LoadCountBlock(owner, 1)).nextKey ?: return Result.Success(true)
                        }
                    }

                    val response: MangaPage = owner.api.mangaApi.loadMyMangaList(itemId, pageNumber, name, nextKey,
                        25, "YOUR_API_TOKEN")
                    owner.database.withTransaction(HostFragment(syncMode, owner, this, nextKey, response, 2))
                    return Result.Success(response.data.isEmpty())
                }
            }

        }

        catch (e: IOException)
        {
            // Only IOException and PagingException become Failure. Any other exception propagates
            // to the caller.
            Result.Failure(e)
        }

        catch (n: PagingException)
        {
            Result.Failure(n)
        }

    }

}
