package com.calmenex.animeista.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Swallowing the error ends the flow normally without emitting a value.
 */
internal suspend fun FlowCollector<Int?>.postReactCatch(e: Throwable) {
    // Errors from reacting to a post are ignored
}
