/*
 * Paged list adapter for Person items, fed by PagingData and compared with ItemDiffCallback(0).
 * onCreateViewHolder picks the card or grid holder from isCardLayout, and onBindViewHolder fills
 * the matching binding. The card gets a name, an alternate name, a favorites count and a photo;
 * the grid gets a name, a role visibility and a photo. Photos load through Coil using a ww request
 * passed to pe0.r, and missing photos fall back to a fixed placeholder image. Each bound row gets
 * a navigation listener and, when showActions is set, a delete listener on a visible controls
 * area.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.ww

import app.model.Person
import app.binding.PersonItemBinding
import app.binding.PersonGridItemBinding
import app.ui.callbacks.CommonUtils
import coil.Coil
import util.Helpers

import java.util.Locale

/**
 * showActions is read through each holder's adapter reference at bind time rather than being
 * copied into the holder.
 */
class PersonAdapter(
    val context: Context, val showActions: Boolean, val listener: ItemCallback2
):
    PagingDataAdapter<Person, RecyclerView.ViewHolder>(DIFF_CALLBACK)
{
    val isCardLayout: Boolean = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // return holder
        return if (isCardLayout)
            PersonCardViewHolder(this, PersonItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            else PersonGridViewHolder(this, PersonGridItemBinding.inflatePersonGrid(LayoutInflater.from(parent.context), parent))
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paging returns null for a placeholder slot that has not loaded yet. Such a row is left
        // as it is until the item arrives and the row is bound again.
        val person = getItem(position)
        if (person != null) {
            if (holder is PersonCardViewHolder) {
                val binding = holder.binding
                val adapter = holder.adapter
                val nameText: TextView = binding.nameText
                val photoImage: ImageView = binding.photoImage
                nameText.text = person.name
                val jpNameText: TextView = binding.jpNameText
                // The alternate name shows when localeName is set, or when both given and family
                // names are set, and localeName takes priority. For example, with localeName null,
                // givenName A and familyName B, the text is (A B).
                jpNameText.visibility =
                    if (person.localeName != null || (person.givenName != null && person.familyName != null))
                         View.VISIBLE else View.GONE
                if (person.localeName != null) {
                    CommonUtils.setFormattedText(arrayOfNulls<Any>(0), 0, "(${person.localeName})", jpNameText)
                } else if (person.givenName != null && person.familyName != null) {
                    CommonUtils.setFormattedText(arrayOfNulls<Any>(0), 0,
                        "(${person.givenName} ${person.familyName})", jpNameText)
                }
                // Locale.US with %,d groups thousands with commas whatever the device locale, so
                // 12345 shows as 12,345. A null count sets null text, which clears the old value.
                binding.favoritesText.text =
                    if (person.favorites != null) String.format(Locale.US, "%,d", person.favorites) else null
                photoImage.clipToOutline = true
                // A null or empty photo uses the placeholder asset instead of building a path.
                // Otherwise the token sits between the photos path and .jpg, and checkedConcat
                // also receives the token and the name photo.
                if (person.photo != null && person.photo!!.isNotEmpty()) {
                    val token = person.photo
                    val url = Helpers.checkedConcat(token, "photo", "https://app.example/cdn/res/people/photos/",
                        token, ".jpg")
                    val imageLoader = Coil.imageLoader(photoImage.context)
                    val requestBuilder = ww(photoImage.context)
                    requestBuilder.G = url
                    pe0.r(requestBuilder, photoImage, imageLoader)
                } else {
                    val imageLoader = Coil.imageLoader(photoImage.context)
                    val requestBuilder = ww(photoImage.context)
                    requestBuilder.G = "https://app.example/cdn/res/assets/no-person-photo.png"
                    pe0.r(requestBuilder, photoImage, imageLoader)
                }
                // The card's content layout gets a navigation listener built with 28, and its
                // delete action uses 11; the grid branch uses 27 and 10.
                binding.contentLayout.setOnClickListener(
                    ItemNavigationListener(
                        adapter,
                        holder,
                        person,
                        binding,
                        28
                    )
                )
                // The controls area is made visible, and the delete listener attached, only when
                // the adapter was created with showActions set.
                if (adapter.showActions) {
                    binding.controlsParent.visibility = View.VISIBLE
                    binding.actionDelete.setOnClickListener(
                        ImageClickListener(
                            adapter,
                            holder,
                            person,
                            11
                        )
                    )
                }
            } else if (holder is PersonGridViewHolder) {
                val binding = holder.binding
                val adapter = holder.adapter
                val nameText: TextView = binding.nameText
                val photo: ImageView = binding.photo
                nameText.text = person.name
                binding.roleText.visibility = if (person.positions != null) View.VISIBLE else View.GONE
                photo.clipToOutline = true
                if (person.photo != null && person.photo!!.isNotEmpty()) {
                    val token   = person.photo
                    val url = Helpers.checkedConcat(token, "photo", "https://app.example/cdn/res/people/photos/",
                        token, ".jpg")
                    val imageLoader = Coil.imageLoader(photo.context)
                    val requestBuilder = ww(photo.context)
                    requestBuilder.G = url
                    pe0.r(requestBuilder, photo, imageLoader)
                } else {
                    val imageLoader = Coil.imageLoader(photo.context)
                    val requestBuilder = ww(photo.context)
                    requestBuilder.G = "https://app.example/cdn/res/assets/no-person-photo.png"
                    pe0.r(requestBuilder, photo, imageLoader)
                }
                binding.container.setOnClickListener(
                    ItemNavigationListener(
                        adapter,
                        holder,
                        person,
                        binding,
                        27
                    )
                )
                if (adapter.showActions) {
                    binding.controlsParent.visibility = View.VISIBLE
                    binding.actionDelete.setOnClickListener(
                        ImageClickListener(
                            adapter,
                            holder,
                            person,
                            10
                        )
                    )
                }
            }
        }
    }
    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback(0)
    }
}
