/*
 * Runs one of several remote calls, chosen by an integer kind that each secondary constructor
 * fixes along with the owner and extra types the later casts expect. Kinds 0, 2 and 3 save the
 * response data through the owner's database when the code is 200 and the data is non-null, then
 * emit the response. Kinds 1, 4 and 5 emit without saving. Any other kind reaches the tail, which
 * builds a kind-2 instance from a photo part, so the upload reuses the event-status call and its
 * save-on-success step.
 */
package app.sync

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.AppHelpers
import app.viewmodel.AppViewModel
import app.viewmodel.ErrorHandlerLambda
import app.viewmodel.LoadingStateLambda2
import app.viewmodel.ResponseHandlerLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * Suspend block shared by several call sites: kinds 0 to 5 fetch a response and emit it
 * into the collecting [FlowCollector], kind 6 uploads a photo part and launches the
 * resulting event flow in the view model's scope.
 */
class CachingFetchFlow private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
    private val offset: Int,
    private val limit: Int,
    private val sortKey: String,
    private val filter: String,
    private val payload: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Sets kind 6 and stores the Context as owner, the view model as extra and the Uri as payload;
     * no numbered branch matches 6, so invoke runs its tail.
     */
    constructor(
        uri: Uri,
        context: Context,
        viewModel: AppViewModel,
        offset: Int,
        limit: Int,
        sortKey: String,
        filter: String,
    ) : this(6, context, viewModel, offset, limit, sortKey, filter, uri)

    /**
     * Sets kind 2 and stores the km.v_2 part as extra; the tail of invoke creates its inner
     * instance through this constructor.
     */
    constructor(
        owner: ActiveGroup,
        offset: Int,
        limit: Int,
        sortKey: String,
        part: km.v_2,
        filter: String,
    ) : this(2, owner, part, offset, limit, sortKey, filter, null)

    /**
     * The caller picks the kind, and the label is stored in extra; each branch casts owner to its
     * own type, so a mismatched owner makes invoke throw ClassCastException.
     */
    constructor(
        owner: Any?,
        offset: Int,
        limit: Int,
        sortKey: String,
        filter: String,
        label: String,
        kind: Int,
    ) : this(kind, owner, label, offset, limit, sortKey, filter, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        // Every numbered branch ends with return, so only kinds outside 0 to 5 reach the
        // photo-part code after this block.
        when (kind) {
            0 -> {
                val s = owner as ActiveGroup
                val label = extra as String
                val response = s.api.comments.loadCommentReactors(
                    offset, limit, sortKey, filter, label
                )
                // Only a 200 response with data is cached; the response is emitted in every case,
                // including error codes, so collectors see the raw outcome.
                if (response.code == 200) {
                    response.data?.also { comment ->
                        s.database.commentDao.save(comment)
                    }
                }
                (receiver as FlowCollector<Any?>).emit(response)
                return
            }
            1 -> {
                val s = owner as ClientContainer
                val label = extra as String
                val response = s.api.posts.loadPostDetails(
                    offset, limit, sortKey, filter, label
                )
                (receiver as FlowCollector<Any?>).emit(response)
                return
            }
            2 -> {
                val s = owner as ActiveGroup
                val req = extra as km.v_2
                val response = s.api.events.changeEventStatus(
                    offset, limit, sortKey, req, filter
                )
                if (response.code == 200) {
                    response.data?.also { event ->
                        s.database.eventDao.save(event)
                    }
                }
                (receiver as FlowCollector<Any?>).emit(response)
                return
            }
            3 -> {
                val s = owner as ActiveGroup
                val label = extra as String
                val response = s.api.reviews.loadReviews(
                    offset, limit, sortKey, filter, label
                )
                if (response.code == 200) {
                    response.data?.also { review ->
                        s.database.reviewDao.save(review)
                    }
                }
                (receiver as FlowCollector<Any?>).emit(response)
                return
            }
            4 -> {
                val s = owner as ActiveGroup
                val label = extra as String
                // The literal action name sits between offset and limit here, so the arguments are
                // placed differently than in the other calls.
                val response = s.api.staff.actionChangeMembership(
                    offset, "CHANGE_MEMBERSHIP", limit, sortKey, filter, label
                )
                (receiver as FlowCollector<Any?>).emit(response)
                return
            }
            5 -> {
                val s = owner as PageRepository
                val label = extra as String
                val response = s.api.users.signIn(
                    offset, limit, sortKey, filter, label
                )
                (receiver as FlowCollector<Any?>).emit(response)
                return
            }
        }
        // Reached for kind 6, where extra holds the view model, owner the Context and payload the
        // Uri, as the first secondary constructor stores them.
        val s = extra as AppViewModel
        val part = AppHelpers.getPhotoPart(
            payload as Uri,
            owner as Context
        )
        val repository = s.repository
        // The inner instance has kind 2, so collecting it calls changeEventStatus with the photo
        // part and saves the event on a 200 response; flowOn runs that upstream work on the
        // repository's dispatcher.
        val flow = flowFrom(CachingFetchFlow(
                repository, offset, limit, sortKey, part, filter
            )).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(LoadingStateLambda2(s, null, 9))
        val wrapped = mapped.onStartWith(ResponseHandlerLambda(s, null, 7))
        val safe = wrapped.catchWith(ErrorHandlerLambda(s, null, 7))
        // launchIn starts collection in viewModelScope, so invoke returns without waiting for the
        // upload, and clearing the view model cancels it.
        safe.launchIn(s.viewModelScope)
    }
}
