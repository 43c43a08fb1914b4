package com.calmenex.animeista.ui.sheets.support.staff

/**
 * Bundle key for the profile's user id.
 */
private const val ARG_USER_ID = "user_id"
