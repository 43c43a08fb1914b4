/*
 * Holds one emoji with a mutable flag that picks its highlighted background.
 */
package com.calmenex.animeista.ui.adapters

data class EmojiReaction(val emoji: String, var selected:Boolean)
