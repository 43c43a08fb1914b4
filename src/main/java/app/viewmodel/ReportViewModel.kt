/*
 * Loads the staff screens' paged lists and sends responses to withdrawal requests and membership
 * applications. Each list method wraps its API call in a loader lambda handed to pages(), which
 * builds a Pager over OffsetPagingSource; the source passes a row offset and a count to the
 * lambda. The respond methods run in viewModelScope. On success they update the status of the
 * model passed in, in place, and they post either the server's message or the exception's message
 * to actionResult.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiServices
import app.model.MembershipApplication
import app.model.StaffLog
import app.model.StaffStarsWithdrawalRequest
import app.model.StarTransactionLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The staff lists (activity log, stars transactions log, stars withdrawal requests, membership
 * applications) and the answers to requests and applications, on the v11 client. Written from the
 * staff screens that call it: each list pages 25 rows by offset (position, page_size).
 */
class ReportViewModel : ViewModel() {
    /**
     * A getter, so the API is looked up on every use instead of being captured when the view model
     * is built.
     */
    private val api get() = ApiServices.instance.feedApi

    /** The server's message after a request or an application was answered. */
    val actionResult = MutableLiveData<String?>()

    fun getStaffActivityLog(userId: Int, action: String, sortType: Int, searchTerm: String, token: String): Flow<PagingData<StaffLog>> =
        pages { position, size -> api.loadStaffActivityLog(userId, action, sortType, searchTerm, position, size, token).data }

    fun getStarTransactionsLog(userId: Int, transaction: String, sortType: Int, searchTerm: String, token: String): Flow<PagingData<StarTransactionLog>> =
        pages { position, size -> api.loadStarsTransactionsLog(userId, transaction, sortType, searchTerm, position, size, token).data }

    fun getStarsWithdrawalRequests(userId: Int, token: String): Flow<PagingData<StaffStarsWithdrawalRequest>> =
        pages { position, size -> api.loadStarsWithdrawalRequests(userId, position, size, token).data }

    fun getMembershipApplications(userId: Int, membership: String, token: String): Flow<PagingData<MembershipApplication>> =
        pages { position, size -> api.loadMembershipApplications(userId, membership, position, size, token).data }

    /** response: 2 confirms, 3 denies; on success the row takes the new status. */
    fun respondStarsWithdrawalRequest(userId: Int, request: StaffStarsWithdrawalRequest, response: Int, token: String) =
        viewModelScope.launch {
            // Any thrown exception is caught and its message posted instead; a null request id is
            // sent as 0.
            actionResult.value = runCatching {
                api.respondStarsWithdrawalRequest(userId, request.id ?: 0, response, token)
                    .also { if (it.status == 200) request.status = it.data?.status ?: response }.message
            }.getOrElse { it.message }
        }

    fun respondMembershipApplication(userId: Int, application: MembershipApplication, response: Int, token: String) =
        viewModelScope.launch {
            actionResult.value = runCatching {
                // If the reply carries no status, the response code that was sent becomes the new
                // status; the application object is changed in place.
                api.membershipApplicationResponse(userId, application.id ?: 0, response, token)
                    .also { if (it.status == 200) application.status = it.data?.status ?: response }.message
            }.getOrElse { it.message }
        }

    /**
     * Every call builds a new Pager, so each call returns an independent flow that starts at
     * offset 0.
     */
    private fun <T : Any> pages(load: suspend (Int, Int) -> List<T>): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = 25, enablePlaceholders = false)) { OffsetPagingSource(load) }.flow
}

/** Pages a list by row offset; a page shorter than asked for (or empty) is the last. */
class OffsetPagingSource<T : Any>(private val load: suspend (Int, Int) -> List<T>) : PagingSource<Int, T>() {
    /**
     * There is no refresh key, so a refresh always reloads from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
        val position = params.key ?: 0
        val data = load(position, params.loadSize)
        // With PagingConfig's default initial load of three pages, the first call asks for 75
        // rows. If 75 come back, the next key is 75 and 25 rows are asked for; getting only 10
        // then ends the list. There is no previous key, so paging only moves forward.
        LoadResult.Page(data, null, if (data.size < params.loadSize) null else position + data.size)
    } catch (e: Exception) {
        // A failed load becomes an error result, which Paging reports as a load state instead of
        // throwing.
        LoadResult.Error(e)
    }
}
