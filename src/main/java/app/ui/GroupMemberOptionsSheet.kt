/*
 * Builds the bottom sheet of options for one chat group member and links it to shared view models.
 * onCreate reads the group id from the fragment arguments. onCreateView inflates the layout and
 * looks up each required view in a fixed order, and it throws as soon as one is missing. When all
 * are found it stores a binding, attaches click listeners and observers that receive this sheet
 * with distinct indices, and returns the root view. On dismiss the parent is told that members
 * changed, but only when dismissedWithChange was set.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.model.ChatGroup
import app.model.User
import app.util3.LoadingErrorBinding
import app.viewmodel.ChatViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.b9_2
import com.google.android.material.button.MaterialButton

/**
 * Shows the options for a member of a chat group
 */
class GroupMemberOptionsSheet: BaseFragment() {
    /**
     * Stays null until every view lookup in onCreateView succeeds; the observers and listeners
     * wired there rely on it being non-null.
     */
    var binding: b9_2? = null
    val parentViewModel: SearchViewModel by activityViewModels()
    val chatViewModel: ProfileViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so this sheet shares the parent's ChatViewModel instance; the
     * factory comes from GroupMemberFactoryProducer with index 0.
     */
    val memberViewModel: ChatViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = GroupMemberFactoryProducer(this, 0)
    )

    var dismissedWithChange = false //When set, the parent is notified on dismiss

    /**
     * The parent's membersChanged is set only after the base dismissal has run, and only when the
     * flag was raised.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissedWithChange) parentViewModel.membersChanged.value = true
    }

    var member: User? = null
    var memberRole: User? = null
    var groupId: Int? = null
    var role: ChatGroup? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_chat_group_member_options, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.action_remove
        // Each lookup first records its id in missingId, and a missing view or a failed cast
        // returns from the labelled block, so control falls through to the throw with that id.
        // When every view is present the block returns the root, so the throw is reached only on
        // failure.
        run bind@{
            val actionRemove = ViewBindings.findChildViewById<View>(view, R.id.action_remove) as LinearLayout? ?: return@bind
            missingId = R.id.action_set_as_group_mod
            val actionSetAsGroupMod = ViewBindings.findChildViewById<View>(view, R.id.action_set_as_group_mod) as LinearLayout? ?: return@bind
            missingId = R.id.action_transfer_group_admin
            val actionTransferGroupAdmin = ViewBindings.findChildViewById<View>(view, R.id.action_transfer_group_admin) as LinearLayout? ?: return@bind
            missingId = R.id.admin_options
            val adminOptions = ViewBindings.findChildViewById<View>(view, R.id.admin_options) as LinearLayout? ?: return@bind
            missingId = R.id.loading_error
            val loadingErrorView = ViewBindings.findChildViewById<View>(view, R.id.loading_error) ?: return@bind
            val loadingError = LoadingErrorBinding.bind(loadingErrorView)
            missingId = R.id.loading_error_parent
            val loadingErrorParent = ViewBindings.findChildViewById<View>(view, R.id.loading_error_parent) as FrameLayout? ?: return@bind
            missingId = R.id.options
            // This lookup and the transfer icon and text lookups below only require those views to
            // exist; their results are not kept.
            ViewBindings.findChildViewById<View>(view, R.id.options) as LinearLayout? ?: return@bind
            missingId = R.id.options_parent
            val optionsParent = ViewBindings.findChildViewById<View>(view, R.id.options_parent) as LinearLayout? ?: return@bind
            // The inflated root is cast directly, which throws ClassCastException if the layout's
            // root is not a LinearLayout.
            val root = view as LinearLayout
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar? ?: return@bind
            missingId = R.id.set_set_as_group_mod_icon
            val setAsGroupModIcon = ViewBindings.findChildViewById<View>(view, R.id.set_set_as_group_mod_icon) as ImageView? ?: return@bind
            missingId = R.id.set_set_as_group_mod_text
            val setAsGroupModText = ViewBindings.findChildViewById<View>(view, R.id.set_set_as_group_mod_text) as TextView? ?: return@bind
            missingId = R.id.transfer_group_admin_icon
            ViewBindings.findChildViewById<View>(view, R.id.transfer_group_admin_icon) as ImageView? ?: return@bind
            missingId = R.id.transfer_group_admin_text
            ViewBindings.findChildViewById<View>(view, R.id.transfer_group_admin_text) as TextView? ?: return@bind

            binding = b9_2(
                root, actionRemove, actionSetAsGroupMod, actionTransferGroupAdmin, adminOptions,
                loadingError, loadingErrorParent, optionsParent, progressBar, setAsGroupModIcon, setAsGroupModText
            )

            // Observers and listeners are attached only after binding has been assigned, and each
            // is given this sheet together with its own index.
            chatViewModel.memberState.observe(viewLifecycleOwner, AdminOptionsObserver(this@GroupMemberOptionsSheet,2))

            val sheetBinding = binding!!
            ((sheetBinding.f as LoadingErrorBinding).retryButton as MaterialButton).setOnClickListener(GroupMemberActionListener(this@GroupMemberOptionsSheet,0))
            (sheetBinding.c as LinearLayout).setOnClickListener(GroupMemberActionListener(this@GroupMemberOptionsSheet,1))
            (sheetBinding.d as LinearLayout).setOnClickListener(GroupMemberActionListener(this@GroupMemberOptionsSheet,2))    //=setting member as the next group admin/owner

            //Remove members from the group
            (sheetBinding.b as LinearLayout).setOnClickListener(GroupMemberActionListener(this@GroupMemberOptionsSheet,3))
            memberViewModel.wallpaperState.observe(viewLifecycleOwner, AdminOptionsObserver(this@GroupMemberOptionsSheet,1))

            return binding!!.a as LinearLayout
        }
        // getResourceName turns the recorded id into its resource name for the error message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    /**
     * Attach arguments from the calling object
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when group_id is absent, and with no arguments at all groupId
        // stays null.
        arguments?.let { groupId = it.getInt("group_id") }
    }

}
