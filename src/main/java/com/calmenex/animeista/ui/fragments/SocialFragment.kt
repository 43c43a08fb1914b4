package com.calmenex.animeista.ui.fragments

/**
 * Argument keys for this fragment's Bundle; each key must match between writer and reader.
 */
private const val ARG_LOAD_TYPE = "load_type"
private const val ARG_HASHTAG = "hashtag"
private const val ARG_MANGA_ID = "manga_id"
private const val ARG_AUTHOR_ID = "author_id"
private const val ARG_ANIME_ID = "anime_id"
private const val ARG_CHARACTER_ID = "character_id"
