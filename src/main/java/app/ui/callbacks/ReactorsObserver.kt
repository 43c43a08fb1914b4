/*
 * One observer type serves several of the reactors screen's streams, and the constructor index
 * picks the branch for each instance. Indices 0, 3 and 5 expect a String message. Indices 2, 4 and
 * any index above 5 or below 0 expect an Int string resource id, which is resolved through the
 * activity's resources and shown on the binding root.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.model.User
import com.google.android.material.snackbar.Snackbar
import com.calmenex.animeista.ui.activities.ReactorsActivity

/**
 * Observes the reactors screen's data: text messages are shown as toasts, string resources as a message bar.
 */
class ReactorsObserver(private val activity: ReactorsActivity, private val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The branch is fixed for the observer's lifetime, so the stream it is attached to must
        // emit the matching runtime type. A mismatched type throws ClassCastException, and so does
        // a null value, since each cast is to a non-null type.
        if(caseIndex == 0){
            val message = value as String
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        } else if(caseIndex == 1){
            value as User
        } else if(caseIndex == 2){
            val message = value as Int
            val view = activity.binding.root
            val text = activity.resources.getString(message)
            val bar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
            // With both the action text and the listener null, the bar shows no action button.
            bar.setAction(null as CharSequence?, null)
            bar.show()
        } else if(caseIndex == 3){
            val message = value as String
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        } else if(caseIndex == 4){
            val message = value as Int
            val view = activity.binding.root
            val text = activity.resources.getString(message)
            val bar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
            bar.setAction(null as CharSequence?, null)
            bar.show()
        } else if(caseIndex == 5){
            val message = value as String
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        } else {
            val message = value as Int
            val view = activity.binding.root
            val text = activity.resources.getString(message)
            val bar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
            bar.setAction(null as CharSequence?, null)
            bar.show()
        }
    }
}
