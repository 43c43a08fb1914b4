/*
 * Declares the private key "destination", the same key MangaFragment writes and reads.
 */
@file:JvmName("MangaFragmentKt")

package com.calmenex.animeista.ui.fragments

private const val ARG_DESTINATION = "destination"
