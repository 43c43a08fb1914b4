package app.emojipicker

/**
 * View data for a single emoji item in the emoji list.
 */
internal data class EmojiViewData constructor(
    var emoji: String,
    val updateToSticky: Boolean = true,
    val dataIndex: Int = 0,
) : ButtonClickListener(ItemType.EMOJI)
