/*
 * Backs a RecyclerView in one of three modes chosen by the private constructor's type argument: a
 * list of hashtags, users, anime, manga or characters; a row of emoji picker header icons; or a
 * list of subtitle-setting labels. Each public constructor puts its arguments into the shared
 * source, host and items fields in a different arrangement. getItemCount, onCreateViewHolder and
 * onBindViewHolder then cast those fields back according to kind. In the item list mode every row
 * is inflated from one layout and bound according to the single item type held in
 * selectedPosition. In the other two modes a row is drawn selected when its position equals
 * selectedPosition.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.i6_2
import app.model.Anime
import app.model.CharacterProfile
import app.model.Hashtag
import app.model.Manga
import app.model.User
import app.post.dao.DispatchingFunction
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.ui.callbacks.CommonUtils
import app.emojipicker.EmojiHeaderHolder
import app.emojipicker.EmojiListModel
import app.emojipicker.EmojiPickerClickListener
import app.compat.ViewLookup
import androidx.preference.PreferenceManager
import app.util.ErrorMessages
import coil.request.ImageRequest
import app.emoji.EmojiPickerItems
import app.text.StringUtils
import app.player.SubSettingsHolder
import app.player.SubSettingsView
import coil.Coil

/**
 * The fields are untyped and mean something only together with kind, so each override casts them
 * by mode; a field holding another type makes those casts throw ClassCastException.
 */
class ItemListAdapter2 : RecyclerAdapter {
  /**
   * Holds the context in mode 0, the EmojiPickerItems in mode 1 and the label array in mode 2;
   * mode 0 reads it back through the holder's adapter to get a Context.
   */
  private val source: Any?
  private val items: Any?
  // In the item list mode this holds the item type instead of a position.
  private var selectedPosition = 0
  /**
   * Holds the ItemActionListener2 in mode 0, a LayoutInflater built from the context in mode 1 and
   * the SubSettingsView in mode 2; here it is read only when creating holders in modes 1 and 2.
   */
  private val host: Any?
  // 0: item list, 1: emoji picker header icons, 2: sub-settings list
  private val kind: Int

  private
    /**
     * Every public constructor delegates here with its own argument order, so the second and
     * fourth arguments land in source and items in whatever arrangement that mode's overrides cast
     * them back to.
     */
    constructor(
      type: Int,
      source: Any?,
      host: Any?,
      items: Any?,
      position: Int
  ) : super() {
    kind = type
    this.source = source
    this.host = host
    this.items = items
    selectedPosition = position
  }

  /**
   * Item list mode: the context becomes source and the listener becomes host, and selectedPosition
   * receives the item type that decides how every row binds, e.g. 3 binds each element as Anime.
   */
  constructor(
    context: Context?,
    selectedPosition: Int,
    items: List<Any>,
    listener: ItemActionListener2?
  ) : this(
      0, context, listener, items, selectedPosition)

  /**
   * Emoji header mode: selectedPosition starts at 0, so the first header icon is drawn selected,
   * and the picker is kept in the items field.
   */
  constructor(
    context: Context?, items: EmojiPickerItems, picker: DispatchingFunction?
  ) : this(
      1, items, LayoutInflater.from(context), picker, 0)

  /**
   * Sub-settings mode: the label array sets the row count, and selectedPosition starts at 0, so
   * the first label is marked selected.
   */
  constructor(
    listener: SubSettingsView?,
    items: Array<String?>?,
    checkedItems: FloatArray?
  ) : this(
      2, items, listener, checkedItems, 0)

  override fun getItemCount(): Int {
      return when (kind) {
          0 -> (items as List<*>).size
          1 -> ((source as EmojiPickerItems).items as List<*>).size
          else -> (source as Array<String?>).size
      }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder, position: Int
  ) {
      when (kind) {
          0 -> {
              // The smart cast exposes the holder's binding and its adapter; the context comes
              // from that adapter's source, which onCreateViewHolder sets to this adapter when it
              // builds the LinearHolder.
              holder as LinearHolder
              val list = items as List<*>
              val adapter = holder.adapter
              val context = adapter.source as Context
              val binding = holder.binding
              // One item type covers the whole list, so every element is cast to the same model
              // class and a mismatched element throws ClassCastException; a type outside 1 to 5
              // leaves the recycled row as it was.
              val itemType = selectedPosition
              when (itemType) {
                  1 -> {
                      // The text color is set on every bind rather than left to the layout, and
                      // the count is shown as plain digits via toString.
                      val hashtag = list[position] as Hashtag
                      (binding.H as TextView).text = hashtag.name
                      (binding.H as TextView).setTextColor(context.getColor(R.color.hashtag_blue))
                      (binding.G as TextView).text = hashtag.count.toString()
                      (binding.E as LinearLayout).setOnClickListener(
                          ItemClickListener(adapter, holder, hashtag, itemType, 15))
                  }

                  2 -> {
                      val user = list[position] as User
                      (binding.H as TextView).text = user.name
                      val metadataView = binding.G as TextView
                      // The handle starts as a builder seeded with '@' that
                      // CommonUtils.appendUsername extends from the user, and it is then formatted
                      // into the metadata view with an empty argument array.
                      val username = CommonUtils.appendUsername(user, StringBuilder("@"))
                      CommonUtils.setFormattedText(arrayOf<Any>(), 0, username, metadataView)
                      val photoView = binding.F as ImageView
                      val photoContext = photoView.context
                      // 36 dp is converted to pixels by the screen density and truncated, e.g.
                      // density 2.75 gives 99 px, and both sides of the existing layout params get
                      // that value.
                      val size = (36 * photoContext.resources.displayMetrics.density).toInt()
                      photoView.layoutParams.width = size
                      photoView.layoutParams.height = size
                      photoView.visibility = View.VISIBLE
                      // clipToOutline makes the drawn photo follow the view's outline shape.
                      photoView.clipToOutline = true
                      val requestManager = Glide.with(photoView.context)
                      // A stored photo file name wins and is appended to the profile-picture path;
                      // otherwise the full photoUrl is used, with an empty string when that is
                      // null too.
                      val photoUrl = if (user.photo != null) {
                          "https://media.example/cdn/users/profile_pictures/" + user.photo
                      } else {
                          user.photoUrl ?: ""
                      }
                      // Loading into the view through Glide replaces any earlier request still
                      // pending for this recycled view.
                      requestManager.load(photoUrl).into(photoView)
                      (binding.E as LinearLayout).setOnClickListener(
                          ItemClickListener(adapter, holder, user, itemType, 18))
                  }

                  3 -> {
                      val anime = list[position] as Anime
                      // The English title is shown only when the titles-language preference check
                      // against "en" passes and titleEnglish is non-empty; otherwise, including a
                      // blank English title, the main title is shown.
                      if (ErrorMessages.preferenceEquals(
                              context, R.string.preference_app_titles_language,
                              PreferenceManager.getDefaultSharedPreferences(context), "en", "en")
                          && !anime.titleEnglish.isNullOrEmpty()) {
                          (binding.H as TextView).text = anime.titleEnglish
                      } else {
                          (binding.H as TextView).text = anime.title
                      }
                      (binding.G as TextView).text = anime.year.toString()
                      val imageView = binding.F as ImageView
                      imageView.visibility = View.VISIBLE
                      imageView.clipToOutline = true
                      // A non-empty image name goes through ErrorMessages.buildUrl with the anime
                      // default-images base and a .jpg suffix, while a null or empty name loads
                      // the shared no-image asset. Both branches pass the request, the same
                      // drawable resource and the app-wide Coil loader to CommonUtils.loadImage.
                      if (!anime.image.isNullOrEmpty()) {
                          val image = anime.image
                          val imageUrl = ErrorMessages.buildUrl(
                              image, "image", "https://media.example/cdn/res/anime/images/default/", image, ".jpg")
                          val imageLoader = Coil.imageLoader(imageView.context)
                          val request = ImageRequest.Builder(imageView.context)
                          request.data(imageUrl)
                          CommonUtils.loadImage(
                              request, imageView, R.drawable.rectangle_med_radius_solid_on_background, imageLoader)
                      } else {
                          val imageLoader = Coil.imageLoader(imageView.context)
                          val request = ImageRequest.Builder(imageView.context)
                          request.data("https://media.example/cdn/res/assets/no-image.png")
                          CommonUtils.loadImage(
                              request, imageView, R.drawable.rectangle_med_radius_solid_on_background, imageLoader)
                      }
                      (binding.E as LinearLayout).setOnClickListener(
                          ItemClickListener(adapter, holder, anime, itemType, 16))
                  }

                  4 -> {
                      val manga = list[position] as Manga
                      // Same title-language rule as the anime branch, applied to the manga's own
                      // fields.
                      if (ErrorMessages.preferenceEquals(
                              context, R.string.preference_app_titles_language,
                              PreferenceManager.getDefaultSharedPreferences(context), "en", "en")
                          && !manga.titleEnglish.isNullOrEmpty()) {
                          (binding.H as TextView).text = manga.titleEnglish
                      } else {
                          (binding.H as TextView).text = manga.title
                      }
                      // A date such as "2001-04-10" splits into three parts and is shown, while
                      // "2001" or "2001-04" clears the metadata text, so a recycled view keeps no
                      // value from an earlier row.
                      val releaseDate = manga.releaseDate
                      // Only a full year-month-day date is shown
                      if (releaseDate != null && StringUtils.split(releaseDate, charArrayOf('-')).size >= 3) {
                          (binding.G as TextView).text = manga.releaseDate.toString()
                      } else {
                          (binding.G as TextView).text = ""
                      }
                      val imageView = binding.F as ImageView
                      imageView.visibility = View.VISIBLE
                      imageView.clipToOutline = true
                      // Same image choice as the anime branch, but built on the manga
                      // default-images base.
                      if (!manga.image.isNullOrEmpty()) {
                          val image = manga.image
                          val imageUrl = ErrorMessages.buildUrl(
                              image, "image", "https://media.example/cdn/res/manga/images/default/", image, ".jpg")
                          val imageLoader = Coil.imageLoader(imageView.context)
                          val request = ImageRequest.Builder(imageView.context)
                          request.data(imageUrl)
                          CommonUtils.loadImage(
                              request, imageView, R.drawable.rectangle_med_radius_solid_on_background, imageLoader)
                      } else {
                          val imageLoader = Coil.imageLoader(imageView.context)
                          val request = ImageRequest.Builder(imageView.context)
                          request.data("https://media.example/cdn/res/assets/no-image.png")
                          CommonUtils.loadImage(
                              request, imageView, R.drawable.rectangle_med_radius_solid_on_background, imageLoader)
                      }
                      (binding.E as LinearLayout).setOnClickListener(
                          ItemClickListener(adapter, holder, manga, itemType, 19))
                  }

                  5 -> {
                      // Character metadata is shown as stored, without the date filtering manga
                      // gets.
                      val character = list[position] as CharacterProfile
                      (binding.H as TextView).text = character.name
                      (binding.G as TextView).text = character.metadata
                      val imageView = binding.F as ImageView
                      imageView.visibility = View.VISIBLE
                      imageView.clipToOutline = true
                      // Same loading path as the other types, except that a missing photo falls
                      // back to the no-person asset instead of the no-image one.
                      if (!character.photo.isNullOrEmpty()) {
                          val photo = character.photo
                          val photoUrl = ErrorMessages.buildUrl(
                              photo, "photo", "https://media.example/cdn/res/characters/photos/", photo, ".jpg")
                          val imageLoader = Coil.imageLoader(imageView.context)
                          val request = ImageRequest.Builder(imageView.context)
                          request.data(photoUrl)
                          CommonUtils.loadImage(
                              request, imageView, R.drawable.rectangle_med_radius_solid_on_background, imageLoader)
                      } else {
                          val imageLoader = Coil.imageLoader(imageView.context)
                          val request = ImageRequest.Builder(imageView.context)
                          request.data("https://media.example/cdn/res/assets/no-person-photo.png")
                          CommonUtils.loadImage(
                              request, imageView, R.drawable.rectangle_med_radius_solid_on_background, imageLoader)
                      }
                      (binding.E as LinearLayout).setOnClickListener(
                          ItemClickListener(adapter, holder, character, itemType, 17))
                  }
              }
          }

          1 -> {
              val emojiPickerItems = source as EmojiPickerItems
              val headerIconHolder = holder.itemView
              // A header is selected when its position equals selectedPosition, e.g. with
              // selectedPosition 2 only the third icon is selected and shows its underline.
              val isChecked = (position == selectedPosition)
              val headerIcon = ViewLookup.requireViewById(headerIconHolder, R.id.emoji_picker_header_icon)
              val boxTrigger = headerIcon as ImageView
              // The model's type field is used directly as a drawable resource id for the icon,
              // and its header description becomes the content description.
              boxTrigger.setImageDrawable(boxTrigger.context.getDrawable(((emojiPickerItems.items as List<*>)[position] as EmojiListModel).type))
              boxTrigger.isSelected = isChecked
              boxTrigger.contentDescription = ((emojiPickerItems.items as List<*>)[position] as EmojiListModel).header.description
              // Header clicks go through EmojiPickerClickListener with this adapter, the position
              // and a third argument of 0, and sub-settings rows use the same class with 1.
              headerIconHolder.setOnClickListener(
                  EmojiPickerClickListener(
                      this, position, 0))
              if (isChecked) {
                  // Only the selected icon posts a DispatchRunnable, which runs from the view's
                  // message queue after this bind returns.
                  boxTrigger.post(DispatchRunnable(boxTrigger, 18))
              }
              val headerIconUnderline =
                  ViewLookup.requireViewById(headerIconHolder, R.id.emoji_picker_header_underline)
              // GONE frees the underline's space on unselected headers; visibility and selection
              // are reset on each bind because holders are recycled.
              headerIconUnderline.visibility = if (isChecked) View.VISIBLE else View.GONE
              headerIconUnderline.isSelected = isChecked
          }

          else -> {
              holder as SubSettingsHolder
              val indicator = holder.indicator
              val subSettingsListItem = holder.itemView
              val items = source as Array<String?>
              // The label is set only for a position inside the array; getItemCount counts the
              // same array, so bound positions stay inside it.
              if (position < items.size) {
                  holder.label.text = items[position]
              }
              // Unselected rows use INVISIBLE, which keeps the indicator's space so labels stay
              // aligned across rows.
              if (position == selectedPosition) {
                  subSettingsListItem.isSelected = true
                  indicator.visibility = View.VISIBLE
              } else {
                  subSettingsListItem.isSelected = false
                  indicator.visibility = View.INVISIBLE
              }
              subSettingsListItem.setOnClickListener(
                  EmojiPickerClickListener(
                      this, position, 1))
          }
      }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): RecyclerView.ViewHolder {
      when (kind) {
          0 -> {
              // Every item type shares the hashtag row layout, whose three required children are
              // then looked up in order.
              val view = ErrorMessages.inflate(parent, R.layout.item_view_hashtag, parent, false)
              val layout = view as LinearLayout
              // missingId always names the lookup about to run, so the exception below reports the
              // first absent child, e.g. a layout with an image but no metadata reports
              // R.id.metadata.
              var missingId = R.id.image
              val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
              if (image != null) {
                  missingId = R.id.metadata
                  val metadata = ViewBindings.findChildViewById(view, R.id.metadata) as TextView?
                  if (metadata != null) {
                      missingId = R.id.title
                      val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                      if (title != null) {
                          val binding = i6_2(layout, layout, image, metadata, title, 23)
                          return LinearHolder(this, binding)
                      }
                  }
              }
              // Reached only when a child lookup returned null, and the message gives the resource
              // entry name of that id.
              throw NullPointerException(
                  "Missing required view with ID: " + view.resources.getResourceName(missingId))
          }

          1 -> {
              // Rows inflate with the LayoutInflater made in the emoji constructor, and parent
              // supplies layout params without attaching the view.
              val layoutInflater = host as LayoutInflater
              return EmojiHeaderHolder(
                  layoutInflater.inflate(
                      R.layout.header_icon_holder, parent, false))
          }

          else -> {
              // The inflater comes from the SubSettingsView's context, and attachToRoot false
              // leaves attaching the row to RecyclerView.
              val inflater = LayoutInflater.from((host as SubSettingsView).getContext())
              val view: View = inflater.inflate(
                  R.layout.exo_styled_sub_settings_list_item, parent, false)
              return SubSettingsHolder(view)
          }
      }
  }
}
