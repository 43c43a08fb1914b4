@file:JvmName("FlowSteps")
@file:Suppress("UNCHECKED_CAST")

package app.sync

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/*
 * The screens' suspend lambdas are plain classes (SuspendLambda + FunctionN); these pass them to the
 * real flow builders and operators under the suspend function types those expect.
 */

/** `flow { ... }` over a block class taking (FlowCollector, Continuation). */
fun flowFrom(block: Any): Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)

/** `onStart` with an action class taking (FlowCollector, Continuation). */
fun Flow<*>.onStartWith(action: Any): Flow<Any?> =
    (this as Flow<Any?>).onStart(action as suspend FlowCollector<Any?>.() -> Unit)

/** `catch` with an action class taking (FlowCollector, Throwable, Continuation). */
fun Flow<*>.catchWith(action: Any): Flow<Any?> =
    (this as Flow<Any?>).catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit)

/** `mapLatest` with a transform class taking (value, Continuation). */
@OptIn(ExperimentalCoroutinesApi::class)
fun Flow<*>.mapLatestWith(transform: Any): Flow<Any?> =
    (this as Flow<Any?>).mapLatest(transform as suspend (Any?) -> Any?)
