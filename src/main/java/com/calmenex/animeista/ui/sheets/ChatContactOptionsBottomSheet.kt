package com.calmenex.animeista.ui.sheets

/**
 * Argument key under which the contact id is stored for this sheet.
 */
private const val ARG_CONTACT_ID = "contact_id"
