/*
 * Supplies offset-keyed pages to the Paging library from one of three remote list endpoints,
 * picked by a mode fixed at construction. load casts the owner to the repository type for that
 * mode and passes the stored query values plus the current offset and load size to the endpoint. A
 * refresh always restarts at offset zero.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import java.io.IOException

class PagedFetcher : PagingSource<Int, Any> {

    /**
     * load casts this by mode: FavoriteRepository for 0, LocalDataRepository for 1,
     * RemoteConfigStore for any other value. A mismatched type throws ClassCastException, which
     * neither catch clause handles.
     */
    val owner: Any
    /**
     * pageIndex, pageSize and sortOrder go unchanged as the first three arguments of every
     * endpoint call, in that order.
     */
    val pageIndex: Int
    val pageSize: Int
    val sortOrder: Int
    // 决定使用哪个接口加载分页数据
    val mode: Int

    constructor(repo: Any, pageIndex: Int, pageSize: Int, sortOrder: Int, mode: Int) {
        this.mode = mode
        this.owner = repo
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.sortOrder = sortOrder
    }

    /**
     * In every mode this returns 0 when the state has an anchor and null otherwise, so a refresh
     * reloads from the first item.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return when (this.mode) {
            0, 1 -> {
                if (state.anchorPosition != null) 0 else null
            }
            else -> {
                if (state.anchorPosition != null) 0 else null
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        when (this.mode) {
            0 -> {
                try {
                    // The key is an item offset, and a null key on the first load becomes 0. With
                    // loadSize 30, a non-empty result gives nextKey 30, then 60 on the next load.
                    val page = params.key ?: 0
                    val appResponse = (owner as FavoriteRepository).cacheSource.commentApi
                        .loadCommentReactors(pageIndex, pageSize, sortOrder, page, params.loadSize, "YOUR_API_TOKEN")
                    // An empty list sets nextKey to null, which ends appending. prevKey is null on
                    // every page, so nothing is ever prepended.
                    return if (appResponse.data.isEmpty()) {
                        LoadResult.Page(appResponse.data, null, null)
                    } else {
                        LoadResult.Page(appResponse.data, null, page + params.loadSize)
                    }
                } catch (e: IOException) {
                    return LoadResult.Error(e)
                } catch (e: HttpException) {
                    return LoadResult.Error(e)
                }

            }
            1 -> {
                try {
                    val page = params.key ?: 0
                    // This branch uses the same offset and end-of-list handling as mode 0, but the
                    // owner must be a LocalDataRepository.
                    val appResponse = (owner as LocalDataRepository).cacheSource.postApi
                        .loadPostReactors(pageIndex, pageSize, sortOrder, page, params.loadSize, "YOUR_API_TOKEN")
                    return if (appResponse.data.isEmpty()) {
                        LoadResult.Page(appResponse.data, null, null)
                    } else {
                        LoadResult.Page(appResponse.data, null, page + params.loadSize)
                    }
                } catch (e: IOException) {
                    return LoadResult.Error(e)
                } catch (e: HttpException) {
                    return LoadResult.Error(e)
                }

            }
            else -> {
                try {
                    val page = params.key ?: 0
                    // Every mode other than 0 and 1 lands here.
                    val appResponse = (owner as RemoteConfigStore).cacheSource.userService
                        .loadFollowings(pageIndex, pageSize, sortOrder, page, params.loadSize, "YOUR_API_TOKEN")
                    return if (appResponse.data.isEmpty()) {
                        LoadResult.Page(appResponse.data, null, null)
                    } else {
                        LoadResult.Page(appResponse.data, null, page + params.loadSize)
                    }
                } catch (e: IOException) {
                    return LoadResult.Error(e)
                } catch (e: HttpException) {
                    return LoadResult.Error(e)
                }

            }
        }
    }
}
