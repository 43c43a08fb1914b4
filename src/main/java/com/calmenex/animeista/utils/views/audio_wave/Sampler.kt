/*
 * Shrinks a byte waveform to targetSize values by averaging absolute byte values per bucket. The
 * async variant runs the work on the single shared sampler thread, so requests run one at a time,
 * and it posts the result to the main thread.
 */
package com.calmenex.animeista.utils.views.audio_wave

import kotlin.math.floor
import kotlin.math.max

object Sampler {

    fun downSampleAsync(data: ByteArray, targetSize: Int, answer: (ByteArray) -> Unit) {
        val sampler: () -> Unit = {
            val sample = downSample(data, targetSize)
            MAIN_THREAD.post { answer.invoke(sample) }
        }
        SAMPLER_THREAD.submit { sampler.invoke() }
    }

    fun downSample(data: ByteArray, targetSize: Int): ByteArray {
        val sample = ByteArray(targetSize)

        val dataSize = data.size
        val alpha = dataSize / targetSize / 10.0
        // Only every step-th byte is read. For example, 5000 bytes into 100 gives 5000/100/10.0 =
        // 5.0, so step is 5 and each bucket gets about ten reads.
        val step = max(floor(alpha).toInt(), 1)

        // Data no longer than the target is copied in, and the rest of the array stays zero.
        if (targetSize >= data.size) {
            // Return data
            return sample.paste(data)
        }

        var i = 0
        var iSample = 0
        var avgSum = 0f
        var count = 0f
        while (i <= data.size) {
            val currentISample = (targetSize.toLong() * i / data.size).toInt()
            if (iSample == currentISample) {
                count++
                avgSum += data[i].abs.toFloat()
            } else {
                // A bucket is written when the index moves into the next bucket; the pass at i ==
                // data.size maps to bucket targetSize and flushes the last one.
                val avg = (avgSum / count).toInt().toByte()
                sample[iSample] = avg
                count = 0f
                avgSum = 0f
                iSample = currentISample
            }
            i += step
        }

        return sample
    }
}
