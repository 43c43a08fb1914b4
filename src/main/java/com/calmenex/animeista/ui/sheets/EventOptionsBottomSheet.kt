package com.calmenex.animeista.ui.sheets

/**
 * Private to this file, so it must match the key its callers use.
 */
private const val ARG_EVENT_ID = "event_id"
