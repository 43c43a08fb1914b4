/*
 * Flow-collector extensions call the chat or post API held by the receiver and emit the single
 * response. Group calls save any returned group to the content cache, sometimes marking it joined
 * first. The poll vote writes to the post table only after a 200 status.
 */
package app.sync

import app.ActiveGroup
import app.ClientContainer
import app.model.ChatGroupResponse
import app.model.PostResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Changes the membership status of a user in a group.
 */
suspend fun FlowCollector<ChatGroupResponse>.changeGroupMembership(
    receiver: ActiveGroup,
    userId: Int,
    limit: Int,
    offset: Int,
    kind: Int,
    token: String
) {
    val response = receiver.client.chatApi.changeGroupMembership(userId, limit, offset, kind, token)
    // No status check guards this write: any non-null body is marked JOINED and saved, whatever
    // kind was sent.
    response.data?.apply {
        this.status = "JOINED"
        receiver.database.contentCache().saveGroup(this)
    }
    emit(response)
}

/**
 * Responds to an invitation for the specified group.
 */
suspend fun FlowCollector<ChatGroupResponse>.respondToGroupInvitation(
    receiver: ActiveGroup,
    userId: Int,
    limit: Int,
    offset: Int,
    kind: Int,
    token: String
) {
    val response = receiver.client.chatApi.respondToGroupInvitation(userId, limit, offset, kind, token)
    response.data?.apply {
        // Only kind 2 marks the group JOINED; any other kind saves the group with its status
        // unchanged.
        if (kind == 2){
            this.status = "JOINED"
        }
        receiver.database.contentCache().saveGroup(this)
    }
    emit(response)
}

/**
 * Responds to a request to join the specified group.
 */
suspend fun FlowCollector<ChatGroupResponse>.respondToGroupJoinRequest(
    receiver: ActiveGroup,
    userId: Int,
    limit: Int,
    offset: Int,
    kind: Int,
    token: String
) {
    val response = receiver.client.chatApi.respondToGroupJoinRequest(userId, limit, offset, kind, token)
    response.data?.apply {
        this.status = "JOINED"
        receiver.database.contentCache().saveGroup(this)
    }
    emit(response)
}

/**
 * Observes typing indicators for a group conversation.
 */
suspend fun FlowCollector<ChatGroupResponse>.observeMessageTyping(
    receiver: ActiveGroup,
    userId: Int,
    limit: Int,
    offset: Int,
    kind: Int,
    token: String
) {
    // Nothing is cached here; the one response is passed straight to the collector.
    val response = receiver.client.chatApi.observeMessageTyping(userId, limit, offset, kind, token)
    emit(response)
}

/**
 * Sends a vote for a specific post and poll choice.
 */
suspend fun FlowCollector<PostResponse>.voteOnPostPoll(
    receiver: ClientContainer,
    userId: Int,
    limit: Int,
    offset: Int,
    kind: Int,
    token: String
) {
    val response = receiver.client.postApi.voteOnPostPoll(userId, limit, offset, token)
    if (response.status == 200) {
        // kind is not sent to the API; it only sets the label on the emitted post before the
        // database write.
        response.data?.label = kind
        response.data?.apply {
            // Missing poll fields fall back to 0 and an empty string, so the update always gets
            // non-null values.
            receiver.database.postDao().statement(
                choiceId = this.pollUserChoiceId ?: 0,
                enumsMap = this.pollChoicesVotes ?: "",
                choiceVotes = limit,
            )
        }
    }
    emit(response)
}
