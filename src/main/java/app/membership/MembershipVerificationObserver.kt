/*
 * Reacts to LiveData emissions on the membership verification screen; the value's type depends on
 * the mode the observer was built with. Mode 0 shows a server message as a toast. Mode 1 refreshes
 * the views from a membership application. Mode 2 stores the user and then attaches a mode 3
 * observer to the view model's config state. Mode 3 stores the remote config, and on its first
 * arrival fills the fee, both requirement lists, the start button and the header image.
 */
package app.membership

import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.measurement.RepositoryFactory
import app.measurement.RepositoryLock
import app.model.MembershipApplication
import app.model.RemoteConfig
import app.model.UserProfile
import app.ui.adapter.TermVerificationItem
import app.ui.adapter.TermsAdapter
import collections.CollectionUtils
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.membership.MembershipVerificationActivity
import com.google.android.gms.internal.ads.AdImageRequest
import com.google.android.material.button.MaterialButton
import coil.Coil

class MembershipVerificationObserver(private val activity: MembershipVerificationActivity, private val mode: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // A null message shows nothing. The two known codes map to localized strings, and
                // any other text is shown as received.
                val message = value as String?
                if (message != null) {
                    if (message == "INSUFFICIENT_STARS")
                        Toast.makeText(
                            activity,
                            R.string.no_enough_stars,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    else if (message == "NOT_ELIGIBLE")
                        Toast.makeText(
                            activity,
                            R.string.not_eligible_yet,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    else
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
            // A null application is passed through as is, the same call mode 3 makes with null
            // after a config change.
            1 -> activity.updateViews(value as MembershipApplication?)
            2 -> {
                // The user is set before the config observer is attached. This way it is already
                // there by the time mode 3 runs and later triggers a confirmation whose action
                // reads activity.user.
                activity.user = value as UserProfile?
                activity.membershipViewModel.value.stateFlow.observe(
                    activity,
                    MembershipVerificationObserver(activity, 3)
                )
            }
            else -> {
                // This must be read before the assignment below, since it records whether a config
                // was set before. If the emitted value is null, the config stays null and the next
                // emission counts as a first load again.
                val firstLoad = activity.verificationConfig == null
                activity.verificationConfig = value as RemoteConfig?
                activity.updateViews(null)

                // The fee, lists, button and image are built only once. Later config emissions
                // only reach updateViews, so changed thresholds do not redraw the requirement
                // lists.
                if (firstLoad) {
                    // Each threshold falls back to a fixed default when the config or its field is
                    // null. For example, with no config the fee reads 150 per month and standard
                    // requirement 5 gets 10 posts and 5 comments.
                    val priceStandard = activity.verificationConfig?.priceVerificationStandard ?: 150
                    val verificationRequiredLevel = activity.verificationConfig?.verificationStandardRequiredLevel ?: 6
                    val verificationRequiredAccountAge = activity.verificationConfig?.verificationStandardRequiredAccountAge ?: 30
                    val verificationRequiredFollowers = activity.verificationConfig?.verificationStandardRequiredFollowers ?: 100
                    val verificationRequiredPosts = activity.verificationConfig?.verificationStandardRequiredPosts ?: 10
                    val verificationRequiredComments = activity.verificationConfig?.verificationStandardRequiredComments ?: 5
                    val contentCreatorRequiredLevel = activity.verificationConfig?.membershipContentCreatorRequiredLevel ?: 10
                    val contentCreatorRequiredAccountAge = activity.verificationConfig?.membershipContentCreatorRequiredAccountAge ?: 60
                    val contentCreatorRequiredFollowers = activity.verificationConfig?.membershipContentCreatorRequiredFollowers ?: 300
                    val contentCreatorRequiredPosts = activity.verificationConfig?.membershipContentCreatorRequiredPosts ?: 5

                    (activity.binding.txtFee as TextView).text =
                        activity.getString(R.string.value_per_month, priceStandard.toString())
                    // The standard list has five items, in the order of the requirement strings.
                    // Item 4 takes no argument, and item 5 takes two: posts, then comments.
                    val standartRequirements = CollectionUtils.listOf(
                        TermVerificationItem(
                            activity.getString(
                                R.string.standard_verification_requirement_1,
                                verificationRequiredLevel.toString()
                            )
                        ),
                        TermVerificationItem(
                            activity.getString(
                                R.string.standard_verification_requirement_2,
                                verificationRequiredAccountAge.toString()
                            )
                        ),
                        TermVerificationItem(
                            activity.getString(
                                R.string.standard_verification_requirement_3,
                                verificationRequiredFollowers.toString()
                            )
                        ),
                        TermVerificationItem(activity.getString(R.string.standard_verification_requirement_4)),
                        TermVerificationItem(
                            activity.getString(
                                R.string.standard_verification_requirement_5,
                                verificationRequiredPosts.toString(),
                                verificationRequiredComments.toString()
                            )
                        )
                    )
                    // The content creator list has nine items. Only items 1, 2, 3 and 6 are filled
                    // with thresholds, and the rest are fixed strings.
                    val contentCreatorRequirements = CollectionUtils.listOf(
                        TermVerificationItem(
                            activity.getString(
                                R.string.content_creator_verification_requirement_1,
                                contentCreatorRequiredLevel.toString()
                            )
                        ),
                        TermVerificationItem(
                            activity.getString(
                                R.string.content_creator_verification_requirement_2,
                                contentCreatorRequiredAccountAge.toString()
                            )
                        ),
                        TermVerificationItem(
                            activity.getString(
                                R.string.content_creator_verification_requirement_3,
                                contentCreatorRequiredFollowers.toString()
                            )
                        ),
                        TermVerificationItem(activity.getString(R.string.content_creator_verification_requirement_4)),
                        TermVerificationItem(activity.getString(R.string.content_creator_verification_requirement_5)),
                        TermVerificationItem(
                            activity.getString(
                                R.string.content_creator_verification_requirement_6,
                                contentCreatorRequiredPosts.toString()
                            )
                        ),
                        TermVerificationItem(activity.getString(R.string.content_creator_verification_requirement_7)),
                        TermVerificationItem(activity.getString(R.string.content_creator_verification_requirement_8)),
                        TermVerificationItem(activity.getString(R.string.content_creator_verification_requirement_9))
                    )

                    (activity.binding.rvTermsVerification as RecyclerView).layoutManager = LinearLayoutManager(
                        activity, RecyclerView.VERTICAL, false
                    )
                    (activity.binding.rvTermsVerification as RecyclerView).adapter =
                        TermsAdapter(activity, standartRequirements, 1, RepositoryFactory(27))

                    (activity.binding.rvTermsContentCreator as RecyclerView).layoutManager = LinearLayoutManager(
                        activity, RecyclerView.VERTICAL, false
                    )
                    (activity.binding.rvTermsContentCreator as RecyclerView).adapter =
                        TermsAdapter(activity, contentCreatorRequirements, 2, RepositoryLock(27))

                    (activity.binding.btnStartApplication as MaterialButton).setOnClickListener(
                        MembershipClickListener(activity, 3)
                    )

                    // Load the decorative background into the header image
                    val imageBackground = activity.binding.imgBackground as ImageView
                    // The background drawable is loaded through Coil's shared loader at a
                    // requested size of 24 by 24 and delivered straight into imgBackground.
                    val imageLoader = Coil.imageLoader(imageBackground.context)
                    val request = AdImageRequest(imageBackground.context)
                    request.data = R.drawable.img_background_effect3
                    request.target(imageBackground)
                    request.size(24, 24)
                    imageLoader.enqueue(request.build())
                    // This runs last, after the lists and the button exist, and only on first
                    // load.
                    activity.refreshStatus()
                }
            }
        }
    }
}
