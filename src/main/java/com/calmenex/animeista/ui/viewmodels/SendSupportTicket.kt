/*
 * Submits a new support ticket with image attachments. Inside viewModelScope, the non-null URIs
 * become image files and then multipart parts before the repository flow starts. onStart sets
 * Loading first. Each emitted response goes to handleSubmitSupportTicketResponse, and exceptions
 * thrown upstream go to handleSubmitSupportTicketError.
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

 fun SupportViewModel.submitSupportTicket(
    attachmentsUrisList: List<Uri?>,
     context : Context,
    userId: Int,
    userName: String,
    userEmail: String,
    ticketType: String,
    ticketSubject: String,
    ticketBody: String,
    language: String,
    token: String
) {
    viewModelScope.launch {
        // Null URIs are dropped before they are converted to files.
        val imageFilesList = with(Media) { attachmentsUrisList.filterNotNull().toImagesFilesList(context) }
        val imagesList = with(Media) { imageFilesList.toPhotosMultipartBodyList(context) }

        repository.submitSupportTicket(userId, userName, userEmail, ticketType, ticketSubject, ticketBody, language, imagesList, token)
            .mapLatest {
                handleSubmitSupportTicketResponse(it)
            }
            .onStart {
                showSupportTicketSubmitLoading()
            }
            .catch {
                handleSubmitSupportTicketError(it)
            }
            .launchIn(viewModelScope)
    }

}
