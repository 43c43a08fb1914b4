package com.calmenex.animeista.data.models

/**
 * One block of the terms: its heading and text; expanded shows the text.
 */
data class Term(val heading: String, val terms: String, var expanded: Boolean)
