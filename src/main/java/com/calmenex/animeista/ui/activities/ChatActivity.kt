package com.calmenex.animeista.ui.activities

/**
 * Interval for sending, in the same unit as TYPING_INTERVAL.
 */
const val SEND_INTERVAL = 1000

/**
 * Typing interval, three times SEND_INTERVAL.
 */
const val TYPING_INTERVAL = 3000

/**
 * The conversation screen: a private chat (recipient_type 1) or a group chat (recipient_type 2)
 * with the recipient id handed in the extras.
 */
class ChatActivity : androidx.appcompat.app.AppCompatActivity() {
    var recipientId: Int? = null
    var recipientType: Int? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        com.calmenex.animeista.utils.Themes.setAppThemeNoActionBar(this, this)
        intent.extras?.let {
            recipientId = it.getInt("recipient_id")
            recipientType = it.getInt("recipient_type")
        }
    }
}
