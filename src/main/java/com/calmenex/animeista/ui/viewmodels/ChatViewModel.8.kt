package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.Message
import com.calmenex.animeista.data.repositories.ChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches repository calls on the IO dispatcher for marking messages as read,
 * drafting messages, clearing the messenger, queueing a message, and saving or
 * clearing a chat wallpaper.
 */
class ChatViewModel(
    private val repository: ChatRepository
)  : ViewModel() {

    /**
     * Each call returns at once and the repository work runs later on the IO dispatcher, so a
     * caller cannot wait for it or see its result or failure. Jobs are cancelled when the
     * ViewModel is cleared.
     */
    fun markAsReadGroup(groupId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.markAsReadGroup(groupId)
        }
    }

    fun markAsReadContact(contactId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.markAsReadContact(contactId)
        }
    }

    /**
     * Each keystroke-driven call starts its own job; overlapping drafts may finish out of order.
     */
    fun draftContactMessage(contactId: Int, message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.draftContactMessage(contactId, message)
        }
    }

    fun draftGroupMessage(groupId: Int, message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.draftGroupMessage(groupId, message)
        }
    }

    /**
     * Two launches are not ordered against each other, so calling this right after queueMessage
     * does not guarantee the clear runs second.
     */
    fun clearMessenger() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearMessenger()
        }
    }

    fun queueMessage(message: Message) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.queueMessage(message)
        }
    }

    fun saveChatWallpaper(recipientId: Int, recipientType: Int, uri: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveChatWallpaper(recipientId, recipientType, uri)
        }
    }

    fun clearChatWallpaper() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearChatWallpaper()
        }
    }
}
