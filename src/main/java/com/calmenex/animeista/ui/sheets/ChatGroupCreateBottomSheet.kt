package com.calmenex.animeista.ui.sheets

/**
 * Argument key for the admin-edit flag passed to this sheet.
 */
private const val ARG_IS_ADMIN_EDIT = "is_admin_edit"
private const val ARG_GROUP_ID = "group_id"
