/*
 * Maps flat positions onto one section: position 0 is the header, later positions are content
 * items, and a footer fills position 1 only when there are no content items.
 */
package app.emojipicker

/**
 * Groups the items of one section of the emoji list: a header, its content items and an
 * optional footer.
 */
internal class EmojiListModel(
    val type: Int,
    val header: AlphabetSelectionListener,
    contentItems: ArrayList<ButtonClickListener>,
    val maxVisibleItems: Int?,
    val footer: PostHeaderBinding?,
) {

    val items: List<ButtonClickListener> = contentItems

    fun getItem(idx: Int): ButtonClickListener {
        val index = idx - 1
        return when {
            idx == 0 -> header

            index < items.size -> items[index]

            index == 0 && footer != null -> footer

            else -> throw IndexOutOfBoundsException()
        }
    }

    fun getItemCount(): Int {
        // The count is capped at maxVisibleItems and gets one more for the header, so 10 items
        // with a cap of 6 count 7, and no items with a footer count 2.
        var displayedItemCount = when {
            items.isEmpty() ->     footer?.let {1} ?: 0
            else -> {
                maxVisibleItems?.let {
                    if (items.size > it) it else items.size
                } ?: items.size
            }
        }

        return displayedItemCount + 1
    }
}
