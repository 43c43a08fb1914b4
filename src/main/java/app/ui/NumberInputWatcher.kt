/*
 * Tracks one numeric progress field on the add-to-list sheet. kind selects the input, the topic
 * maximum and the owner's seen count to use. Only onTextChanged does any work, since before and
 * after changes are routed to no-op helpers. Each change may clamp the field to the maximum and
 * then stores the parsed field value. It always ends with owner.updateButtons, so the buttons see
 * the value just stored.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

// kind selects the field: 0 = episodes, 1 = volumes, anything else = chapters
class NumberInputWatcher(private val kind: Int, private val owner: AddToMyListSheet) : TextWatcher {
    /**
     * All six helpers do nothing; beforeTextChanged and afterTextChanged only route to them by
     * kind.
     */
    private fun emptyChangeA(start: Int, count: Int, after: Int, s: CharSequence): Unit = Unit

    private fun emptyChangeB(start: Int, count: Int, after: Int, s: CharSequence): Unit = Unit

    private fun emptyChangeC(start: Int, count: Int, after: Int, s: CharSequence): Unit = Unit

    private fun emptyEditableA(editable: Editable): Unit = Unit

    private fun emptyEditableB(editable: Editable): Unit = Unit

    private fun emptyEditableC(editable: Editable): Unit = Unit

    override fun afterTextChanged(editable: Editable): Unit = when (kind) {
        0 -> emptyEditableA(editable)
        1 -> emptyEditableB(editable)
        else -> emptyEditableC(editable)
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int): Unit = when (kind) {
        0 -> emptyChangeA(start, count, after, text)
        1 -> emptyChangeB(start, count, after, text)
        else -> emptyChangeC(start, count, after, text)
    }

    /**
     * kind 0 pairs passwordInput with the episode values, kind 1 pairs confirmInput with volumes,
     * and any other kind pairs emailInput with chapters. A null text becomes the string "null",
     * which enters the branch but does not parse.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = when (kind) {
        0 -> {
            if (text.toString().length > 0) {
                // Only while topicStatus is 2 is the entry capped at the topic maximum. For
                // example, with a maximum of 12, typing 15 rewrites the field to 12. A null
                // maximum caps at 0.
                if (this.owner.topicStatus == 2) {
                    val v: Int? = text.toString().toIntOrNull()
                    if (v != null && v > (this.owner.topicMaxEpisodes ?: 0)) {
                        // After setText the field equals the maximum, so a check on the new text
                        // finds it is not greater and rewrites nothing. setSelection puts the
                        // cursor after the last digit.
                        val topicFieldEdit = this.owner.binding.passwordInput
                        topicFieldEdit.setText((this.owner.topicMaxEpisodes ?: 0).toString())
                        topicFieldEdit.setSelection(this.owner.binding.passwordInput.length())
                    }
                }
                // The field's current text is stored; text that toIntOrNull rejects, such as a
                // number too large for Int, keeps the last stored value.
                this.owner.initialEpisodesSeen = this.owner.binding.passwordInput.text.toString().toIntOrNull() ?: this.owner.initialEpisodesSeen
            }
            // This runs on every change. A cleared field skips the store, so the count keeps its
            // last value.
            this.owner.updateButtons()
        }
        1 -> {
            if (text.toString().length > 0) {
                // Same clamp against topicMaxVolumes: with a maximum of 4, typing 9 rewrites the
                // field to 4.
                if (this.owner.topicStatus == 2) {
                    val v: Int? = text.toString().toIntOrNull()
                    if (v != null && v > (this.owner.topicMaxVolumes ?: 0)) {
                        val topicFieldEdit = this.owner.binding.confirmInput
                        topicFieldEdit.setText((this.owner.topicMaxVolumes ?: 0).toString())
                        topicFieldEdit.setSelection(this.owner.binding.confirmInput.length())
                    }
                }
                // The value is read back from confirmInput rather than from text, so after a clamp
                // the stored value is the maximum (4 in the example above).
                this.owner.initialVolumesSeen = this.owner.binding.confirmInput.text.toString().toIntOrNull() ?: this.owner.initialVolumesSeen
            }
            this.owner.updateButtons()
        }
        else -> {
            if (text.toString().length > 0) {
                if (this.owner.topicStatus == 2) {
                    val v: Int? = text.toString().toIntOrNull()
                    // With a null topicMaxChapters, any positive entry, such as 7, is rewritten to
                    // 0 while topicStatus is 2.
                    if (v != null && v > (this.owner.topicMaxChapters ?: 0)) {
                        val topicFieldEdit = this.owner.binding.emailInput
                        topicFieldEdit.setText((this.owner.topicMaxChapters ?: 0).toString())
                        topicFieldEdit.setSelection(this.owner.binding.emailInput.length())
                    }
                }
                this.owner.initialChaptersSeen = this.owner.binding.emailInput.text.toString().toIntOrNull() ?: this.owner.initialChaptersSeen
            }
            this.owner.updateButtons()
        }
    }

}
