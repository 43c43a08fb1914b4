package com.calmenex.animeista.ui.sheets

/**
 * The bundle key for the attachment type passed to the picker sheet.
 */
private const val ARG_ATTACHMENT_TYPE = "attachment_type"
