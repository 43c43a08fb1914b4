/*
 * Finishes a chat notification once Glide has loaded the sender's picture, or failed to load it.
 * Both outcomes build a MessagingStyle for the sender, replay the stored messages when the chat
 * qualifies and then add the new text last. They set the style on the shared builder and post it,
 * so the notification appears only after the image request ends.
 */
package targets

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calmenex.animeista.MessagingService
import com.calmenex.animeista.data.models.Message

/**
 * Receives the sender's avatar for MessagingService.showChatNotification, then builds the
 * conversation style with it and posts the notification under id.
 */
class ChatAvatarTarget(
    private val friendType: Int,
    private val displayName: String,
    private val secondaryId: Int,
    private val friendMessages: List<*>,
    private val service: MessagingService,
    private val text: String,
    private val builder: NotificationCompat.Builder,
    private val id: Int
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The bitmap serves both as the person's icon in the style and as the notification's large
        // icon.
        val icon = IconCompat.createWithBitmap(resource)
        val friendPerson = Person.Builder().setName(displayName).setIcon(icon).build()
        val style = NotificationCompat.MessagingStyle(friendPerson)
        // The same replay rule as without an avatar: groups, or private chats with secondary id 1.
        if (friendType == 2 || (friendType == 1 && secondaryId == 1)) {
            for (message in friendMessages) {
                service.addStoredMessage(displayName, secondaryId, icon, message as Message, style)
            }
        }
        service.addLatestMessage(friendType, secondaryId, displayName, text, icon, style)
        builder.setLargeIcon(resource)
        builder.setStyle(style)
        // Without the notification permission, the style is still built and set on the builder,
        // but nothing is posted.
        if (ContextCompat.checkSelfPermission(service, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        NotificationManagerCompat.from(service).notify(id, builder.build())
    }

    // Without the avatar, the notification is built as for a sender with no image.
    override fun onLoadFailed(errorDrawable: Drawable?) {
        val friendPerson = Person.Builder().setName(displayName).build()
        val style = NotificationCompat.MessagingStyle(friendPerson)
        if (friendType == 2 || (friendType == 1 && secondaryId == 1)) {
            for (message in friendMessages) {
                service.addStoredMessage(displayName, secondaryId, null, message as Message, style)
            }
        }
        service.addLatestMessage(friendType, secondaryId, displayName, text, null, style)
        builder.setStyle(style)
        if (ContextCompat.checkSelfPermission(service, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        NotificationManagerCompat.from(service).notify(id, builder.build())
    }

    /**
     * There is nothing to release here, because the bitmap goes only to the builder and the icon,
     * and this target holds no view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
