/*
 * File-private argument keys for a character id and the character's name.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_CHARACTER_ID = "character_id"
private const val ARG_CHARACTER_NAME = "character_name"
