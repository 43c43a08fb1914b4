package app.emojipicker

import androidx.emoji2.emojipicker.EmojiPickerView
import app.callbacks.SpanLookupBase

/**
 * Item types 0 and 1 span all emojiGridColumns, so each sits alone on its own grid row.
 */
internal class EmojiGridSpanLookup(val picker: EmojiPickerView) : SpanLookupBase(7) {
    // Item types 0 and 1 take a whole grid row; every other item takes a single cell.
    override fun getSpanSize(position: Int): Int =
        when (picker.emojiPickerItems.getItem(position).type.ordinal) {
            0, 1 -> picker.emojiGridColumns
            else -> 1
        }
}
