/*
 * Holds an emoji string alongside a list of emoji view data items.
 */
package app.emojipicker

internal class EmojiCategory(val emoji: String, val items: List<EmojiViewData>)
