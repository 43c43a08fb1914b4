/*
 * Two flow-collector extensions send a new user image through the repository's user service, cache
 * the returned user locally when the call succeeds, then emit the response.
 */
package app.sync

import app.FetchRequest
import app.PageRepository
import app.model.UserResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the user's cover photo image.
 */
suspend fun FlowCollector<UserResponse>.changeCover(
    receiver: PageRepository,
    userId: Int,
    request: FetchRequest,
    token: String
) {
    val response = receiver.client.userService.changeCover(userId, request, token)
    if (response.status == 200) {
        // A 200 status with a null body skips the cache write but still reaches emit below, so
        // collectors get every response.
        response.data?.apply {
            receiver.database.userDao().upsert(this)
        }
    }
    emit(response)
}

/**
 * Updates the user's profile picture.
 */
suspend fun FlowCollector<UserResponse>.changePicture(
    receiver: PageRepository,
    userId: Int,
    request: FetchRequest,
    token: String
) {
    val response = receiver.client.userService.changePicture(userId, request, token)
    if (response.status == 200) {
        response.data?.apply {
            receiver.database.userDao().upsert(this)
        }
    }
    emit(response)
}
