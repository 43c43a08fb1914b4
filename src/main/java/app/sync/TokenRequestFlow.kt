/*
 * Exposes three cold flows, each making one userService call with the status_view given at
 * construction and the same fixed string as its last argument, then emitting the response
 * unchanged without caching.
 */
package app.sync

import app.model.DailyChallengesResponse
import app.model.DailyGiftsResponse
import app.model.DevicesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TokenRequestFlow(
    private val owner: PageRepository,
    private val status_view: Int,
) {
    fun loadDevices(): Flow<DevicesResponse> = flow {
        // Each collection sends a new request; failures reach the collector.
        val response = owner.api.userService.loadDevices(status_view, "API_TOKEN_PLACEHOLDER")
        emit(response)
    }

    fun loadDailyChallenges(): Flow<DailyChallengesResponse> = flow {
        val response = owner.api.userService.loadDailyChallenges(status_view, "API_TOKEN_PLACEHOLDER")
        emit(response)
    }

    fun loadDailyGifts(): Flow<DailyGiftsResponse> = flow {
        val response = owner.api.userService.loadDailyGifts(status_view, "API_TOKEN_PLACEHOLDER")
        emit(response)
    }
}
