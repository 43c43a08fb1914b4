package com.calmenex.animeista.ui.fragments

/**
 * Bundle key under which the search type argument is stored.
 */
private const val ARG_SEARCH_TYPE = "search_type"
