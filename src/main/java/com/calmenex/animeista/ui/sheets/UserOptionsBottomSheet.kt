package com.calmenex.animeista.ui.sheets

/**
 * Bundle keys for the owner's details passed into the sheet; they must match on write and read.
 */
private const val ARG_OWNER_ID = "owner_id"
private const val ARG_OWNER_PROFILE_PICTURE = "owner_profile_picture"
private const val ARG_OWNER_PROFILE_COVER = "owner_profile_cover"
private const val ARG_OWNER_MEMBERSHIP = "owner_membership"
private const val ARG_OWNER_USERNAME = "owner_username"
