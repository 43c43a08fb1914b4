/*
 * Runs statistics and messaging requests through a chain of request object, flowFrom,
 * flowOn(repository.dispatcher), StatisticsResultMapper, StatisticsLoadingAction and a catch
 * handler, launched in viewModelScope. Two catch handler types alternate, ErrorHandler and
 * ErrorStateAction, each with its own code sequence. Only sendMediaMessage returns its Job; the
 * other methods launch without keeping a handle, so repeated calls run side by side.
 */
package app.viewmodel

import app.sync.onStartWith
import app.sync.catchWith
import app.sync.mapLatestWith
import app.sync.flowFrom
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope
import app.sync.DetailFetchFlow
import app.sync.FavoriteRepository
import app.sync.ListCoroutine
import app.sync.RequestCoroutine
import app.sync.SearchFlowEmitter
import kotlinx.coroutines.Job

/**
 * None of the state fields below is written by this class.
 */
class StatisticsViewModel(
    val repository: FavoriteRepository
) : androidx.lifecycle.ViewModel() {

    val sendTextState = androidx.lifecycle.MutableLiveData<Any>()
    val sendMediaState = androidx.lifecycle.MutableLiveData<Any>()
    val statsState = androidx.lifecycle.MutableLiveData<Any>()
    val membersState = androidx.lifecycle.MutableLiveData<Any>()

    val notesState = androidx.lifecycle.MutableLiveData<Any>()
    val rangeState = androidx.lifecycle.MutableLiveData<Any>()
    val exportState = androidx.lifecycle.MutableLiveData<Any>()
    val summaryState = androidx.lifecycle.MutableLiveData<Any>()
    val countsState = androidx.lifecycle.MutableLiveData<Any>()
    val trendState = androidx.lifecycle.MutableLiveData<Any>()
    val activeState = androidx.lifecycle.MutableLiveData<Any>()
    val archiveState = androidx.lifecycle.MutableLiveData<Any>()
    val errorState = androidx.lifecycle.MutableLiveData<Any>()

    fun sendTextMessage(sender: Int, itemId: String?, type: Int) {
        // ListCoroutine gets sender and type, literal 0, then the repository and itemId. The
        // mapper, start action and catch handler all use code 0.
        val request = ListCoroutine(sender, type, 0, repository, itemId, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(StatisticsResultMapper(this, null, 0))
        val withLoading = mapped.onStartWith(StatisticsLoadingAction(this, null, 0))
        (withLoading.catchWith(ErrorHandler(this, null, 0))).launchIn(this.viewModelScope)
    }

    /**
     * Returns the Job from launchIn so a caller can cancel or wait for this request. Otherwise it
     * runs until it completes or viewModelScope is cancelled.
     */
    fun sendMediaMessage(
        sender: Int,
        itemId: Int,
        type: String?,
        text: String?
    ): Job {
        // DetailFetchFlow takes the repository first and a trailing literal 3. The catch step uses
        // ErrorStateAction with code 0.
        val request = DetailFetchFlow(repository, sender, itemId, type, text, null, 3)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(StatisticsResultMapper(this, null, 1))
        val withLoading = mapped.onStartWith(StatisticsLoadingAction(this, null, 1))
        return (withLoading.catchWith(ErrorStateAction(this, null, 0))).launchIn(this.viewModelScope)
    }

    fun loadStatistics(
        userId: Int,
        page: Int,
        size: Int,
        token: Int,
        type: Int,
        startDate: String,
        endDate: String,
        query: String?
    ) {
        // All eight arguments go to RequestCoroutine as they are, and startDate and endDate must
        // be non-null.
        val request = RequestCoroutine(repository, userId, page, size, token, type, startDate, endDate, query, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        // From here the mapper and start action codes diverge: mapper 4 and start action 3 here,
        // then 5/4 and 6/5 in the methods below.
        val mapped = flow.mapLatestWith(StatisticsResultMapper(this, null, 4))
        val withLoading = mapped.onStartWith(StatisticsLoadingAction(this, null, 3))
        (withLoading.catchWith(ErrorHandler(this, null, 2))).launchIn(this.viewModelScope)
    }

    fun updateGroupMembers(sender: Int, itemId: Int, type: Int, query: String?) {
        // SearchFlowEmitter takes literal 0 here. The catch handler is ErrorStateAction with code
        // 1.
        val request = SearchFlowEmitter(sender, itemId, type, 0, repository, query, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(StatisticsResultMapper(this, null, 5))
        val withError = mapped.onStartWith(StatisticsLoadingAction(this, null, 4))
        (withError.catchWith(ErrorStateAction(this, null, 1))).launchIn(this.viewModelScope)
    }

    fun updateContactNotes(contact: Int, label: Int, type: Int, query: String?) {
        // This has the same SearchFlowEmitter shape as updateGroupMembers, but with literal 1. The
        // catch handler switches back to ErrorHandler, with code 3.
        val request = SearchFlowEmitter(contact, label, type, 1, repository, query, null)
        val flow = flowFrom(request).flowOn(repository.dispatcher)
        val mapped = flow.mapLatestWith(StatisticsResultMapper(this, null, 6))
        val withError = mapped.onStartWith(StatisticsLoadingAction(this, null, 5))
        (withError.catchWith(ErrorHandler(this, null, 3))).launchIn(this.viewModelScope)
    }
}
