package com.calmenex.animeista.ui.sheets

/**
 * Bundle keys for the library entry being added or edited. Each value must be put and read under
 * the same key and type, and changing a string breaks saved fragment state.
 */
private const val TOPIC = "topic"
private const val TOPIC_ID = "topic_id"
private const val TOPIC_TITLE = "topic_title"
private const val TOPIC_STATUS = "topic_status"
private const val TOPIC_MAX_CHAPTERS = "topic_max_chapters"
private const val TOPIC_MAX_VOLUMES = "topic_max_volumes"
private const val TOPIC_MAX_EPISODES = "topic_max_episodes"
/**
 * Date and progress keys carry the entry's current values, such as seen counts against the
 * maximums above.
 */
private const val START_DATE = "start_date"
private const val MY_LIST_TYPE = "my_list_type"
private const val VOLUMES_SEEN = "volumes_seen"
private const val CHAPTERS_SEEN = "chapters_seen"
private const val EPISODES_SEEN = "episodes_seen"
private const val END_DATE = "end_date"
