/*
 * Opens the profile screen of a comment's author when a view is tapped. The author id and username
 * are put into a Bundle under "user_id" and "username", attached to an intent for
 * UserProfileActivity as extras, and started from context.
 */
package app.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.model.Comment
import com.calmenex.animeista.ui.activities.UserProfileActivity

/**
 * user holds the Comment whose author is opened, and type selects the branch taken in onClick.
 */
class UserProfileClickListener(
    val context: Context,
    val user: Comment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {
            0 -> {
                val user = user
                val user_id = user.authorId
                val username = user.authorUsername2
                val intent = Intent(context, UserProfileActivity::class.java)
                val bundle = Bundle()
                // authorId is stored with putInt, so it must be read back as an int under
                // "user_id".
                bundle.putInt("user_id", user_id)
                bundle.putString("username", username)
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }

            else -> {

                val user = user
                val user_id = user.authorId
                val username = user.authorUsername2
                val intent = Intent(context, UserProfileActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("user_id", user_id)
                bundle.putString("username", username)
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)


            }
        }
    }


}
