/*
 * Its "destination" key matches the literal key AnimeFragment puts when opening the top-anime
 * screen.
 */
package com.calmenex.animeista.ui.fragments

private const val ARG_DESTINATION = "destination"
