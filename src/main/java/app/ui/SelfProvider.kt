/*
 * Returns its held StarGiftingSheet from invoke, and every value of next yields that same
 * fragment.
 */
package app.ui

class SelfProvider(val fragment: StarGiftingSheet, private val next: Int) : Function0<Any?> {
    override fun invoke(): Any {
        when (next) {
            0 -> {
                return fragment
            }
            else -> {
                return fragment
            }
        }
    }
}
