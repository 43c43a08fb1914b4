package com.calmenex.animeista.ui.fragments.support

/**
 * Bundle key for the ticket status this list shows; the value must be written and read under this
 * same string.
 */
private const val ARG_TICKETS_STATUS = "status"
