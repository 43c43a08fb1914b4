package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * MessageTypingObserver to post the contact id of the chat where typing was observed.
 */
object MessageTypingObserver {

    // Contact id of the chat with typing activity
    private val _chatsMessageTypingContactId = MutableLiveData<Int>()
    val chatsMessageTypingContactId: LiveData<Int>
        get() = _chatsMessageTypingContactId


    fun observeTyping(contactId: Int) {
        // postValue is safe from any thread, but rapid calls before the main thread runs may
        // deliver only the last contact id.
        _chatsMessageTypingContactId.postValue(contactId)
    }


}
