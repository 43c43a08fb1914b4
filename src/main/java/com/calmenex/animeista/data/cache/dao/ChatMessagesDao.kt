/*
 * Declares the cached chat-message operations, most keyed by recipient id and recipient type:
 * paged and recent loading, lookup of one message as a value or a Flow, inserts, deletes, and
 * updates to ids, status and the latest seen message.
 */
package com.calmenex.animeista.data.cache.dao

import androidx.paging.PagingSource
import com.calmenex.animeista.data.models.Message
import kotlinx.coroutines.flow.Flow

interface ChatMessagesDao {

  fun clearAll(recipientId: Int, recipientType: Int)

  fun loadMessages(recipientId: Int, recipientType: Int): PagingSource<Int, Message>

  fun loadRecentMessages(userId: Int, recipientId: Int, recipientType: Int): List<Message>?

  fun getMessage(messageId: Int): Message?

  fun getMessageFlow(messageId: Int): Flow<Message?>

  fun delete(messageId: Int)

  fun insert(message: Message)

  fun insertRange(messages: List<Message>)

  fun updateSentMessageId(messageId: Int, clientId: String, sentAt: String)

  fun changeMessageStatus(messageId: Int, status: Int)

  fun refreshLatestSeenMessage(userId: Int, recipientId: Int, recipientType: Int, latestMessageSeen: Int)

  fun getLatestMessageId(recipientId: Int, recipientType: Int): Int?
}
