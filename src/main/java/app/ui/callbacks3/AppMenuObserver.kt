/*
 * Reacts to observed values for the app menu fragment, with kind choosing the payload: kind 0
 * takes a RemoteConfig and any other kind takes a User, each stored on the fragment before the UI
 * is updated from it. The config path flags new chart articles in the drawer and starts the
 * live-event dots and a follow-up coroutine. The user path switches between signed-in and
 * signed-out sections and fills in the profile, level, badge, avatar and notification views. Every
 * binding access assumes the fragment's binding is non-null when invoked.
 */
package app.ui.callbacks3

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.AppMenuFragment
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import d6.AnimationPlayer
import app.model.RemoteConfig
import app.model.User
import kotlinx.coroutines.launch
import app.ui.adapter.DrawerNavigationCListAdapter
import com.calmenex.animeista.utils.LevelUp

class AppMenuObserver(val fragment: AppMenuFragment, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // A null value stays null; a non-null value of another type fails the cast with
                // ClassCastException.
                var remoteConfig: RemoteConfig? = p?.let { it -> it as RemoteConfig }
                fragment.remoteConfig = remoteConfig

                // The stored count of chart articles is 0 if never saved, so the marker appears
                // only when the config reports more, e.g. remote 7 against stored 5.
                val sharedPreferenceChartArticles = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getInt(
                    fragment.getString(R.string.preference_chart_articles), 0
                )

                val remoteConfigChartArticles = fragment.remoteConfig?.chartArticles ?: 0
                // New chart articles: mark the third drawer entry
                if (remoteConfigChartArticles > sharedPreferenceChartArticles) {

                    val adapterSixth = fragment.binding!!.sectionSix.adapter as DrawerNavigationCListAdapter
                    // Every entry is rewritten so that only index 2 is selected and any earlier
                    // selection is cleared, with each row notified separately.
                    adapterSixth.items.forEachIndexed{i, it ->
                        it.selected = (i == 2)
                        adapterSixth.notifyItemChanged(i)
                    }
                }

                val numberOfActiveEvents =  fragment.remoteConfig?.chartEvents ?: 0
                // The dots start only when the config reports at least one active event; with zero
                // events or a null config nothing is created.
                if (numberOfActiveEvents > 0) {
                    val leftPulsingDot = AnimationPlayer.create(fragment.requireContext(), R.drawable.ic_live_pulsing_dot_24)
                    // Each player is kept in a fragment field, replacing any player set by an
                    // earlier emission.
                    fragment.pulsingDotLeft = leftPulsingDot
                    leftPulsingDot.attach(fragment.leftDotView)
                    leftPulsingDot.start()

                    val rightPulsingDot = AnimationPlayer.create(fragment.requireContext(), R.drawable.ic_live_pulsing_dot_24)
                    fragment.pulsingDotRight = rightPulsingDot
                    rightPulsingDot.attach(fragment.rightDotView)
                    rightPulsingDot.start()

                    // Launched in the fragment's lifecycleScope, so it is cancelled when the
                    // fragment is destroyed.
                    fragment.lifecycleScope.launch {
                        AppMenuCoroutine(fragment, 0).run()
                    }
                }
            }
            else -> {
                var user = p?.let { it -> it as User }
                fragment.user = user
                // When signed out, only sectionFive is shown; with a user, innerPanel, footerRow
                // and detailRow are shown instead.
                fragment.binding!!.sectionFive.visibility = if (fragment.user == null) View.VISIBLE else View.GONE
                fragment.binding!!.innerPanel.visibility = if (fragment.user != null) View.VISIBLE else View.GONE
                fragment.binding!!.footerRow.visibility = if (fragment.user != null) View.VISIBLE else View.GONE
                fragment.binding!!.detailRow.visibility = if (fragment.user != null) View.VISIBLE else View.GONE
                if (fragment.user != null){
                    val viewTitle = fragment.binding!!.titleLabel
                    val iconBadge = fragment.binding!!.bodyGroup

                    // Missing experience counts as 0 before LevelUp maps it to the level number,
                    // its text colour and its badge image.
                    val expPoints = user?.expPoints ?: 0
                    val expLevelValue = LevelUp.getUserLevel(expPoints)
                    viewTitle.text = expLevelValue.toString()
                    viewTitle.setTextColor(fragment.requireContext().getColor(LevelUp.getUserLevelColor(expLevelValue)))
                    iconBadge.setImageResource(LevelUp.getUserLevelBadge(expLevelValue))
                } else {
                    // contentRow is hidden for signed-out users and is never made visible again in
                    // this method.
                    fragment.binding!!.contentRow.visibility = View.GONE
                }
                if (user != null){
                    fragment.binding!!.labelFour.text = String.format("(@%s)", user!!.username)
                    fragment.binding!!.labelOne.text = user!!.displayName

                    // Null, zero or negative stars all display as "0".
                    fragment.binding!!.labelSix.text = if ((user!!.stars ?: 0) > 0) user!!.stars?.format() else "0"

                    fragment.binding!!.verifiedBadge.visibility = if (user!!.badge == "VERIFIED") View.VISIBLE else View.GONE
                    // The badge image is set even when the badge is hidden; a null or unlisted
                    // membership falls through to the red drawable.
                    fragment.binding!!.verifiedBadge.setImageResource(when (user!!.membership) {
                        "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                        "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                        "PREMIUM","NORMAL" -> R.drawable.ic_verified_blue_24
                        else -> R.drawable.ic_verified_red_24
                    })

                    fragment.binding!!.labelThree.text = user!!.following?.format()
                    fragment.binding!!.labelTwo.text = user!!.followers?.format()

                    // This is true when there is no uploaded picture, in which case the Google
                    // account picture is used; otherwise the uploaded file name is appended to the
                    // users' picture path.
                    val profileMediaExists = user!!.profilePicture.isNullOrEmpty()
                    val profileUrl = if (profileMediaExists) user!!.googleProfilePicture else "https://app-host.example/cdn/users/profile_pictures/${user!!.profilePicture}"

                    if (!profileUrl.isNullOrEmpty()) {
                        Glide.with(fragment.requireContext()).load(profileUrl).into(fragment.binding!!.iconFour)
                        // The second view gets the same image decoded at 4x4 pixels.
                        Glide.with(fragment.requireContext()).load(profileUrl).override(4,4).into(fragment.binding!!.iconFive)
                    } else {
                        fragment.binding!!.iconFour.setImageResource(R.drawable.ic_account_circle_24)
                        // Resource 0 clears the small image, so no avatar from an earlier user
                        // remains.
                        fragment.binding!!.iconFive.setImageResource(0)
                    }

                    // Any membership other than NORMAL, including null, gets the square style;
                    // NORMAL gets the circular one.
                    if (user!!.membership != "NORMAL"){
                        val shapeAppearanceModel = ShapeAppearanceModel.builder(fragment.requireContext(), R.style.SquareImageViewStyle2, 0).build()
                        fragment.binding!!.iconFour.shapeAppearanceModel =  shapeAppearanceModel
                        fragment.binding!!.iconFive.shapeAppearanceModel =  shapeAppearanceModel
                    } else {
                        val shapeAppearanceModel = ShapeAppearanceModel.builder(fragment.requireContext(), R.style.CircularImageViewStyle, 0).build()
                        fragment.binding!!.iconFour.shapeAppearanceModel =  shapeAppearanceModel
                        fragment.binding!!.iconFive.shapeAppearanceModel =  shapeAppearanceModel
                    }

                    // The notification badge logic runs only when the total count is positive;
                    // null counts are treated as 0.
                    if ((user!!.notifications ?: 0) > 0){

                        val unreadNotifications = (user!!.notifications ?: 0) - (user!!.notificationsRead ?: 0)
                        val sharedPreferenceUserNotifications = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getInt(fragment.getString(R.string.preference_user_unseen_notification), 0)

                        // The stored value is the unread count already seen, so the badge shows
                        // only the excess: unread 5 against stored 2 shows "3", while unread 15
                        // against stored 3 gives 12 and shows the plus_value string built with
                        // "9".
                        fragment.binding!!.labelFive.visibility = if (unreadNotifications <= sharedPreferenceUserNotifications) View.GONE else View.VISIBLE
                        val fiftyUserNotifications = unreadNotifications - sharedPreferenceUserNotifications
                        fragment.binding!!.labelFive.text = if (fiftyUserNotifications > 9) fragment.binding!!.labelFive.resources.getString(R.string.plus_value, "9") else "$fiftyUserNotifications"
                    }
                }
            }
        }
    }
}
