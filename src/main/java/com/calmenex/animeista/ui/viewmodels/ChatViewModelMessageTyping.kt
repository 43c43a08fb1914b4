package com.calmenex.animeista.ui.viewmodels

import app.model.ChatGroupResponse

// Typing updates are received but not acted upon.
internal fun onMessageTypingObserved(response: ChatGroupResponse) {

}
