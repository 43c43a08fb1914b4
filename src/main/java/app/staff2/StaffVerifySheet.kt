/*
 * Inflates the staff-verify bottom sheet and checks each required child view, then packs them into
 * a BottomBarBinding. It observes the current user and three ReportViewModel results: staffResult,
 * verifyResult and actionResult. Note edits, the verify and unverify buttons and the error view's
 * click go to listener objects. onCreate fills topic and topicId from the arguments. loadStaff
 * builds a fetchStaff request from staff and topicId.
 */
package app.staff2

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.model.User
import app.ui.callbacks.ObserverAdapter
import app.ui.callbacks.TextInputWatcher
import sd.BaseFragment
import app.ui.ViewClickListener
import app.util3.BottomBarBinding
import app.util3.LoadingErrorBinding
import app.viewmodel.ChatViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel

class StaffVerifySheet : BaseFragment() {
  val verifyViewModel: ReportViewModel by viewModels()
  private val staffViewModel: ProfileViewModel by viewModels()
  val userViewModel: ChatViewModel by viewModels()

  /**
   * Null until onCreateView assigns it; the code right after the assignment reads it with !!.
   */
  var binding: BottomBarBinding? = null

  var staff: User? = null
  /**
   * Filled in onCreate from the arguments; a missing key gives 0 from getInt, while a missing
   * bundle leaves both null.
   */
  var topic: Int? = null
  var topicId: Int? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
    val view = inflater.inflate(
      R.layout.bottom_sheet_staff_verify,
      container,
      false
    )

    // Looks up a required child view and fails with its resource name when it is missing
    fun requireChild(id: Int): View =
      ViewBindings.findChildViewById<View>(view, id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Each lookup fails with the resource name if the ID is absent from the layout, and before the
    // binding is built.
    val unverifyButton = requireChild(R.id.action_unverify) as MaterialButton
    val verifyButton = requireChild(R.id.action_verify) as MaterialButton
    val adminInfo = requireChild(R.id.admin_info) as TextView
    val content = requireChild(R.id.content) as LinearLayout
    val draggingView = requireChild(R.id.dragging_view)
    val loadingError = LoadingErrorBinding.bind(requireChild(R.id.loading_error))
    val loadingErrorParent = requireChild(R.id.loading_error_parent) as FrameLayout
    val noteInput = requireChild(R.id.note_edit_text) as TextInputEditText
    val noteInputLayout = requireChild(R.id.note_input_layout) as TextInputLayout
    // Checked for presence and type only; the binding has no slot for the parent view.
    requireChild(R.id.parent) as LinearLayout
    val progressBar = requireChild(R.id.progress_bar) as ProgressBar
    val systemNote = requireChild(R.id.system_note) as TextView
    val userInfo = requireChild(R.id.user_info) as TextView

    binding = BottomBarBinding(
      view as ConstraintLayout,
      unverifyButton,
      verifyButton,
      adminInfo,
      content,
      draggingView,
      loadingError,
      loadingErrorParent,
      noteInput,
      noteInputLayout,
      progressBar,
      systemNote,
      userInfo,
    )

    // Scoped to viewLifecycleOwner, so the observer is removed when the view is destroyed.
    staffViewModel.currentUser.observe(viewLifecycleOwner, ObserverAdapter(StateHandler(this, 6), 22))

    with(binding!!) {
      noteEditText.addTextChangedListener(TextInputWatcher(this, 17))
      // Both buttons share VerifyClickListener and differ only by the first argument: 0 for
      // verify, 1 for unverify.
      actionVerify.setOnClickListener(VerifyClickListener(0, this, this@StaffVerifySheet))
      actionUnverify.setOnClickListener(VerifyClickListener(1, this, this@StaffVerifySheet))
      error.error.setOnClickListener(ViewClickListener(this@StaffVerifySheet, 23))
    }

    // The three results are observed with the fragment as lifecycle owner, each through a
    // FragmentObserver with its own kind: 1, 2 and 3.
    verifyViewModel.staffResult.observe(
      this,
      FragmentObserver(this, 1)
    )
    verifyViewModel.verifyResult.observe(
      this,
      FragmentObserver(this, 2)
    )
    verifyViewModel.actionResult.observe(
      this,
      FragmentObserver(this, 3)
    )

    return binding!!.root
  }

  /**
   * Sends the staff id, a display name and topicId, replacing nulls: the id and topicId become 0,
   * and the name is the nickname, else name, else empty. For example, a staff member with no
   * nickname and the name set sends that name, and a null staff sends id 0 with an empty name.
   */
  fun loadStaff() {
    verifyViewModel.fetchStaff(
      staff?.id ?: 0,
      staff?.nickname ?: staff?.name ?: "",
      topicId ?: 0
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      topic = it.getInt("topic")
      topicId = it.getInt("topic_id")
    }
  }
}
