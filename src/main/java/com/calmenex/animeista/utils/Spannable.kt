/*
 * Builds styled text for user content by finding runs that match regular expressions and attaching
 * spans to them. toTagSpannable only colors the matches of six patterns. toSpannableBody colors
 * hashtags and mentions and three kinds of tag and makes them clickable, colors a fourth kind
 * without a click, and deletes the first two and the last character of every match in those four
 * tag sections before handing the text to a TextView. The click spans hold a Context and the
 * matched text; on tap they either start an activity with that text in a Bundle or call Navigation
 * with a type code. Sections run in a fixed order, and each later pattern is matched against the
 * text as the earlier sections left it.
 */
package com.calmenex.animeista.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import java.util.regex.Pattern

object Spannable {

    /**
     * Colors every match of each pattern in turn. The spans only change color, so nothing here is
     * clickable and no character is removed, which lets the offsets from each find be used
     * directly.
     */
    fun String.toTagSpannable(context: Context): SpannableString {
        val spannableString = SpannableString(this)

        val regex0 = Pattern.compile("")
        val matcher0 = regex0.matcher(spannableString)
        while (matcher0.find()) {
            // A later pattern may match text that an earlier pattern already colored; both spans
            // stay attached to that range.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher0.start(),
                matcher0.end(),
                0
            )
        }

        val regex1 = Pattern.compile("")
        val matcher1 = regex1.matcher(spannableString)
        while (matcher1.find()) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher1.start(),
                matcher1.end(),
                0
            )
        }

        val regex2 = Pattern.compile("")
        val matcher2 = regex2.matcher(spannableString)
        while (matcher2.find()) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher2.start(),
                matcher2.end(),
                0
            )
        }

        val regex3 = Pattern.compile("")
        val matcher3 = regex3.matcher(spannableString)
        while (matcher3.find()) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher3.start(),
                matcher3.end(),
                0
            )
        }

        val regex4 = Pattern.compile("")
        val matcher4 = regex4.matcher(spannableString)
        while (matcher4.find()) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher4.start(),
                matcher4.end(),
                0
            )
        }

        val regex5 = Pattern.compile("")
        val matcher5 = regex5.matcher(spannableString)
        while (matcher5.find()) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher5.start(),
                matcher5.end(),
                0
            )
        }

        return spannableString
    }

    /**
     * Works on a SpannableStringBuilder so characters can be deleted while the spans already set
     * are kept, because the builder shrinks or shifts a span's range when text inside or before it
     * is removed.
     */
    fun TextView.toSpannableBody(context: Context, text: String) {
        /**
         * Each tag section saves every match start, shifted by the characters already removed, to delete
         * two characters there, and every match end, shifted likewise, to delete one character there.
         * */
        var transformedString = SpannableStringBuilder(text)

        /** Hashtag */
        val regex6 = Pattern.compile("")
        // The hashtag and mention sections delete nothing, so the text the next matcher sees still
        // has its original offsets.
        val matcher6 = regex6.matcher(transformedString)
        while (matcher6.find()) {
            transformedString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher6.start(),
                matcher6.end(),
                0
            )

            // The click span is given the whole matched run, unchanged, and later sends it on as
            // the heading for CommunityActivity.
            transformedString.setSpan(
                OnHashtagClick(
                    context,
                    transformedString.subSequence(matcher6.start(), matcher6.end()).toString()
                ),
                matcher6.start(),
                matcher6.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        /** Mention */
        val regex7 = Pattern.compile("")
        val matcher7 = regex7.matcher(transformedString)
        while (matcher7.find()) {
            transformedString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher7.start(),
                matcher7.end(),
                0
            )
            // Mention spans carry the raw match; OnMentionClick trims it only when the profile is
            // opened.
            transformedString.setSpan(
                OnMentionClick(
                    context,
                    transformedString.subSequence(matcher7.start(), matcher7.end()).toString()
                ),
                matcher7.start(),
                matcher7.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        /** Anime */
        var animeDeleteTwoIndexShift = 0
        // The two-index shift counts characters that earlier matches' start deletions will remove.
        // The one-index shift counts end deletions, this match's own included, so each end index
        // is right once every start deletion has run.
        var animeDeleteOneIndexShift = 0
        val startIndexesAnime: java.util.ArrayList<Int> = arrayListOf()
        val endIndexesAnime: java.util.ArrayList<Int> = arrayListOf()

        val regex8 = Pattern.compile("")
        val matcher8 = regex8.matcher(transformedString)
        while (matcher8.find()) {
            transformedString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher8.start(),
                matcher8.end(),
                0
            )

            // The title is read from the text as matched, before the deletions below, and then
            // passed through the trims.
            transformedString.setSpan(
                OnTagClick(
                    context,
                    transformedString.subSequence(matcher8.start(), matcher8.end())
                        .toString().trimStart(*charArrayOf()).trimStart(*charArrayOf()).trimEnd(*charArrayOf()),
                    type = 1
                ),
                matcher8.start(),
                matcher8.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Example with matches at [0,10) and [20,30): the starts record 0 and 20-2=18, and the
            // ends record 10-(2+1)=7 and 30-(4+2)=24. After the four start deletions, the last
            // characters (originally at 9 and 29) sit at 7 and 25. Deleting 7 first moves 25 to
            // 24, which the second end index already expects.
            startIndexesAnime.add(matcher8.start() - animeDeleteTwoIndexShift)
            animeDeleteTwoIndexShift += 2
            endIndexesAnime.add(matcher8.end() - (animeDeleteTwoIndexShift + ++animeDeleteOneIndexShift))
        }

        // Deletions wait until the loop ends so that every offset from find refers to one
        // unchanged text. All start deletions run before any end deletion, which is the order the
        // recorded shifts assume, and ascending match order keeps each deletion from affecting
        // positions recorded before it.
        startIndexesAnime.forEach { transformedString.delete(it, it + 2) }
        endIndexesAnime.forEach { transformedString.delete(it, it + 1) }


        /** Manga */
        val startIndexesManga: java.util.ArrayList<Int> = arrayListOf()
        val endIndexesManga: java.util.ArrayList<Int> = arrayListOf()
        var mangaDeleteTwoIndexShift = 0
        var mangaDeleteOneIndexShift = 0

        val regex9 = Pattern.compile("")
        // Same bookkeeping as the anime section. This matcher is built after the anime deletions,
        // so its offsets refer to the shortened text.
        val matcher9 = regex9.matcher(transformedString)
        while (matcher9.find()) {
            transformedString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcher9.start(),
                matcher9.end(),
                0
            )

            transformedString.setSpan(
                OnTagClick(
                    context,
                    transformedString.subSequence(matcher9.start(), matcher9.end())
                        .toString().trimStart(*charArrayOf()).trimStart(*charArrayOf()).trimEnd(*charArrayOf()),
                    type = 2
                ),
                matcher9.start(),
                matcher9.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            startIndexesManga.add(matcher9.start() - mangaDeleteTwoIndexShift)
            mangaDeleteTwoIndexShift += 2
            endIndexesManga.add(matcher9.end() - (mangaDeleteTwoIndexShift + ++mangaDeleteOneIndexShift))
        }

        startIndexesManga.forEach { transformedString.delete(it, it + 2) }
        endIndexesManga.forEach { transformedString.delete(it, it + 1) }


        /** Characters */
        var charDeleteTwoIndexShift = 0
        var charDeleteOneIndexShift = 0
        val startIndexesCharacters: java.util.ArrayList<Int> = arrayListOf()
        val endIndexesCharacters: java.util.ArrayList<Int> = arrayListOf()

        val regexCharacter = Pattern.compile("")
        // Runs on text already shortened by the anime and manga deletions. Its click spans use
        // type 4 in OnTagClick.
        val matcherCharacter = regexCharacter.matcher(transformedString)
        while (matcherCharacter.find()) {
            transformedString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcherCharacter.start(),
                matcherCharacter.end(),
                0
            )

            transformedString.setSpan(
                OnTagClick(
                    context,
                    transformedString.subSequence(matcherCharacter.start(), matcherCharacter.end())
                        .toString().trimStart(*charArrayOf()).trimStart(*charArrayOf()).trimEnd(*charArrayOf()),
                    type = 4
                ),
                matcherCharacter.start(),
                matcherCharacter.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            startIndexesCharacters.add(matcherCharacter.start() - charDeleteTwoIndexShift)
            charDeleteTwoIndexShift += 2
            endIndexesCharacters.add(matcherCharacter.end() - (charDeleteTwoIndexShift + ++charDeleteOneIndexShift))
        }

        startIndexesCharacters.forEach { transformedString.delete(it, it + 2) }
        endIndexesCharacters.forEach { transformedString.delete(it, it + 1) }

        /** Highlighted only, without a click action */
        var plainDeleteTwoIndexShift = 0
        var plainDeleteOneIndexShift = 0
        val startIndexesPlain: java.util.ArrayList<Int> = arrayListOf()
        val endIndexesPlain: java.util.ArrayList<Int> = arrayListOf()

        // These matches get color only, yet their characters are deleted the same way as the
        // tagged ones.
        val regexPlain = Pattern.compile("")
        val matcherPlain = regexPlain.matcher(transformedString)
        while (matcherPlain.find()) {
            transformedString.setSpan(
                ForegroundColorSpan(Color.parseColor("")),
                matcherPlain.start(),
                matcherPlain.end(),
                0
            )

            startIndexesPlain.add(matcherPlain.start() - plainDeleteTwoIndexShift)
            plainDeleteTwoIndexShift += 2
            endIndexesPlain.add(matcherPlain.end() - (plainDeleteTwoIndexShift + ++plainDeleteOneIndexShift))
        }

        startIndexesPlain.forEach { transformedString.delete(it, it + 2) }
        endIndexesPlain.forEach { transformedString.delete(it, it + 1) }

        // LinkMovementMethod routes touches on the text to the ClickableSpan under them; without
        // it onClick is never called.
        this.movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the text spannable inside the TextView, so the color and
        // click spans stay attached.
        this.setText(transformedString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Manga type is represented by 2
     * Anime type is represented by 1
     * Character type is represented by 4
     */
    class OnTagClick(
        private val context: Context, private val title: String, private val type: Int,
    ) : ClickableSpan() {
        /**
         * A type other than 1, 2 or 4 makes the tap do nothing.
         */
        override fun onClick(widget: View) {
            when (type) {
                1 -> {
                    Navigation.animeDetails(null, context, null, null, title)
                }

                2 -> {
                    Navigation.mangaDetails(null, context, null, null, title)
                }

                4 -> {
                    Navigation.characterDetails(null, context, null, null, title)
                }
            }
        }

        /**
         * super applies the paint's link color and underline; both are then overridden so tags
         * draw in hashtag_blue without an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.hashtag_blue)
        }
    }

    /**
     * Opens CommunityActivity for a tapped hashtag, passing the raw hashtag text as heading and
     * load_type 4 in the extras.
     */
    class OnHashtagClick(
        private val context: Context, private val hashtag: String,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {

            val intent = Intent(context, CommunityActivity::class.java)
            val bundle = Bundle()
            bundle.putString("heading", hashtag)
            bundle.putInt("load_type", 4)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.hashtag_blue)
        }
    }

    /**
     * Opens UserProfileActivity for a tapped mention, with the trimmed username put under
     * owner_username.
     */
    class OnMentionClick(
        private val context: Context, private val username: String,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {

            val intent = Intent(context, UserProfileActivity::class.java)
            val bundle = Bundle()
            bundle.putString("owner_username", username.trimStart(*charArrayOf()))
            intent.putExtras(bundle)
            context.startActivity(intent, bundle)
        }

        /**
         * Same drawing as the other spans: hashtag_blue, no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.hashtag_blue)
        }
    }

    /** The same helper called as a plain function, the way the comment screens call it. */
    @JvmName("tagSpannableOf") fun toTagSpannable(text: String, context: Context): SpannableString = text.toTagSpannable(context)
}
