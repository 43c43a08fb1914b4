package events

import androidx.lifecycle.MutableLiveData

/** Chat events pushed by MessagingService (action 15: the id of the chat whose state changed). */
object ChatEvents {
    val chatUpdates = MutableLiveData<Int>()
}
