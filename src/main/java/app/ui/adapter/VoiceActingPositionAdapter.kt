/*
 * Binds paged voice-acting roles into rows that show the character's name, role and optional
 * alternative name, plus the anime's title, type label and two remote images. Items come from the
 * PagingAdapter through getItem and are compared with DIFF_CALLBACK. The title language depends on
 * a shared preference that is read again on every bind. Row taps go to the PostActionHandler with
 * the position and the item.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.ItemViewVoiceActingPositionBinding
import app.helpers.ErrorMessages
import coil.Coil
import app.model.VoiceActingRole
import app.paging.PagingAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.staff.PostActionHandler
import app.ui.callbacks.CommonUtils
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.ww

class VoiceActingPositionAdapter(private val context: Context, private val listener: PostActionHandler) : 
    PagingAdapter<VoiceActingRole, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback(16)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = VoiceActingPositionViewHolder(
        this, ItemViewVoiceActingPositionBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VoiceActingPositionViewHolder
        
        viewHolder.apply {
            // When getItem returns null, the row keeps whatever it showed when it was last bound.
            getItem(position)?.let { item ->
                with (binding) {
                    characterName.text = item.character.name
                    
                    // Codes 1 and 2 map to main and supporting; any other value gets the unknown
                    // label.
                    when(item.character.role) {
                        1 -> characterRole.setText(R.string.role_main)
                        2 -> characterRole.setText(R.string.role_supporting)
                        else -> characterRole.setText(R.string.unknown)
                    }
                    
                    characterLocaleName.visibility = View.VISIBLE
                    if (item.character.localeName.isNullOrEmpty()) {
                        // Hidden only when neither name is present; a recycled row is made
                        // visible again above before text is set.
                        if (item.character.alternativeName.isNullOrEmpty()) characterLocaleName.visibility = View.GONE
                        else CommonUtils.setFormattedText(arrayOf<Any>(), 0,
                            "(" + item.character.alternativeName + ")", characterLocaleName)
                    } else CommonUtils.setFormattedText(arrayOf<Any>(), 0,
                        "(" + item.character.localeName + ")", characterLocaleName)

                    val languageCode = ErrorMessages.preferenceEquals(context,
                        R.string.preference_app_titles_language,
                        PreferenceManager.getDefaultSharedPreferences(context),
                        "en", "en")

                    // The English title is used only when the preference check is true and
                    // englishTitle is non-empty. Otherwise, or when the chosen value is empty, the
                    // title falls back to anime.title, so a row with no English title still gets a
                    // title.
                    var title: String? = null
                    if (languageCode && !item.anime.englishTitle.isNullOrEmpty()) title = item.anime.englishTitle
                     
                    if (title.isNullOrEmpty()) title = item.anime.title
                    
                    this.title.text = title
                    
                    when(item.anime.type) {
                        1 -> type.setText(R.string.tv)
                        2 -> type.setText(R.string.movie)
                        3 -> type.setText(R.string.ova)
                        4 -> type.setText(R.string.ona)
                        5 -> type.setText(R.string.special)
                        6 -> type.setText(R.string.music)
                        else -> type.setText(R.string.tv)
                    }
                    
                    // The type code is 1-based, so subtracting one indexes typeBackgrounds; an
                    // unknown code such as 7 falls back to the TV label above and sets no
                    // background here, and a null type leaves the previous background on a
                    // recycled row.
                    item.anime.type?.let { Lookups.typeBackgrounds.getOrNull(it.minus(1))?.let { bg -> type.setBackgroundResource(bg) } }
                    
                    // Clipping to the outline keeps each loaded image inside the view's background
                    // shape.
                    characterPhoto.clipToOutline = true
                    
                    // A null or empty photo id loads a fixed placeholder asset. Otherwise the id
                    // goes between the photos path and a .jpg suffix, and the anime image below
                    // follows the same pattern.
                    characterPhoto.loadImageUrl(if (item.character.photo.isNullOrEmpty()) "https://media.example/cdn/res/assets/no-person-photo.png"
                    else "https://media.example/cdn/res/characters/photos/" + item.character.photo + ".jpg")
                    
                    image.clipToOutline = true
                    
                    image.loadImageUrl(if (item.anime.image.isNullOrEmpty()) "https://media.example/cdn/res/assets/no-image.png"
                    else "https://media.example/cdn/res/anime/images/default/" + item.anime.image + ".jpg")

                    // The position and item passed here are the ones from this bind.
                    root.setOnClickListener {adapter.listener.openVoiceActingPositionClicked(position, item)}
                }
            }
        }
    }

    // Queues the url into this view through the shared image loader.
    private fun ImageView.loadImageUrl(url: String) {
        // Coil.imageLoader returns the application-wide loader, so each image call reuses it
        // instead of creating a new one.
        val imageLoader = Coil.imageLoader(this.context)
        val request = ww(this.context)
        request.G = url
        pe0.r(request, this, imageLoader)
    }
}
