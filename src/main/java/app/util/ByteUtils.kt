/*
 * Byte helpers and shared Android threading objects, where absSaturated feeds mixBytes, which
 * overwrites its first array in place and returns it.
 */
package app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ByteUtils {
    fun absSaturated(value: Byte): Byte = when (value) {
        Byte.MIN_VALUE -> Byte.MAX_VALUE
        in Byte.MIN_VALUE + 1..-1 -> (-value).toByte()
        else -> value
    }

    fun mixBytes(original: ByteArray, other: ByteArray) : ByteArray {
        if(original.isEmpty())return byteArrayOf()
        for ((index, _) in original.withIndex()) {
            // Positions that other covers are copied from it, and the rest become their saturated
            // absolute value, so [-3, -128] with [9] gives [9, 127].
            original[index] = if (index in other.indices) other[index] else absSaturated(original[index])
        }
        return original
    }

    val mainHandler = Handler(Looper.getMainLooper())

    // Single-thread executor for background work
    val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()
}
