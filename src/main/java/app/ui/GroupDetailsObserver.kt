/*
 * Drives the event options sheet from three observed streams, picked by kind. Kind 0 maps the load
 * state onto the progress, error and options views. Kind 1 stores the observed User in the
 * fragment's event field, then observes eventsFor with a new kind 2 observer. Kind 2 stores the
 * Event in options and sets which option views show from the user's id and membership and the
 * post's status and section. Because each kind 2 observer is only created inside kind 1, the user
 * is stored before that observer is registered, though it may still be null.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.Event
import app.model.User
import com.calmenex.animeista.R

class GroupDetailsObserver(
    private val kind : Int,
    private val fragment: EventOptionsFragment
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind){
            0 ->{
                val state = t as LoadState?
                fragment.binding.progressBar.visibility = if (state == LoadState.Loading) View.VISIBLE else View.GONE
                fragment.binding.loadingErrorParent.visibility = if (state == LoadState.Error) View.VISIBLE else View.GONE
                fragment.binding.optionsParent.visibility = if (state == LoadState.Success) {
                    fragment.dismiss()
                    View.VISIBLE
                } else View.GONE
            }
            1 ->{
                fragment.event = t as User?
                fragment.sharedViewModel.eventsFor(fragment.eventId?:0).observe(fragment.viewLifecycleOwner, GroupDetailsObserver(2, fragment))
            }
            else ->{
                fragment.options = t as Event?
                fragment.options?.let { post->
                    fragment.binding.apply {
                        profilePhoto.visibility = if (post.creatorId != fragment.event?.mstaId) View.VISIBLE else View.GONE
                        val accountType = fragment.event?.membership
                        val userType = fragment.event?.mstaId
                        // For another user's post, postBodyColored shows only for the listed staff
                        // memberships or an mstaId of 1; for example membership ADMIN shows it,
                        // while membership null with mstaId 5 hides it.
                        postBodyColored.visibility = if (post.creatorId != fragment.event?.mstaId){
                            if (accountType == "SUPERVISOR" || accountType == "ASST_SUPERVISOR" || accountType == "ADMIN" ||
                                accountType == "CONTENT_MODERATOR" || accountType == "EVENTS_MODERATOR" ||
                                accountType == "REVIEWS_MODERATOR" || accountType == "ARTICLES_WRITER" || userType == 1){
                                View.VISIBLE
                            }else{
                                View.GONE
                            }
                        }else{
                            View.GONE
                        }
                        // Here a missing user counts as id 0, unlike the checks above, so a post
                        // whose creatorId is 0 matches when no user is loaded.
                        postLabelTwo.visibility = if ((fragment.event?.mstaId ?: 0) == post.creatorId) View.VISIBLE else View.GONE
                        // Status views change only for the user's own post; otherwise they keep
                        // whatever visibility they had. Status 2 shows levelBadge and hides
                        // header, label and date, status 4 hides those three without the badge, 3
                        // shows the photo background, and 1 shows userName.
                        if ((fragment.event?.mstaId ?: 0) == post.creatorId){
                            levelBadge.visibility = if (post.status == 2) View.VISIBLE else View.GONE
                            postHeaderBody.visibility = if (post.status == 2 || post.status == 4) View.GONE else View.VISIBLE
                            profilePhotoBackground.visibility = if (post.status == 3) View.VISIBLE else View.GONE
                            userName.visibility = if (post.status == 1) View.VISIBLE else View.GONE
                            postLabel.visibility = if (post.status == 2 || post.status == 4) View.GONE else View.VISIBLE
                            postDate.visibility = if (post.status == 2 || post.status == 4) View.GONE else View.VISIBLE
                        }
                        // Section 1 picks the razzmatazz styling for both the badge and the
                        // progress bar; any other section, including the default, gets the baby
                        // blue set.
                        levelBadge.setBackgroundResource(if (post.section == 1) {
                            R.drawable.rectangle_gradient_med_radius_colors3
                        }else{
                            R.drawable.rectangle_gradient_med_radius_colors2
                        })
                        progressBar.indeterminateTintList = if (post.section == 1){
                            ColorStateList.valueOf(fragment.requireContext().getColor(R.color.razzmatazz))
                        }else{
                            ColorStateList.valueOf(fragment.requireContext().getColor(R.color.baby_blue))
                        }
                    }
                }
            }
        }
    }
}
