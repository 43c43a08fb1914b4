/*
 * Shows the list of users who reacted to a topic. `onCreate` copies the topic, topic id and
 * reaction from the fragment arguments into fields. `onCreateView` inflates the layout, confirms
 * that six required views exist, and builds the binding by hand from them. It then observes the
 * profile view model's id LiveData with a ReactorsFragmentObserver and hooks the retry button to a
 * click listener.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import app.model.User
import app.staff.FragmentClickHandler
import app.staff.ViewClickListener
import app.ui.adapter.UserListAdapter
import app.ui.listeners.ReactorsFragmentObserver
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import app.viewmodel.CommentViewModel
import app.binding.ActivityBinding
import app.binding.LoadingErrorBinding

public class ReactorsFragment : Fragment() {
    private var binding: ActivityBinding? = null
    /**
     * Topic, topic id and reaction stay null when no arguments were supplied.
     */
    private var topic: Int? = null
    private var topicId: Int? = null
    private var reaction: Int? = null
    private var chat: User? = null
    private var adapter: UserListAdapter? = null
    /**
     * `activityViewModels` creates these lazily on first access and scopes them to the host
     * activity, so other fragments of that activity share the same instances.
     */
    private val reactorsViewModel: ProfileViewModel by activityViewModels<ProfileViewModel>()
    private val sharedViewModel: CommentViewModel by activityViewModels<CommentViewModel>()
    private val userViewModel: PostViewModel2 by activityViewModels<PostViewModel2>()
    /**
     * Created once with the fragment and holds a reference to it.
     */
    private val reactorListener: FragmentClickHandler = FragmentClickHandler(this)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        if (args != null) {
            // `getInt` returns 0 for an absent key, so a bundle without these keys still sets all
            // three fields, to 0.
            this.topic = args.getInt("topic")
            this.topicId = args.getInt("topic_id")
            this.reaction = args.getInt("reaction")
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_reactors, container, false)
        val loadingErrorView = root.findViewById<View>(R.id.loading_error_content)
        val loadingErrorParent = root.findViewById<FrameLayout>(R.id.loading_error_parent)
        val progressShimmer = root.findViewById<ShimmerFrameLayout>(R.id.progress_shimmer)
        val reactorsRecyclerView = root.findViewById<RecyclerView>(R.id.reactors_recycler_view)
        val resultMsg = root.findViewById<TextView>(R.id.result_msg)
        val resultsParent = root.findViewById<LinearLayout>(R.id.results_parent)
        if (loadingErrorView == null || loadingErrorParent == null || progressShimmer == null || reactorsRecyclerView == null || resultMsg == null || resultsParent == null) {
            // Report the first required view that is missing, in layout lookup order.
            val missingViewId = when {
                loadingErrorView == null -> R.id.loading_error_content
                loadingErrorParent == null -> R.id.loading_error_parent
                progressShimmer == null -> R.id.progress_shimmer
                reactorsRecyclerView == null -> R.id.reactors_recycler_view
                resultMsg == null -> R.id.result_msg
                else -> R.id.results_parent
            }
            // `getResourceName` returns the full "package:type/name" form, which makes the
            // exception name the exact view.
            val missingId = root.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            val errorBinding = LoadingErrorBinding.bind(loadingErrorView)
            // The inflated root is cast to ConstraintLayout, so a layout with a different root
            // type fails here with a ClassCastException.
            this.binding = ActivityBinding(root as ConstraintLayout, errorBinding, loadingErrorParent, progressShimmer, reactorsRecyclerView, resultsParent, 11)
            // Observing with the view's lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not collect duplicate observers.
            this.reactorsViewModel.mstaIdLiveData.observe(this.viewLifecycleOwner, ReactorsFragmentObserver(this, 15))
            val btnRetry = (this.binding!!.loadingErrorContent as LoadingErrorBinding).retryButton as MaterialButton
            btnRetry.setOnClickListener(ViewClickListener(this, 24))
            // Returns the same root view that was just inflated, wrapped by the binding.
            return this.binding!!.root as ConstraintLayout
        }
    }
}
