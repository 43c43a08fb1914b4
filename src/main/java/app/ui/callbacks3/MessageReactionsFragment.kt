/*
 * Shows the reactions to one message for one emoji. onCreate reads the message id and emoji from
 * the fragment arguments. init prepares two view models that are created only on first access to
 * their Lazy value. Each is built from a factory producer, a store owner resolved once without
 * thread locking, and producers reading that owner. onCreateView inflates the layout, checks each
 * required child view in turn, builds the binding and observes the reactions list, which is the
 * first access that creates the reactions view model. The binding and adapter stay null until the
 * view is built.
 */
package app.ui.callbacks3

import app.ui.adapter.MultiViewAdapter3
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.i6_2
import layouts.ErrorContentBinding
import app.model.User
import app.ui.callbacks.ObserverDispatcher
import app.viewmodel.ChatViewModel
import app.viewmodel.ProfileViewModel

class MessageReactionsFragment : Fragment() {
    /**
     * Null until onCreateView succeeds, so code that uses binding!! must run after it.
     */
    var binding: i6_2? = null
    var currentUser: User? = null
    val reactionsViewModel: Lazy<ProfileViewModel>
    val messageViewModel: Lazy<ChatViewModel>
    var messageId: Int? = null
    var emojiCode: String? = null
    var adapter: MultiViewAdapter3? = null

    init {
        val factoryProducer = ViewModelFactoryProducer(this, 0)
        val ownerProducer = ValueProvider(this, 0)
        // NONE skips synchronisation, so the owner lazies must only be touched from the main
        // thread.
        val lazyMode = LazyThreadSafetyMode.NONE
        // Both LoadCountBlock producers below receive this same lazy, so the owner is resolved at
        // most once for them.
        val viewModelProvider = lazy(lazyMode, StoreOwnerInitializer(ownerProducer, 2))
        val reactionsViewModel = createViewModelLazy(
            ProfileViewModel::class,
            LoadCountBlock(viewModelProvider, 10),
            LoadCountBlock(viewModelProvider, 11),
            factoryProducer
        )
        this.reactionsViewModel = reactionsViewModel

        val factoryProducer2 = ViewModelFactoryProducer(this, 1)
        val ownerProducer2 = ValueProvider(this, 1)
        val viewModelProvider2 = lazy(lazyMode, StoreOwnerInitializer(ownerProducer2, 3))
        val messageViewModel = createViewModelLazy(
            ChatViewModel::class,
            LoadCountBlock(viewModelProvider2, 12),
            LoadCountBlock(viewModelProvider2, 13),
            factoryProducer2
        )
        this.messageViewModel = messageViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_message_reactions, container, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.loading_error_content
        // Each lookup advances missingId before the next check, so the thrown message names the
        // first absent view. For example, if progress_shimmer is missing, the error names
        // progress_shimmer.
        val loadingErrorContent = ViewBindings.findChildViewById(view, R.id.loading_error_content)
        if (loadingErrorContent != null) {
            ErrorContentBinding.bind(loadingErrorContent)
            missingId = R.id.loading_error_parent
            val loadingErrorParent = ViewBindings.findChildViewById(view, R.id.loading_error_parent) as FrameLayout?
            if (loadingErrorParent != null) {
                missingId = R.id.progress_shimmer
                val progressShimmer = ViewBindings.findChildViewById(view, R.id.progress_shimmer) as ShimmerFrameLayout?
                if (progressShimmer != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.result_msg
                        // result_msg is only checked for presence and is not kept in the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.result_msg) as TextView?) != null) {
                            missingId = R.id.results_parent
                            val linearLayout = ViewBindings.findChildViewById(view, R.id.results_parent) as LinearLayout?
                            if (linearLayout != null) {
                                binding = i6_2(
                                    view as ConstraintLayout,
                                    loadingErrorParent,
                                    progressShimmer,
                                    recyclerView,
                                    linearLayout,
                                    19
                                )
                                // Observation is tied to the view lifecycle, so it stops when the
                                // view is destroyed.
                                reactionsViewModel.value.reactions.observe(viewLifecycleOwner, ObserverDispatcher(this, 13))
                                return this.binding!!.D as ConstraintLayout
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(missingId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Without arguments, messageId and emojiCode stay null. getInt gives 0 if the key is
        // absent.
        if (args != null) {
            this.messageId = args.getInt("message_id")
            this.emojiCode = args.getString("emoji")
        }
    }
}
