package com.calmenex.animeista.ui.activities

/**
 * Interval for sending, in the same unit as TYPING_INTERVAL.
 */
const val SEND_INTERVAL = 1000

/**
 * Typing interval, three times SEND_INTERVAL.
 */
const val TYPING_INTERVAL = 3000
