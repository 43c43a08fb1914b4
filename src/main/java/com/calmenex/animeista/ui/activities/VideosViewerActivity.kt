package com.calmenex.animeista.ui.activities

/**
 * Intent extra key under which the video address is passed to this screen.
 */
private const val VIDEO_URL = "video_url"
