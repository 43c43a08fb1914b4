package com.calmenex.animeista.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Swallows every postReact failure, so nothing is emitted and callers see no error state.
 */
internal object PostReactErrorHandler {
    suspend fun handle(collector: FlowCollector<Int?>, e: Throwable) {
        // Errors from postReact are ignored
    }
}
