/*
 * Single callback for when sampling completes; it carries no data.
 */
package com.calmenex.animeista.utils.views.audio_wave

interface OnSamplingListener {
    fun onComplete()
}
