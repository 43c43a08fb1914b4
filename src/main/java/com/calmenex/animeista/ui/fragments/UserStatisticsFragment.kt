package com.calmenex.animeista.ui.fragments

/**
 * Argument key; it must match the key used when the arguments are read back.
 */
private const val ARG_USER_ID = "user_id"
