package com.calmenex.animeista.ui.fragments

/**
 * Bundle key for the fragment's load type; private to this file, so only this file reads or writes
 * it.
 */
private const val ARG_LOAD_TYPE = "load_type"
