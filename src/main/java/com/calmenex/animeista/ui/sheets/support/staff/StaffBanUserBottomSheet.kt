package com.calmenex.animeista.ui.sheets.support.staff

/**
 * Bundle keys for the target user's id and name.
 */
private const val ARG_USER_ID = "user_id"
private const val ARG_USERNAME = "username"
