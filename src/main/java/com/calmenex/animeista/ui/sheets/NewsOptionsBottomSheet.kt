package com.calmenex.animeista.ui.sheets

/**
 * Argument keys for the news options sheet's arguments bundle.
 */
private const val ARG_NEWS_HEADING = "news_heading"
private const val ARG_NEWS_ID = "news_id"
