/*
 * Sends a reply to an existing ticket, identified by ticketId, in the same way as a new ticket.
 * The attachments are converted to multipart images first. The repository flow then sets reply
 * Loading on start and routes each response or upstream failure to the reply handlers.
 */
package com.calmenex.animeista.ui.viewmodels

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.calmenex.animeista.utils.Media

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

 fun SupportViewModel.submitSupportTicketReply(
    attachmentsUrisList: List<Uri?>,
    context : Context,
    userId: Int,
    ticketId: Int,
    replyBody: String,
    language: String,
    token: String
) {
    viewModelScope.launch {
        // Null URIs are skipped, so only real attachments are converted.
        val imageFilesList = with(Media) { attachmentsUrisList.filterNotNull().toImagesFilesList(context) }
        val imagesList = with(Media) { imageFilesList.toPhotosMultipartBodyList(context) }

        repository.submitSupportTicketReply(userId, ticketId, replyBody, language, imagesList, token)
            .mapLatest {
                handleSubmitSupportTicketReplyResponse(it)
            }
            .onStart {
                // Runs before the first emission, so Loading is set before any Success or Error.
                showSupportTicketReplySubmitLoading()
            }
            .catch {
                handleSubmitSupportTicketReplyError(it)
            }
            .launchIn(viewModelScope)
    }

}
