/*
 * Builds a bottom sheet for sending stars to another user. onCreate reads the recipient's id and
 * display name from the fragment arguments. onCreateView then inflates the layout, looks up each
 * child view, wraps them in one binding and attaches listeners and observers. The framework calls
 * onCreate first, so the heading can already use the display name. Four preset views and a text
 * field each get a listener sharing the binding. The send and retry buttons get
 * SubmitScoreClickListener instances, and two ProfileViewModel LiveData streams are observed for
 * the lifetime of the view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import app.actions.ActionHandler
import app.base.BaseFragment
import app.binding.MultiLayoutBinding
import app.layout.LoadingErrorBinding
import app.model.User
import app.providers.ViewModelFactoryProducer
import app.ui.callbacks.FunctionObserverAdapter
import app.ui.callbacks.MultiTextWatcher
import app.ui.callbacks.ObserverDispatcher
import app.viewmodel.ProfileViewModel

class StarsSendSheet : BaseFragment() {

    /**
     * Set in onCreateView. binding unwraps it with !!, so reading it while this is null throws
     * NullPointerException.
     */
    var _binding: MultiLayoutBinding? = null
    val binding get() = _binding!!

    /**
     * Created lazily on first access by the viewModels delegate and scoped to this fragment, with
     * its factory supplied by ViewModelFactoryProducer.
     */
    val viewModel: ProfileViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(this, 28))
    /**
     * Bundle.getInt yields 0 for an absent key, so once arguments exist a missing id becomes 0
     * rather than null.
     */
    var recipientUserId: Int? = null
    var recipientDisplayName: String? = null
    var me: User? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to the container itself.
        val view = inflater.inflate(R.layout.bottom_sheet_stars_sending, container, false)

        // Fails on the first view of the layout that cannot be found
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // missingView returns Nothing, so each elvis branch aborts with the view's resource name
        // and every local below is non-null.
        val action100Stars = ViewBindings.findChildViewById<TextView>(view, R.id.action_100_stars)
            ?: missingView(R.id.action_100_stars)
        val action25Stars = ViewBindings.findChildViewById<TextView>(view, R.id.action_25_stars)
            ?: missingView(R.id.action_25_stars)
        val action50Stars = ViewBindings.findChildViewById<TextView>(view, R.id.action_50_stars)
            ?: missingView(R.id.action_50_stars)
        val action75Stars = ViewBindings.findChildViewById<TextView>(view, R.id.action_75_stars)
            ?: missingView(R.id.action_75_stars)
        val actionSend = ViewBindings.findChildViewById<MaterialButton>(view, R.id.action_send)
            ?: missingView(R.id.action_send)
        val backgroundImg = ViewBindings.findChildViewById<ImageView>(view, R.id.background_img)
            ?: missingView(R.id.background_img)
        val heading = ViewBindings.findChildViewById<TextView>(view, R.id.heading)
            ?: missingView(R.id.heading)
        // The loading_error child is wrapped in its own LoadingErrorBinding, which is how
        // retryButton is reached further down.
        val loadingError = LoadingErrorBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.loading_error)
                ?: missingView(R.id.loading_error)
        )
        val loadingErrorParent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.loading_error_parent)
            ?: missingView(R.id.loading_error_parent)
        val parent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.parent)
            ?: missingView(R.id.parent)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: missingView(R.id.progress_bar)
        val starsAmountEditText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.stars_amount_edit_text)
            ?: missingView(R.id.stars_amount_edit_text)
        val starsCount = ViewBindings.findChildViewById<TextView>(view, R.id.stars_count)
            ?: missingView(R.id.stars_count)

        // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        _binding = MultiLayoutBinding(
            view as ConstraintLayout, action100Stars, action25Stars, action50Stars, action75Stars,
            actionSend, backgroundImg, heading, loadingError, loadingErrorParent, parent, progressBar,
            starsAmountEditText, starsCount
        )
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.profileResult.observe(viewLifecycleOwner, FunctionObserverAdapter(ActionHandler(this, 25), 14))
        // When dialog is null, no show listener is set.
        dialog?.setOnShowListener(BottomSheetShowListener(28))
        // If the display name argument was missing, the null value is passed to the format string
        // as is.
        binding.heading.text = getString(R.string.send_stars_to_value, recipientDisplayName)
        // Each preset gets its own listener holding the shared binding and a position from 0 to 3.
        binding.fourthPreset.setOnClickListener(PercentPresetClickListener(binding, 3))
        binding.firstPreset.setOnClickListener(PercentPresetClickListener(binding, 0))
        binding.secondPreset.setOnClickListener(PercentPresetClickListener(binding, 1))
        binding.thirdPreset.setOnClickListener(PercentPresetClickListener(binding, 2))
        binding.starsAmountInput.addTextChangedListener(MultiTextWatcher(8, this, binding))
        binding.sendButton.setOnClickListener(SubmitScoreClickListener(this, binding))
        binding.loadingError.retryButton.setOnClickListener(SubmitScoreClickListener(binding, this))
        viewModel.updateState.observe(viewLifecycleOwner, ObserverDispatcher(this, 24))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, recipientUserId and recipientDisplayName both stay null.
        arguments?.let {
            recipientUserId = it.getInt("recipient_user_id")
            recipientDisplayName = it.getString("recipient_display_name")
        }
    }
}
