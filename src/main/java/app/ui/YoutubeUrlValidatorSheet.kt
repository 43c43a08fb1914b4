/*
 * Builds the view for a bottom sheet that checks a typed URL. onCreateView inflates the layout and
 * looks up the OK button, heading, edit text and validity icon. It stores all but the heading in
 * binding, then wires a text watcher and a click listener before returning the root. If any of the
 * four views is missing, it throws a NullPointerException naming the first missing id.
 */
package app.ui

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.staff.FragmentClickHandler
import app.ui.callbacks.TextInputWatcher
import app.util3.ViewBindingHolder
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

class YoutubeUrlValidatorSheet : BaseFragment() {

    var binding: ViewBindingHolder? = null
    
    companion object {
      /**
       * Held in the companion, so one value is shared by every instance of the sheet.
       */
      var viewModel: FragmentClickHandler? = null
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?
    ): View {
        val view1 = layoutInflater.inflate(R.layout.bottom_sheet_youtube_url_validator, viewGroup, false)
        // i always holds the id of the view being looked up, so the error below can name the one
        // that was missing.
        var i = R.id.action_ok
        val view2 = ViewBindings.findChildViewById<View>(view1, i) as MaterialButton?
        if (view2 != null) {
            val rl = view1 as RelativeLayout
            i = R.id.heading
            if (ViewBindings.findChildViewById<View>(view1, i) as TextView? != null) {
                i = R.id.url_edit_text
                val textInputEditText = ViewBindings.findChildViewById<View>(view1, i) as TextInputEditText?
                if (textInputEditText != null) {
                    i = R.id.validity_icon
                    val imageView = ViewBindings.findChildViewById<View>(view1, i) as ImageView?
                    if (imageView != null) {
                        binding = ViewBindingHolder(rl, view2, textInputEditText, imageView, false)
                        // The listener is set only when a dialog exists; otherwise the call is
                        // skipped.
                        dialog?.setOnShowListener(BottomSheetExpander(0))
                        
                        val holder = binding!!
                        (holder.text as TextInputEditText).addTextChangedListener(
                            TextInputWatcher(this, holder)
                        )
                        
                        (holder.button as MaterialButton).setOnClickListener(ViewClickListener(this,9))
                        // The root is the inflated RelativeLayout, returned only when all four
                        // lookups succeed.
                        return binding!!.root as RelativeLayout
                    }
                }
            }
        }
        val resourceName = view1.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".concat(resourceName))
    }
    
}
