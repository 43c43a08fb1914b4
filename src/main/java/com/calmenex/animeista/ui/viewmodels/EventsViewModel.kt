/*
 * Exposes event operations to the UI by turning repository Flows into LiveData that screens
 * observe. Each action method takes the repository Flow of responses and reads status, data and
 * message from them. It maps status 200 to Success and anything else to Error on a LiveData kept
 * for that operation. onStart sets Loading, catch sets Error, and launchIn collects in
 * viewModelScope, so collection stops when the ViewModel is cleared. The snackbar, toast and
 * general loading LiveData are shared by several operations, so observers see whichever call wrote
 * last.
 */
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
import com.calmenex.animeista.R
import app.model.Event
import app.model.EventDetails
import app.model.EventWinner
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.EventsRepository
import com.calmenex.animeista.utils.Media
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Each result lives in a private MutableLiveData with a read-only LiveData getter, so only this
 * class can write it. Every write happens in operators placed after the repository Flow, which run
 * in viewModelScope's main dispatcher, so the writes use value rather than postValue.
 */
class EventsViewModel(private val repository: EventsRepository) : ViewModel() {

    /**
     * Carries a string resource id, not text. It is set only when createEvent or editEvent gets a
     * 403.
     */
    private val _responseSnackBar = MutableLiveData<Int>()
    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar

    /**
     * Carries server message text on non-200 responses from editEvent, eventReact,
     * enableNotifications and loadWinners.
     */
    private val _responseToast = MutableLiveData<String>()
    val responseToast: LiveData<String>
        get() = _responseToast

    /**
     * Shared by changeEventStatus, setEventWallpaper and deleteEventWallpaper, so a Success here
     * does not say which of them finished.
     */
    private val _loadingStatus = MutableLiveData<NetworkResultStatus>()
    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus

    private val _createEventLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val createEventLoadingStatus: LiveData<NetworkResultStatus>
        get() = _createEventLoadingStatus

    private val _editEventLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val editEventLoadingStatus: LiveData<NetworkResultStatus>
        get() = _editEventLoadingStatus

    private val _eventDetailsLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val eventDetailsLoadingStatus: LiveData<NetworkResultStatus>
        get() = _eventDetailsLoadingStatus

    private val _eventWinnersLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val eventWinnersLoadingStatus: LiveData<NetworkResultStatus>
        get() = _eventWinnersLoadingStatus

    private val _selectEventWinnersLoadingStatus = MutableLiveData<NetworkResultStatus>()
    val selectEventWinnersLoadingStatus: LiveData<NetworkResultStatus>
        get() = _selectEventWinnersLoadingStatus

    /**
     * Nullable because response.data is passed through unchanged on a 200.
     */
    private val _eventWinners = MutableLiveData<List<EventWinner>?>()
    val eventWinners: LiveData<List<EventWinner>?>
        get() = _eventWinners

    /**
     * Written only on status 200. Earlier details stay in place when a later load fails.
     */
    private val _eventDetails = MutableLiveData<EventDetails>()
    val eventDetails: LiveData<EventDetails>
        get() = _eventDetails

    /**
     * asLiveData collects the repository Flow only while the result is observed.
     * distinctUntilChanged drops emissions equal to the previous one. Each call builds a new
     * LiveData, so callers should keep the one they observe.
     */
    fun loadCachedEvent(eventId: Int): LiveData<Event?> {
        return repository.loadCachedEventFlow(eventId).asLiveData().distinctUntilChanged()
    }

    /**
     * Passes all five arguments in order to the repository pager. No transformation or caching is
     * added here.
     */
    fun eventsListFlow(
        userId: Int,
        loadType: Int,
        section: Int,
        loadStatus: Int,
        language: String
    ): Flow<PagingData<Event>> = repository.eventsListPager(
        userId,
        loadType,
        section,
        loadStatus,
        language
    )

    /**
     * The returned Job lets the caller cancel the load. Calling again without cancelling runs a
     * second collector writing the same two LiveData.
     */
    fun loadEventDetails(userId: Int, eventId: Int, language: String): Job {
        return repository.loadEventDetails(userId, eventId, language)
            .mapLatest { response ->
                when (response.status) {
                    // Details are set before Success, so observers notified of Success can already
                    // read eventDetails. For example, a response with status 200 and data D sets
                    // eventDetails to D, then the status to Success.
                    200 -> {
                        _eventDetails.value = response.data
                        _eventDetailsLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        // The current eventDetails value is left untouched. Only the status turns
                        // to Error.
                        _eventDetailsLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _eventDetailsLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _eventDetailsLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun changeEventStatus(
        userId: Int,
        eventId: Int,
        status: Int,
        language: String,
        token: String
    ): Job {
        // Reports through the shared _loadingStatus, the same one used by the wallpaper calls.
        return repository.changeEventStatus(userId, eventId, status, language, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _loadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _loadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { _loadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun createEvent(
        userId: Int,
        section: Int,
        name: String,
        description: String,
        hashtags: String,
        rewards: String,
        language: String,
        showParticipationButton: Int,
        allowNotificationsSubscription: Int,
        endDate: String,
        moderatorsIds: String,
        token: String
    ): Job {
        return repository.createEvent(
            userId,
            section,
            name,
            description,
            hashtags,
            rewards,
            language,
            showParticipationButton,
            allowNotificationsSubscription,
            endDate,
            moderatorsIds,
            token
        )
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _createEventLoadingStatus.value = NetworkResultStatus.Success
                    }
                    // For 403 a fixed resource id goes to the snackbar before Error is set. The
                    // server message is not shown, unlike in editEvent.
                    403 -> {
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _createEventLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        // Other failures set only Error, with no toast or snackbar.
                        _createEventLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _createEventLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _createEventLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun editEvent(
        userId: Int,
        eventId: Int,
        name: String,
        description: String,
        hashtags: String,
        rewards: String,
        language: String,
        showParticipationButton: Int,
        allowNotificationsSubscription: Int,
        endDate: String,
        moderatorsIds: String,
        isAdminEdit: Int,
        token: String
    ): Job {
        // Follows the createEvent pattern on its own status LiveData. isAdminEdit is passed
        // through untouched.
        return repository.editEvent(
            userId,
            eventId,
            name,
            description,
            hashtags,
            rewards,
            language,
            showParticipationButton,
            allowNotificationsSubscription,
            endDate,
            moderatorsIds,
            isAdminEdit,
            token
        )
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _editEventLoadingStatus.value = NetworkResultStatus.Success
                    }
                    403 -> {
                        _responseSnackBar.value = R.string.system_detected_inappropriate_words
                        _editEventLoadingStatus.value = NetworkResultStatus.Error
                    }
                    else -> {
                        // Non-200, non-403 failures also forward response.message to the toast,
                        // then set Error.
                        _responseToast.value = response.message
                        _editEventLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _editEventLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _editEventLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun eventReact(
        userId: Int,
        eventId: Int,
        reaction: Int,
        language: String,
        token: String
    ): Job {
        // Has no loading state. Success is silent, and the empty catch ends the flow quietly on an
        // exception, so the UI sees nothing unless the status is non-200.
        return repository.eventReact(userId, eventId, reaction, language, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                    }
                    else -> {
                        _responseToast.value = response.message
                    }
                }
            }
            .onStart { }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun selectEventWinners(
        userId: Int,
        eventId: Int,
        language: String,
        winnersIds: String,
        winnersPlacements: String,
        token: String
    ): Job {
        // winnersIds and winnersPlacements are passed as given. Their pairing is left to the
        // repository.
        return repository.selectEventWinners(
            userId,
            eventId,
            language,
            winnersIds,
            winnersPlacements,
            token
        )
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _selectEventWinnersLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _selectEventWinnersLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _selectEventWinnersLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _selectEventWinnersLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun setEventWallpaper(
        context: Context, userId: Int, eventId: Int,
        language: String, wallpaperUri: Uri, token: String
    ) {
        // Returns Unit, so unlike the other actions the caller gets no Job to cancel. The outer
        // coroutine builds the file, then launchIn starts a separate collection, so cancelling the
        // outer one would not stop the upload.
        viewModelScope.launch {
            // Building the multipart body happens before the Flow exists. An exception here is
            // outside onStart and catch, so _loadingStatus is never set to Loading or Error for
            // it.
            val file = with(Media) { wallpaperUri.toPhotoMultipartBody(context) }
            repository.setEventWallpaper(userId, eventId, language, file, token)
                .mapLatest { response ->
                    when (response.status) {
                        200 -> {
                            // Shares _loadingStatus with changeEventStatus and
                            // deleteEventWallpaper.
                            _loadingStatus.value = NetworkResultStatus.Success
                        }
                        else -> {
                            _loadingStatus.value = NetworkResultStatus.Error
                        }
                    }
                }
                .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
                .catch { _loadingStatus.value = NetworkResultStatus.Error }
                .launchIn(viewModelScope)
        }
    }

    fun deleteEventWallpaper(
        userId: Int, eventId: Int, language: String, token: String
    ): Job {
        // Same status handling as setEventWallpaper, but it needs no file, so it returns the
        // launchIn Job directly.
        return repository.deleteEventWallpaper(userId, eventId, language, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        _loadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        _loadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _loadingStatus.value = NetworkResultStatus.Loading }
            .catch { _loadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

    fun enableNotifications(
        userId: Int,
        eventId: Int,
        language: String,
        token: String
    ) {
        // Returns Unit rather than the Job from launchIn. As in eventReact, success is silent and
        // exceptions are swallowed by the empty catch.
        repository.enableNotifications(userId, eventId, language, token)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                    }
                    else -> {
                        _responseToast.value = response.message
                    }
                }
            }
            .onStart { }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun loadWinners(
        userId: Int,
        eventId: Int,
        language: String
    ) {
        // Returns Unit, so repeated calls cannot be cancelled and each one adds another collector.
        repository.loadWinners(userId, eventId, language)
            .mapLatest { response ->
                when (response.status) {
                    200 -> {
                        // Winners are written before Success, so observers notified of Success can
                        // read the list.
                        _eventWinners.value = response.data
                        _eventWinnersLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        // Non-200 responses show the server message and set Error. An exception
                        // only sets Error through catch, with no toast.
                        _responseToast.value = response.message
                        _eventWinnersLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart { _eventWinnersLoadingStatus.value = NetworkResultStatus.Loading }
            .catch { _eventWinnersLoadingStatus.value = NetworkResultStatus.Error }
            .launchIn(viewModelScope)
    }

}
