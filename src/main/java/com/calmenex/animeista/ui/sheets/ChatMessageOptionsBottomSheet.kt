package com.calmenex.animeista.ui.sheets

/**
 * Bundle key for the message id handed to this sheet.
 */
private const val ARG_MESSAGE_ID = "message_id"
