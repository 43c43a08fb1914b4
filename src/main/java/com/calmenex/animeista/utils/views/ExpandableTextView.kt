/*
 * Shows a text that collapses to limitedMaxLines with an expand-action label appended at the cut,
 * and animates the height change when tapped. Each change to the text, action label, color, line
 * limit, maxLines or measured width runs updateCollapsedDisplayedText. That method builds layouts,
 * computes the truncated text in resolveDisplayedText and caches it in collapsedDisplayedText.
 * toggle then swaps between that cached text and originalText while a ValueAnimator drives
 * layoutParams.height. Every text shown passes through setText, where toSpannableBody colors
 * pattern matches, attaches click spans that open screens, and strips delimiter characters.
 */
package com.calmenex.animeista.utils.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.DynamicLayout
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.calmenex.animeista.R
import com.calmenex.animeista.utils.ActivityNavigation
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import java.util.regex.Pattern

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Last content width used for layout; onMeasure recomputes the collapsed text only when the
     * width differs from this.
     */
    private var oldTextWidth: Int = 0
    /**
     * Setting the text recomputes the collapsed form but keeps the existing action layout, so the
     * action label must already have been laid out once.
     */
    var originalText: String = ""
        set(value) {
            field = value
            updateCollapsedDisplayedText(false)
        }

    /**
     * The label is stored as a spannable, and the layout is rebuilt because the setter passes
     * true.
     */
    var expandAction: String = ""
        set(value) {
            field = value
            // The one-character ellipsis string gives 1, so the color span covers the label from
            // its second character to its end.
            val startIndex = '\u2026'.toString().length
            expandActionSpannable = SpannableString("" + value)
            expandActionSpannable.setSpan(
                ForegroundColorSpan(expandActionColor),
                startIndex,
                expandActionSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            updateCollapsedDisplayedText(true)
        }

    /**
     * Throws IllegalStateException when a finite maxLines is smaller than the new value; -1 passes
     * as unlimited.
     */
    var limitedMaxLines: Int = 3
        set(value) {
            check(maxLines == -1 || value <= maxLines) {
                """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($value). 
                maxLines can be -1 if there is no upper limit for lineCount.
                """.trimIndent()
            }
            field = value

            updateCollapsedDisplayedText(false)
        }

    /**
     * Re-applying the color adds one more ForegroundColorSpan over the same range rather than
     * replacing the span object.
     */
    var expandActionColor: Int = ContextCompat.getColor(context, android.R.color.holo_purple)
        set(value) {
            field = value
            val span = ForegroundColorSpan(value)
            expandActionSpannable.setSpan(
                span,
                '\u2026'.toString().length,
                expandActionSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            updateCollapsedDisplayedText(true)
        }

    // EXPAND_ACTION SPANNABLE
    private var expandActionSpannable: SpannableString = SpannableString("")
    /**
     * One-line layout of the action label; its first line width is the space reserved for it at
     * the end of the collapsed text.
     */
    private var expandActionStaticLayout: StaticLayout? = null
    /**
     * Stays null until a layout pass with a positive width has run.
     */
    private var collapsedDisplayedText: CharSequence? = null
    private var animator: Animator? = null

    /**
     * Only toggle and its animation listener change this flag.
     */
    var collapsed: Boolean = true
        private set

    val expanded: Boolean
        get() = !collapsed

    init {
        // Routed through the override below, which forces END whatever argument is passed.
        setEllipsize(TextUtils.TruncateAt.END)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)

        // During init the measured width is 0, so each setter's recompute returns early; the real
        // layout happens at the first onMeasure.
        expandAction = typedArray.getString(R.styleable.ExpandableTextView_aetv_expand_action)
            ?: expandAction
        expandActionColor = typedArray.getColor(
            R.styleable.ExpandableTextView_aetv_expand_action_color,
            expandActionColor
        )
        originalText = typedArray.getString(R.styleable.ExpandableTextView_aetv_original_text)
            ?: originalText
        limitedMaxLines = typedArray.getInt(
            R.styleable.ExpandableTextView_aetv_limited_max_lines,
            limitedMaxLines
        )

        // Repeats the limitedMaxLines check once XML values are applied, because maxLines may have
        // come from the same attributes.
        check(maxLines == -1 || limitedMaxLines <= maxLines) {
            """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($limitedMaxLines). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
        }

        typedArray.recycle()

        // Taps anywhere on the view toggle the state; taps on link spans are handled by the
        // movement method set in setText.
        setOnClickListener { this.toggle() }
    }

    /**
     * Enforces the same ordering rule as the limitedMaxLines setter, then recomputes the collapsed
     * text with the new limit.
     */
    override fun setMaxLines(maxLines: Int) {
        check(maxLines == -1 || limitedMaxLines <= maxLines) {
            """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($limitedMaxLines). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
        }
        super.setMaxLines(maxLines)
        updateCollapsedDisplayedText(false)
    }

    /**
     * Width is the measure-spec size minus compound paddings, which is the width layouts are built
     * with.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec) -
                compoundPaddingStart - compoundPaddingEnd

        // While a height animation runs, width changes do not rebuild the text, so the text being
        // animated is not replaced mid-way.
        if (width != oldTextWidth && (animator == null || animator?.isRunning == false)) {
            oldTextWidth = width
            updateCollapsedDisplayedText(true, width)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Every text set, including those from toggle and updateCollapsedDisplayedText, is converted
     * by toSpannableBody first.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text?.let { toSpannableBody(it) }, type)
        // Needed so ClickableSpans in the body receive touch events.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Cancelling also fires onAnimationEnd, leaving the view with final text and WRAP_CONTENT
     * height.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Ignores the requested mode; truncation always happens at the end.
     */
    override fun setEllipsize(where: TextUtils.TruncateAt?) {
        super.setEllipsize(TextUtils.TruncateAt.END)
    }

    /**
     * Flips between collapsed and expanded, animating height when the two texts differ.
     */
    fun toggle() {
        // The whole text already fits, so only the flag flips and nothing visible changes.
        if (originalText == collapsedDisplayedText) {
            collapsed = !collapsed

            return
        }

        // The target text is set and measured first, only to learn the height it needs; the
        // listener below resets the text at animation start.
        val formerHeight = height
        val text = if (collapsed) originalText else collapsedDisplayedText
        setText(text)
        // Exact current width with an unspecified height yields the natural height of the target
        // text in measuredHeight.
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
        )

        val newNeededHeight = measuredHeight
        // Cancelling a running animation runs its end listener, which restores the text for the
        // state it left.
        animator?.cancel()

        // Two milliseconds per pixel of height change, capped at 300: a 60 px change takes 120 ms,
        // a 200 px change is capped at 300 ms.
        val animatorDuration = (Math.abs(newNeededHeight - formerHeight) * 2L).coerceAtMost(300)
        ValueAnimator.ofInt(formerHeight, newNeededHeight).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = animatorDuration
            addUpdateListener { valueAnimator ->
                layoutParams.apply {
                    height = valueAnimator.animatedValue as Int
                }.also {
                    layoutParams = it
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                // Shows the full text during the animation in both directions so the growing or
                // shrinking height clips it rather than revealing empty space.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)

                    collapsed = !collapsed
                    setText(originalText)
                }

                // Puts back the text for the new state and returns height to WRAP_CONTENT so later
                // content changes resize normally.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    val text = if (collapsed) collapsedDisplayedText else originalText
                    this@ExpandableTextView.text = text

                    layoutParams = layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            })
        }.also {
            it.start()
            animator = it
        }
    }

    /**
     * Returns the text to show when collapsed: originalText itself when the layout text equals it,
     * otherwise a truncated text ending with the action label.
     */
    private fun resolveDisplayedText(staticLayout: StaticLayout): CharSequence {
        val sl = staticLayout.text
        // toggle compares originalText with the returned value, so returning the same String here
        // is what lets toggle skip animating.
        if (sl.toString() != originalText) {
            // Sums every line's width to get a single-line width budget; three 300 px lines give
            // 900.
            var displayTextWidth = 0
            for (lineNumber in 0 until staticLayout.lineCount) {
                displayTextWidth += staticLayout.getLineWidth(lineNumber).toInt()
            }

            // Reserves room for the label: with a 900 px budget and an 80 px label, ellipsize gets
            // 820 px.
            val expandLayoutWidth = expandActionStaticLayout!!.getLineWidth(0)
            val ellipsizeWidth = displayTextWidth - expandLayoutWidth
            var newDisplayedText =
                TextUtils.ellipsize(originalText, paint, ellipsizeWidth, TextUtils.TruncateAt.END)
            // The ellipsis that TextUtils.ellipsize inserts marks where the action label is
            // spliced in.
            val ellipsizeIndex = newDisplayedText.indexOf('\u2026')
            return when {
                // Nothing of the body fits, so only the label's text is shown.
                newDisplayedText == "" -> {
                    expandActionStaticLayout!!.text
                }
                // No ellipsis means the text fit into the reduced width, so the laid-out text is
                // returned unchanged.
                ellipsizeIndex == -1 -> {
                    sl
                }
                else -> {
                    // The single ellipsis character is replaced by the whole label text.
                    newDisplayedText = SpannableStringBuilder().append(newDisplayedText)
                    (newDisplayedText as SpannableStringBuilder).replace(
                        ellipsizeIndex,
                        ellipsizeIndex + 1,
                        expandActionStaticLayout!!.text
                    )
                    // Line wrapping wastes space that the single-line budget did not count, so the
                    // result may still exceed limitedMaxLines.
                    newDisplayedText = maybeRemoveEndingCharacters(staticLayout, newDisplayedText)
                    newDisplayedText
                }
            }
        } else {
            return originalText
        }
    }

    /*
     * Shorten the body text of where space limited
     * */
    private fun maybeRemoveEndingCharacters(
        staticLayout: StaticLayout,
        span: SpannableStringBuilder
    ): SpannableStringBuilder {

        // DynamicLayout reflows as the builder is edited, so lineCount reflects each deletion
        // below; the builder form is used on API 28 and later.
        val layout: DynamicLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder
                .obtain(
                    span,
                    paint,
                    staticLayout.width
                )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .build()
        } else {
            DynamicLayout(
                span,
                span,
                paint,
                staticLayout.width,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                false
            )
        }

        // Starts at the character just before the label; if the label text is not found the index
        // is -2 and the loop does not run.
        var positionToCheck =
            span.indexOf(expandActionStaticLayout!!.text.toString()) - 1
        // Removes body characters one at a time, moving backwards, until the text fits
        // limitedMaxLines or the start is reached.
        while (positionToCheck >= 0 && layout.lineCount > limitedMaxLines) {
            span.delete(positionToCheck, positionToCheck + 1)
            positionToCheck -= 1
        }
        return span
    }

    /**
     * ctaChanged tells whether the label layout must also be rebuilt; the default width is the
     * measured width minus compound paddings.
     */
    private fun updateCollapsedDisplayedText(
        ctaChanged: Boolean,
        textWidth: Int = measuredWidth - compoundPaddingStart - compoundPaddingEnd
    ) {
        // Before the first measure the width is 0, so setters called early return here without
        // touching the text.
        if (textWidth <= 0) return

        val originalStaticLayout = getStaticLayout(
            limitedMaxLines,
            originalText,
            textWidth
        )

        // The label layout is built with one line so getLineWidth(0) gives its full width.
        if (ctaChanged) {
            expandActionStaticLayout = getStaticLayout(
                1,
                expandActionSpannable,
                textWidth
            )
        }

        // Caches the collapsed text for toggle and the animation end listener.
        val newDisplayedText = resolveDisplayedText(originalStaticLayout)
        collapsedDisplayedText = newDisplayedText

        setText(if (collapsed) newDisplayedText else originalText)
    }

    /**
     * Builds a layout ellipsized at the end within targetMaxLines, using this view's paint and
     * line spacing so widths match what is drawn.
     */
    private fun getStaticLayout(
        targetMaxLines: Int,
        text: CharSequence,
        textWidth: Int
    ): StaticLayout =
        StaticLayout.Builder
            .obtain(
                text,
                0,
                text.length,
                paint,
                textWidth.coerceAtLeast(0)
            )
            .setIncludePad(false)
            .setMaxLines(targetMaxLines)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()

    /**
     * Runs five pattern passes over a builder copy of the text; each pass colors its matches and
     * most attach a click span.
     */
    private fun toSpannableBody(text: CharSequence): SpannableStringBuilder {

        val hash = ArrayList<Int>()
        val hashLast = ArrayList<Int>()

        // Works on a mutable copy so spans can be added and delimiter characters deleted.
        val spannable = SpannableStringBuilder(text)


        // First pass: matches get a color and an OnHashtagClick carrying the matched text.
        val matcher = Pattern.compile("").matcher(spannable)

        while (matcher.find()) {

            val span = ForegroundColorSpan(Color.parseColor("").toInt())
            spannable.setSpan(span, matcher.start(), matcher.end(), 0)

            // Exclusive-exclusive bounds keep text inserted at either edge of the match outside
            // the click span.
            spannable.setSpan(
                OnHashtagClick(
                    this.context,
                    spannable.subSequence(matcher.start(), matcher.end()).toString()
                ),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        // Second pass: matches get a color and an OnMentionClick carrying the matched text.
        val m = Pattern.compile("").matcher(spannable)

        while (m.find()) {

            val colored = ForegroundColorSpan(Color.parseColor("").toInt())
            spannable.setSpan(colored, m.start(), m.end(), 0)

            spannable.setSpan(
                OnMentionClick(
                    this.context,
                    spannable.subSequence(m.start(), m.end()).toString()
                ),
                m.start(),
                m.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        // Third pass links matches to OnTagClick type 1; the fourth and fifth passes repeat this
        // pattern with their own counters.
        val m1 = Pattern.compile("").matcher(spannable)

        /* Each match carries two leading and one trailing delimiter character that are
        deleted afterwards. The stored positions are shifted by the characters that the
        earlier deletions remove in front of them.
         */
        var delLevel = 0
        var endLevel = 0
        while (m1.find()) {

            val colored = ForegroundColorSpan(Color.parseColor("").toInt())
            spannable.setSpan(colored, m1.start(), m1.end(), 0)

            spannable.setSpan(
                OnTagClick(
                    this.context,
                    spannable.subSequence(m1.start(), m1.end()).toString().trimStart(*charArrayOf()).trimStart(*charArrayOf()).trimEnd(*charArrayOf()),
                    1
                ),
                m1.start(),
                m1.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Two matches at [5,12) and [20,30) store starts 5 and 18 and ends 9 and 24; after
            // deleting both leading pairs, then the first trailing character, those are the exact
            // positions.
            hash.add(m1.start() - delLevel)
            delLevel += 2
            endLevel++
            hashLast.add(m1.end() - (delLevel + endLevel))
        }

        // Every leading deletion must run before any trailing one, because the trailing positions
        // assume all leading pairs are gone.
        for (hash1 in hash) {
            spannable.delete(hash1, hash1 + 2)
        }
        // The position lists are shared by all passes, so each pass clears them for the next.
        hash.clear()

        for (hash2 in hashLast) {
            spannable.delete(hash2, hash2 + 1)
        }
        hashLast.clear()


        // Fourth pass: OnTagClick type 2, with leading and trailing characters deleted as in the
        // third pass.
        val m3 = Pattern.compile("").matcher(spannable)
        var count = 0
        var countEnd = 0
        while (m3.find()) {

            val colored = ForegroundColorSpan(Color.parseColor("").toInt())
            spannable.setSpan(colored, m3.start(), m3.end(), 0)

            spannable.setSpan(
                OnTagClick(
                    this.context,
                    spannable.subSequence(m3.start(), m3.end()).toString().trimStart(*charArrayOf()).trimStart(*charArrayOf()).trimEnd(*charArrayOf()),
                    2
                ),
                m3.start(),
                m3.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            hash.add(m3.start() - count)
            count += 2
            countEnd++
            hashLast.add(m3.end() - (count + countEnd))

        }

        for (hash2 in hash) {
            spannable.delete(hash2, hash2 + 2)
        }
        hash.clear()

        for (hash2 in hashLast) {
            spannable.delete(hash2, hash2 + 1)
        }
        hashLast.clear()


        // Fifth pass: OnTagClick type 4, with the same deletion scheme.
        val m4 = Pattern.compile("").matcher(spannable)
        var x = 0
        var xEnd = 0
        while (m4.find()) {

            val colored = ForegroundColorSpan(Color.parseColor("").toInt())
            spannable.setSpan(colored, m4.start(), m4.end(), 0)

            spannable.setSpan(
                OnTagClick(
                    this.context,
                    spannable.subSequence(m4.start(), m4.end()).toString().trimStart(*charArrayOf()).trimStart(*charArrayOf()).trimEnd(*charArrayOf()),
                    4
                ),
                m4.start(),
                m4.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            hash.add(m4.start() - x)
            x += 2
            xEnd++
            hashLast.add(m4.end() - (x + xEnd))

        }
        for (hash2 in hash) {
            spannable.delete(hash2, hash2 + 2)
        }
        hash.clear()

        for (hash2 in hashLast) {
            spannable.delete(hash2, hash2 + 1)
        }
        hashLast.clear()


        // Sixth pass: matches are only colored, with no click span, but their delimiters are still
        // removed.
        val m5 = Pattern.compile("").matcher(spannable)
        var f = 0
        var fEnd = 0
        while (m5.find()) {

            val colored = ForegroundColorSpan(Color.parseColor("").toInt())
            spannable.setSpan(colored, m5.start(), m5.end(), 0)
            hash.add(m5.start() - f)
            f += 2
            fEnd++
            hashLast.add(m5.end() - (f + fEnd))

        }

        for (hash2 in hash) {
            spannable.delete(hash2, hash2 + 2)
        }
        hash.clear()


        for (hash2 in hashLast) {
            spannable.delete(hash2, hash2 + 1)
        }
        hashLast.clear()

        return spannable
    }

    /**
     * Opens CommunityActivity with the matched text as heading and load_type 4.
     */
    class OnHashtagClick(private val context: Context, private val hashtag: String) : ClickableSpan() {

        override fun onClick(mView: View) {

            val intent = Intent(context, CommunityActivity::class.java)
            val extras = Bundle()
            extras.putString("heading", hashtag)
            extras.putInt("load_type", 4)
            intent.putExtras(extras)
            context.startActivity(intent)
        }

        /**
         * Draws the link in the hashtag_blue resource color without underline, overriding the
         * paint set by earlier spans.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false    // set to false to remove underline
            ds.color = ContextCompat.getColor(context, R.color.hashtag_blue)
        }
    }


    /**
     * Opens UserProfileActivity with the matched text, after trimStart, as owner_username.
     */
    class OnMentionClick(private val context: Context, private val username: String) : ClickableSpan() {

        override fun onClick(widget: View) {

            val intent = Intent(context, UserProfileActivity::class.java)
            val extras = Bundle()
            extras.putString("owner_username", username.trimStart(*charArrayOf()))
            intent.putExtras(extras)
            context.startActivity(intent, extras)

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false    // set to false to remove underline
            ds.color = ContextCompat.getColor(context, R.color.hashtag_blue)
        }

    }

    /**
     * type selects the screen: 1 anime, 2 manga, 4 character details, each looked up by title.
     */
    class OnTagClick(private val context: Context, private val title: String, private val type: Int) : ClickableSpan() {
        override fun onClick(widget: View) {

            // Any other type value makes the click do nothing.
            when (type) {
                1 -> ActivityNavigation.animeDetails(null, context, null, null, title)
                2 -> ActivityNavigation.mangaDetails(null, context, null, null, title)
                4 -> ActivityNavigation.characterDetails(null, context, null, null, title)

            }

        }

        /**
         * Same link styling as the other click spans.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false    // set to false to remove underline
            ds.color = ContextCompat.getColor(context, R.color.hashtag_blue)
        }

    }

}
