/*
 * Receives progress changes and the start and stop of tracking.
 */
package com.calmenex.animeista.utils.views.audio_wave

interface OnProgressListener {
    fun onProgressChanged(progress: Float, byUser: Boolean)
    fun onStartTracking(progress: Float)
    fun onStopTracking(progress: Float)
}
