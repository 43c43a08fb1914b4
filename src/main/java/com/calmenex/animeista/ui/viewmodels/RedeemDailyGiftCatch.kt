/*
 * Error handler for the daily gift redeem flow that swallows the exception without emitting
 * anything or updating any state.
 */
package com.calmenex.animeista.ui.viewmodels

import app.model.UserResponse

import kotlinx.coroutines.flow.FlowCollector

class RedeemDailyGiftCatch : suspend (FlowCollector<UserResponse>, Throwable) -> Unit {
    override suspend
    operator fun invoke(coll: FlowCollector<UserResponse>, error: Throwable) {
    }
}
