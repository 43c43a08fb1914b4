/*
 * Connects a SupportRepository to the UI for support tickets, replies, flagged words and admin
 * moderation actions, and exposes the results as LiveData. Cached rows come from repository flows
 * turned into LiveData. Paged lists are the repository's PagingData flows, passed through
 * unchanged. One-shot requests are flows collected in viewModelScope: each writes Loading before
 * the upstream starts, then Success or Error when a result arrives or an exception is caught.
 * Several admin calls and the flagged-word load share one loadingStatus, so overlapping calls
 * overwrite each other's state. The file-level opt-in covers the experimental paging API.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.model.Device
import app.model.FlaggedWord
import app.model.SupportTicket
import app.model.SupportTicketReply
import app.model.UserDetails
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.SupportRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * All writes in this class happen inside flows collected in viewModelScope, which runs on the main
 * thread. That is why the LiveData fields are set through .value rather than postValue.
 */
class SupportViewModel(val repository: SupportRepository) : ViewModel() {

    private val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar
    /**
     * This is the shared sink for server messages and, in the admin and report calls, exception
     * messages. It is exposed as MutableLiveData, so code outside this class can also write to it.
     * A MutableLiveData created without a value delivers nothing until its first assignment.
     */
    val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String>
        get() = _responseToast


    /**
     * Shared by loadFlaggedWords, loadUserDetailedDevices and the admin content, ban, verify,
     * profile and deletion-mark calls. If two run at once, the last write wins. For example, a ban
     * that reaches Success can be followed by Loading from a device load started afterwards.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus?>()
    val loadingStatus: LiveData<NetworkResultStatus?>
        get() = _loadingStatus
    /**
     * Within this class, each dedicated status field below is written by at most one method, so
     * its Loading, Success and Error sequence reflects only that request.
     */
    private val _supportTicketsLoadingStatus = MutableLiveData<NetworkResultStatus?>()
    val supportTicketsLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _supportTicketsLoadingStatus
    /**
     * Exposed as MutableLiveData, so code outside this class can set it directly; no method in
     * this class assigns it.
     */
    val _supportTicketSubmitLoadingStatus = MutableLiveData<NetworkResultStatus?>()
    val supportTicketSubmitLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _supportTicketSubmitLoadingStatus
    private val _changeTicketStatusLoadingStatus = MutableLiveData<NetworkResultStatus?>()
    val changeTicketStatusLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _changeTicketStatusLoadingStatus
    private val _claimTicketLoadingStatus = MutableLiveData<NetworkResultStatus?>()
    val claimTicketLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _claimTicketLoadingStatus
    private val _supportTicketRepliesLoadingStatus = MutableLiveData<NetworkResultStatus?>()
    val supportTicketRepliesLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _supportTicketRepliesLoadingStatus
    val _supportTicketReplySubmitLoadingStatus = MutableLiveData<NetworkResultStatus?>()
    val supportTicketReplySubmitLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _supportTicketReplySubmitLoadingStatus
    private val _cancelReportLoadingStatus = MutableLiveData<NetworkResultStatus?>()
    val cancelReportLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _cancelReportLoadingStatus
    private val _flaggedWordAddLoadingStatus = MutableLiveData<NetworkResultStatus?>()
    val flaggedWordAddLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _flaggedWordAddLoadingStatus
    private val _flaggedWordDeleteLoadingStatus = MutableLiveData<NetworkResultStatus?>()
    val flaggedWordDeleteLoadingStatus: LiveData<NetworkResultStatus?>
        get() = _flaggedWordDeleteLoadingStatus


    /**
     * Internal visibility lets other code in the same module write the current ticket directly.
     * loadTicket sets it only when the result status is 200.
     */
    internal val _supportTicket = MutableLiveData<SupportTicket?>()
    val supportTicket: LiveData<SupportTicket?>
        get() = _supportTicket
    /**
     * The list elements are nullable, so observers must handle null entries in whatever list the
     * repository returns.
     */
    private val _supportTicketsList = MutableLiveData<List<SupportTicket?>>()
    val supportTicketsList: LiveData<List<SupportTicket?>>
        get() = _supportTicketsList
    /**
     * A module-visible holder for a single reply. No method in this class assigns it, so its value
     * comes only from writers elsewhere in the module.
     */
    internal val _supportTicketReply = MutableLiveData<SupportTicketReply?>()
    val supportTicketReply: LiveData<SupportTicketReply?>
        get() = _supportTicketReply
    private val _supportTicketRepliesList = MutableLiveData<List<SupportTicketReply?>>()
    val supportTicketRepliesList: LiveData<List<SupportTicketReply?>>
        get() = _supportTicketRepliesList
    private val _userDetailedDevices = MutableLiveData<List<Device?>>()
    val userDetailedDevices: LiveData<List<Device?>>
        get() = _userDetailedDevices
    private val _flaggedWordsList = MutableLiveData<List<FlaggedWord?>>()
    val flaggedWordsList: LiveData<List<FlaggedWord?>>
        get() = _flaggedWordsList
    /**
     * Set only after a successful flaggedWordAdd, to the data carried by that result.
     */
    private val _flaggedWord = MutableLiveData<FlaggedWord?>()
    val flaggedWord: LiveData<FlaggedWord?>
        get() = _flaggedWord

    //**************************** database related actions **************************************//
    fun loadCachedTicket(ticketId: Int) =
        repository.getCachedTicket(ticketId).asLiveData().distinctUntilChanged()

    /**
     * Each call builds a new LiveData over the repository flow. asLiveData collects only while
     * there are active observers, and distinctUntilChanged drops an emission equal to the previous
     * one, so an unchanged reply emitted again does not notify observers a second time.
     */
    fun loadCachedTicketReply(replyId: Int) =
        repository.getCachedTicketReply(replyId).asLiveData().distinctUntilChanged()

    /**
     * Follows the same pattern as the cached-row loaders, with a fresh LiveData on every call.
     * Callers should keep the returned instance, because calling this again starts another
     * collector.
     */
    fun getPendingTicketsCount() =
        repository.getPendingTicketsCount().asLiveData().distinctUntilChanged()

    //**************************** paging 3 requests **************************************//
    fun loadTicketsListFlow(
        userId: Int,
        loadType: Int,
        status: Int,
        language: String,
        token: String
    ): Flow<PagingData<SupportTicket>> {
        // The pager flow is returned unchanged, so the ViewModel adds no mapping, filtering or
        // caching to the paged tickets.
        return repository.loadTicketsPager(userId, loadType, status, language, token)
    }

    fun loadTicketRepliesListFlow(
        userId: Int,
        ticketId: Int,
        language: String,
        token: String
    ): Flow<PagingData<SupportTicketReply>> {
        // Works like loadTicketsListFlow, but the paging is keyed by ticketId instead of a load
        // type and status.
        return repository.loadTicketRepliesPager(userId, ticketId, language, token)
    }

    //**************************** network requests **************************************//
    fun loadTicket(userId: Int, ticketId: Int, language: Int, token: String) {
        // This loader tracks no loading status. A 200 result replaces the current ticket, and any
        // other status posts the message to responseToast. A thrown exception ends the collection
        // without setting any field.
        repository.loadTicket(userId, ticketId, language, token).mapLatest {
            if (it.status == 200)
                _supportTicket.value = it.data
            else
                _responseToast.value = it.message
        }.catch {
        }.launchIn(viewModelScope)
    }

    fun loadSupportTicketReplies(userId: Int, ticketId: Int, language: String, token: String) {
        // mapLatest would cancel an unfinished block when a newer result arrives. This block only
        // assigns LiveData values and never suspends, so each result is applied fully and in
        // order. launchIn discards the Unit values it produces.
        repository.loadTicketReplies(userId, ticketId, language, token)
            .mapLatest {
                // Only a status of exactly 200 counts as success. Any other status, for example
                // 201, posts the message and marks Error, and the previous replies list stays in
                // place.
                if (it.status == 200) {
                    _supportTicketRepliesList.value = it.data
                    _supportTicketRepliesLoadingStatus.value = NetworkResultStatus.Success
                } else {
                    _responseToast.value = it.message
                    _supportTicketRepliesLoadingStatus.value = NetworkResultStatus.Error
                }
            }
            .onStart {
                // onStart sits after mapLatest, so Loading is set before the repository flow is
                // collected and is always the first state observers see for this request.
                _supportTicketRepliesLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                // catch sits downstream of both mapLatest and onStart, so it handles exceptions
                // from the repository flow and from those blocks. Here it records only Error and
                // shows no message.
                _supportTicketRepliesLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }

    fun loadRecentSupportTickets(
        userId: Int,
        language: String,
        token: String
    ) {
        // The Job from launchIn is discarded, so calling this again while a load is running leaves
        // both collections writing supportTicketsList, and the later emission wins.
        repository.loadUserRecentTickets(
            userId,
            language,
            token
        )
            .mapLatest {
                if (it.status == 200) {
                    _supportTicketsList.value = it.data
                    _supportTicketsLoadingStatus.value = NetworkResultStatus.Success
                } else {
                    _responseToast.value = it.message
                    _supportTicketsLoadingStatus.value = NetworkResultStatus.Error
                }
            }
            .onStart {
                _supportTicketsLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _supportTicketsLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }

    fun submitSupportTicket(
        context: Context,
        userId: Int,
        userName: String,
        userEmail: String,
        ticketType: String,
        ticketSubject: String,
        ticketBody: String,
        language: String,
        attachmentsUrisList: List<Uri?>,
        token: String
    ) {
        // This call goes to the overload that takes the attachment list first, not back into this
        // method. The wrapper only supplies viewModelScope, so the submission is cancelled if the
        // ViewModel is cleared.
        viewModelScope.launch {
            submitSupportTicket(
                attachmentsUrisList,
                context,
                userId,
                userName,
                userEmail,
                ticketType,
                ticketSubject,
                ticketBody,
                language,
                token
            )
        }
    }

    fun submitSupportTicketReply(
        context: Context,
        userId: Int,
        ticketId: Int,
        replyBody: String,
        language: String,
        attachmentsUrisList: List<Uri?>,
        token: String
    ) {
        // Same wrapper as submitSupportTicket: the arguments are reordered to match the overload
        // whose first parameter is the attachment list.
        viewModelScope.launch {
            submitSupportTicketReply(
                attachmentsUrisList,
                context,
                userId,
                ticketId,
                replyBody,
                language,
                token
            )
        }
    }

    fun changeTicketStatus(
        userId: Int,
        ticketId: Int,
        status: Int,
        token: String
    ) {
        repository.changeTicketStatus(
            userId,
            ticketId,
            status,
            token
        )
            .mapLatest {
                // Any data in the result is ignored; only changeTicketStatusLoadingStatus records
                // the outcome, so the ticket shown elsewhere is not updated by this method.
                if (it.status == 200)
                    _changeTicketStatusLoadingStatus.value = NetworkResultStatus.Success
                else {
                    _responseToast.value = it.message
                    _changeTicketStatusLoadingStatus.value = NetworkResultStatus.Error
                }
            }
            .onStart {
                _changeTicketStatusLoadingStatus.value = NetworkResultStatus.Loading
            }.catch {
                _changeTicketStatusLoadingStatus.value = NetworkResultStatus.Error
            }.launchIn(viewModelScope)
    }

    fun claimTicket(
        userId: Int,
        ticketId: Int,
        moderatorId: Int,
        action: Int,
        token: String
    ) {
        // Has the same shape as changeTicketStatus. moderatorId and action are forwarded as given,
        // and the result's data is ignored.
        repository.claimTicket(
            userId,
            ticketId,
            moderatorId,
            action,
            token
        ).mapLatest {
            if (it.status == 200)
                _claimTicketLoadingStatus.value = NetworkResultStatus.Success
            else {
                _responseToast.value = it.message
                _claimTicketLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _claimTicketLoadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            _claimTicketLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the collection Job so the caller can cancel a running load. A non-200 result or an
     * exception sets Error without touching responseToast or the existing list.
     */
    fun loadFlaggedWords(userId: Int, token: String): Job {
        return repository.loadFlaggedWords(
            userId,
            token
        ).mapLatest {
            if (it.status == 200) {
                _flaggedWordsList.value = it.data
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }


    fun flaggedWordAdd(
        userId: Int,
        word: String,
        intensity: String,
        token: String
    ): Job {
        // On 200 the returned word goes into flaggedWord, but flaggedWordsList is not changed
        // here. Observers that need the full list must merge the two or reload.
        return repository.flaggedWordAdd(
            userId,
            word,
            intensity,
            token
        ).mapLatest {
            if (it.status == 200) {
                _flaggedWord.value = it.data
                _flaggedWordAddLoadingStatus.value = NetworkResultStatus.Success
            } else {
                _flaggedWordAddLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _flaggedWordAddLoadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            _flaggedWordAddLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun flaggedWordDelete(userId: Int, word: String, token: String): Job {
        // On success only the status changes, so flaggedWordsList still contains the deleted word
        // until it is loaded again. Failures post no message.
        return repository.flaggedWordDelete(
            userId,
            word,
            token
        ).mapLatest {
            if (it.status == 200) {
                _flaggedWordDeleteLoadingStatus.value = NetworkResultStatus.Success
            } else {
                _flaggedWordDeleteLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _flaggedWordDeleteLoadingStatus.value = NetworkResultStatus.Loading
        }.catch {
            _flaggedWordDeleteLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun adminSearchDetailedUsers(
        userId: Int,
        searchType: Int,
        searchTerm: String,
        token: String
    ): Flow<PagingData<UserDetails>> {
        // The search term is fixed when the repository builds the returned flow, so a new term
        // needs a new call and a new collection.
        return repository.adminSearchDetailedUsersPager(
            userId,
            searchType,
            searchTerm,
            token
        )
    }

    fun accountsMarkedForDeletion(
        userId: Int,
        token: String
    ): Flow<PagingData<UserDetails>> {
        // A pass-through like adminSearchDetailedUsers, with no search parameters.
        return repository
            .accountsMarkedForDeletionPager(
                userId,
                token
            )
    }

    fun adminEditUserContent(
        topic: Int,
        topicId: Int,
        actionBy: Int,
        newBody: String,
        original: String,
        token: String
    ): Job {
        // original and newBody are both forwarded as given; this method does not compare them
        // before sending.
        return repository.adminEditUserContent(
            topic,
            topicId,
            actionBy,
            newBody,
            original,
            token
        ).mapLatest {
            if (it.status == 200) {
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch { error ->
            _responseToast.value = error.message
            // Besides setting Error, this catch has just posted the exception's message to
            // responseToast. The admin and report calls do this, but the ticket and flagged-word
            // loaders do not.
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun adminDeleteUserContent(
        topic: Int,
        topicId: Int,
        actionBy: Int,
        note: String,
        token: String
    ): Job {
        return repository.adminDeleteUserContent(
            topic,
            topicId,
            actionBy,
            note,
            token
        ).mapLatest {
            if (it.status == 200) {
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch { error ->
            _responseToast.value = error.message
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun adminBanUser(
        userId: Int,
        action: String,
        actionBy: Int,
        length: String,
        note: String,
        token: String
    ): Job {
        // action and length are passed as strings, unchanged, and interpreted only by the
        // repository.
        return repository.adminBanUser(
            userId,
            action,
            actionBy,
            length,
            note,
            token
        ).mapLatest {
            if (it.status == 200) {
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch { error ->
            _responseToast.value = error.message
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun adminBlueVerifyUser(
        userId: Int,
        action: String,
        actionBy: Int,
        note: String,
        token: String
    ): Job {
        // Uses the shared loadingStatus and toast handling, like the other admin actions.
        return repository.adminBlueVerifyUser(
            userId,
            action,
            actionBy,
            note,
            token
        ).mapLatest {
            if (it.status == 200) {
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch { error ->
            _responseToast.value = error.message
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun adminEditUserProfile(
        userId: Int,
        action: String,
        actionBy: Int,
        deleteProfilePicture: Int,
        deleteProfileCover: Int,
        newUsername: String,
        newDisplayName: String,
        newIntro: String,
        token: String
    ): Job {
        // Both delete flags and the three new text values are forwarded as given; this method
        // interprets none of them.
        return repository.adminEditUserProfile(
            userId,
            action,
            actionBy,
            deleteProfilePicture,
            deleteProfileCover,
            newUsername,
            newDisplayName,
            newIntro,
            token
        ).mapLatest {
            if (it.status == 200) {
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch { error ->
            _responseToast.value = error.message
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun adminMarkAccountDeletion(
        userId: Int,
        action: String,
        actionBy: Int,
        marked: Int,
        token: String
    ): Job {
        // marked is forwarded as given, and only the shared loadingStatus reflects the outcome.
        return repository.adminMarkAccountDeletion(
            userId,
            action,
            actionBy,
            marked,
            token
        ).mapLatest {
            if (it.status == 200) {
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch { error ->
            _responseToast.value = error.message
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun loadUserDetailedDevices(userId: Int, ownerId: Int, token: String): Job {
        return repository.adminUserDetailedDevices(
            userId,
            ownerId,
            token
        ).mapLatest {
            if (it.status == 200) {
                // On 200 the device list replaces userDetailedDevices, while progress goes to the
                // shared loadingStatus. An admin action started at the same time can therefore
                // overwrite the state observers see during this load.
                _userDetailedDevices.value = it.data
                _loadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _loadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _loadingStatus.value = NetworkResultStatus.Loading
        }.catch { error ->
            _responseToast.value = error.message
            _loadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }

    fun reportCancel(
        userId: Int,
        topic: Int,
        topicId: Int,
        token: String
    ): Job {
        // Uses its own cancelReportLoadingStatus rather than the shared one, so its state does not
        // mix with a concurrent admin action. Failures post their message to responseToast.
        return repository.reportCancel(
            userId,
            topic,
            topicId,
            token
        ).mapLatest {
            if (it.status == 200) {
                _cancelReportLoadingStatus.value = NetworkResultStatus.Success
            } else {
                _responseToast.value = it.message
                _cancelReportLoadingStatus.value = NetworkResultStatus.Error
            }
        }.onStart {
            _cancelReportLoadingStatus.value = NetworkResultStatus.Loading
        }.catch { error ->
            _responseToast.value = error.message
            _cancelReportLoadingStatus.value = NetworkResultStatus.Error
        }.launchIn(viewModelScope)
    }
}
