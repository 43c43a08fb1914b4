package com.calmenex.animeista.ui.sheets.support.staff

/**
 * Bundle keys for the user to verify.
 */
private const val ARG_USER_ID = "user_id"
private const val ARG_USERNAME = "username"
