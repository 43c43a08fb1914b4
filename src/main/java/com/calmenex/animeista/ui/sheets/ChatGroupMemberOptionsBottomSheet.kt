package com.calmenex.animeista.ui.sheets

/**
 * Argument key under which the group id is stored for this sheet.
 */
private const val ARG_GROUP_ID = "group_id"
