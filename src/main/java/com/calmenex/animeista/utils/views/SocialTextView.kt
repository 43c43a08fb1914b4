/*
 * Renders social text in a TextView: every setText wraps the text in a SpannableStringBuilder and
 * runs it through a fixed chain of passes. The first two passes color hashtags and mentions and
 * attach link spans. The next four turn marker forms such as >(label) into styled labels by
 * deleting the marker characters. Clicks always go to the companion toggle, which swaps between
 * the caller-supplied collapsedText and expandedText through the state setter, and that setter
 * feeds the chosen text back through the same setText chain.
 */
package com.calmenex.animeista.utils.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import app.callbacks.LayoutRunnable
import app.listeners.ReadMoreStyleable
import com.calmenex.animeista.R
import app.spans.ActionSpan
import app.spans.LayoutChangeListener
import app.spans.ReadMoreState
import app.spans.TextLinkSpan
import java.util.regex.Pattern
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that highlights hashtags, mentions and marked links, and switches between
 * collapsed and expanded text when clicked.
 */
class SocialTextView(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatTextView(
    context,
    attributeSet,
    0
) {
    /**
     * The setter is private, so only toggle in the companion can change state, and each change
     * re-runs setText and all its span passes on the chosen text. The initial COLLAPSED value does
     * not go through the setter, so it displays nothing at construction.
     */
    var state: ReadMoreState = ReadMoreState.COLLAPSED
        private set(value) {
            field = value

            val textToSet = when (value) {
                ReadMoreState.EXPANDED -> expandedText
                ReadMoreState.COLLAPSED -> collapsedText
            }

            setText(textToSet)
        }

    var readMoreMaxLine: Int = 4
    var readMoreText: String = context.getString(R.string.read_more)
    var readMoreColor: Int = context.getColor(R.color.gray_50p)

    /**
     * Assigning either text does not display it; it appears only when toggle switches to that
     * state. An empty value stops toggle from switching to that state.
     */
    var collapsedText: CharSequence = ""
    var expandedText: CharSequence = ""

    init {
        // DEFAULT_VALUE is the default style resource. Index 0 is read as the color, 1 as the line
        // count and 2 as the label, and each keeps its property default when the attribute is
        // absent.
        val typedArray = context.obtainStyledAttributes(attributeSet, ReadMoreStyleable.attrs, 0, DEFAULT_VALUE)

        readMoreMaxLine = typedArray.getInt(1, readMoreMaxLine)

        readMoreText = typedArray.getString(2) ?: readMoreText

        readMoreColor = typedArray.getColor(0, readMoreColor)

        typedArray.recycle()
        // super is called because this class's own setOnClickListener throws, so this listener,
        // which toggles this view, stays the only click handler.
        super.setOnClickListener (
            OnClickListener {
                toggle(this)
            }
        )
    }

    /**
     * Throws for every caller, so the toggle listener set in init cannot be replaced.
     */
    override fun setOnClickListener(l: OnClickListener?) =
        throw UnsupportedOperationException("You can not use OnClickListener in ReadMoreTextView")

    /**
     * Each pass returns the same builder, or null when text is null, so null reaches super.setText
     * unchanged. Hashtags and mentions get their spans while markers are still present, then each
     * marker pass works on the text the earlier passes left.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        var spannable =
            if (text != null)
                SpannableStringBuilder(text)
            else
                null
        spannable = colorifyHashTag(spannable)
        spannable = colorifyMention(spannable)
        spannable = extractDefTags(spannable)
        spannable = colorifyActionLink(spannable)
        spannable = colorifyActionLink2(spannable)
        spannable = colorifyActionLink3(spannable)
        super.setText(spannable, type)
        // Without LinkMovementMethod the clickable spans would not react to taps.
        movementMethod = LinkMovementMethod.getInstance()
        // The double negation reads as isLaidOut: a laid-out view with no pending layout gets a
        // posted LayoutRunnable, otherwise a LayoutChangeListener waits for the next layout.
        if (!isLaidOut.not() && isLayoutRequested.not()) {
            post(LayoutRunnable(this, 8))
        } else addOnLayoutChangeListener(
            LayoutChangeListener(
                this,
                0
            )
        )
    }

    private fun colorifyHashTag(text: SpannableStringBuilder?): SpannableStringBuilder? {
        if (text == null) return null
        // The body allows letters of any script, digits, underscore and hyphen, so "see
        // #One_Piece!" matches "#One_Piece" and stops at '!'. The spans and the string given to
        // TextLinkSpan include the '#'.
        val matcher = Pattern.compile("#([\\p{L}0-9_-]+)").matcher(text)
        while (matcher.find()) {
            text.setSpan(ForegroundColorSpan(Color.parseColor("#4d94ff")), matcher.start(), matcher.end(), 0)
            val textToHighlight = text.subSequence(matcher.start(), matcher.end()).toString()
            text.setSpan(
                TextLinkSpan(
                    2,
                    context,
                    textToHighlight
                ),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return text
    }

    private fun colorifyMention(text: SpannableStringBuilder?): SpannableStringBuilder? {
        if (text == null) return null
        // Same scheme as hashtags with '@', except the TextLinkSpan is built with 3 instead of 2.
        val matcher = Pattern.compile("@([\\p{L}0-9_-]+)").matcher(text)
        while (matcher.find()) {
            text.setSpan(ForegroundColorSpan(Color.parseColor("#4d94ff")), matcher.start(), matcher.end(), 0)
            val textToHighlight = text.subSequence(matcher.start(), matcher.end()).toString()
            text.setSpan(
                TextLinkSpan(
                    3,
                    context,
                    textToHighlight
                ),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return text
    }

    private fun extractDefTags(text: SpannableStringBuilder?): SpannableStringBuilder? {
        if (text == null) return null
        val openIndices = ArrayList<Int>()
        val closeIndices = ArrayList<Int>()
        // The lazy group ends at the first ')', and '.' does not cross line breaks, so ">(a) b)"
        // yields the label "a".
        val matcher = Pattern.compile(">\\((.*?)\\)").matcher(text)
        var removedOpen = 0
        var removedClose = 0
        while (matcher.find()) {
            text.setSpan(ForegroundColorSpan(Color.parseColor("#4d94ff")), matcher.start(), matcher.end(), 0)
            // trimStart and trimEnd strip every repeated leading or trailing character, so the
            // match ">((x)" gives "x".
            val textToHighlight = text.subSequence(matcher.start(), matcher.end()).toString()
                .trimStart('>').trimStart('(').trimEnd(')')
            text.setSpan(
                ActionSpan(
                    context,
                    textToHighlight,
                    1,
                    1
                ),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Marker positions, shifted by the markers deleted before them
            openIndices.add(matcher.start() - removedOpen)
            // For ">(a) >(b)" the first match 0..4 records open 0 and close 4-3=1; the second,
            // 5..9, records open 5-2=3 and close 9-6=3. Deleting opens at 0 then 3 leaves "a) b)",
            // deleting closes at 1 then 3 leaves "a b". The extra 1 in removedClose turns the
            // exclusive match end into the ')' position.
            removedOpen += 2
            removedClose++
            closeIndices.add(matcher.end() - (removedOpen + removedClose))
        }
        // Deletion waits until matching ends because the matcher scans this same builder. All
        // opens go before any close, which is why each close position subtracts every open up to
        // its own match. SpannableStringBuilder shrinks spans as characters are removed, so the
        // color and ActionSpan end up covering only the label.
        openIndices.forEach { t ->
            text.delete(t, t + 2)
        }
        closeIndices.forEach { t ->
            text.delete(t, t + 1)
        }
        return text
    }

    private fun colorifyActionLink(text: SpannableStringBuilder?): SpannableStringBuilder? {
        if (text == null) return null
        val openIndices = ArrayList<Int>()
        val closeIndices = ArrayList<Int>()
        // Same marker scheme as extractDefTags for "<(label)", with the ActionSpan built with 2
        // and 1.
        val matcher = Pattern.compile("<\\((.*?)\\)").matcher(text)
        var removedOpen = 0
        var removedClose = 0
        while (matcher.find()) {
            text.setSpan(ForegroundColorSpan(Color.parseColor("#4d94ff")), matcher.start(), matcher.end(), 0)
            val textToHighlight = text.subSequence(matcher.start(), matcher.end()).toString()
                .trimStart('<').trimStart('(').trimEnd(')')
            text.setSpan(
                ActionSpan(
                    context,
                    textToHighlight,
                    2,
                    1
                ),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            openIndices.add(matcher.start() - removedOpen)
            removedOpen += 2
            removedClose++
            closeIndices.add(matcher.end() - (removedOpen + removedClose))
        }
        openIndices.forEach { t ->
            text.delete(t, t + 2)
        }
        closeIndices.forEach { t ->
            text.delete(t, t + 1)
        }
        return text
    }

    private fun colorifyActionLink2(text: SpannableStringBuilder?): SpannableStringBuilder? {
        if (text == null) return null
        val openIndices = ArrayList<Int>()
        val closeIndices = ArrayList<Int>()
        // The caret is escaped because a bare '^' is an anchor in a regex; the ActionSpan here is
        // built with 4 and 1.
        val matcher = Pattern.compile("\\^\\((.*?)\\)").matcher(text)
        var removedOpen = 0
        var removedClose = 0
        while (matcher.find()) {
            text.setSpan(ForegroundColorSpan(Color.parseColor("#4d94ff")), matcher.start(), matcher.end(), 0)
            val textToHighlight = text.subSequence(matcher.start(), matcher.end()).toString()
                .trimStart('^').trimStart('(').trimEnd(')')
            text.setSpan(
                ActionSpan(
                    context,
                    textToHighlight,
                    4,
                    1
                ),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            openIndices.add(matcher.start() - removedOpen)
            removedOpen += 2
            removedClose++
            closeIndices.add(matcher.end() - (removedOpen + removedClose))
        }
        openIndices.forEach { t ->
            text.delete(t, t + 2)
        }
        closeIndices.forEach { t ->
            text.delete(t, t + 1)
        }
        return text
    }

    private fun colorifyActionLink3(text: SpannableStringBuilder?): SpannableStringBuilder? {
        if (text == null) return null
        val openIndices = ArrayList<Int>()
        val closeIndices = ArrayList<Int>()
        // "!(label)" gets only a red color span and no clickable span; its markers are removed
        // with the same position arithmetic.
        val matcher = Pattern.compile("!\\((.*?)\\)").matcher(text)
        var removedOpen = 0
        var removedClose = 0
        while (matcher.find()) {
            text.setSpan(ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), 0)
            openIndices.add(matcher.start() - removedOpen)
            removedOpen += 2
            removedClose++
            closeIndices.add(matcher.end() - (removedOpen + removedClose))
        }
        openIndices.forEach { t ->
            text.delete(t, t + 2)
        }
        closeIndices.forEach { t ->
            text.delete(t, t + 1)
        }
        return text
    }

    companion object {
        /**
         * Passed as the default style resource when init reads the styled attributes.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun toggle(view: SocialTextView) {
            when (view.state) {
                ReadMoreState.EXPANDED -> {
                    // Collapses only when collapsedText is non-empty; otherwise the view stays
                    // expanded and the click has no effect.
                    if (view.state != ReadMoreState.COLLAPSED && view.collapsedText.isNotEmpty()) {
                        view.state = ReadMoreState.COLLAPSED
                    }
                }
                ReadMoreState.COLLAPSED -> {
                    if (view.state == ReadMoreState.EXPANDED) return
                    // Expands only when expandedText is non-empty; otherwise the click leaves the
                    // collapsed text in place.
                    if (view.expandedText.isNotEmpty()) {
                        view.state = ReadMoreState.EXPANDED
                    }
                }
            }
        }
    }
}
