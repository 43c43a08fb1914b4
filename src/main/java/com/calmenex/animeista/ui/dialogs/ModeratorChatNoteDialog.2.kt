package com.calmenex.animeista.ui.dialogs

private const val ARG_MODERATOR_ID = "moderator_id"
private const val ARG_MODERATOR_NAME = "moderator_name"
