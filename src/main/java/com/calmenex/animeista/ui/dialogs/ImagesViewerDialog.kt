package com.calmenex.animeista.ui.dialogs

/**
 * Bundle keys for this dialog's arguments, private to this file and read back under the same
 * names.
 */
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TOPIC = "topic"
private const val ARG_DEFAULT_IMAGE_URL = "default_image_url"
private const val ARG_CIRCLE_CROP = "circle_crop"
