/*
 * Feeds offset-keyed pages to the Paging library from one of three FavoriteRepository endpoints
 * that take a text filter. Each constructor fixes the mode and the query values. load sends
 * pageIndex, loadStartWith and extra, along with the current offset and load size, to the endpoint
 * for that mode. A refresh restarts at offset zero whenever an anchor exists.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import java.io.IOException

class StringPagedFetcher : PagingSource<Int, Any> {

    /**
     * This is always a FavoriteRepository, because every constructor takes one. load casts it back
     * to reach cacheSource.
     */
    val owner: Any
    val pageIndex: Int
    val loadStartWith: String
    val extra: String?
    // 决定使用哪个接口加载分页数据
    val mode: Int

    /**
     * This constructor selects mode 0, the company list endpoint.
     */
    constructor(repo: FavoriteRepository, pageIndex: Int, loadStartWith: String, extra: String?) {
        this.mode = 0
        this.owner = repo
        this.pageIndex = pageIndex
        this.loadStartWith = loadStartWith
        this.extra = extra
    }

    /**
     * The trailing Byte only tells this overload apart from the first constructor, and it selects
     * mode 1, the people list endpoint.
     */
    constructor(repo: FavoriteRepository, pageIndex: Int, loadStartWith: String, extra: String?, flag: Byte) {
        this.mode = 1
        this.owner = repo
        this.pageIndex = pageIndex
        this.loadStartWith = loadStartWith
        this.extra = extra
    }

    /**
     * This constructor selects mode 2 and fixes loadStartWith to CONTENT_CREATOR, so callers
     * supply only pageIndex and extra.
     */
    constructor(repo: FavoriteRepository, pageIndex: Int, extra: String?) {
        this.mode = 2
        this.owner = repo
        this.pageIndex = pageIndex
        this.loadStartWith = "CONTENT_CREATOR"
        this.extra = extra
    }

    /**
     * All three branches return 0 when there is an anchor and null otherwise. A null key then
     * falls back to offset 0 inside load.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return when (this.mode) {
            0 -> { if (state.anchorPosition != null) 0 else null }
            1 -> { if (state.anchorPosition != null) 0 else null }
            else -> { if (state.anchorPosition != null) 0 else null }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        when (this.mode) {
            0 -> {
                try {
                    // A null key becomes offset 0. With loadSize 20, a non-empty page sets nextKey
                    // to 20, while an empty page sets it to null, which stops appending. prevKey
                    // stays null, so there is no prepending.
                    val page = params.key ?: 0
                    val appResponse = (owner as FavoriteRepository).cacheSource.uploadApi
                        .loadCompaniesList(pageIndex, loadStartWith, extra, page, params.loadSize, "YOUR_API_TOKEN")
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
                    // Mode 1 uses the same argument order as mode 0, sending pageIndex,
                    // loadStartWith, extra, offset, load size and token.
                    val appResponse = (owner as FavoriteRepository).cacheSource.mediaApi
                        .loadPeopleList(pageIndex, loadStartWith, extra, page, params.loadSize, "YOUR_API_TOKEN")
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
                    // Unlike the other two modes, this endpoint takes extra last, after the offset
                    // and load size, and receives no token argument.
                    val appResponse = (owner as FavoriteRepository).cacheSource.feedApi
                        .loadMembershipApplications(pageIndex, loadStartWith, page, params.loadSize, extra)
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
