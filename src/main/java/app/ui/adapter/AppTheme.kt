/*
 * Holds one theme name with selected and selectable flags; only selected can change.
 */
package app.ui.adapter

internal data class AppTheme(val theme: String, var selected: Boolean, val selectable: Boolean)
