/*
 * A color value paired with a mutable selected flag.
 */
package app.ui.adapter

data class ColorsPicker(
    val colorHex: String,
    var selected: Boolean
)
