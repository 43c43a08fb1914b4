/*
 * A fragment that shows one comment's options and routes its actions to view models. It reads the
 * topic and comment ids from its arguments in onCreate, then inflates the layout in onCreateView.
 * There it attaches a numbered CommentOptionsObserver to the topic state and to the delete, edit
 * and report states, and a numbered CommentOptionsClickListener to the retry button and to each
 * action. Three view models are scoped to the activity, so other screens of that activity share
 * them. The comment view model belongs to this fragment alone.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.CommentDetailBinding
import app.model.Comment
import app.model.User
import app.ui.base.BaseFragment
import app.viewmodel.CommentViewModel
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import com.google.android.material.button.MaterialButton

class CommentOptionsSheet : BaseFragment() {
  /**
   * Stays null when the fragment has no arguments. Bundle.getInt gives 0 for a missing key, so an
   * absent "comment_id" argument becomes 0 rather than null.
   */
  var commentId: Int? = null
  var user: User? = null
  var group: Comment? = null
  var topicId: Int? = null
  var binding: CommentDetailBinding? = null

  val groupViewModel: SearchViewModel by activityViewModels()
  val topicViewModel: ProfileViewModel by activityViewModels()
  val profileViewModel: PostViewModel2 by activityViewModels()

  /**
   * Scoped to this fragment, unlike the three activity-scoped models above. Its factory comes from
   * CommentViewModelFactoryProducer with case 0.
   */
  val commentViewModel: CommentViewModel by viewModels(factoryProducer = CommentViewModelFactoryProducer(this, 0))

  fun loadComment() {
    // A missing user or comment id is sent as 0 instead of skipping the call.
    commentViewModel.loadComment(user?.mstaId ?: 0, commentId ?: 0)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      topicId = it.getInt("topic")
      commentId = it.getInt("comment_id")
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The binding is assigned first because every later step in this method reads it through
    // binding!!.
    this.binding = CommentDetailBinding.inflate(inflater, container, false)

    // Each observer and listener index selects its own branch. The same class is reused with 0 to
    // 3 for observers and 0 to 8 for click listeners.
    topicViewModel.topicState.observe(viewLifecycleOwner, CommentOptionsObserver(this, 0))

    val b = binding!!
    (b.loadingError.retryButton as MaterialButton).setOnClickListener(CommentOptionsClickListener(this, 0))
    b.actionReply.setOnClickListener(CommentOptionsClickListener(this, 1))
    b.actionCopyText.setOnClickListener(CommentOptionsClickListener(this, 2))
    b.actionEditComment.setOnClickListener(CommentOptionsClickListener(this, 3))
    b.actionDeleteComment.setOnClickListener(CommentOptionsClickListener(this, 4))
    b.actionTopicAuthorDeleteComment.setOnClickListener(CommentOptionsClickListener(this, 5))
    b.actionAdminEditComment.setOnClickListener(CommentOptionsClickListener(this, 6))
    b.actionAdminDeleteComment.setOnClickListener(CommentOptionsClickListener(this, 7))
    b.actionReportComment.setOnClickListener(CommentOptionsClickListener(this, 8))

    // These three are tied to the view lifecycle, so they go away with the view.
    commentViewModel.deleteState.observe(viewLifecycleOwner, CommentOptionsObserver(this, 1))
    commentViewModel.editState.observe(viewLifecycleOwner, CommentOptionsObserver(this, 2))
    commentViewModel.reportState.observe(viewLifecycleOwner, CommentOptionsObserver(this, 3))

    return binding!!.root
  }


}
