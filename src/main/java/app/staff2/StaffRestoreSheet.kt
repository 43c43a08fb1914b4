/*
 * Builds the staff restore bottom sheet content and wires it to two view models created through
 * FactoryProducer with indices 0 and 1. onCreate reads the topic arguments. onCreateView then
 * inflates the layout, keeps its binding in a public field, and attaches the text watcher, the
 * click listeners and the LiveData observers.
 */
package app.staff2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.LoginFormBinding
import app.model.UserProfile
import app.ui.BaseFragment
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel
import app.ui.callbacks.TextInputWatcher
import app.ui.callbacks.ObserverAdapter
import app.ui.callbacks.FragmentObserver
import app.ui.adapter.ActionClickListener3
import app.ui.ViewClickListener
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton

class StaffRestoreSheet : BaseFragment() {


    /**
     * Null until onCreateView binds the layout.
     */
    var binding : LoginFormBinding? = null
    var staff : UserProfile? = null
    var topicId : Int? = null
    var topic : Int? = null

    private val restoreViewModel: ReportViewModel by viewModels(factoryProducer = FactoryProducer(this, 0))

    private val noteViewModel: ProfileViewModel by viewModels(factoryProducer = FactoryProducer(this, 1))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so once an arguments bundle exists, an absent
        // topic or topic_id becomes 0 rather than null.
        arguments?.let {
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val view = inflater.inflate(
            R.layout.bottom_sheet_staff_restore_content, container, false
        )

        val viewBinding = LoginFormBinding.bind(view)
        binding = viewBinding


        // This first access to each view model creates it through its FactoryProducer.
        noteViewModel.status.observe(viewLifecycleOwner, ObserverAdapter(FragmentCallback(this, 4), 20))

        viewBinding.inputField.addTextChangedListener(TextInputWatcher(viewBinding, 15))


        viewBinding.submitButton.setOnClickListener(
            ActionClickListener3(24, viewBinding, this)
        )

        (viewBinding.loadingBar.retryButton as MaterialButton).setOnClickListener(ViewClickListener(this, 22))

        // Observed with viewLifecycleOwner, so this observer is removed together with the view it
        // updates.
        restoreViewModel.state.observe(viewLifecycleOwner, FragmentObserver(this, 27))


        return viewBinding.rootLayout
    }

}
