/*
 * Hides an outgoing voice-note row's sampling progress view when onComplete runs, which the loader
 * triggers from the callback it gives to setRawData.
 */
package com.calmenex.animeista.ui.adapters

import android.view.View
import com.calmenex.animeista.databinding.ItemViewMessageOutgoingVoiceNoteBinding
import com.calmenex.animeista.utils.views.audio_wave.OnSamplingListener

class OutgoingVoiceNoteSamplingListener(private val binding: ItemViewMessageOutgoingVoiceNoteBinding) : OnSamplingListener {
    override fun onComplete() {
        binding.samplingProgressView.visibility = View.GONE
    }
}
