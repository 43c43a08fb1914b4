/*
 * Holds a selectable entry: a string-resource title, optional text metadata and a mutable
 * selection flag.
 */
package app.ui.adapter

import androidx.annotation.StringRes

data class Checkable (
        @StringRes val title : Int,
        val stringMetadata : String?,
        var selected : Boolean
)
