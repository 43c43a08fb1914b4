/*
 * Exposes the SocialTextView attribute array to code that reads styled attributes.
 */
package app.listeners

import com.calmenex.animeista.R

/** Attributes of SocialTextView: index 0 read-more colour, 1 max lines, 2 read-more text. */
object ReadMoreStyleable {
    @JvmField
    val attrs: IntArray = R.styleable.ReadMoreStyleable
}
