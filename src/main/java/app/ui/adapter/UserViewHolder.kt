/*
 * Fills a full user card from a SharedUser: header and footer go through the shared post helpers,
 * then the other binding views get the username, display name, intro, verified badge, a membership
 * label, the profile picture and cover loaded with Glide, and two views whose visibility follows
 * the followed flag. Membership drives three separate choices, the badge drawable, the label's
 * visibility and the label's background and text, so a new membership value must be handled in
 * each. Click listeners are reattached on every bind with the current item.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.PostItemBinding
import app.binding.PostReportBinding
import app.model.SharedUser
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.CommonUtils
import app.util2.ReactionCallback
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class UserViewHolder(
    val binding: z40,
    val currentUser: User?,
    val displayMode: Int,
    val highlighted:Boolean,
    val listener : StaffActionListener
) : RecyclerView.ViewHolder(binding.a as LinearLayout) {

    fun bind(context: Context, item : SharedUser, selected: Boolean, circularShape: ReactionCallback, squaredShape: ReactionCallback) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder has no
        // adapter position when bind runs.
        bindPostHeader(context,currentUser,getBindingAdapterPosition(),item,displayMode,highlighted, circularShape, squaredShape, binding.f as PostItemBinding, listener)
        bindPostFooter(context,currentUser,getBindingAdapterPosition(),item,displayMode,selected,binding.e as PostReportBinding, listener)
        (binding.g as LinearLayout).setOnClickListener(FooterClickListener(this,item,0))
        // The username gets an '@' prefix, e.g. kai is shown as @kai.
        CommonUtils.setFormattedText(arrayOf(), 0, "@${item.getSharedUserUsername()}", binding.n as TextView)
        (binding.h as TextView).text = item.getSharedUserDisplayName()
        (binding.o as ImageView).visibility = if(item.getSharedUserAcctStatus() == "VERIFIED"){
            View.VISIBLE
        } else View.GONE

        // Any membership not listed, including null, falls to the red drawable; for example, ADMIN
        // gets ic_verified_red_24.
        val acctImageResId: Int = when (item.getSharedUserMembership()) {
            "NORMAL", "PREMIUM" -> R.drawable.ic_verified_blue_24
            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
            else -> R.drawable.ic_verified_red_24
        }
        (binding.o as ImageView).setImageResource(acctImageResId)

        // Only a null intro falls back to the no_intro string; an empty string is shown as it is.
        if(item.getSharedUserIntro() != null){
            (binding.i as TextView).text = item.getSharedUserIntro()
        }else{
            (binding.i as TextView).setText(R.string.no_intro)
        }

        // INVISIBLE keeps the label's space in the layout for these three values; every other
        // membership, including null, shows the label.
        if( item.getSharedUserMembership() == "NORMAL"
            || item.getSharedUserMembership() == "PREMIUM"
            || item.getSharedUserMembership() == "CONTENT_CREATOR"
        ){
            (binding.j as TextView).visibility = View.INVISIBLE
        }
        else{
            (binding.j as TextView).visibility = View.VISIBLE
        }
        // Starts from midnight blue, which stays for any membership the when does not list, such
        // as null or an unknown value.
        var  membershipLevelImage= R.drawable.rectangle_complete_radius_solid_midnight_blue
        when(item.getSharedUserMembership()){
            "SUPERVISOR" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_brilliant_azure
            }
            "ADMIN" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_red
            }
            "CONTENT_MODERATOR" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_malachite
            }
            "EVENTS_MODERATOR" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_mai_tai
            }
            "REVIEWS_MODERATOR" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_pacific_blue
            }
            "ASST_SUPERVISOR" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_bright_turquoise
            }
            "FORMER_MODERATOR" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_sivler
            }
            "ARTICLES_WRITER" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_lochmara
            }
            "DATA_ENTRY" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_sunset_orange
            }
            "DEVELOPER" -> {
                membershipLevelImage = R.drawable.rectangle_complete_radius_solid_milano_red
            }
        }
        (binding.j as TextView).setBackgroundResource(membershipLevelImage)

        // Defaults to insider, so a shown label with an unlisted membership, e.g. null, reads as
        // insider on the midnight blue background.
        var message : Int = R.string.insider
        when(item.getSharedUserMembership()){
            "SUPERVISOR" -> {
                message = R.string.supervisor
            }
            "ADMIN" -> {
                message = R.string.admin
            }
            "CONTENT_MODERATOR" -> {
                message = R.string.contents_moderator
            }
            "DEVELOPER" -> {
                message = R.string.developer
            }
            "DATA_ENTRY" -> {
                message = R.string.data_entry_moderator
            }
            "EVENTS_MODERATOR" -> {
                message = R.string.events_moderator
            }
            "REVIEWS_MODERATOR" -> {
                message = R.string.reviews_moderator
            }
            "ASST_SUPERVISOR" -> {
                message = R.string.asst_supervisor
            }
            "ARTICLES_WRITER" -> {
                message = R.string.articles_writer
            }
            "FORMER_MODERATOR" -> {
                message = R.string.former_moderator
            }
        }
        (binding.j as TextView).setText(message)

        // A non-empty uploaded picture name wins and is appended to the app's profile picture
        // path; otherwise the Google picture is used, which may itself be null or empty.
        val image : String?
        if(item.getSharedUserProfilePicture().isNullOrEmpty()){
            image = item.getSharedUserGoogleProfilePicture()
        }else{
            image="https://app.example/cdn/users/profile_pictures/${item.getSharedUserProfilePicture()}"
        }

        // With neither source present, the default account icon is set and Glide is not called.
        if(image.isNullOrEmpty()){
            (binding.m as ShapeableImageView).setImageResource(R.drawable.ic_account_circle_24)
        }else{
            Glide.with(context)
                .load(image)
                .into(binding.m as ShapeableImageView)
        }

        (binding.l as RelativeLayout).clipToOutline = true

        // The cover is loaded only when a name is present; without one, nothing is set on k during
        // this bind.
        if(!item.getSharedUserProfileCover().isNullOrEmpty()){
            Glide.with(context)
                .load("https://app.example/cdn/users/profile_covers/${item.getSharedUserProfileCover()}")
                .into(binding.k as ImageView)
        }

        // With no current user the left side is null, so any item with a non-null id takes the
        // first branch. For the user's own card both b and c are hidden; otherwise b shows when
        // not followed and c when followed, and a null followed flag leaves both as they were.
        if(currentUser?.getMstaId() != item.getSharedId()){
            item.getSharedUserIsFollowed()?.let { isFollowed->
                (binding.b as MaterialButton).visibility = if (isFollowed) View.GONE else View.VISIBLE
                (binding.c as MaterialButton).visibility = if (isFollowed) View.VISIBLE else View.GONE
            }
        }
        else{
            (binding.b as MaterialButton).visibility = View.GONE
            (binding.c as MaterialButton).visibility = View.GONE
        }
        (binding.b as MaterialButton).setOnClickListener(FooterClickListener(this,item,1))
        (binding.c as MaterialButton).setOnClickListener(FooterClickListener(this,item,2))

        (binding.d as RelativeLayout).setOnClickListener(ActionClickListener3(0,context,item))
    }
}
