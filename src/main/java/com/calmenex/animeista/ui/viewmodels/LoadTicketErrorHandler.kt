package com.calmenex.animeista.ui.viewmodels

// Errors while loading a ticket are ignored.
internal suspend fun SupportViewModel.handleLoadTicketError(
    e: Throwable
) {
}
