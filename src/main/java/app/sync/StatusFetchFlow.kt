/*
 * Two event extensions call the event API with the same arguments, store the returned event
 * through eventDao().upsert only on a 200 status with a body, and emit the response either way.
 */
package app.sync

import app.ActiveGroup
import app.model.EventResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<EventResponse>.deleteEventWallpaper(
    item: ActiveGroup,
    limit: Int,
    offset: Int,
    kind: String,
    token: String
) {
    val response = item.client.eventApi.deleteEventWallpaper(limit, offset, kind, token)
    if (response.status == 200) {
        response.data?.apply {
            item.database.eventDao().upsert(this)
        }
    }
    emit(response)
}

/**
 * Same steps as deleteEventWallpaper; only the API endpoint differs.
 */
suspend fun FlowCollector<EventResponse>.enableEventNotifications(
    item: ActiveGroup,
    limit: Int,
    offset: Int,
    kind: String,
    token: String
) {
    val response = item.client.eventApi.enableEventNotifications(limit, offset, kind, token)
    if (response.status == 200) {
        response.data?.apply {
            item.database.eventDao().upsert(this)
        }
    }
    emit(response)
}
