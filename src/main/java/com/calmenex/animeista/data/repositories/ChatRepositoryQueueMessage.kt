package com.calmenex.animeista.data.repositories

import app.model.Message

/**
 * Gives the message the next local id for its recipient, one above the highest stored; with no
 * stored messages it becomes 1. A null recipient id or type is looked up as 0.
 */
suspend fun ChatRepository.queueMessage(message: Message) {

    //find last chatMessageId for the recipient
    var lastMessageId: Int? = appDatabase.chatMessagesDao()
        .getLatestMessageId(message.recipientId ?: 0, message.recipientType ?: 0)
    if (lastMessageId == null) {
        lastMessageId = 0
    }
    //increment and set message id
    message.mstaId = lastMessageId + 1

    //get reply to message
    message.replyToMessageId?.let {
        // A reply id of 0 or below means no quoted message, so it is stored as is.
        if (message.replyToMessageId!! > 0) {
            //get full message from DB to add the quoted message data to the message object
            val lastMessage = appDatabase.chatMessagesDao().getMessage(it)
            // If the quoted message is not stored locally, the message is still inserted without
            // the quote fields.
            lastMessage?.let { lastMsg ->
                message.replyToMessageMessageBody = lastMsg.body
                message.replyToMessageAuthorDisplayName = lastMsg.authorDisplayName
                message.replyToMessageMessageType = lastMsg.type
            }
            appDatabase.chatMessagesDao().insert(message)

        } else {
            appDatabase.chatMessagesDao().insert(message)

        }
    } ?: run{
        appDatabase.chatMessagesDao().insert(message)

    }
}
