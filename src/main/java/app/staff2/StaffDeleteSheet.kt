/*
 * Inflates the staff-delete bottom sheet, checks each required child view and packs them into a
 * LoginFormBinding. The current user from ProfileViewModel and staffResult from ReportViewModel
 * are observed through adapter objects. Note edits, the delete button and the error view's click
 * are handed to listener objects. onCreate reads topic and topicId from the fragment arguments
 * before the view exists.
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
import app.binding.LoginFormBinding
import app.ui.callbacks.ObserverAdapter
import app.ui.callbacks.ObserverDispatcher
import app.ui.callbacks.TextInputWatcher
import app.ui.adapter.ActionClickListener3
import sd.BaseFragment
import app.ui.ViewClickListener
import app.util3.LoadingErrorBinding
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel

class StaffDeleteSheet : BaseFragment() {
  private val verifyViewModel: ReportViewModel by viewModels()
  private val staffViewModel: ProfileViewModel by viewModels()

  /**
   * Stays null until onCreateView assigns it, and that method then reads it with !!, so the
   * assignment must come before the observers and listeners are set up.
   */
  var binding: LoginFormBinding? = null

  var staff: User? = null
  /**
   * Both stay null until onCreate runs; when the bundle lacks a key, getInt returns 0 rather than
   * null.
   */
  var topic: Int? = null
  var topicId: Int? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
    val view = inflater.inflate(
      R.layout.bottom_sheet_staff_delete_content,
      container,
      false
    )

    // Looks up a required child view and fails with its resource name when it is missing
    fun requireChild(id: Int): View =
      ViewBindings.findChildViewById<View>(view, id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Every lookup runs before the binding is built, so a layout without one of these IDs fails
    // here and names the missing resource; a view of the wrong type fails at the cast instead.
    val deleteButton = requireChild(R.id.action_delete) as MaterialButton
    val adminInfo = requireChild(R.id.admin_info) as TextView
    val content = requireChild(R.id.content) as LinearLayout
    val contentInfo = requireChild(R.id.content_info) as TextView
    val draggingView = requireChild(R.id.dragging_view)
    val loadingError = LoadingErrorBinding.bind(requireChild(R.id.loading_error))
    val loadingErrorParent = requireChild(R.id.loading_error_parent) as FrameLayout
    val noteInput = requireChild(R.id.note_edit_text) as TextInputEditText
    val noteInputLayout = requireChild(R.id.note_input_layout) as TextInputLayout
    // The parent view is checked for presence and type but not kept, because the binding takes no
    // argument for it.
    requireChild(R.id.parent) as LinearLayout
    val progressBar = requireChild(R.id.progress_bar) as ProgressBar

    binding = LoginFormBinding(
      view as ConstraintLayout,
      deleteButton,
      adminInfo,
      content,
      contentInfo,
      draggingView,
      loadingError,
      loadingErrorParent,
      noteInput,
      noteInputLayout,
      progressBar,
    )

    // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, even though
    // the fragment itself lives on.
    staffViewModel.currentUser.observe(viewLifecycleOwner, ObserverAdapter(StateHandler(this, 1), 17))

    // with makes the binding the receiver, so this passes the binding to the watcher and listener,
    // and the fragment must be named as this@StaffDeleteSheet.
    with(binding!!) {
      noteEditText.addTextChangedListener(TextInputWatcher(this, 14))
      actionDelete.setOnClickListener(ActionClickListener3(22, this, this@StaffDeleteSheet))
      error.error.setOnClickListener(ViewClickListener(this@StaffDeleteSheet, 18))
    }

    // Observed with the fragment, not the view lifecycle, so this observer stays active until the
    // fragment is destroyed.
    verifyViewModel.staffResult.observe(
      this,
      ObserverDispatcher(
        this,
        25
      )
    )

    return binding!!.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When no arguments bundle was set, topic and topicId keep their null values.
    arguments?.let {
      topic = it.getInt("topic")
      topicId = it.getInt("topic_id")
    }
  }
}
