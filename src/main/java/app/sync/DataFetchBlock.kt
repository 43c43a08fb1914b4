/*
 * Fetches devices, a support ticket or a user from the staff support API for one source id and
 * type. Each method emits the whole response to the given flow collector.
 */
package app.sync

import app.model.DevicesResponse
import app.model.SupportTicketResponse
import app.model.UserResponse
import kotlinx.coroutines.flow.FlowCollector

class DataFetchBlock(
    private val caseId: Int,
    private val sourceId: Int,
    private val repository: FavoriteRepository,
    private val sourceType: Int,
    private val token: String
) {

    suspend fun collectDevices(collector: FlowCollector<DevicesResponse>) {
            val result = repository.cacheSource.staffSupportApi.getDevices(sourceId,sourceType, token)
            collector.emit(result)
    }

    suspend fun collectTicket (collector: FlowCollector<SupportTicketResponse>) {
            val result = repository.cacheSource.staffSupportApi.getSupportTicket (sourceId, sourceType, token)
            // Only a ticket with data is stored locally, with label 7, and it is saved before the
            // response is emitted.
            result.data?.let {
                it.label = 7
                repository.database.supportTicketDao().saveTicket (it)
            }
            collector.emit(result)
    }
    suspend fun collectUser (collector: FlowCollector<UserResponse>) {
            val result = repository.cacheSource.staffSupportApi.getUser (sourceId, sourceType, token)
            collector.emit(result)
        }
    }
