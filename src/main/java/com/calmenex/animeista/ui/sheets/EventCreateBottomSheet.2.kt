package com.calmenex.animeista.ui.sheets

/**
 * Bundle key for the event id; shared by name with the other event sheets, each declaring its own
 * private copy.
 */
private const val ARG_EVENT_ID = "event_id"

private const val ARG_IS_ADMIN_EDIT = "is_admin_edit"

private const val ARG_SECTION = "section"
