package com.calmenex.animeista.ui.sheets

/**
 * Bundle key under which the message id is passed to this sheet.
 */
private const val ARG_MESSAGE_ID = "message_id"
