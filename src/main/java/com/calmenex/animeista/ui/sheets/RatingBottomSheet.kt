package com.calmenex.animeista.ui.sheets

/**
 * Argument keys; renaming a key breaks reading values saved under the old one.
 */
private const val TOPIC_ID = "topic_id"
private const val TOPIC = "topic"
private const val TITLE = "title"

//User Ratings
private const val STORY_USER_RATE = "story_user_rate"
/**
 * Keys for each rating category, kept apart so one category never overwrites another.
 */
private const val CHARACTERS_USER_RATE = "characters_user_rate"
private const val GRAPHICS_USER_RATE = "graphics_user_rate"
private const val MUSIC_USER_RATE = "music_user_rate"
