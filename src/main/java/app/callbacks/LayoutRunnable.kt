/*
 * Turns the over-long text of a laid-out SocialTextView into a collapsed copy that ends in a
 * coloured label, and keeps the full text for expanding. It must run after layout, because it
 * reads the view's line ends.
 */
package app.callbacks

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.calmenex.animeista.utils.views.SocialTextView

/**
 * Work run once a view is laid out; kind 8 is the read-more text view: text that runs past
 * readMoreMaxLine lines is kept whole as expandedText, and collapsedText is its first lines
 * ending in "... " and the read-more label in readMoreColor, which the view then shows.
 */
class LayoutRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val view = target as SocialTextView
        val layout = view.layout ?: return
        val shown = view.text?.toString() ?: return
        // The view is showing one of the texts made here, so there is nothing new to measure.
        if (shown == view.collapsedText.toString() || shown == view.expandedText.toString()) return
        // Text within the line limit needs no label, so both stored texts are cleared.
        if (view.lineCount <= view.readMoreMaxLine) {
            view.collapsedText = ""
            view.expandedText = ""
            return
        }
        val full = SpannableStringBuilder(view.text)
        val lineEnd = layout.getLineEnd(view.readMoreMaxLine - 1)
        // Four is the length of "... ". For example, a line end of 120 and a 9-character label
        // give a cut of 107, so the collapsed text is 120 characters long and ends where that line
        // did.
        val cut = (lineEnd - view.readMoreText.length - 4).coerceIn(0, full.length)
        val collapsed = SpannableStringBuilder(full.subSequence(0, cut)).append("... ")
        val labelStart = collapsed.length
        collapsed.append(view.readMoreText)
        collapsed.setSpan(ForegroundColorSpan(view.readMoreColor), labelStart, collapsed.length, 0)
        view.expandedText = full
        view.collapsedText = collapsed
        // Setting the text lays the view out again, but the check above then returns early because
        // the collapsed text is the one shown.
        view.text = collapsed
    }
}
