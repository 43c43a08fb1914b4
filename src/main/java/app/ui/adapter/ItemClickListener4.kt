/*
 * Handles clicks on a saved-reel item, choosing the action by the type given at construction. Type
 * 0 opens VideoReelsActivity starting at the clicked post, and any other type opens the post
 * options sheet for that post and its author. Both branches cast the adapter's listener to
 * PostActionHandler and its host to UserSavedReelsActivity, so they work only when the adapter is
 * used from that activity.
 */
package app.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.calmenex.animeista.ui.activities.UserSavedReelsActivity
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import app.model.Post
import app.chat.handlers.PostActionHandler
import app.ui.callbacks.CommonUtils
import app.measurement.PostOptionsCallback
import app.ui.PostOptionsSheet
import app.util.BundleHelpers

class ItemClickListener4(
    val owner: SavedReelsAdapter,
    val holder: CommentsFragment2,
    val item: Post,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type){
            0 -> {
                val handler = owner.listener as PostActionHandler
                val context: Context = handler.host as UserSavedReelsActivity
                val intent = Intent(context, VideoReelsActivity::class.java)
                // The same load type 15 is passed in both branches, under different keys.
                val bundle = CommonUtils.intBundle(15, "load_type")
                bundle.putString("start_video_id", item.getId().toString())
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            else -> {
                val handler = owner.listener as PostActionHandler
                val activity = handler.host as UserSavedReelsActivity
                val postId = item.getId()
                val authorId = item.getAuthorId()
                val callback = PostOptionsCallback(23)
                val sheet = PostOptionsSheet()
                val bundle = BundleHelpers.intPairBundle(postId, authorId, "post_id", "author_id")
                bundle.putInt("post_load_type", 15)
                // The callback is assigned to a field on the sheet class, not on the instance, so
                // each click replaces the callback set before it.
                PostOptionsSheet.callback = callback
                sheet.arguments = bundle
                sheet.show(activity.supportFragmentManager, "PostOptionBottomSheet")
            }
        }
    }
}
