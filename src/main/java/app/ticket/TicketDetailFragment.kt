/*
 * Inflates the support ticket options sheet, finds each required child view and builds a
 * BottomSheetSupportTicketOptionsBinding from them. It then subscribes to state from the ticket
 * and support view models. createView runs every lookup inside one run block, and a missing view
 * leaves the block and ends in an exception that names that view. Both view models are created
 * lazily, with the fragment as their owner and their factories built by TicketSupplier. onCreate
 * copies ticket_id and ticket_load_type from the arguments into fields that TicketSupplier reads
 * when it sends status changes.
 */
package app.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding.BottomSheetSupportTicketOptionsBinding
import app.listeners.FunctionObserverAdapter
import app.model.SupportTicket
import app.model.UserProfile
import app.util3.LoadingErrorBinding
import app.viewmodel.SupportViewModel
import app.viewmodel.TicketViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.imageview.ShapeableImageView

/**
 * Displays the options for a support ticket.
 *
 * This includes options for users who can moderate the ticket, such as claiming the ticket,
 * setting the ticket as resolved and closing the ticket.
 */
class TicketDetailFragment : BaseFragment() {

    /**
     * Assigned in createView only after every lookup succeeds, so it stays null if the layout
     * lacks any required view.
     */
    @JvmField
    var binding: BottomSheetSupportTicketOptionsBinding? = null

    /**
     * TicketSupplier reads userId and username or displayName from this; when it is null, 0 and an
     * empty name are sent.
     */
    @JvmField
    var ticketInfo: SupportTicket? = null

    @JvmField
    var userProfile: UserProfile? = null

    /**
     * Stays null when the fragment has no arguments, and TicketSupplier then sends 0 as the ticket
     * id.
     */
    @JvmField
    var ticketId: Int? = null

    @JvmField
    var ticketLoadType: Int? = null

    /**
     * Lazy, so it is created on first access in createView. TicketFragmentProvider returns this
     * fragment as the owner, and TicketSupplier kind 2 builds the factory from TicketRepository.
     * The cast is needed because TicketSupplier is typed Function0<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    val ticketViewModel: TicketViewModel by viewModels(
        ownerProducer = TicketFragmentProvider(this, 0),
        factoryProducer = TicketSupplier(this, 2) as () -> ViewModelProvider.Factory,
    )

    /**
     * Same scheme as ticketViewModel, but TicketSupplier kind 3 builds the factory from
     * SupportRepository.
     */
    @Suppress("UNCHECKED_CAST")
    val supportViewModel: SupportViewModel by viewModels(
        ownerProducer = TicketFragmentProvider(this, 1),
        factoryProducer = TicketSupplier(this, 3) as () -> ViewModelProvider.Factory,
    )

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_support_ticket_options, container, false)
        // Holds the id of the view being looked up, reported if that view is missing.
        var id = R.id.action_claim_ticket
        // The run block gives all lookups one exit. The success path returns from createView
        // inside the block, so the code after it runs only when a lookup returned null.
        run {
            val actionClaimTicket = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.action_copy_link
            val actionCopyLink = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.action_moderator_profile
            val actionModeratorProfile = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.action_set_as_resolved
            val actionSetAsResolved = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.action_set_as_unresolved
            val actionSetAsUnresolved = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.action_toggle_ticket
            val actionToggleTicket = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.claim_ticket_icon
            val claimTicketIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.claim_ticket_text
            val claimTicketText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.display_name
            val displayName = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.loading_error
            val loadingError = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@run
            LoadingErrorBinding.bind(loadingError)
            id = R.id.loading_error_parent
            val loadingErrorParent = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@run
            id = R.id.moderator_parent
            // A lookup whose result is not kept still checks that the view exists, and a missing
            // view aborts like any other.
            ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.options_parent
            val optionsParent = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            // An unchecked cast, so a root that is not a LinearLayout throws ClassCastException
            // rather than reaching the missing-view path.
            val root = view as LinearLayout
            id = R.id.profile_photo
            val profilePhoto = ViewBindings.findChildViewById<View>(view, id) as ShapeableImageView? ?: return@run
            id = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar? ?: return@run
            id = R.id.resolved_message
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.resolved_message_parent
            val resolvedMessageParent = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.set_as_resolved_icon
            val setAsResolvedIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.set_as_resolved_text
            val setAsResolvedText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.set_as_unresolved_icon
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.set_as_unresolved_separator
            val setAsUnresolvedSeparator = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@run
            id = R.id.set_as_unresolved_text
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.ticket_everyone_options
            ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.ticket_moderator
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.ticket_options
            val ticketOptions = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.toggle_ticket_icon
            val toggleTicketIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.toggle_ticket_text
            val toggleTicketText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.verification_tick
            val verificationTick = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run

            // Arguments are positional and several share a type, for example many LinearLayouts.
            // Swapping two of them still compiles but binds the wrong view. Only the 22 views kept
            // above are passed.
            binding = BottomSheetSupportTicketOptionsBinding(
                root, actionClaimTicket, actionCopyLink, actionModeratorProfile,
                actionSetAsResolved, actionSetAsUnresolved, actionToggleTicket, claimTicketIcon,
                claimTicketText, displayName, loadingErrorParent, optionsParent, profilePhoto,
                progressBar, resolvedMessageParent, setAsResolvedIcon, setAsResolvedText,
                setAsUnresolvedSeparator, ticketOptions, toggleTicketIcon, toggleTicketText,
                verificationTick
            )

            // Observed with viewLifecycleOwner, so these two observers are removed when the view
            // is destroyed. The TicketStateObserver kind, 3 here and 0 below, selects which
            // handler runs.
            ticketViewModel.ticketState.observe(
                viewLifecycleOwner,
                FunctionObserverAdapter(TicketStateObserver(this, 3), 17)
            )
            supportViewModel.statusState.observe(
                viewLifecycleOwner,
                FunctionObserverAdapter(TicketStateObserver(this, 0), 17)
            )
            // These two use the fragment itself as the lifecycle owner, so they stay attached
            // until the fragment is destroyed rather than its view.
            supportViewModel.claimState.observe(this, FunctionObserverAdapter(TicketStateObserver(this, 1), 17))
            supportViewModel.closeState.observe(this, FunctionObserverAdapter(TicketStateObserver(this, 2), 17))
            // Reached only when all lookups succeeded, so binding was just assigned.
            return binding!!.root
        }
        // id still holds the last id tried. For example, if progress_bar is absent, the message
        // names progress_bar, in the package:type/entry form from getResourceName.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reads the ticket id and load type from the fragment arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for an absent key, so an arguments bundle without ticket_id
        // gives 0 rather than null.
        arguments?.let {
            ticketId = it.getInt("ticket_id")
            ticketLoadType = it.getInt("ticket_load_type")
        }
    }
}
