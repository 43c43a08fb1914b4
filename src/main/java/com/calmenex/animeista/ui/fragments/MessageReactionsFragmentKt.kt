/*
 * Declares private bundle keys for an emoji and a message id.
 */
@file:JvmName("MessageReactionsFragmentKt")

package com.calmenex.animeista.ui.fragments

private const val ARG_EMOJI = "emoji"
private const val ARG_MESSAGE_ID = "message_id"
