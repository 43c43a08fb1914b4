package app.ui.callbacks

import android.view.View
import android.widget.TextView

/**
 * Views that make up an About entry: its title, its body and their parent.
 */
data class AboutUi2(
    val titleView: TextView,
    val bodyView: TextView,
    val parentView: View,
) {
    /**
     * Keeps the printed class name AboutUi instead of AboutUi2, unlike the generated data class
     * toString.
     */
    override fun toString(): String =
        "AboutUi(titleView=$titleView, bodyView=$bodyView, parentView=$parentView)"
}
