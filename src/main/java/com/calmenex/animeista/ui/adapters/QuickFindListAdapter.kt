/*
 * Shows one kind of quick-find result (hashtags, users, anime, manga or characters) in a
 * RecyclerView, with the kind fixed for the whole adapter by the type code given at construction.
 * onBindViewHolder casts each entry of items to the class that type names and hands it to the
 * matching bind method on one shared row layout. Each bind method fills the title and metadata
 * text, loads a picture where the kind has one, and sends a row click to the listener callback for
 * that kind with the position, item and type.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Anime
import app.model.Character
import app.model.Hashtag
import app.model.Manga
import app.model.User
import com.calmenex.animeista.databinding.ItemViewHashtagBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.db

/**
 * Every entry of items must be non-null and an instance of the class matching type, or the cast in
 * onBindViewHolder throws.
 */
class QuickFindListAdapter(
    private val context: Context,
    private val type: Int,
    private val items: List<Any?>,
    private val listener: OnItemInteractListener
) : RecyclerView.Adapter<QuickFindListAdapter.QuickFindListViewHolder>() {

    /**
     * These are the only type codes handled; any other value leaves every row unbound, showing the
     * layout as inflated.
     */
    companion object {
        const val HASHTAG : Int = 1
        const val USER : Int = 2
        const val ANIME : Int = 3
        const val MANGA : Int = 4
        const val CHARACTER : Int = 5
    }

    /**
     * Every kind shares the hashtag row layout, so viewType is ignored and any holder can serve
     * any position.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuickFindListViewHolder {
        return QuickFindListViewHolder(ItemViewHashtagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    /**
     * Because type never changes for an adapter, a recycled holder is always rebound by the same
     * bind method, so views one kind leaves untouched, like the image in hashtag rows, never keep
     * another kind's state.
     */
    override fun onBindViewHolder(holder: QuickFindListViewHolder, position: Int) {
        when (type) {
            HASHTAG -> holder.bindHashtag(items[position] as Hashtag, type)
            USER -> holder.bindUser(items[position] as User, type)
            ANIME -> holder.bindAnime(items[position] as Anime, type)
            MANGA -> holder.bindManga(items[position] as Manga, type)
            CHARACTER -> holder.bindCharacter(items[position] as Character, type)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class QuickFindListViewHolder(private val binding: ItemViewHashtagBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindHashtag(item: Hashtag, type: Int) {
            binding.title.text = item.hashtag
            binding.title.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.hashtag_blue
                )
            )
            binding.metadata.text = item.stats.toString()
            binding.hashtagParent.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // reflects the row's current place and is RecyclerView.NO_POSITION if the row was
                // removed.
                listener.onHashtagItemClick(bindingAdapterPosition, item, type)
            }
        }

        fun bindUser(item: User, type: Int) {
            binding.title.text = item.displayName
            binding.metadata.text = "@${item.username}"
            val image = binding.image
            // Width and height get the same value from 36.db, so user pictures are square.
            val min = 36.db(image.context)
            image.layoutParams.width = min
            image.layoutParams.height = min
            image.visibility = View.VISIBLE
            image.clipToOutline = true
            // Uses the stored profile picture through Constants.getProfilePicture first, else the
            // Google picture URL as is; a user with neither still gets a load call.
            Glide.with(image.context).load(
                if (item.profilePicture != null) Constants.getProfilePicture(item.profilePicture)
                else if (item.googleProfilePicture != null) item.googleProfilePicture
                else ""
            ).into(image)
            binding.hashtagParent.setOnClickListener {
                listener.onUserItemClick(bindingAdapterPosition, item, type)
            }
        }

        fun bindAnime(item: Anime, type: Int) {
            // The title language preference is read on every bind and counts as "en" when unset.
            val titleLangPref = PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(R.string.preference_app_titles_language),
                "en"
            )
            // The English title is used only when the preference is "en" and titleEn is non-empty;
            // a preference of "ja", or "en" with an empty titleEn, shows title.
            if (titleLangPref == "en" && !item.titleEn.isNullOrEmpty())
                binding.title.text = item.titleEn
            else
                binding.title.text = item.title
            binding.metadata.text = item.year.toString()
            val image = binding.image
            image.visibility = View.VISIBLE
            image.clipToOutline = true
            // A non-empty image name becomes a URL through Constants.getAnimeImage; a null or
            // empty one loads a fixed no-image asset, with the placeholder shown while either
            // loads.
            if (!item.image.isNullOrEmpty()) image.load(Constants.getAnimeImage(item.image)) {
                placeholder(R.drawable.rectangle_med_radius_solid_on_background)
            }
            else image.load("https://media.example/cdn/res/assets/no-image.png") {
                placeholder(R.drawable.rectangle_med_radius_solid_on_background)
            }
            binding.hashtagParent.setOnClickListener {
                listener.onAnimeItemClick(bindingAdapterPosition, item, type)
            }
        }

        fun bindManga(item: Manga, type: Int) {
            // Title choice and image handling follow bindAnime, with the URL built by
            // Constants.getMangaImage.
            val titleLangPref = PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(R.string.preference_app_titles_language),
                "en"
            )
            if (titleLangPref == "en" && !item.titleEn.isNullOrEmpty())
                binding.title.text = item.titleEn
            else
                binding.title.text = item.title
            // Only a value with at least three '-' parts, such as "1997-07-22", is shown;
            // otherwise metadata is cleared.
            if (item.publishedFrom != null && item.publishedFrom.split('-').size >= 3) {
                binding.metadata.text = item.publishedFrom.toString()
            } else {
                binding.metadata.text = ""
            }
            val image = binding.image
            image.visibility = View.VISIBLE
            image.clipToOutline = true
            if (!item.image.isNullOrEmpty()) image.load(Constants.getMangaImage(item.image)) {
                placeholder(R.drawable.rectangle_med_radius_solid_on_background)
            }
            else image.load("https://media.example/cdn/res/assets/no-image.png") {
                placeholder(R.drawable.rectangle_med_radius_solid_on_background)
            }
            binding.hashtagParent.setOnClickListener {
                listener.onMangaItemClick(bindingAdapterPosition, item, type)
            }
        }

        fun bindCharacter(item: Character, type: Int) {
            binding.title.text = item.name
            binding.metadata.text = item.nameKanji
            val image = binding.image
            image.visibility = View.VISIBLE
            image.clipToOutline = true
            // A null or empty photo falls back to a no-person asset rather than the no-image one
            // used for anime and manga.
            if (!item.photo.isNullOrEmpty()) image.load(Constants.getCharacterPhoto(item.photo)) {
                placeholder(R.drawable.rectangle_med_radius_solid_on_background)
            }
            else image.load("https://media.example/cdn/res/assets/no-person-photo.png") {
                placeholder(R.drawable.rectangle_med_radius_solid_on_background)
            }
            binding.hashtagParent.setOnClickListener {
                listener.onCharacterItemClick(bindingAdapterPosition, item, type)
            }
        }
    }

    interface OnItemInteractListener {
        fun onAnimeItemClick(position: Int, item: Anime, type: Int)
        fun onMangaItemClick(position: Int, item: Manga, type: Int)
        fun onCharacterItemClick(position: Int, item: Character, type: Int)
        fun onHashtagItemClick(position: Int, item: Hashtag, type: Int)
        fun onUserItemClick(position: Int, item: User, type: Int)
    }
}
