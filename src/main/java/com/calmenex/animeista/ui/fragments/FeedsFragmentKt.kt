/*
 * Private argument keys for a load type, a hashtag, and ids for anime, authors, characters,
 * events, manga and mentioned users.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_ANIME_ID = "anime_id"
private const val ARG_AUTHOR_ID = "author_id"
private const val ARG_CHARACTER_ID = "character_id"
private const val ARG_EVENT_ID = "event_id"
private const val ARG_HASHTAG = "hashtag"
private const val ARG_LOAD_TYPE = "load_type"
private const val ARG_MANGA_ID = "manga_id"
private const val ARG_MENTIONED_USER_ID = "mentioned_user_id"
