/*
 * Declares three no-argument, no-result callbacks that every implementer must provide.
 */
package com.calmenex.animeista.ui.sheets

interface OptionMenuCallback {
    fun onCommentEdit()
    fun onCommentDeleteSucceeded()
    fun onReplyClick()
}
