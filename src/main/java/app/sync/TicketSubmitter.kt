/*
 * Submits a support ticket in two stages, chosen by which constructor built the object. The
 * repository constructor sets up submit, which sends the ticket through the support API, saves any
 * returned ticket in the support ticket cache, and then emits the response. The view-model
 * constructor also keeps a Context so that runFlow can turn the attachment URIs into photo parts.
 * runFlow then builds a repository-based submitter with those parts and launches its flow in the
 * view model's scope. Because each method casts owner to a different type, submit needs the first
 * constructor and runFlow needs the second.
 */
package app.sync

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.viewmodel.ErrorUpdateSuspend
import app.viewmodel.FetchRequestContinuation
import app.viewmodel.ScreenLoadingRunner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

// Variant 0 sends the ticket through the repository; variant 1 prepares the attachments and starts variant 0 from the view model.
internal class TicketSubmitter {
    private val variant: Int
    /**
     * Holds a FavoriteRepository or a ReportViewModel, depending on the constructor used.
     */
    private val owner: Any
    private val ticketId: Int
    private val userName: String
    private val userEmail: String
    private val ticketType: String
    private val ticketSubject: String
    private val ticketBody: String
    private val ticketPriority: String
    /**
     * Holds Uri values when built from the view model and the built photo parts when built from
     * the repository, which is why its element type is Any?.
     */
    private val attachments: List<Any?>
    private val ticketLocale: String
    /**
     * Only the view-model constructor sets this, so it stays null for repository-built instances.
     */
    private var scope: Context? = null

    public constructor(
        owner: FavoriteRepository,
        ticketId: Int,
        userName: String,
        userEmail: String,
        ticketType: String,
        ticketSubject: String,
        ticketBody: String,
        ticketPriority: String,
        attachments: List<Any?>,
        ticketLocale: String,
    ) {
        this.variant = 0
        this.owner = owner
        this.ticketId = ticketId
        this.userName = userName
        this.userEmail = userEmail
        this.ticketType = ticketType
        this.ticketSubject = ticketSubject
        this.ticketBody = ticketBody
        this.ticketPriority = ticketPriority
        this.attachments = attachments
        this.ticketLocale = ticketLocale
    }

    public constructor(
        attachments: List<Uri>,
        scope: Context,
        owner: app.viewmodel.ReportViewModel,
        ticketId: Int,
        userName: String,
        userEmail: String,
        ticketType: String,
        ticketSubject: String,
        ticketBody: String,
        ticketPriority: String,
        ticketLocale: String,
    ) {
        this.variant = 1
        this.attachments = attachments
        this.scope = scope
        this.owner = owner
        this.ticketId = ticketId
        this.userName = userName
        this.userEmail = userEmail
        this.ticketType = ticketType
        this.ticketSubject = ticketSubject
        this.ticketBody = ticketBody
        this.ticketPriority = ticketPriority
        this.ticketLocale = ticketLocale
    }

    public suspend fun submit(flowCollector: FlowCollector<Any?>) {
        // Throws ClassCastException if this instance came from the view-model constructor.
        val repo = this.owner as FavoriteRepository
        val response = repo.cacheSource.supportApi.submitTicketV2(
            this.ticketId,
            this.userName,
            this.userEmail,
            this.ticketType,
            this.ticketSubject,
            this.ticketBody,
            this.ticketPriority,
            this.attachments,
            this.ticketLocale,
        )
        // The ticket is cached before the response is emitted, so collectors see it stored
        // already.
        response.data?.let { repo.database.supportTicketCache().saveTicket(it) }
        flowCollector.emit(response)
    }

    public suspend fun runFlow() {
        // The non-null assertion throws for instances made by the repository constructor, which
        // never set scope.
        val scope = this.scope!!
        val vm = this.owner as app.viewmodel.ReportViewModel
        @Suppress("UNCHECKED_CAST")
        val photoParts = app.analytics.AppHelpers.collectImageFiles(scope, this.attachments as List<Uri>)
        val parts = app.analytics.AppHelpers.buildPhotoParts(photoParts, scope)
        val repo = vm.repository
        // The prepared parts replace the raw URIs, so submit sends built parts rather than Uri
        // values.
        val submitter = TicketSubmitter(repo, this.ticketId, this.userName, this.userEmail, this.ticketType, this.ticketSubject, this.ticketBody, this.ticketPriority, parts, this.ticketLocale)
        // flowOn moves the API call and the cache write onto repo.dispatcher. The next line
        // attaches a mapLatest, an onStart and a catch step, each built from the view model and a
        // constant. launchIn returns at once, so runFlow ends before the submission does, and
        // viewModelScope cancels the submission if the view model is cleared.
        val source = flow<Any?> { submitter.submit(this) }.flowOn(repo.dispatcher)
        ((source.mapLatestWith(FetchRequestContinuation(vm, null, 22))).onStartWith(ScreenLoadingRunner(vm, null, 21))).catchWith(ErrorUpdateSuspend(vm, null, 9)).launchIn(vm.viewModelScope)
    }
}
