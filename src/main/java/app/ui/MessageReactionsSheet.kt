/*
 * Shows a bottom sheet listing the reactions to one message. onCreate stores the message id from
 * the fragment arguments. onCreateView then inflates the layout and confirms that the pager,
 * shimmer and tab views exist. It builds the binding and registers observers on two lazily created
 * view models, so both models are first touched there. Three observers feed this fragment's
 * callbacks: one from the profile model's UI events, and two from the chat model's reactions and
 * reaction state.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.model.User
import app.viewmodel.ChatViewModel
import app.viewmodel.ProfileViewModel
import base.BaseFragment
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.ys
import com.google.android.material.tabs.TabLayout

class MessageReactionsSheet : BaseFragment() {

    var binding: ys? = null
    var sessionInfo: User? = null
    var messageId: Int? = null
    val reactionItems: ArrayList<Any> = arrayListOf()

    private val reactionsModel: ProfileViewModel by viewModels(
        ownerProducer = MessageReactionsOwnerProducer(this, 0),
        factoryProducer = MessageReactionsFactoryProducer(this, 0)
    )
    private val messageModel: ChatViewModel by viewModels(
        ownerProducer = MessageReactionsOwnerProducer(this, 1),
        factoryProducer = MessageReactionsFactoryProducer(this, 1)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_message_reactions, container, false)
        // Holds the id of the view currently being looked up, so a failed lookup makes the
        // exception below name that view; for example, a missing shimmer leaves it at
        // progress_shimmer.
        var missingId = R.id.pager
        val pager: ViewPager2? = ViewBindings.findChildViewById(view, R.id.pager)
        if (pager != null) {
            missingId = R.id.progress_shimmer
            val progressShimmer: ShimmerFrameLayout? = ViewBindings.findChildViewById(view, R.id.progress_shimmer)
            if (progressShimmer != null) {
                missingId = R.id.tab_layout
                val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, R.id.tab_layout)
                if (tabLayout != null) {
                    binding = ys(view as LinearLayout, pager, progressShimmer, tabLayout, 15)
                    reactionsModel.uiEvents.observe(viewLifecycleOwner, MessageReactionsObserver(this, 2))
                    dialog?.setOnShowListener(BottomSheetShowListener(17))
                    messageModel.reactions.observe(viewLifecycleOwner, MessageReactionsObserver(this, 0))
                    // Uses the fragment rather than its view as lifecycle owner, so this observer
                    // stays active after the view is torn down, until the fragment itself is
                    // destroyed.
                    messageModel.reactionsState.observe(this, MessageReactionsObserver(this, 1))
                    return binding!!.D as LinearLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 for an absent key, so messageId is null only when there are no
            // arguments at all.
            messageId = it.getInt("message_id")
        }
    }
}
