/*
 * Sends one profile update via the profile API on the owner's cacheSource and emits the reply to a
 * flow collector. Fields are fixed at construction, so every collect call repeats the same
 * request.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import app.model.UserResponse

internal class EditProfileCollector(
    private val owner: FavoriteRepository,
    private val userId: Int,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val type: Int,
    private val nickname: String,
    private val bio: String,
    private val avatarUrl: String,
    private val birthday: String,
    private val location: String,
    private val website: String
) {
    suspend fun collect(collector: FlowCollector<UserResponse?>) {
        val api = owner.cacheSource.profileApi
        // The literal EDIT_PROFILE sits second, between userId and pageIndex, and the positional
        // order must match updateProfile's parameters.
        val response = api.updateProfile(
            userId,
            "EDIT_PROFILE",
            pageIndex,
            pageSize,
            type,
            nickname,
            bio,
            avatarUrl,
            birthday,
            location,
            website
        )
        collector.emit(response)
    }
}
