/*
 * Holds an emoji string and whether it is selected.
 */
package app.ui.adapter

data class EmojiReaction (
        val emoji : String,
        val selected: Boolean
)
