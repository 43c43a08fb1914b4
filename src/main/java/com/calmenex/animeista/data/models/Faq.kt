package com.calmenex.animeista.data.models

/**
 * One help-center question and its answer (string resources); expanded shows the answer.
 */
data class Faq(val question: Int, val answer: Int, var expanded: Boolean)
