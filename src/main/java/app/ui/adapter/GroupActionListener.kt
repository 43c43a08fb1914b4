/*
 * Handles clicks on a chat group item, and the action code fixed at construction picks the
 * behaviour: 0 opens the group's member list, 1 shows the group icon in an image viewer fragment,
 * and any other value opens the group chat. Each branch casts the holder's extra to FeedListener,
 * calls the guard's check, and then works through that listener's host fragment. The holder must
 * therefore carry a FeedListener before a click arrives, or the cast throws.
 */
package app.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.util.BundleUtils
import app.model.ChatGroup
import app.ui.callbacks3.FeedListener
import app.ui.viewer.ImageViewerFragment
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity

class GroupActionListener(
    @JvmField val holder: ItemHolder,
    @JvmField val guard: ClickGuard,
    @JvmField val group: ChatGroup,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val listener = holder.extra as FeedListener
                // The return value is not used.
                guard.check()

                val context = listener.host.requireContext()
                val intent = Intent(context, ChatGroupMembersActivity::class.java)
                val bundle = Bundle()
                // The member screen is given the group's mstaId under the key group_id.
                bundle.putInt("group_id", group.mstaId)
                intent.putExtras(bundle)
                listener.host.startActivity(intent, bundle)
            }

            1 -> {
                val listener = holder.extra as FeedListener
                guard.check()
                val icon = group.icon
                // A null or empty icon name ends the click here, so groups without an icon never
                // open a viewer.
                if (icon.isNullOrEmpty()) return

                val host = listener.host
                val groupId = group.mstaId
                val imageUrl = "https://media.example/cdn/chat/groups/icons/$icon"
                val fragmentManager = host.parentFragmentManager
                // The viewer is kept on the host fragment, and this stored reference decides
                // whether a new one is built.
                val current = host.topicImageViewer
                // Only open the viewer when it is not already shown
                if (current == null || !current.isAdded) {
                    val viewer = ImageViewerFragment()
                    val bundle = BundleUtils.createBundle(13, groupId, "topic", "topic_id")
                    bundle.putString("default_image_url", imageUrl)
                    bundle.putBoolean("circle_crop", true)
                    viewer.arguments = bundle
                    // The new viewer is stored on the host before the transaction runs, so a later
                    // tap finds it and skips building another once it is added.
                    host.topicImageViewer = viewer
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    // The viewer is added on top of the activity's content view instead of
                    // replacing it, and the back-stack entry lets the back button remove it again.
                    transaction.add(android.R.id.content, host.topicImageViewer!!)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }

            else -> {
                val listener = holder.extra as FeedListener
                guard.check()

                val context = listener.host.requireContext()
                val intent = Intent(context, ChatActivity::class.java)
                val bundle = Bundle()
                // The group's mstaId becomes recipient_id, and recipient_type is set to 2 for this
                // chat screen.
                bundle.putInt("recipient_id", group.mstaId)
                bundle.putInt("recipient_type", 2)
                intent.putExtras(bundle)
                listener.host.startActivity(intent, bundle)
            }
        }
    }

}
