package app.viewmodel

import app.sync.DetailFetchFlow
import app.sync.FavoriteRepository
import app.sync.ListCoroutine
import app.sync.RequestCoroutine
import app.sync.SearchFlowEmitter

/**
 * Works like ChatViewModel: each method chains request, mapper, loading step and error step, and
 * the integer indices choose the state holder written.
 */
class StatisticsViewModel(
    val repository: FavoriteRepository
) : androidx.lifecycle.m1_2() {

    val sendTextState = androidx.lifecycle.o0<Any>()
    val sendMediaState = androidx.lifecycle.o0<Any>()
    val statsState = androidx.lifecycle.o0<Any>()
    val membersState = androidx.lifecycle.o0<Any>()

    val notesState = androidx.lifecycle.o0<Any>()
    val rangeState = androidx.lifecycle.o0<Any>()
    val exportState = androidx.lifecycle.o0<Any>()
    val summaryState = androidx.lifecycle.o0<Any>()
    val countsState = androidx.lifecycle.o0<Any>()
    val trendState = androidx.lifecycle.o0<Any>()
    val activeState = androidx.lifecycle.o0<Any>()
    val archiveState = androidx.lifecycle.o0<Any>()
    val errorState = androidx.lifecycle.o0<Any>()

    fun sendTextMessage(sender: Int, itemId: String?, type: Int) {
        val request = ListCoroutine(sender, type, 0, repository, itemId, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(StatisticsResultMapper(this, null, 0), flow)
        val withLoading = ul.s_2(StatisticsLoadingAction(this, null, 0), mapped)
        // Error handling is split between ErrorHandler and ErrorStateAction, each with its own
        // index range.
        ul.f1_2.s(ul.s_2(withLoading, ErrorHandler(this, null, 0)), androidx.lifecycle.e1_2.j(this))
    }

    fun sendMediaMessage(
        sender: Int,
        itemId: Int,
        type: String?,
        text: String?
    ): rl.e1_2 {
        // The final 3 selects the DetailFetchFlow request kind.
        val request = DetailFetchFlow(repository, sender, itemId, type, text, null, 3)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(StatisticsResultMapper(this, null, 1), flow)
        val withLoading = ul.s_2(StatisticsLoadingAction(this, null, 1), mapped)
        // Only this method returns the launched job, so callers can cancel or join it.
        return ul.f1_2.s(ul.s_2(withLoading, ErrorStateAction(this, null, 0)), androidx.lifecycle.e1_2.j(this))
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
        val request = RequestCoroutine(repository, userId, page, size, token, type, startDate, endDate, query, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(StatisticsResultMapper(this, null, 4), flow)
        // Loading indices trail mapper indices by one from here on (4 against 3), because the
        // send-media method's loading index 1 took the slot.
        val withLoading = ul.s_2(StatisticsLoadingAction(this, null, 3), mapped)
        ul.f1_2.s(ul.s_2(withLoading, ErrorHandler(this, null, 2)), androidx.lifecycle.e1_2.j(this))
    }

    fun updateGroupMembers(sender: Int, itemId: Int, type: Int, query: String?) {
        // The fourth argument picks the SearchFlowEmitter kind: 0 updates members, 1 updates
        // contact notes.
        val request = SearchFlowEmitter(sender, itemId, type, 0, repository, query, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(StatisticsResultMapper(this, null, 5), flow)
        val withError = ul.s_2(StatisticsLoadingAction(this, null, 4), mapped)
        ul.f1_2.s(ul.s_2(withError, ErrorStateAction(this, null, 1)), androidx.lifecycle.e1_2.j(this))
    }

    fun updateContactNotes(contact: Int, label: Int, type: Int, query: String?) {
        val request = SearchFlowEmitter(contact, label, type, 1, repository, query, null)
        val flow = ul.f1_2.q(m1.t_2(request), repository.dispatcher)
        val mapped = ul.f1_2.t(StatisticsResultMapper(this, null, 6), flow)
        val withError = ul.s_2(StatisticsLoadingAction(this, null, 5), mapped)
        ul.f1_2.s(ul.s_2(withError, ErrorHandler(this, null, 3)), androidx.lifecycle.e1_2.j(this))
    }
}
