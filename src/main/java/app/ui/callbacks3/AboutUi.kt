/*
 * Bundles a title TextView, a body TextView and a parent View into one immutable value.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.TextView

data class AboutUi(val titleView: TextView, val bodyView: TextView, val parentView: View)
