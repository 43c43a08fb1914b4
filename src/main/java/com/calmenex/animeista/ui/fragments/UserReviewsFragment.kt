package com.calmenex.animeista.ui.fragments

/**
 * Argument key; it must match the key used when the arguments are read back.
 */
private const val ARG_OWNER_ID = "owner_id"
