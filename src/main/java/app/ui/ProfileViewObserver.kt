/*
 * Applies observed values to a UserOptionsSheet's views, and the kind given at construction
 * decides how the untyped value is cast and handled. Kind 0 takes a User, stores it on the sheet
 * and shows the owner, visitor and admin option groups by comparing the sheet's ownerId with the
 * user's id and membership. Kind 1 takes an AccountStatus and sets the report, block and deletion
 * texts and tints, and kind 2 sets an error message. Kinds 3, 4 and any other value map a
 * LoadState onto the progress, error and options containers. Each branch that touches views reads
 * binding with !!, so updates must only arrive while the sheet's view exists.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.AccountStatus
import app.model.User
import app.util3.LoadingErrorBinding
import com.calmenex.animeista.R

/**
 * kind is fixed for each instance. A value of the wrong type for that kind throws from the as
 * cast, while null passes because every cast is to a nullable type.
 */
class ProfileViewObserver(
    val fragment: UserOptionsSheet,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
                0 -> {
                    // A null user is allowed; the comparisons below are then made against a null
                    // id and a null membership.
                    val user = t as User?

                    fragment.owner = user

                    val r = fragment.binding!!

                    // ownerOptions and visitorOptions use opposite tests, so exactly one of them
                    // is visible.
                    r.ownerOptions.visibility = if (fragment.ownerId == user?.mstaId) View.VISIBLE else View.GONE
                    r.visitorOptions.visibility = if (fragment.ownerId != user?.mstaId) View.VISIBLE else View.GONE
                    // The three admin groups form tiers: this role list is the widest, the next
                    // drops the moderator and writer roles, and the last keeps only ADMIN and
                    // SUPERVISOR. An mstaId of 1 shows all three, and none show when the user is
                    // the owner. For example, a REVIEWS_MODERATOR sees adminOptions only.
                    r.adminOptions.visibility = when {
                        fragment.ownerId == user?.mstaId -> View.GONE
                        user?.membership in listOf("ADMIN", "SUPERVISOR", "ASST_SUPERVISOR", "CONTENT_MODERATOR", "EVENTS_MODERATOR", "REVIEWS_MODERATOR", "ARTICLES_WRITER") -> View.VISIBLE
                        user?.mstaId == 1 -> View.VISIBLE
                        else -> View.GONE
                    }
                    r.adminSuperOptions.visibility = when {
                        fragment.ownerId == user?.mstaId -> View.GONE
                        user?.membership in listOf("ADMIN", "SUPERVISOR", "ASST_SUPERVISOR") -> View.VISIBLE
                        user?.mstaId == 1 -> View.VISIBLE
                        else -> View.GONE
                    }
                    r.adminChangeMembershipParent.visibility = when {
                        fragment.ownerId == user?.mstaId -> View.GONE
                        user?.membership in listOf("ADMIN", "SUPERVISOR") -> View.VISIBLE
                        user?.mstaId == 1 -> View.VISIBLE
                        else -> View.GONE
                    }

                    // Runs after owner and the visibilities are set, so refreshOwnerState sees the
                    // new user.
                    fragment.refreshOwnerState()
                }

                1 -> {
                    val settings = t as AccountStatus?

                    fragment.settings = settings

                    val r = fragment.binding!!

                    // Binding views get role names here: subtitleText holds the deletion text,
                    // spacerNine is the report control, titleText is the block label and
                    // captionText is the report label.
                    val tvAppend = r.subtitleText
                    val btnReportProfile = r.spacerNine
                    val tvBlockTitle = r.titleText
                    val tvReportProfile = r.captionText
                    val s = fragment.settings

                    // With a null status every check below is false, so the report control is
                    // enabled and the label offers blocking.
                    if (s?.isReported() == true) {
                        btnReportProfile.isEnabled = false
                        tvReportProfile.setText(R.string.you_reported_this_user)
                        tvReportProfile.setTextColor(Color.RED)
                        r.iconImage.imageTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.red))
                    }
                    else {
                        btnReportProfile.isEnabled = true
                        tvReportProfile.setText(R.string.action_report)
                    }

                    if (s?.isBlocked() == true) {
                        // The label is the resource text followed by " @" and the owner's
                        // username.
                        tvBlockTitle.setText(fragment.getString(R.string.action_unblock_value) + " @" + fragment.ownerUsername)
                    }
                    else {
                        tvBlockTitle.setText(fragment.getString(R.string.action_block) + " @" + fragment.ownerUsername)
                    }

                    // Any ownerMembership other than these four, including null, grays the block
                    // label and the cover icon tint.
                    if (fragment.ownerMembership != "NORMAL" && fragment.ownerMembership != "PREMIUM" && fragment.ownerMembership != "CONTENT_CREATOR" && fragment.ownerMembership != "FORMER_MODERATOR") {
                        tvBlockTitle.setTextColor(fragment.requireContext().getColor(R.color.gray_50p))
                        r.coverImage.imageTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_50p))
                    }

                    // Only a scheduled deletion changes tvAppend; otherwise it is left as it was.
                    if (s?.hasDeletionScheduled() == true) {
                        tvAppend.setText(R.string.action_cancel_account_deletion)
                        tvAppend.setTextColor(fragment.requireContext().getColor(R.color.green))
                        r.badgeImage.imageTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.green))
                    }
                }

                2 -> {
                    val state = t as String?

                    val r = fragment.binding!!

                    // extraTwo must be a LoadingErrorBinding, or this cast throws.
                    val errorBinding = r.extraTwo as LoadingErrorBinding
                    errorBinding.messageText.setText(state)
                }

                3 -> {
                    val state = t as LoadState?

                    val r = fragment.binding!!

                    // ERROR and any other state, null included, show the error container; only
                    // SUCCESS reveals the options.
                    when (state) {
                        LoadState.SUCCESS -> {
                            r.loadingErrorParent.visibility = View.GONE
                            r.optionsParent.visibility = View.VISIBLE
                            r.progressBar.visibility = View.GONE
                        }
                        LoadState.LOADING -> {
                            r.loadingErrorParent.visibility = View.GONE
                            r.optionsParent.visibility = View.GONE
                            r.progressBar.visibility = View.VISIBLE
                        }
                        LoadState.ERROR -> {
                            r.loadingErrorParent.visibility = View.VISIBLE
                            r.optionsParent.visibility = View.GONE
                            r.progressBar.visibility = View.GONE
                        }
                        else -> {
                            r.loadingErrorParent.visibility = View.VISIBLE
                            r.optionsParent.visibility = View.GONE
                            r.progressBar.visibility = View.GONE
                        }
                    }
                }
                // Works like kind 3, except that SUCCESS dismisses the sheet and finishes the
                // hosting activity instead of showing options; finish is skipped when the activity
                // is null.
                4 -> {
                    val state = t as LoadState?

                    when (state) {
                        LoadState.SUCCESS -> {
                            fragment.dismissSheet()
                            fragment.activity?.finish()
                        }
                        LoadState.LOADING -> {
                            val r = fragment.binding!!
                            r.loadingErrorParent.visibility = View.GONE
                            r.optionsParent.visibility = View.GONE
                            r.progressBar.visibility = View.VISIBLE
                        }
                        LoadState.ERROR -> {
                            val r = fragment.binding!!
                            r.loadingErrorParent.visibility = View.VISIBLE
                            r.optionsParent.visibility = View.GONE
                            r.progressBar.visibility = View.GONE
                        }
                        else -> {
                            val r = fragment.binding!!
                            r.loadingErrorParent.visibility = View.VISIBLE
                            r.optionsParent.visibility = View.GONE
                            r.progressBar.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // Any kind other than 0 to 4 lands here. SUCCESS only dismisses the sheet and
                    // leaves the activity running.
                    val state = t as LoadState?

                    when (state) {
                        LoadState.SUCCESS -> {
                            fragment.dismissSheet()
                        }

                        LoadState.LOADING -> {
                            val r = fragment.binding!!
                            r.loadingErrorParent.visibility = View.GONE
                            r.optionsParent.visibility = View.GONE
                            r.progressBar.visibility = View.VISIBLE
                        }

                        LoadState.ERROR -> {
                            val r = fragment.binding!!
                            r.loadingErrorParent.visibility = View.VISIBLE
                            r.optionsParent.visibility = View.GONE
                            r.progressBar.visibility = View.GONE
                        }

                        else -> {
                            val r = fragment.binding!!
                            r.loadingErrorParent.visibility = View.VISIBLE
                            r.optionsParent.visibility = View.GONE
                            r.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
    }
}
