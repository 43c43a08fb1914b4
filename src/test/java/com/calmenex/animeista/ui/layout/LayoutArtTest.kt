/*
 * Inflates every layout under src/main/res/layout with a themed AppCompatActivity's inflater and
 * walks the resulting views. It records each ImageView that counts as a control yet has neither a
 * drawable nor a background. Layouts that fail to inflate are scanned instead by written, which
 * reads their XML for image tags without src, srcCompat or background. The test then expects no
 * entries outside filledByCode, and no inflation failures other than those traced to
 * ExpandableTextView.
 */
package com.calmenex.animeista.ui.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser
import java.io.File

/** Image controls that a user taps have art: an image view with no drawable measures 0×0. */
@RunWith(RobolectricTestRunner::class)
class LayoutArtTest {
    // "layout:view id" of image controls that the code fills before they show.
    private val filledByCode = setOf(
        "item_view_event:action_like", "item_view_event:action_dislike", "item_view_event:action_enable_notifications", // EventsListPagingAdapter
        "item_view_flagged_word:action_show", // FlaggedWordsListAdapter
        "item_view_review:action_vote_up", "item_view_review:action_vote_down", // ReviewsListPagingAdapter
        "item_view_video_reel:action_mute", // VideoReelsPagingAdapter
    )

    // "layout:view id" of image controls with other ids that the code clicks and never fills.
    private val otherControls = setOf(
        "dialog_edit_profile:date_picker", "activity_videos_viewer:play_button",
        "item_view_comment:comment_options_menu", "item_view_reply:comment_options_menu",
        "item_view_notification:options_menu", "item_view_post_header:post_options_menu",
    ) + listOf("genres", "studios", "years").map { "bottom_sheet_search_filter:toggle_${it}_arrow" } +
        listOf("like", "love", "care", "laugh", "wow", "bored", "sad", "angry").map { "item_view_post_action_reacts:reaction_$it" } +
        (1..4).map { "item_view_post_poll_editing:poll_choice_${it}_icon_select" }

    /**
     * For example, the layout item_view_comment with the id comment_options_menu matches through
     * otherControls, and any id starting with action_ matches in every layout.
     */
    private fun isControl(name: String, viewId: String) =
        viewId.startsWith("action_") || viewId == "home_as_up" || viewId == "homeAsUp" || "$name:$viewId" in otherControls

    @Test
    fun everyActionImageHasArt() {
        // The app's screens inflate through AppCompat, which reads app:srcCompat.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_Animeista) }.setup().get()
        val inflater = context.layoutInflater
        val missing = mutableListOf<String>()
        val failed = mutableListOf<String>()
        // The path is relative to the working directory. File.list returns null when the directory
        // is absent, and the !! then fails the test at once.
        for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()) {
            // Maps the file name back to the resource id of its layout.
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            val root = try {
                // Inflating into a throwaway parent without attaching lets layout params resolve.
                // A layout whose root is a merge tag must be attached, which the fallback does
                // into a fresh FrameLayout.
                try { inflater.inflate(id, FrameLayout(context), false) } catch (e: Exception) { FrameLayout(context).also { inflater.inflate(id, it, true) } }
            } catch (e: Exception) {
                // An ExpandableTextView throws on its blank hidden strings: such a layout is read as written.
                if (generateSequence<Throwable>(e) { it.cause }.none { t -> t.stackTrace.any { it.className.endsWith("ExpandableTextView") } }) failed += name
                // Whether or not the failure was recorded, the layout's XML is still scanned, so
                // its controls without art are not skipped.
                missing += written(context, id).filter { isControl(name, it) }.map { "$name:$it" }
                continue
            }
            fun walk(v: View) {
                // The top byte 0x7f marks the app's own resources. Other ids, such as View.NO_ID,
                // whose top byte is 0xff, get an empty name, which isControl never matches.
                val viewId = if (v.id ushr 24 == 0x7f) context.resources.getResourceEntryName(v.id) else ""
                // A background alone counts as art, so an image view with a background but no
                // drawable passes.
                if (v is ImageView && isControl(name, viewId) && v.drawable == null && v.background == null) {
                    missing += "$name:$viewId"
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
        }
        // Comparing against an empty list makes a failure print every missing layout:id pair at
        // once.
        assertEquals(listOf<String>(), missing.filter { it !in filledByCode })
        assertEquals(listOf<String>(), failed)
    }

    // Ids of the image views that a layout writes with no src, srcCompat or background.
    private fun written(context: Context, id: Int): List<String> {
        val parser = context.resources.getLayout(id)
        val ids = mutableListOf<String>()
        // Walks the layout XML event by event. Only start tags whose name contains Image or ends
        // with FloatingActionButton are checked, for example ImageView, ImageButton or
        // AppCompatImageView.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG || !(parser.name.contains("Image") || parser.name.endsWith("FloatingActionButton"))) continue
            val attrs = (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) }
            // The id attribute is taken as "@" followed by a decimal resource id, which
            // removePrefix and toInt turn into the int for getResourceEntryName; tags without an
            // id are skipped.
            val viewId = attrs["id"]?.let { context.resources.getResourceEntryName(it.removePrefix("@").toInt()) } ?: continue
            // Matching is on attribute names alone, so a tag that has any of the three counts as
            // having art, whatever its value.
            if (listOf("src", "srcCompat", "background").none { it in attrs }) ids += viewId
        }
        return ids
    }
}
