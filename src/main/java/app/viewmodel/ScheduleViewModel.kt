/*
 * Exposes five schedule operations to the UI, each with its own LiveData holders. Each method
 * wraps a coroutine object in a flow whose source runs on repository.dispatcher. It threads that
 * flow through start, failure and result action stages that receive this view model and an integer
 * code, then collects it in viewModelScope. Collection ends when the view model is cleared.
 */
package app.viewmodel

import app.sync.onStartWith
import app.sync.catchWith
import app.sync.mapLatestWith
import app.sync.flowFrom
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.CachedFetchCoroutine
import app.sync.FavoriteRepository
import app.sync.FetchRecordCoroutine
import app.sync.ListCoroutine
import app.sync.ScheduleRangeCoroutine
import app.sync.ScheduleUpdateCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class ScheduleViewModel(val repository: FavoriteRepository) : ViewModel() {
    /**
     * These are public MutableLiveData typed as Any, so observers must cast their values, and any
     * action object given this view model can set them.
     */
    val schedules: MutableLiveData<Any> = MutableLiveData()
    val schedulesLoading: MutableLiveData<Any> = MutableLiveData()
    val schedulesError: MutableLiveData<Any> = MutableLiveData()
    val updateResult: MutableLiveData<Any> = MutableLiveData()

    init {
        // Created without being kept.
        MutableLiveData<Any>()
    }

    val updateError: MutableLiveData<Any> = MutableLiveData()
    val rangeSchedules: MutableLiveData<Any> = MutableLiveData()
    val rangeLoading: MutableLiveData<Any> = MutableLiveData()
    val rangeError: MutableLiveData<Any> = MutableLiveData()
    val removeResult: MutableLiveData<Any> = MutableLiveData()
    val removeLoading: MutableLiveData<Any> = MutableLiveData()
    val removeError: MutableLiveData<Any> = MutableLiveData()
    val addResult: MutableLiveData<Any> = MutableLiveData()
    val addLoading: MutableLiveData<Any> = MutableLiveData()
    val addError: MutableLiveData<Any> = MutableLiveData()

    fun loadSchedules(userId: Int, token: String?, page: Int) {
        // Every call starts a separate collection, so asking for several pages quickly can leave
        // several loads running at once against the same holders.
        val source = flowFrom(ListCoroutine(userId, page, 0, repository, token, null)).flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ScheduleStartAction(this, null, 0))
        val guarded = started.onStartWith(ScheduleFailureAction(this, null, 0))
        guarded.catchWith(ScheduleResultAction(this, null, 0)).launchIn(viewModelScope)
    }

    /**
     * This is the only method here that returns its Job, letting the caller cancel or join the
     * update. Cancelling it stops the collection and, with it, the upstream source.
     */
    fun updateSchedule(scheduleId: Int, userId: Int, note: String?, token: String?): Job {
        val source = flowFrom(ScheduleUpdateCoroutine(repository, scheduleId, userId, note, token, null, 0))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ScheduleStartAction(this, null, 2))
        val guarded = started.onStartWith(ScheduleFailureAction(this, null, 2))
        return guarded.catchWith(ScheduleResultAction(this, null, 2)).launchIn(viewModelScope)
    }

    fun loadSchedulesInRange(
        userId: Int,
        page: Int,
        type: Int,
        limit: Int,
        startDate: String,
        endDate: String,
        token: String?
    ) {
        // startDate and endDate are forwarded as unparsed strings; nothing here checks their
        // format or that startDate precedes endDate.
        val source = flowFrom(ScheduleRangeCoroutine(repository, userId, page, type, limit, startDate, endDate, token, null)).flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ScheduleStartAction(this, null, 4))
        // Start and failure codes here are 4 and 3, unlike the matching pairs in the two methods
        // above, so each code is set on its own.
        val guarded = started.onStartWith(ScheduleFailureAction(this, null, 3))
        guarded.catchWith(ScheduleResultAction(this, null, 3)).launchIn(viewModelScope)
    }

    fun removeSchedule(userId: Int, scheduleId: Int, type: Int, token: String?) {
        val source = flowFrom(FetchRecordCoroutine(repository, userId, scheduleId, type, token, null, 0))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ScheduleStartAction(this, null, 5))
        val guarded = started.onStartWith(ScheduleFailureAction(this, null, 4))
        // Removal uses FetchRecordCoroutine and ends with its own ScheduleRemoveResultAction
        // rather than ScheduleResultAction.
        guarded.catchWith(ScheduleRemoveResultAction(this, null, 0)).launchIn(viewModelScope)
    }

    fun addSchedule(userId: Int, itemId: Int, type: Int, day: Int, hour: Int, minute: Int, token: String?) {
        // day, hour and minute are passed as plain integers, with no range check here.
        val source = flowFrom(CachedFetchCoroutine(repository, userId, itemId, type, day, hour, minute, token, null))
            .flowOn(repository.dispatcher)
        val started = source.mapLatestWith(ScheduleStartAction(this, null, 6))
        val guarded = started.onStartWith(ScheduleFailureAction(this, null, 5))
        guarded.catchWith(ScheduleResultAction(this, null, 4)).launchIn(viewModelScope)
    }
}
