/*
 * Wraps single network calls in cold flows that each emit one response, writing the returned data
 * to a local DAO first when that call's condition holds. Most calls go through owner's api and
 * database, but refreshRegistration uses the repository passed to it. submitReplyWithPhotos is the
 * only method that collects a flow itself: it turns photo URIs into multipart parts, then runs the
 * reply request on owner's dispatcher and launches collection in the view model's scope.
 */
package app.sync

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.model.EventResponse
import app.model.SupportTicketReplyResponse
import app.model.UserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import okhttp3.MultipartBody
import app.viewmodel.ReportViewModel
import app.analytics.AppHelpers

class FetchAndCacheFlow(
    private val owner: ActiveGroup
) {

    /**
     * Cold flow: the request and the insert run again on every collection, and an exception from
     * either reaches the collector with nothing emitted.
     */
    fun fetchEvent(
        status_view: Int,
        current_page: Int,
        search_query: String,
        sort_by: String,
        sort_order: String,
        api_key: String
    ): Flow<EventResponse> = flow {

        val response = owner.api.eventApi.selectEventWinners(
            status_view, current_page, search_query, sort_by, sort_order, api_key
        )

        // 성공 응답일 때만 로컬 DB에 저장
        if (response.status == 200) {

            // A 200 response with null data is emitted without touching the database.
            response.data?.let {
                owner.database.eventDao().insert(it)
            }

        }

        // Emitted whether or not it was stored, so collectors must check status themselves.
        emit(response)
    }

    fun fetchUserPage(
        type: Int,
        user_id: String,
        page: Int,
        sort_by: String,
        sort_order: String,
        api_key: String
    ): Flow<UserResponse> = flow {

        // No caching here; the response passes through unchanged.
        val response = owner.api.staffSupportApi.actionBanUser(
            type, user_id, page, sort_by, sort_order, api_key
        )

        emit(response)
    }

    fun fetchTicketReplies(
        ticket_id: Int,
        page: Int,
        replyBody: String,
        role: String,
        photos: List<MultipartBody.Part>,
        api_key: String
    ): Flow<SupportTicketReplyResponse> = flow {

        val response = owner.api.staffSupportApi.submitTicketReply(
            ticket_id, page, replyBody, role, photos, api_key
        )

        // Storage depends only on data being non-null, not on status as in fetchEvent; the inner
        // let repeats the same null check.
        if (response.data != null) {

            response.data?.let {
                owner.database.supportTicketReplyDao().insertReply(it)
            }

        }

        emit(response)
    }

    fun refreshRegistration(
        repository: PageRepository,
        user_id: Int,
        sort_by: String,
        sort_order: String,
        page: Int,
        type: String,
        api_key: String
    ): Flow<UserResponse> = flow {

        // Reads api and database from the repository argument rather than from owner.
        val response = repository.api.userService.refreshRegistrationToken(
            user_id, sort_by, sort_order, page, type, api_key
        )

        if (response.status == 200) {

            response.data?.let {
                // 첫 페이지일 때만 로컬 DB 갱신
                if(page == 1) {
                    // Only page 1 updates the stored user, so later pages never overwrite it; page
                    // 3 with status 200 is simply emitted.
                    repository.database.userDao().update(it)
                }
            }

        }

        emit(response)
    }

    suspend fun submitReplyWithPhotos(
        viewModel: ReportViewModel,
        context: Context,
        photos: List<Uri>,
        ticketId: Int,
        page: Int,
        prompt: String,
        role: String,
        token: String
    ) {
        // Files are gathered and parts built in the caller's context before any flow exists, so
        // this work happens even if the request later fails.
        val files = AppHelpers.collectImageFiles(context, photos)
        val parts = AppHelpers.buildPhotoParts(files, context)
        // flowOn moves only the upstream request and DB write onto owner.dispatcher; mapLatest,
        // onStart and catch run in viewModelScope's context. launchIn returns at once, so this
        // function finishes before the reply is sent.
        fetchTicketReplies(ticketId, page, prompt, role, parts, token)
            .flowOn(owner.dispatcher)
            .mapLatest { response ->
                return@mapLatest fetchRequestTransform(viewModel, response, Status.SUBMIT_REPLY)
            }
            .onStart {
                // Runs before the request starts, on each collection.
                onStartRunner(viewModel, Status.LOAD_USERS)
            }
            .catch { error ->
                detailErrorSuspend(
                    viewModel,
                    Status.LOGIN,
                    error
                )
            }.launchIn(viewModel.viewModelScope)
    }
}
