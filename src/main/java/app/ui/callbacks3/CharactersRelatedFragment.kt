/*
 * Reads a topic and topic id from the fragment arguments on creation, then inflates a layout,
 * checks that its required child views exist and wraps them in a LoadingListBinding. Four view
 * models come from the hosting activity, so other fragments of that activity that request the same
 * types the same way share those instances. Once the binding is built, the profile view model's
 * user data is observed for the life of the view, and the binding's root is returned to the
 * framework.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.BaseFragment
import app.model.User
import app.staff.PostActionHandler
import app.ui.adapter.MultiViewAdapter3
import app.ui.callbacks.ObserverDispatcher
import app.binding.LoadingListBinding
import app.viewmodel.AuthViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.StatisticsViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout
import includes.LoadingErrorBinding

class CharactersRelatedFragment : BaseFragment() {
    /**
     * Declared lateinit and never assigned here, so reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var characterAdapter: User
    var relatedAdapter:  MultiViewAdapter3? = null

    /**
     * Both stay null when the fragment has no arguments. When arguments exist but a key is absent,
     * getInt yields 0.
     */
    var topic:Int? = null
    var topicId: Int? = null

    /**
     * Created lazily on first access and scoped to the hosting activity, so each instance outlives
     * this fragment's view.
     */
    private val headViewModel: ProfileViewModel by activityViewModels()
    private val relatedViewModel: ScheduleViewModel by activityViewModels()
    private val detailViewModel: StatisticsViewModel by activityViewModels()
    private val userViewModel: AuthViewModel by activityViewModels()

    /**
     * Null until onCreateView finds every required child. The non-null assertion on return relies
     * on it having just been set.
     */
    var binding: LoadingListBinding? = null

    private val adapterListener = PostActionHandler(this, 23)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ):View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_characters_related, container, false)
        // Each required child is looked up in turn; missingId holds the one being checked
        var missingId = R.id.characters_head_title
        // The title, result icon and result message are only checked for presence. They are not
        // kept in the binding.
        if (ViewBindings.findChildViewById(root, R.id.characters_head_title) as TextView? != null) {
            missingId = R.id.loading_error
            val loadingErrorView: View? = ViewBindings.findChildViewById(root, R.id.loading_error)
            if (loadingErrorView != null) {
                val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                missingId = R.id.loading_error_parent
                val errorParent = ViewBindings.findChildViewById(root, R.id.loading_error_parent) as FrameLayout?
                if (errorParent != null) {
                    missingId = R.id.progress_shimmer
                    val shimmer = ViewBindings.findChildViewById(root, R.id.progress_shimmer) as ShimmerFrameLayout?
                    if (shimmer != null) {
                        missingId = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = R.id.result_icon
                            if (ViewBindings.findChildViewById(root, R.id.result_icon) as ImageView? != null) {
                                missingId = R.id.result_msg
                                if (ViewBindings.findChildViewById(root, R.id.result_msg) as TextView? != null) {
                                    missingId = R.id.results_parent
                                    val resultsParent = ViewBindings.findChildViewById(root, R.id.results_parent) as LinearLayout?
                                    if (resultsParent != null) {
                                        missingId = R.id.swipe_refresh
                                        val swipeRefresh = ViewBindings.findChildViewById(root, R.id.swipe_refresh) as SwipeRefreshLayout?
                                        if (swipeRefresh != null) {
                                            // The cast throws ClassCastException if the layout's
                                            // top view is not a ConstraintLayout.
                                            binding = LoadingListBinding(root as ConstraintLayout, loadingError,
                                                errorParent, shimmer, recyclerView, resultsParent, swipeRefresh)
                                            // Tying the observer to viewLifecycleOwner removes it
                                            // when the view is destroyed, so each newly created
                                            // view registers its own observer.
                                            headViewModel.user.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))

                                            return binding!!.rootLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if recycler_view is absent, missingId
        // is still R.id.recycler_view, and getResourceName turns it into a full package:type/entry
        // name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before onCreateView, so topic and topicId are already set when the view is
        // built.
        arguments?.apply {
            topic = getInt("topic")
            topicId = getInt("topic_id")
        }
    }

}
