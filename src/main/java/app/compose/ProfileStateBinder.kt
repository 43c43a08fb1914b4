/*
 * Turns values observed on the edit-profile screen into view changes, with the kind fixed at
 * construction deciding how the untyped input is cast and applied. Kinds 0 to 2 map a LoadState to
 * spinner and button visibility for three separate operations. Kind 3 binds a whole UserProfile
 * into fields, images and click handlers, kind 4 stores a RemoteConfig, and kind 5 shows an error
 * from a string resource id. Any other kind reacts to string error codes, and every branch returns
 * Unit so the class fits an (Any?) -> Any observer.
 */
package app.compose

import android.view.View
import android.widget.Toast
import app.api.LoadState
import app.model.RemoteConfig
import app.model.UserProfile
import app.ui.callbacks.ActivityLaunchClickListener
import app.ui.callbacks.CommonUtils
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.google.android.material.snackbar.Snackbar

class ProfileStateBinder(private val owner: EditProfileFragment, private val kind: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                // Loading swaps button2 for progressBar3 so the action can't be pressed twice;
                // Success restores the button and calls W(false, false); any other state, null
                // included, only restores the button.
                val state = input as LoadState?
                when (state) {
                    LoadState.Success -> {
                        owner.binding.button2.visibility = View.VISIBLE
                        owner.binding.progressBar3.visibility = View.GONE
                        owner.W(false, false)
                    }

                    LoadState.Loading -> {
                        owner.binding.button2.visibility = View.GONE
                        owner.binding.progressBar3.visibility = View.VISIBLE
                    }

                    else -> {
                        owner.binding.button2.visibility = View.VISIBLE
                        owner.binding.progressBar3.visibility = View.GONE
                    }
                }
            }

            1 -> {
                // Kinds 1 and 2 show their own bar only while Loading and hide it for every other
                // state, null included; only Success also calls W(false, false).
                val state = input as LoadState?
                owner.binding.progressBar2.visibility = if (state == LoadState.Loading) View.VISIBLE else View.GONE
                if (state == LoadState.Success) owner.W(false, false)
            }

            2 -> {
                val state = input as LoadState?
                owner.binding.progressBar1.visibility = if (state == LoadState.Loading) View.VISIBLE else View.GONE
                if (state == LoadState.Success) owner.W(false, false)
            }

            3 -> {
                // The profile is stored first because every read below goes through owner.profile;
                // a null input clears it and the four text fields become empty strings.
                val user = input as UserProfile?
                owner.profile = user
                owner.displayName = owner.profile?.displayName ?: ""
                owner.biography = owner.profile?.intro ?: ""
                owner.birthday = owner.profile?.birthday ?: ""
                owner.location = owner.profile?.location ?: ""

                CommonUtils.setFormattedText(
                    arrayOf(),
                    0,
                    "@" + owner.profile?.username,
                    owner.binding.textView3
                )
                // Inputs are filled before the watchers below are attached, so on the first bind
                // this fill does not reach those FieldTextWatchers.
                owner.binding.inputEditText1.setText(owner.displayName ?: "")
                owner.binding.inputEditText2.setText(owner.biography ?: "")
                owner.binding.inputEditText3.setText(owner.location ?: "")

                // Both layouts share one rule: visible only when membership is exactly "NORMAL",
                // so a null profile or any other value hides them.
                owner.binding.linearLayout4.visibility =
                    if (owner.profile?.membership == "NORMAL") View.VISIBLE else View.GONE
                owner.binding.linearLayout3.visibility =
                    if (owner.profile?.membership == "NORMAL") View.VISIBLE else View.GONE
                owner.binding.button4.visibility =
                    if (owner.profile?.profileCover != null) View.VISIBLE else View.GONE

                // An uploaded picture name wins and is appended to the users' picture path; only
                // when it is null or empty is the Google picture URL used, and if that is empty
                // too the placeholder icon is drawn.
                val photoUrl =
                    if (!owner.profile?.profilePicture.isNullOrEmpty()) "https://media.example/cdn/users/profile_pictures/" + (owner.profile?.profilePicture
                        ?: "") else owner.profile?.googleProfilePicture

                // Load profile user picture
                if (!photoUrl.isNullOrEmpty()) {
                    Glide.with(owner.requireContext())
                        .load(photoUrl)
                        .into(owner.binding.shapeableImage)
                } else {
                    owner.binding.shapeableImage.setImageResource(R.drawable.ic_account_circle_24)
                }

                // Load profile user cover
                val coverUrl = "https://media.example/cdn/users/profile_covers/" + (owner.profile?.profileCover ?: "")
                owner.binding.imageView3.clipToOutline = true
                if (coverUrl.isNotEmpty()) {
                    Glide.with(owner.requireContext()).load(coverUrl).into(owner.binding.imageView3)
                } else {
                    owner.binding.imageView3.setImageResource(0)
                }

                // Fill birthday
                owner.binding.button1.visibility =
                    if (owner.profile?.birthday == null) View.VISIBLE else View.GONE
                // With a birthday, the spinners are prepared and linearLayout5 is shown while
                // button1 is hidden; without one it is the reverse, leaving button1 as the way to
                // enter it.
                if ((owner.profile?.birthday) != null) {
                    owner.initDateSpinners()
                }
                owner.binding.linearLayout5.visibility =
                    if (owner.profile?.birthday != null) View.VISIBLE else View.GONE

                // Event handlers
                owner.binding.imageView2.setOnClickListener(EditProfileClickListener(owner, 0))
                // Each listener's kind number picks its action, and all of them are set again
                // every time a profile arrives.
                owner.binding.button2.setOnClickListener(EditProfileClickListener(owner, 1))
                owner.binding.inputEditText1.addTextChangedListener(FieldTextWatcher(owner, 0))
                owner.binding.inputEditText2.addTextChangedListener(FieldTextWatcher(owner, 1))
                owner.binding.inputEditText3.addTextChangedListener(FieldTextWatcher(owner, 2))
                owner.binding.imageView1.setOnClickListener(EditProfileClickListener(owner, 2))
                owner.binding.textView2.setOnClickListener(ProfileOptionClickListener(owner, owner.binding, 1))
                owner.binding.linearLayout2.setOnClickListener(ProfileOptionClickListener(owner,
                    owner.binding, 2
                ))
                owner.binding.textView1.setOnClickListener(ProfileOptionClickListener(owner,
                    owner.binding, 3
                ))
                owner.binding.linearLayout1.setOnClickListener(ProfileOptionClickListener(owner,
                    owner.binding, 4
                ))
                owner.binding.button5.setOnClickListener(EditProfileClickListener(owner, 3))
                owner.binding.button3.setOnClickListener(EditProfileClickListener(owner, 4))
                owner.binding.button4.setOnClickListener(EditProfileClickListener(owner, 5))

                // Add click listener for birthday button
                owner.binding.button1.setOnClickListener(ProfileOptionClickListener(owner.binding, owner))
            }

            4 -> {
                // The config is only stored here; nothing in this binder reads it back.
                owner.profileEditor = input as RemoteConfig?
            }

            5 -> {
                val errorResId = input as Int?
                val root = owner.binding.root
                // The input is a string resource id and must be non-null, since the !! throws
                // otherwise; the OK action gets an ActivityLaunchClickListener of kind 11.
                val snackbar = Snackbar.make(root, owner.getString(errorResId!!), Snackbar.LENGTH_LONG)
                snackbar.setAction(owner.getString(R.string.ok), ActivityLaunchClickListener(11))
                snackbar.show()
            }

            else -> {
                // Null is ignored and only INSUFFICIENT_STARS gives feedback, a long toast; every
                // other code passes silently.
                if (input != null) {
                    when (input as String?) {
                        "INSUFFICIENT_STARS" -> {
                            Toast.makeText(
                                owner.requireContext(),
                                R.string.no_enough_stars_for_animated_picture,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
