/*
 * Clickable span whose kind decides both where a tap goes and how the text is drawn. Kinds 0, 2
 * and 5 open CommunityActivity with the text as heading. Kinds 1 and 3, and any value outside 0 to
 * 5, open UserProfileActivity for the text minus its leading '@'. Kind 4 treats the text as a URI
 * and sends an ACTION_VIEW intent. Kind 4 is drawn underlined in the theme's colorPrimary, and
 * every other kind is drawn plainly in hashtag_blue.
 */
package app.spans

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity

class TextLinkSpan(val kind: Int, val context: Context, val text: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Each branch that builds extras assigns this once. Kind 4 never assigns it, which Kotlin
        // allows because it is not read afterwards.
        val bundle : Bundle
        when (kind) {
            0 -> {
                val intent = Intent(context, CommunityActivity::class.java)
                bundle = Bundle()
                bundle.putString("heading", text)
                // Every community branch sends the same fixed load_type of 4 alongside the raw
                // text.
                bundle.putInt("load_type", 4)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            1 -> {
                val intent = Intent(context, UserProfileActivity::class.java)
                bundle = Bundle()
                // trimStart removes every leading '@', so "@@user" becomes "user", and text
                // without one passes through unchanged. An '@' inside the name stays.
                bundle.putString("owner_username", text.trimStart('@'))
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }
            2 -> {
                val intent = Intent(context, CommunityActivity::class.java)
                bundle = Bundle()
                bundle.putString("heading", text)
                bundle.putInt("load_type", 4)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            3 -> {
                val intent = Intent(context, UserProfileActivity::class.java)
                bundle = Bundle()
                bundle.putString("owner_username", text.trimStart('@'))
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }
            4 -> {
                // No scheme check is made here, so the text is handed to ACTION_VIEW exactly as
                // written. Text that no activity can handle opens nothing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(text))
                // Only ActivityNotFoundException is caught. Any other exception from startActivity
                // still reaches the caller, and the other branches catch nothing.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
            5 -> {
                val intent = Intent(context, CommunityActivity::class.java)
                bundle = Bundle()
                bundle.putString("heading", text)
                bundle.putInt("load_type", 4)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            else -> {
                val intent = Intent(context, UserProfileActivity::class.java)
                bundle = Bundle()
                bundle.putString("owner_username", text.trimStart('@'))
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }
        }

    }
    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.hashtag_blue)
            }
            1 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color =context.getColor( R.color.hashtag_blue)
            }
            2 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.hashtag_blue)
            }
            3 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.hashtag_blue)
            }
            4 -> {
                super.updateDrawState(ds)
                val typedValue = TypedValue()
                // With resolveRefs true, references are followed to the final value, and its data
                // field is then used directly as the paint colour.
                context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                ds.color = typedValue.data
                // Kind 4 is the only kind that turns the underline on, and it does so after
                // setting the colour.
                ds.isUnderlineText = true
            }
            5 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.hashtag_blue)
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.hashtag_blue)
            }
        }
    }
}
