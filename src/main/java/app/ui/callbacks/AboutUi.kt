/*
 * Groups a title view, a body view and their parent view into one value.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView

data class AboutUi(
    val titleView: TextView,
    val bodyView: TextView,
    val parentView: View
)
