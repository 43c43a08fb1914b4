/*
 * Displays a dialog built from the dialog_banned layout, observes ProfileViewModel state, and
 * sends the button click through shared callback classes. onCreateView wires the view, and
 * onCreateDialog picks the dialog's theme.
 */
package app.compose

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.actions.ActionHandler
import app.binding.LoadingErrorBinding
import app.model.User
import app.staff.ViewClickDispatcher
import app.ui.callbacks.FunctionObserverAdapter
import com.calmenex.animeista.R
import app.viewmodel.ProfileViewModel

class BannedDialogFragment : DialogFragment() {
    private lateinit var binding: LoadingErrorBinding
    private val viewModel: ProfileViewModel by viewModels()
    private var banInfo: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_banned, container, false)
        binding = LoadingErrorBinding.bind(view)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handler is not called against a binding from a dead view.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserverAdapter(ActionHandler(this, 18), 7))

        binding.button.setOnClickListener(ViewClickDispatcher(this, 3))
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before super.onCreateDialog, because that call builds the dialog with the
        // theme set here.
        setStyle(STYLE_NORMAL, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }
}
