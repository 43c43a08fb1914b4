/*
 * Holds a string with a selection flag that can change after creation.
 */
package app.ui.adapter

data class SelectableText(val text: String, var selected: Boolean)
