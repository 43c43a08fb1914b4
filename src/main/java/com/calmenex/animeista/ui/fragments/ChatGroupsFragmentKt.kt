/*
 * Holds the file-private argument key for a load type.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_LOAD_TYPE = "load_type"
