@file:JvmName("SamplerKt")

package com.calmenex.animeista.utils.views.audio_wave

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared by all samplers: results post to the main looper, and jobs queue on one thread in submit
 * order.
 */
val MAIN_THREAD = Handler(Looper.getMainLooper())
val SAMPLER_THREAD: ExecutorService = Executors.newSingleThreadExecutor()

/**
 * Paste inside of a Byte array an other Byte array.
 *
 * @param other an other byte array to copy. The content of this array will have the same length as
 * `this` array.
 * @return this byte array, updated with the content of the `other`.
 * @see [abs]
 */
fun ByteArray.paste(other: ByteArray): ByteArray {
    // Returning a fresh empty array instead of this makes no difference since both are empty.
    if (isEmpty()) return ByteArray(0)
    var i = 0
    for (b in this) {
        // Copy the other array content or duplicate this one.
        this[i] = (if (i in other.indices) other[i] else b.abs)
        i++
    }
    return this
}

/**
 * @return The absolute value of this byte.
 */
val Byte.abs: Byte
    get() = when (this) {
        // -128 has no positive byte counterpart, so it is clamped to 127.
        Byte.MIN_VALUE -> Byte.MAX_VALUE // -128 -> 127
        in Byte.MIN_VALUE + 1..-1 -> (-this).toByte() // -127 -> -1 => 127 -> 1
        else -> this // 0 -> 127 are unchanged
    }
