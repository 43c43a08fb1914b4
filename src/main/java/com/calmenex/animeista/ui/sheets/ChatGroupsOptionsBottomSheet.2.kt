package com.calmenex.animeista.ui.sheets

/**
 * Bundle keys for the group id and label handed to this sheet.
 */
private const val ARG_GROUP_ID = "group_id"
private const val ARG_GROUP_LABEL = "group_label"
