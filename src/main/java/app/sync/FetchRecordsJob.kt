package app.sync

import app.model.UserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Job that fetches a user's records/page from the remote API.
 */
class FetchRecordsJob(
    private val userApi: PageRepository,
    private val userID: Int,
    private val context: Int,
    private val location: String,
    private val pin: String
) {
    /**
     * Loads the user records without storing them.
     *
     * @return Flow emitting the [UserResponse].
     */
    fun load(): Flow<UserResponse> = flow {
        // Unlike fetch and refresh, the response is never written to the local database.
        val response = userApi.client.userService.loadRecords(userID, context, location, pin)
        emit(response)
    }

    /**
     * Fetches the user records/page.
     *
     * @return Flow emitting [UserResponse] with the updated user data.
     */
    fun fetch(): Flow<UserResponse> = flow {
        val response = userApi.client.userService.loadProfile(userID, context, location, pin)
        // The profile is only stored for status 200 with non-null data; the response is emitted
        // either way.
        if (response.status == 200) {
            response.data?.let { userApi.database.userDao().insert(it) }
        }
        emit(response)
    }

    /**
     * Refreshes the user page with an empty third argument and stores the
     * returned data on success.
     *
     * @return Flow emitting [UserResponse] with the updated user data.
     */
    fun refresh(): Flow<UserResponse> = flow {
        // The third argument is always an empty string here.
        val response = userApi.client.userService.refreshProfile(userID, context, "", location, pin)
        // Storage follows the same rule as fetch: status 200 and non-null data.
        if (response.status == 200) {
            response.data?.let { userApi.database.userDao().insert(it) }
        }
        emit(response)
    }
}
