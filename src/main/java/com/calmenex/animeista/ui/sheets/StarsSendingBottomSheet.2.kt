package com.calmenex.animeista.ui.sheets

/**
 * Bundle keys for the sheet's arguments; renaming one breaks reading any arguments stored under
 * the old key.
 */
private const val ARG_RECIPIENT_DISPLAY_NAME = "recipient_display_name"
private const val ARG_RECIPIENT_USER_ID = "recipient_user_id"
