/*
 * Lists users with photo, display name, verification tick and an online indicator, then ends in a
 * row that opens member search. getItemViewType treats the last index of items as the search
 * entry, so the User stored there is never drawn. onCreateViewHolder inflates one of two bindings
 * by type, and onBindViewHolder dispatches on the holder's class. The online indicator appears
 * only when the status setting is 0 and lastLoginAt is at most five minutes old. Taps go back
 * through OnItemInteractionsListener with the position read at tap time.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.User
import com.calmenex.animeista.databinding.ItemViewHyperText3Binding
import com.calmenex.animeista.databinding.ItemViewUserOnlineBinding
import com.calmenex.animeista.utils.DateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.calmenex.animeista.utils.DateTime.toDateZone

class UsersOnlineListAdapter(
    private val context: Context,
    private val user: User?,
    private val items: MutableList<User>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The last position shows the "search members" entry
    override fun getItemViewType(position: Int): Int {
        // Type 2 is the search row and type 1 a user row: with 4 items, positions 0–2 are users
        // and 3 is search. An empty list gives no rows and so no search entry.
        return if(position == this.items.size - 1) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 2){
            val itemBinding = ItemViewHyperText3Binding.inflate(LayoutInflater.from(parent.context), parent,false)
            return SearchMembersViewHolder(itemBinding)
        }
        val itemBinding = ItemViewUserOnlineBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return UsersOnlineListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The search holder never reads items[position], so the element in the last slot only
        // reserves the row.
        if(holder is SearchMembersViewHolder){
            holder.bind(context)
        }else if(holder is UsersOnlineListViewHolder){
            holder.bind(context, items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class UsersOnlineListViewHolder(private val binding: ItemViewUserOnlineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: User) {
            binding.displayName.text = item.displayName
            // isOnlineSign is true only when acctStatus is exactly "VERIFIED", and it controls the
            // tick, not onlineSign.
            val isOnlineSign =  item.acctStatus == "VERIFIED"
            if(isOnlineSign){
                // NORMAL and PREMIUM get the standard tick; any other membership, including null,
                // gets the gold one.
                binding.verificationTick.setImageResource(
                    if (item.membership == "NORMAL" || item.membership == "PREMIUM"){
                        R.drawable.ic_verified_24
                    }else{
                        R.drawable.ic_verified_gold_24
                    }
                )
            }
            // Reset first, because a recycled holder may still show the indicator from an earlier
            // user.
            binding.onlineSign.visibility = View.GONE
                // With no lastLoginAt, or an unparsable one, onlineSign stays hidden.
                if(item.lastLoginAt != null){
                    val cd: Date? = item.lastLoginAt!!.toDateZone()
                    if(cd != null){
                        // The indicator may show only when settingStatusHidden is exactly 0; null
                        // or any other value keeps it hidden.
                        if(item.settingStatusHidden == null || item.settingStatusHidden != 0) {
                            binding.onlineSign.visibility = View.GONE
                        }else{
                            // Both times are formatted to whole seconds and parsed back with the
                            // same pattern, which drops milliseconds before the subtraction.
                            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val currentDate =  format.format(Date())
                            val currentCode =  format.format(cd)

                            val date1: Date? = format.parse(currentDate)
                            val date2: Date? = format.parse(currentCode)

                            if (date1 != null && date2 != null){
                                val differenceMillis = date1.time - date2.time
                                // Integer division truncates: 299,999 ms gives 4 minutes and
                                // 360,000 ms gives 6. A login time later than now gives a negative
                                // value, which also passes the <= 5 test.
                                val differenceMinutes = (differenceMillis / 1000) / 60

                                // Only the 0–5 minute window shows the indicator; the two other
                                // branches both hide it.
                                if (differenceMinutes <= 5){
                                    binding.onlineSign.visibility = View.VISIBLE
                                }else if(differenceMinutes > 59){
                                    binding.onlineSign.visibility = View.GONE
                                } else{
                                    binding.onlineSign.visibility = View.GONE
                                }
                            }else{
                                binding.onlineSign.visibility = View.GONE
                            }
                        }
                    }
                }
            binding.verificationTick.visibility = if (isOnlineSign) View.VISIBLE else View.GONE


            // An uploaded profilePicture is preferred and turned into a URL by
            // Constants.getProfilePicture; otherwise googleProfilePicture is used, and it may be
            // empty.
            val url = if (item.profilePicture.isNullOrEmpty()) {
                item.googleProfilePicture
            }else{
                Constants.getProfilePicture(item.profilePicture!!)
            }
            if (!url.isNullOrEmpty()){
                Glide.with(context)
                    .load(url)
                    .into(binding.profilePhoto)
            }else{
                // Clears any pending load first so an image meant for an earlier user cannot
                // overwrite the placeholder in this recycled row.
                Glide.with(context).clear(binding.profilePhoto)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }


            binding.parent.setOnClickListener {
                listener.onItemClick(
                    bindingAdapterPosition,
                    item
                )
            }
        }
    }

    /**
     * The final row; it shows a fixed string and reports taps through onSearchClick.
     */
    inner class SearchMembersViewHolder(private val binding: ItemViewHyperText3Binding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context) {
            binding.text.text = context.getString(R.string.action_search_members)

            binding.parent.setOnClickListener {
                listener.onSearchClick(
                    bindingAdapterPosition
                )
            }
        }
    }


    /**
     * Callbacks for user rows and the search row; positions are read when tapped and can be
     * NO_POSITION during removal.
     */
    interface OnItemInteractionsListener{
        fun onItemClick(position: Int, item: User)
        fun onSearchClick(position: Int);
    }
}
