/*
 * Shows a dialog of moderator-chat note actions. onCreateView inflates the layout, checks that
 * each required child exists, builds the binding and attaches click handlers to three buttons
 * while observing the view model's moderatorChat. onCreateDialog applies a full-width style before
 * the base class builds the dialog, and onCreate reads the fragment arguments.
 */
package app.compose

import android.view.View
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.actions.ActionHandler
import app.fragment.BaseDialogFragment
import app.ui.callbacks.FunctionObserverAdapter
import app.util3.AdHandler
import app.viewmodel.ProfileViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton

class ModeratorNoteDialog : BaseDialogFragment() {

    val viewModel: ProfileViewModel by viewModels()
    var binding: AdHandler? = null

    /**
     * viewBindingId is updated before each lookup, so when a child is absent the exception names
     * the first missing one. If action_open_chat is absent, for example, its resource name ends up
     * in the message. The content view is checked but not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) =
        run {
            val rootView = inflater.inflate(R.layout.dialog_moderator_chat_note, container, false)
            var viewBindingId = R.id.action_back
            val actionBack = ViewBindings.findChildViewById<View>(rootView, viewBindingId) as MaterialButton?
            if (actionBack != null) {
                viewBindingId = R.id.action_open_chat
                val actionOpenChat = ViewBindings.findChildViewById<View>(rootView, viewBindingId) as MaterialButton?
                if (actionOpenChat != null) {
                    viewBindingId = R.id.action_support
                    val actionSupport = ViewBindings.findChildViewById<View>(rootView, viewBindingId) as MaterialButton?
                    if (actionSupport != null) {
                        viewBindingId = R.id.content
                        val content = ViewBindings.findChildViewById<View>(rootView, viewBindingId) as LinearLayout?
                        if (content != null) {
                            binding = AdHandler(rootView as ConstraintLayout, actionBack, actionOpenChat, actionSupport, 15)
                            // The observer is tied to viewLifecycleOwner rather than to the
                            // fragment, so it is dropped when this view is destroyed and
                            // registered again on the next onCreateView.
                            viewModel.moderatorChat.observe(viewLifecycleOwner, FunctionObserverAdapter(ActionHandler(this, 20), 9))
                            (binding!!.fourth as MaterialButton).setOnClickListener(SupportClickListener(this, 0))
                            (binding!!.third as MaterialButton).setOnClickListener(SupportClickListener(this, 1))
                            (binding!!.second as MaterialButton).setOnClickListener(SupportClickListener(this, 2))
                            return@run binding!!.first as ConstraintLayout
                        }
                    }
                }
            }

            val missingId = rootView.resources.getResourceName(viewBindingId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super.onCreateDialog so the style is already in place when the base class
        // creates the dialog.
        setDialogStyle(R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments may be absent; a missing "moderator_id" reads as 0 and a missing
        // "moderator_name" reads as null.
        arguments?.run {
            val moderatorId = getInt("moderator_id")
            val moderatorName = getString("moderator_name")
        }
    }
}
