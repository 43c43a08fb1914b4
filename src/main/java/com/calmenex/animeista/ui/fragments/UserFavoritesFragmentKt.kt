/*
 * Declares two string key constants, private to this single file.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_OWNER_ID = "owner_id"
private const val ARG_LOAD_TYPE = "load_type"
