/*
 * Handles LiveData emissions for a ListFragment, and the selector given to the constructor picks
 * one of five handlers. Two handlers sort an image list with SortComparator and pass it to
 * showImages. One turns a LoadState into panel visibility. One stores a chat contact and swaps the
 * header for an avatar with menu buttons. One stores a user profile and then branches on
 * fragment.pendingAction. The fragment is the shared state: handlers write selectedContact and
 * userProfile, and read isCircular, imageUrl, pendingAction and pendingId. Action 14 chains a
 * profile emission into a new contact observer.
 */
package app.compose

import android.view.View
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.ChatContact
import app.model.UserProfile
import app.viewmodel.ChatViewModel
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.google.android.material.shape.ShapeAppearanceModel

// The selector decides which LiveData emission this observer handles
class DetailObserver(
    private val fragment: ListFragment,
    private val selector: Int,
) : Observer<Any?> {

    /**
     * Each branch casts the emission without checking its type. The list branches ignore a null
     * list, while a null LoadState in branch 1 hides all three panels.
     */
    override fun onChanged(data: Any?) {
        when (selector) {
            // This branch uses comparator mode 1, and the final else branch uses mode 0. Any
            // selector outside 0 to 3 takes that else path.
            0 -> {
                (data as List<*>?)?.let { fragment.showImages(it.sortedWith(SortComparator(fragment, 1))) }
            }
            1 -> {
                val s = data as LoadState?
                val visibility = if (s == LoadState.Success) View.VISIBLE else View.GONE
                // binding is dereferenced with !!, so an emission that arrives after the view
                // binding is cleared throws here.
                val b = fragment.binding!!
                b.imagesViewPager.visibility = visibility
                b.progressBar.visibility = if (s == LoadState.Loading) View.VISIBLE else View.GONE
                b.loadingErrorParent.visibility = if (s == LoadState.Error) View.VISIBLE else View.GONE
            }
            2 -> {
                // Null is stored as it is, before the header is rebuilt below.
                fragment.selectedContact = data as ChatContact?
                val b = fragment.binding!!
                // These views are hidden so that homeIcon takes their place as the header.
                b.iconView.visibility = View.GONE
                b.googleLoginButton.visibility = View.GONE
                b.imagesViewPager.visibility = View.GONE
                val avatar = b.homeIcon.apply {
                    visibility = View.VISIBLE
                    // clipToOutline makes the view's content follow the outline produced by the
                    // shape model set below.
                    clipToOutline = true
                }
                // The comparison is with true, so a null isCircular falls to the square style.
                if (fragment.isCircular == true) {
                    avatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                        fragment.requireContext(), R.style.CircularImageViewStyle, 0,
                    ).build()
                    // circleCrop crops the loaded bitmap itself, on top of the circular view
                    // shape.
                    Glide.with(fragment.requireContext())
                        .load(fragment.imageUrl)
                        .circleCrop()
                        .into(avatar)
                } else {
                    avatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                        fragment.requireContext(), R.style.SquareImageViewStyle3, 0,
                    ).build()
                    Glide.with(fragment.requireContext())
                        .load(fragment.imageUrl)
                        .into(avatar)
                }
                // The listeners differ only by their second argument: 0 for loginButton and 1 for
                // forgotPasswordButton.
                b.actionsLayout.visibility = View.VISIBLE
                b.loginButton.setOnClickListener(UserProfileMenuClickListener(fragment, 0))
                b.forgotPasswordButton.setOnClickListener(UserProfileMenuClickListener(fragment, 1))
            }
            3 -> {
                // The profile is saved first, so every pending-action branch below runs with it
                // already stored.
                fragment.userProfile = data as UserProfile?
                when (fragment.pendingAction) {
                    // This builds the same avatar header as branch 2, but without showing
                    // actionsLayout or wiring the buttons.
                    8 -> {
                        val b = fragment.binding!!
                        b.iconView.visibility = View.GONE
                        b.googleLoginButton.visibility = View.GONE
                        b.imagesViewPager.visibility = View.GONE
                        val avatar = b.homeIcon.apply {
                            visibility = View.VISIBLE
                            clipToOutline = true
                        }
                        if (fragment.isCircular == true) {
                            avatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                                fragment.requireContext(), R.style.CircularImageViewStyle, 0,
                            ).build()
                            Glide.with(fragment.requireContext())
                                .load(fragment.imageUrl)
                                .circleCrop()
                                .into(avatar)
                        } else {
                            avatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                                fragment.requireContext(), R.style.SquareImageViewStyle3, 0,
                            ).build()
                            Glide.with(fragment.requireContext())
                                .load(fragment.imageUrl)
                                .into(avatar)
                        }
                    }
                    // This differs from action 8 only in the circular case, which uses
                    // RoundedSmallRectangleImageViewStyle while still applying circleCrop.
                    13 -> {
                        val b = fragment.binding!!
                        b.iconView.visibility = View.GONE
                        b.googleLoginButton.visibility = View.GONE
                        b.imagesViewPager.visibility = View.GONE
                        val avatar = b.homeIcon.apply {
                            visibility = View.VISIBLE
                            clipToOutline = true
                        }
                        if (fragment.isCircular == true) {
                            avatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                                fragment.requireContext(), R.style.RoundedSmallRectangleImageViewStyle, 0,
                            ).build()
                            Glide.with(fragment.requireContext())
                                .load(fragment.imageUrl)
                                .circleCrop()
                                .into(avatar)
                        } else {
                            avatar.shapeAppearanceModel = ShapeAppearanceModel.builder(
                                fragment.requireContext(), R.style.SquareImageViewStyle3, 0,
                            ).build()
                            Glide.with(fragment.requireContext())
                                .load(fragment.imageUrl)
                                .into(avatar)
                        }
                    }
                    // A null pendingId falls back to 0. The new observer is bound to the fragment
                    // as lifecycle owner, and its selector 2 routes the contact into the branch
                    // above.
                    14 -> {
                        (fragment.chatViewModel.value as ChatViewModel)
                            .observeContactsPage(fragment.pendingId ?: 0)
                            .observe(fragment, DetailObserver(fragment, 2))
                    }
                    else -> fragment.loadImages()
                }
            }
            else -> {
                (data as List<*>?)?.let { fragment.showImages(it.sortedWith(SortComparator(fragment, 0))) }
            }
        }
    }
}
