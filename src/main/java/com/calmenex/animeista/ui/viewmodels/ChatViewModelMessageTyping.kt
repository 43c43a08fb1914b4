package com.calmenex.animeista.ui.viewmodels

import com.calmenex.animeista.data.models.ChatGroupResponse

// Typing updates are received but not acted upon.
internal fun onMessageTypingObserved(response: ChatGroupResponse) {

}
