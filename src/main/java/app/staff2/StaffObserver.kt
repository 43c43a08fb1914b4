/*
 * One Observer class serves three LiveData streams of StaffChangeSheet, and `kind` picks which
 * branch reads the value. Kind 0 and any kind other than 1 map a LoadState onto the progress bar,
 * error panel and content, so that only the view for the current state is visible. Kind 0 also
 * calls V() and recreates the activity on Success. Kind 1 takes a loaded user, copies its username
 * and role into the fragment, builds the role list with the current role marked and fills the
 * header texts and list adapter. Every branch dereferences `fragment.binding` with `!!`, so it
 * must only fire while the sheet's view exists.
 */
package app.staff2

import app.api.LoadState
import app.model.User
import androidx.lifecycle.Observer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.model.RoleOption
import app.ui.adapter.SelectableItemAdapter

class StaffObserver(
    val fragment: StaffChangeSheet,
    val kind: Int
) : Observer<Any?> {
    /**
     * The value is typed Any?, so each branch casts it; pairing a kind with the wrong stream fails
     * at the cast.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Example: Loading makes the progress bar VISIBLE and the error panel and content
                // GONE. Any value other than the three states hides all three.
                val state = value as LoadState
                fragment.binding!!.progressBar.visibility =
                    if (state == LoadState.Loading) View.VISIBLE else View.GONE
                fragment.binding!!.loadingErrorParent.visibility =
                    if (state == LoadState.Error) View.VISIBLE else View.GONE
                fragment.binding!!.content.visibility =
                    if (state == LoadState.Success) View.VISIBLE else View.GONE
                // Only this branch reacts to Success by calling V() and then recreating the host
                // activity, which rebuilds the screen.
                if (state == LoadState.Success) {
                    fragment.V()
                    fragment.getActivity()?.recreate()
                }
            }

            1 -> {
                // A null profile is ignored, so the fragment fields and the UI keep their previous
                // values.
                val profile = value as User?
                if (profile != null) {
                    fragment.user = profile
                    fragment.userIdText = profile.username
                    // A null role shows as "NORMAL" here, but the option checks below compare
                    // `user.role` directly, so no option is then marked.
                    fragment.noteText = profile.role ?: "NORMAL"
                    // On each show it looks up the design_bottom_sheet view and sets it to
                    // STATE_EXPANDED. If that view is not found, it does nothing.
                    fragment.dialog?.setOnShowListener { dialog ->
                        // open the sheet fully expanded
                        val sheet = (dialog as BottomSheetDialog)
                            .findViewById<View>(com.calmenex.animeista.R.id.design_bottom_sheet)
                        if (sheet != null) {
                            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    // Thirteen options in a fixed order, each holding the role key, whether it
                    // equals the user's role, and a label resource. With role "ADMIN", only the
                    // fourth option is marked.
                    val roleOptions = listOf(
                        RoleOption(
                            "NORMAL",
                            fragment.user?.role == "NORMAL",
                            R.string.user
                        ),
                        RoleOption(
                            "CONTENT_CREATOR",
                            fragment.user?.role == "CONTENT_CREATOR",
                            R.string.content_creator
                        ),
                        RoleOption(
                            "INSIDER",
                            fragment.user?.role == "INSIDER",
                            R.string.insider
                        ),
                        RoleOption(
                            "ADMIN",
                            fragment.user?.role == "ADMIN",
                            R.string.admin
                        ),
                        RoleOption(
                            "DEVELOPER",
                            fragment.user?.role == "DEVELOPER",
                            R.string.developer
                        ),
                        RoleOption(
                            "SUPERVISOR",
                            fragment.user?.role == "SUPERVISOR",
                            R.string.supervisor
                        ),
                        RoleOption(
                            "ASST_SUPERVISOR",
                            fragment.user?.role == "ASST_SUPERVISOR",
                            R.string.asst_supervisor
                        ),
                        RoleOption(
                            "EVENTS_MODERATOR",
                            fragment.user?.role == "EVENTS_MODERATOR",
                            R.string.events_moderator
                        ),
                        RoleOption(
                            "CONTENT_MODERATOR",
                            fragment.user?.role == "CONTENT_MODERATOR",
                            R.string.contents_moderator
                        ),
                        RoleOption(
                            "REVIEWS_MODERATOR",
                            fragment.user?.role == "REVIEWS_MODERATOR",
                            R.string.reviews_moderator
                        ),
                        RoleOption(
                            "DATA_ENTRY",
                            fragment.user?.role == "DATA_ENTRY",
                            R.string.data_entry_moderator
                        ),
                        RoleOption(
                            "ARTICLES_WRITER",
                            fragment.user?.role == "ARTICLES_WRITER",
                            R.string.articles_writer
                        ),
                        RoleOption(
                            "FORMER_MODERATOR",
                            fragment.user?.role == "FORMER_MODERATOR",
                            R.string.former_moderator
                        )
                    )

                    fragment.Q()
                    // Orientation 1 is vertical. A null item animator makes selection changes
                    // redraw without animation.
                    fragment.binding!!.footer.layoutManager = LinearLayoutManager(fragment.Q(), 1, false)
                    fragment.binding!!.footer.itemAnimator = null
                    // Shows currentUser's name and id. If currentUser is null, the string
                    // templates print "null" for both.
                    fragment.binding!!.actionDelete.text =
                        "${fragment.currentUser?.displayName} (ID: #${fragment.currentUser?.mstaId})"
                    // Fills the format resource with the handle prefixed by "@" and the user id as
                    // text, so username "reader" and id 42 give "@reader" and "42".
                    fragment.binding!!.score.text = fragment.o(
                        R.string.change_membership_value_id_value,
                        "@" + fragment.userIdText,
                        fragment.userId.toString()
                    )
                    // The adapter gets the role list and a select listener built from the fragment
                    // and its binding.
                    fragment.binding!!.footer.adapter = SelectableItemAdapter(
                        fragment.Q(),
                        roleOptions,
                        createSelectListener(this.fragment, this.fragment.binding!!)
                    )
                }
            }

            else -> {
                // Same state-to-visibility mapping as kind 0, but Success does not call V() or
                // recreate the activity.
                val state = value as LoadState
                fragment.binding!!.progressBar.visibility =
                    if (state == LoadState.Loading) View.VISIBLE else View.GONE
                fragment.binding!!.loadingErrorParent.visibility =
                    if (state == LoadState.Error) View.VISIBLE else View.GONE
                fragment.binding!!.content.visibility =
                    if (state == LoadState.Success) View.VISIBLE else View.GONE
            }
        }
    }
}
