package com.calmenex.animeista.ui.dialogs

/**
 * Bundle keys for this dialog's arguments; they are private to this file, so the putter and the
 * getter in it must use the same constants.
 */
private const val ARG_POST_LOAD_TYPE = "post_load_type"
private const val ARG_EDITING_POST_ID = "editing_post_id"
private const val ARG_PARTICIPATION_EVENT_ID = "participation_event_id"
private const val ARG_INIT_POST_TYPE = "init_post_type"
private const val ARG_INIT_POST_BODY = "init_post_body"
