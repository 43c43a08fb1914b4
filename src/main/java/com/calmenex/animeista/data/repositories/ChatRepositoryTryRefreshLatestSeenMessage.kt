package com.calmenex.animeista.data.repositories

suspend fun ChatRepository.refreshLatestSeenMessage(recipientType: Int, recipientId: Int) {
    //do not do the requests for group chats
    if (recipientType == 2) {
        // Recipient type 2 is treated as a group chat, which has no per-contact seen state to
        // load.
        return
    }

    //get the signed user details
    val signedUserId = appDatabase.signedUserDao().getSignedUserId()

    // Without a signed-in user with a positive id no request is sent and nothing changes.
    if (signedUserId != null && signedUserId > 0) {
        val apiGAE = apiService.apiChat

        val result = apiGAE.loadContact(signedUserId, recipientId)
        // A response without data leaves contact and messages unchanged; a missing latest message
        // id is stored as 0.
        result.data?.let {
            //update the latest seen message of the contact
            appDatabase.chatContactDao().refreshLatestSeenMessage(
                it.mstaId,
                it.latestMessageId ?: 0
            )

            //update the stored messages with the latest seen message data
            appDatabase.chatMessagesDao().refreshLatestSeenMessage(
                signedUserId,
                recipientId,
                recipientType,
                it.latestMessageId ?: 0
            )
        }
    }
}
