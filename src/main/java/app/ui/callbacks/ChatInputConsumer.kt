/*
 * Handles an emoji chosen in a picker. With index 0 it inserts the emoji into the chat text field
 * at the cursor; otherwise it may send the emoji as a reaction through the picker fragment's view
 * model and then closes the picker. The target is cast according to index, so a target of the
 * wrong type throws ClassCastException.
 */
package app.ui.callbacks

import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiViewItem
import app.databinding.ActivityChatBinding
import app.ui.fragments.EmojiPickerFragment

class ChatInputConsumer(
    private val target: Any,
    private val index: Int
) : Consumer<EmojiViewItem> {
    override fun accept(value: EmojiViewItem) {
        when (index) {
            0 -> {
                val binding = target as ActivityChatBinding
                val editText = binding.inputEditText

                // Insert the picked emoji at the cursor and move the cursor behind it
                val startPosition = editText.selectionStart
                // The text is rebuilt from a plain String, so setText replaces the whole contents
                // and drops any styling spans.
                val editable = StringBuilder(editText.text.toString())
                editable.insert(startPosition, value.emoji)
                editText.setText(editable)

                // Length counts UTF-16 units, so a two-unit emoji inserted at position 5 leaves
                // the cursor at 7.
                val newPosition = startPosition + (value.emoji.length)
                editText.setSelection(newPosition)
            }

            else -> {
                val fragment = target as EmojiPickerFragment
                // A reaction is sent only when targetType is 15. A missing user or target id falls
                // back to 0, and the token falls back to the alternate token, then to an empty
                // string.
                if (fragment.targetType == 15) {
                    fragment.viewModel.addReaction(
                        fragment.user?.id ?: 0,
                        fragment.targetId ?: 0,
                        value.emoji,
                        fragment.user?.token ?: fragment.user?.alternateToken ?: ""
                    )
                }
                // The picker is dismissed whatever the target type.
                fragment.dismiss()
            }
        }
    }
}
