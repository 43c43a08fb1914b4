/*
 * Builds a notification options sheet from bottom_sheet_notification_options. onCreate reads the
 * notification id and mode from the arguments. onCreateView then binds each required view into a
 * wh_2 holder, attaches click listeners to the retry button and three option rows, and observes
 * the view model's load state and error message. updateLoadingVisibility hides the loading views
 * and shows the option group that matches the mode.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import app.model.UserProfile
import app.util3.LoadingErrorBinding
import app.viewmodel.ProfileViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.button.MaterialButton
import sd.BaseFragment

class NotificationOptionsSheet: BaseFragment(){
    /**
     * Set in onCreateView only after every view is found; updateLoadingVisibility uses it with !!,
     * so calling that method earlier throws.
     */
    var binding: wh_2? = null
    var userProfile: UserProfile? = null
    var notificationId: Int? = null
    var singleNotificationMode: Boolean? = null
    /**
     * Uses the sheet as the view-model store owner, which is the viewModels default, with the
     * factory from NotificationViewModelFactoryProducer.
     */
    val viewModel: ProfileViewModel by viewModels(factoryProducer = NotificationViewModelFactoryProducer(this, 0))


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_notification_options, container, false)

        // Views are bound one by one; missingId holds the id of the view being looked up
        var missingId = R.id.action_delete_all_notifications
        // A failed lookup leaves the run block early and reaches the throw below; only a layout
        // that has every view reaches the return.
        run {
            val actionDeleteAll = ViewBindings.findChildViewById<View>(view, R.id.action_delete_all_notifications) as LinearLayout? ?: return@run
            missingId = R.id.action_delete_notification
            val actionDeleteNotification = ViewBindings.findChildViewById<View>(view, R.id.action_delete_notification) as LinearLayout? ?: return@run
            missingId = R.id.action_mark_all_as_read
            val actionMarkAllAsRead = ViewBindings.findChildViewById<View>(view, R.id.action_mark_all_as_read) as LinearLayout? ?: return@run
            missingId = R.id.loading_error
            val loadingErrorView = ViewBindings.findChildViewById<View>(view, R.id.loading_error) ?: return@run
            val loadingError = LoadingErrorBinding.bind(loadingErrorView)
            missingId = R.id.loading_error_parent
            val loadingErrorParent = ViewBindings.findChildViewById<View>(view, R.id.loading_error_parent) as FrameLayout? ?: return@run
            missingId = R.id.options_parent
            val optionsParent = ViewBindings.findChildViewById<View>(view, R.id.options_parent) as LinearLayout? ?: return@run
            // Casts the inflated root, so the layout's root must be a LinearLayout.
            val root = view as LinearLayout
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar? ?: return@run
            missingId = R.id.single_mode_options_parent
            val singleModeOptionsParent = ViewBindings.findChildViewById<View>(view, R.id.single_mode_options_parent) as LinearLayout? ?: return@run

            val binding = wh_2(root, actionDeleteAll, actionDeleteNotification, actionMarkAllAsRead, loadingError, loadingErrorParent, optionsParent, progressBar, singleModeOptionsParent)
            this.binding = binding
            this.viewModel.loadState.observe(viewLifecycleOwner, ScreenStateObserver(this, 1))

            dialog?.setOnShowListener(SheetShowListener(18))

            ((binding.f as LoadingErrorBinding).retryButton as MaterialButton).setOnClickListener(ActionClickListener(this, 0))
            (binding.e as LinearLayout).setOnClickListener(ActionClickListener(this, 1))
            (binding.c as LinearLayout).setOnClickListener(ActionClickListener(this, 2))
            (binding.d as LinearLayout).setOnClickListener(ActionClickListener(this, 3))

            // Observed with the fragment as owner, not viewLifecycleOwner as above, so this
            // observer outlives the view.
            this.viewModel.errorMessage.observe(this, ScreenStateObserver(this, 0))

            return binding.b as LinearLayout
        }
        // Turns the numeric id into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shows binding h only when singleNotificationMode is false and binding i only when it is
     * true; a null mode, as when there were no arguments, hides both.
     */
    fun updateLoadingVisibility(){
        (this.binding!!.a as ProgressBar).visibility = View.GONE
        (this.binding!!.g as FrameLayout).visibility = View.GONE
        (this.binding!!.h as LinearLayout).visibility = if (this.singleNotificationMode == false) View.VISIBLE else View.GONE
        (this.binding!!.i as LinearLayout).visibility = if (this.singleNotificationMode == true) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = this.arguments
        if (args != null){
            // getInt and getBoolean return 0 and false for missing keys. Since onCreate runs
            // before onCreateView, both fields are set before any observer is registered.
            this.notificationId = args.getInt("notification_id")
            this.singleNotificationMode = args.getBoolean("single_notification_mode")
        }
    }

}
