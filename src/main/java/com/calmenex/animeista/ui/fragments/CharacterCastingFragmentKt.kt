/*
 * File-private argument keys for a character id, a character name and a load type.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_CHARACTER_ID = "character_id"
private const val ARG_CHARACTER_NAME = "character_name"
private const val ARG_LOAD_TYPE = "load_type"
