/*
 * Error handler for the read-notification flow that ignores the exception and emits nothing, so
 * the flow simply completes.
 */
package com.calmenex.animeista.ui.viewmodels

import app.model.UserNotificationResponse

import kotlinx.coroutines.flow.FlowCollector

class ReadNotificationCatch : suspend (FlowCollector<UserNotificationResponse>, Throwable) -> Unit {
    override suspend
    operator fun invoke(coll: FlowCollector<UserNotificationResponse>, error: Throwable) {
    }
}
