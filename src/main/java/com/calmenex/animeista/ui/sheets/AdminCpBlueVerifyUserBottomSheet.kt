/*
 * Declares its own user_id and username keys, since private constants stay within one file.
 */
package com.calmenex.animeista.ui.sheets

private const val ARG_USER_ID = "user_id"
private const val ARG_USERNAME = "username"
