/*
 * Shows the blocked-user dialog. onCreate copies the launch arguments into fields, and
 * onCreateView binds two buttons and observes the view model's state and block status. The public
 * fields are read by BlockedDialogButtonListener, which closes the dialog or, after confirmation,
 * unblocks the user named by username.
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
import app.binding.BlockedDialogBinding
import app.model.User
import app.ui.callbacks.FunctionObserverAdapter
import app.ui.callbacks.ObserverDispatcher
import com.calmenex.animeista.R
import app.viewmodel.ProfileViewModel

class BlockedDialogFragment : DialogFragment() {
    private lateinit var binding: BlockedDialogBinding
    val viewModel: ProfileViewModel by viewModels()
    /**
     * This stays null only when the dialog has no arguments; a missing user_id key reads as 0.
     */
    @JvmField var userId: Int? = null
    var username: String? = null
    @JvmField var userInfo: User? = null
    private var isBlocking: Boolean? = null
    var finishOnDismiss: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle getters return 0 or false for absent keys, so a launch without is_blocking or
        // finish_on_dismiss behaves as false.
        arguments?.let {
            userId = it.getInt("user_id")
            username = it.getString("username")
            isBlocking = it.getBoolean("is_blocking")
            finishOnDismiss = it.getBoolean("finish_on_dismiss")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_blocked, container, false)
        binding = BlockedDialogBinding.bind(view)

        viewModel.state.observe(viewLifecycleOwner, FunctionObserverAdapter(ActionHandler(this, 19), 8))

        // Both buttons share one listener class; the second argument selects close (0) or unblock
        // (1).
        binding.button.setOnClickListener(BlockedDialogButtonListener(this, 0))
        binding.button1.setOnClickListener(BlockedDialogButtonListener(this, 1))

        viewModel.blockStatus.observe(this, ObserverDispatcher(this, 5))

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NORMAL, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }
}
