package com.calmenex.animeista.ui.fragments

/**
 * Argument keys; they must match the keys the arguments are read back with.
 */
private const val ARG_OWNER_ID = "owner_id"
private const val ARG_MY_LIST_TYPE = "my_list_type"
private const val ARG_LOAD_TYPE = "load_type"
