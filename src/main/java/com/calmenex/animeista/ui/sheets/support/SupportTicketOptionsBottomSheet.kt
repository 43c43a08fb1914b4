package com.calmenex.animeista.ui.sheets.support

/**
 * Bundle keys for the ticket arguments; readers must use the same strings.
 */
private const val ARG_TICKET_ID = "ticket_id"
private const val ARG_TICKET_LOAD_TYPE = "ticket_load_type"
