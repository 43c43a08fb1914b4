/*
 * Sends a sign-up request with the form fields, their content strings and the device model and
 * manufacturer. On status 200 it saves the returned user locally, and it emits the response to the
 * collector whenever the call returns.
 */
package app.sync

import android.os.Build
import app.model.UserResponse
import kotlinx.coroutines.flow.FlowCollector

class SyncCoroutine(
    private val remoteConfigStore: RemoteConfigStore,
    private val username: String,
    private val email: String,
    private val password: String,
    private val confirmPassword: String,
    private val usernameRegex: String,
    private val emailContent: String,
    private val passwordContent: String,
    private val confirmPasswordContent: String
) {
    suspend fun sync(collector: FlowCollector<UserResponse>) {
        val response = remoteConfigStore.cacheSource.userApi.signUp(username, email, password, confirmPassword, usernameRegex, emailContent, passwordContent, confirmPasswordContent, Build.MODEL, Build.MANUFACTURER, "ANDROID", "YOUR_API_TOKEN")
        if (response.status == 200) {
            // A 200 response with null data skips the save but is still emitted.
            response.data?.let {
                remoteConfigStore.database.userDao().save(it)
            }
        }
        collector.emit(response)
    }

}
