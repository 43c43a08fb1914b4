/*
 * Handles the LiveData values that drive the PostOptionsSheet, with variant choosing the branch.
 * Variant 0 takes a User and stores it. On the first user it sets panel visibility by comparing
 * the sheet's author id with that user's id, then starts observing the post with a variant 1
 * instance. Variant 1 takes a Post and sets labels and icons from its status, pin, comment and
 * follow flags. Variant 2 shows a message, variant 3 maps a LoadState onto progress, content and
 * error panels, and any other variant takes PostOptions for the save and report rows.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Toast
import app.api.LoadState
import app.listeners.FunctionObserverAdapter
import app.model.Post
import app.model.PostOptions
import app.model.User
import com.calmenex.animeista.R

/**
 * Each branch casts p1 to the type its variant expects, so an instance must observe LiveData of
 * that type or the cast throws ClassCastException.
 */
class PostDetailObserver(
    @JvmField val fragment: PostOptionsSheet,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val postInfo = p1 as User?
                var updated = false
                // updated is true only when no user was stored before this call, so the layout
                // setup and the posts observer below run on the first user; later users only
                // replace the stored one.
                if (fragment.getPostInfo() == null) {
                    updated = true
                }
                fragment.setPostInfo(postInfo)
                if (updated) {
                    fragment.getDialog()?.setOnShowListener(BottomSheetShowListener(
                            20))

                    // The !! throws if the binding is null when this callback runs.
                    val binding = fragment.binding!!

                    val root = binding.bottomPanel
                    val sectionFive = binding.sectionFive
                    val tailGroup = binding.tailGroup
                    val sectionSix = binding.sectionSix

                    // Each panel is clipped to its outline, so its children are cut to the panel's
                    // shape.
                    sectionSix.clipToOutline = true
                    tailGroup.clipToOutline = true
                    sectionFive.clipToOutline = true
                    root.clipToOutline = true


                        val sectionFour = binding.sectionFour
                        // A matching id shows sectionFive and hides tailGroup and bottomPanel; a
                        // different id does the reverse.
                        if (fragment.getAuthorId() == fragment.getPostInfo()?.getMstaId()) {
                            sectionFive.visibility = View.VISIBLE
                        } else {
                            sectionFive.visibility = View.GONE
                        }

                        if (fragment.getAuthorId() != fragment.getPostInfo()?.getMstaId()) {
                            tailGroup.visibility = View.VISIBLE
                        } else {
                            tailGroup.visibility = View.GONE
                        }

                        if (fragment.getAuthorId() != fragment.getPostInfo()?.getMstaId()) {
                            root.visibility = View.VISIBLE
                        } else {
                            root.visibility = View.GONE
                        }

                        if ((fragment.getAuthorId() != fragment.getPostInfo()?.getMstaId())) {
                            when {
                                // sectionFour shows only for a different user whose membership is
                                // one of these seven roles or whose id is 1; a "MEMBER" with id 5
                                // hides it, and a matching id always hides it.
                                fragment.getPostInfo()?.getMembership() == "ADMIN" || fragment.getPostInfo()?.getMembership() == "SUPERVISOR" || fragment.getPostInfo()?.getMembership() == "ASST_SUPERVISOR" || fragment.getPostInfo()?.getMembership() == "CONTENT_MODERATOR" || fragment.getPostInfo()?.getMembership() == "EVENTS_MODERATOR" || fragment.getPostInfo()?.getMembership() == "REVIEWS_MODERATOR"
                                        || fragment.getPostInfo()?.getMembership() == "ARTICLES_WRITER" || fragment.getPostInfo()?.getMstaId() == 1 -> {
                                    sectionFour.visibility = View.VISIBLE
                                }
                                else                                            -> {
                                    sectionFour.visibility = View.GONE
                                }
                            }
                        } else {
                            sectionFour.visibility = View.GONE
                        }

                    // The post is observed only from here, using the post id or 0 when it is null,
                    // so variant 1 never runs before a user has arrived.
                    fragment.getOptionsViewModel().postsFor(fragment.getPostId()
                            ?: 0).observe(fragment.getViewLifecycleOwner(),
                            FunctionObserverAdapter(
                                    PostDetailObserver(fragment,
                                    1), 15))
                }
            }
            1 -> {
                // The post is stored through setAuthorInfo and read back with getAuthorInfo by
                // every check below, so it is already set when loadOptions runs.
                val postInfo = p1 as Post?
                fragment.setAuthorInfo(postInfo)
                fragment.loadOptions()

                    val binding = fragment.binding!!

                val iconThree = binding.iconThree
                val labelThree = binding.labelThree
                val labelSeven = binding.extraView
                val iconSeven = binding.iconSeven
                // These defaults for the first option change only for status 3 in the matching-id
                // branch.
                var labelOneInt = R.string.action_delete_post
                var iconOneInt = R.drawable.ic_trash_bin_24

                // Status 1 shows a red delete label. Any other status, including a null post,
                // shows a green restore label; both use the trash icon.
                if (fragment.getAuthorInfo()?.getStatus() == 1) {
                            iconSeven.setImageResource(R.drawable.ic_trash_bin_24)
                            labelSeven.setText(R.string.action_delete_post)
                    labelSeven.setTextColor(
                            fragment.requireContext().getColor(R.color.red))
                    iconSeven.imageTintList=
                            ColorStateList.valueOf(
                                    fragment.requireContext()
                                            .getColor(R.color.red))

                }
                        else {
                            iconSeven.setImageResource(R.drawable.ic_trash_bin_24)
                            labelSeven.setText(R.string.action_restore_post)
                    labelSeven.setTextColor(
                            fragment.requireContext().getColor(R.color.green))
                    iconSeven.imageTintList=
                            ColorStateList.valueOf(
                                    fragment.requireContext().getColor(
                                            R.color.green))
                        }

                        // With a matching id the body, chip and owner option rows are set;
                        // otherwise only the follow row's label and icon change.
                        if (fragment.getAuthorId() == fragment.getPostInfo()
                                        ?.getMstaId()
                        ) {
                    val postBody = binding.bodyGroup
                    val chipGroup = binding.chipGroup
                    val sectionTwo = binding.sectionTwo

                    // Status 3 hides the body and chips and shows sectionTwo; any other status,
                    // null included, shows them and hides sectionTwo.
                    when (fragment.getAuthorInfo()?.getStatus()) {
                        3 -> {
                            postBody.visibility = View.GONE
                            chipGroup.visibility = View.GONE
                            sectionTwo.visibility = View.VISIBLE
                        }
                        else -> {
                            postBody.visibility = View.VISIBLE
                            chipGroup.visibility = View.VISIBLE
                            sectionTwo.visibility = View.GONE
                        }
                    }

                            val labelOne = binding.labelOne
                            val iconOne = binding.iconOne

                            // With status 3 the first option becomes delete-from-trash with a
                            // close icon; status 1, for example, keeps delete-post with the trash
                            // icon.
                            if (fragment.getAuthorInfo()
                                            ?.getStatus() == 3
                            ) {
                        labelOneInt = R.string.action_delete_from_trash
                    }
                            if (fragment.getAuthorInfo()
                                            ?.getStatus() == 3
                            ) {
                        iconOneInt = R.drawable.ic_baseline_rectangle_close_24
                    }
                    labelOne.setText(labelOneInt)
                    iconOne.setImageResource(iconOneInt)

                    // Only these cases set text: status 2 gives unhide with an eye icon, pinned 1
                    // gives unpin, and commentsOff 0 gives disable comments. Other values leave
                    // those views as they were.
                    if (fragment.getAuthorInfo()
                                    ?.getStatus() == 2
                    ) {
                        binding.labelFour.setText(R.string.action_unhide)
                        binding.iconFour.setImageResource(R.drawable.ic_baseline_eye_24)
                    }

                            if (fragment.getAuthorInfo()
                                            ?.getPinned() == 1
                            ) {
                        binding.titleLabel.setText(R.string.action_unpin_post)
                    }

                            if (fragment.getAuthorInfo()
                                            ?.getCommentsOff() == 0
                            ) {
                        binding.labelTwo.setText(R.string.action_disable_comments)
                        binding.iconTwo.setImageResource(R.drawable.ic_comment_slash_24)
                    }
                }
                        else {

                            // A followed author gives unfollow with a minus icon; false or a null
                            // post gives follow with a plus icon.
                            if (fragment.getAuthorInfo()
                                            ?.isAuthorIsFollowed() == true
                            ) {
                                labelThree.setText(R.string.action_unfollow)
                        iconThree.setImageResource(
                                R.drawable.ic_baseline_user_minus_24)
                            }
                            else {
                                labelThree.setText(R.string.action_follow)
                        iconThree.setImageResource(R.drawable.ic_baseline_user_plus_24)
                            }
                        }
            }
            2 -> {
                // A non-empty message is toasted and then the posts value is set to null; a null
                // or empty message does nothing.
                val str = p1 as String?
                if (!str.isNullOrEmpty()) {
                    Toast.makeText(fragment.requireContext(), str, Toast.LENGTH_SHORT).show()
                    fragment.getOptionsViewModel().getPosts().value = null
                }
            }
            3 -> {
                // Each panel shows for exactly one state: progress for Loading, innerPanel for
                // Success and frame for Error. A null state hides all three.
                val state = p1 as LoadState?
                val binding = fragment.binding

                val progress = binding!!.progressBar

                progress.visibility =
                        if (state == LoadState.Loading) {
                    View.VISIBLE
                }
                        else {
                    View.GONE
                }

                val group = binding.innerPanel

                group.visibility =
                        if (state == LoadState.Success) View.VISIBLE
                        else View.GONE

                val errorFrame = binding.frame

                errorFrame.visibility =
                        if (state == LoadState.Error) View.VISIBLE
                        else View.GONE

                // On Success the sheet closes only when isDirty is set; with selected index 1 the
                // static optionMenuCallback is told to refresh before the dismissal.
                if (state == LoadState.Success) {
                    if (fragment.isDirty()) {
                        if (fragment.getSelectedIndex() == 1) {
                            PostOptionsSheet.optionMenuCallback.onRefresh()
                        }
                        fragment.dismiss()
                    }
                }
            }
            else -> {
                // A null PostOptions is still stored, but it leaves the save and report rows
                // untouched.
                val postSource = p1 as PostOptions?
                fragment.setPostSource(postSource)
                val binding = fragment.binding!!
                val sectionOne = binding.sectionOne
                val iconSix = binding.iconSix
                val labelSix = binding.labelSix
                val labelFive = binding.labelFive
                if (postSource != null) {
                    if (postSource.isSaved()) {
                        labelSix.setText(R.string.action_unsave)
                        iconSix.setImageResource(R.drawable.ic_baseline_bookmark_slash_24)
                    }
                    else {
                        labelSix.setText(R.string.action_save)
                        iconSix.setImageResource(R.drawable.ic_bookmark_24)
                    }

                    // A reported post disables sectionOne and shows red text and a red icon tint;
                    // an unreported one enables the row and sets the report label text.
                    if (postSource.isReported()) {
                        sectionOne.isEnabled = false
                        labelFive.setText(R.string.you_reported_this_post)
                        labelFive.setTextColor(Color.RED)
                        binding.iconFive.imageTintList =
                                ColorStateList.valueOf(
                                        fragment.requireContext().getColor(R.color.red))
                    }
                    else {
                        sectionOne.isEnabled = true
                        labelFive.setText(R.string.action_report_post)
                    }
                }
            }
        }
        // Every branch ends here, so the function always returns Unit.
        return Unit
    }
}
