/*
 * Feeds an incoming voice-note row's waveform view with audio bytes, cached by message id in the
 * adapter's shared byteArrays list. Once the view invokes the callback passed to setRawData, the
 * row's sampling progress view is hidden.
 */
package com.calmenex.animeista.ui.adapters

import com.calmenex.animeista.Constants
import app.model.Message
import com.calmenex.animeista.databinding.ItemViewMessageIncomingVoiceNoteBinding
import com.calmenex.animeista.utils.audio.AudioUtils
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView

// Uses the adapter's cached bytes when present, otherwise loads and caches them.
suspend fun loadIncomingVoiceNote(adapter: MessagesListPagingAdapter, message: Message,view: AudioWaveView, binding: ItemViewMessageIncomingVoiceNoteBinding) {
    val savedByteArray  = adapter.byteArrays.find { it.id == message.mstaId }
    val byteArray = if(savedByteArray != null) savedByteArray.byteArray  else {
        val uri = Constants.getMessageVoiceNotes(message.voiceNote ?: "")
        // A null result becomes an empty array that is still cached, so later binds of the same
        // message reuse it instead of reloading.
        val newByteArray = AudioUtils.audioUriToByteArray(uri) ?: byteArrayOf()
        adapter.byteArrays.add(SavedByteArray(message.mstaId, newByteArray))
        newByteArray
    }
    view.setRawData(byteArray) { IncomingVoiceNoteSamplingListener(binding).onComplete() }
}
