/*
 * Routes a click to one of about thirty actions, chosen by the integer kind given at construction.
 * One listener class serves many adapters, activities and fragments, and three untyped slots carry
 * each case's context. Each branch casts owner, payload and item to the types that kind expects,
 * then does one of three things: passes the click to an adapter's listener, starts an activity
 * with a Bundle of extras, or changes host state directly. Some branches go further: they save
 * preferences, write to the clipboard, add a fragment, send a request through a viewmodel, or load
 * an interstitial or rewarded ad. Nothing is stored between clicks except the four constructor
 * values.
 */
package app.ui.callbacks

import app.ui.adapter.AlphabetAdapter
import adapters.AlphabetViewHolder
import adapters.AppTheme
import adapters.CharacterImageHolder
import adapters.CharacterInfoFragmentHolder
import adapters.CharacterInfoRenderer
import adapters.CheckViewHolder
import app.ui.adapter.Checkable
import adapters.ChecklistAdapter
import adapters.ClickableItemsAdapter
import adapters.ColorHolder
import adapters.ColorPickerHolder
import adapters.ColorPickerItem
import adapters.ColorSchemePickerAdapter
import adapters.CompanyClickHandler
import adapters.ContinueWatchingAdapter
import adapters.ContinueWatchingViewHolder
import adapters.DevicesAdapter
import adapters.DrawerAdapter
import adapters.DrawerItem
import adapters.DrawerViewHolder
import adapters.DropdownSelectHandler
import adapters.EmojiAction
import adapters.FavoritesAdapter
import app.ui.adapter.FlaggedWordsAdapter
import adapters.GridEntryViewHolder
import adapters.ItemViewHolder
import adapters.ListEntryViewHolder
import adapters.ListLoadHolder
import adapters.ListViewHolder
import adapters.ModelHolder
import adapters.NavStateHolder
import adapters.NewsAdapter
import adapters.NotificationViewHolder
import adapters.PersonRoleViewHolder
import adapters.ProfileAdapter
import adapters.ProfileHeaderHolder
import adapters.ProfileItemHolder
import adapters.QuoteViewHolder
import adapters.RedeemStarViewHolder
import adapters.RefPosition
import adapters.RelationsViewHolder
import app.ui.adapter.SelectableText
import adapters.SimpleItem
import adapters.SourceListHolder
import adapters.ThemePickerAdapter
import adapters.ThemeSampleViewHolder
import adapters.TraceExtentsElement
import adapters.TrackedFeedAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import captures.BindListener
import chat.ReactionPopupCallback
import closures.TwoValueCallback
import coil.request.ImageRequest
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.calmenex.animeista.ui.activities.VideosActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffFlaggedWordsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.ks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.unity3d.ads.UnityAds
import app.binding.CommentItemBinding
import app.binding.CreatePostBinding
import databinding.NewsCardBinding
import app.binding.SettingsScreenBinding2
import app.compose.CreatePostDialog
import dialogs.InitActivitiesKtArrow
import fragments.ActionBinding
import app.ui.callbacks3.CharacterClickCallback
import app.ui.callbacks3.HomeItemTapListener
import fragments.PersonClickCallback
import fragments.QuotesFragment
import helpers.BundleUtils
import coil.Coil
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import listeners.KeyJob
import app.model.Anime
import app.model.Article
import models.BootstrapModel
import models.CharacterEntry
import models.ChatMessage
import app.model.Comment
import app.model.Company
import app.model.DailyChallenge
import app.model.DailyGift
import app.model.Device
import models.DropdownItem
import models.KeyRef
import models.MediaItem
import app.model.Person
import app.model.Quote
import models.TopicItem
import app.model.Trending
import models.UserProfile
import app.model.Video
import app.analytics.AppHelpers
import app.runnables.ActivityCallback
import app.sync.TicketsCoroutine
import search.TenorResultCallback
import app.measurement.RepositoryLock
import app.viewmodel.DetailErrorSuspend
import app.viewmodel.FetchRequestContinuation
import app.viewmodel.ScreenLoadingRunner

/**
 * One instance is bound to one view, and its kind picks the branch of onClick that runs. owner is
 * usually the adapter or host, payload the view holder or data object, and item the bound model or
 * binding. Their meaning changes with kind, and the code never checks it. If a kind is paired with
 * the wrong objects, the casts throw ClassCastException on the first click.
 */
class ClickDispatcher(
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val item: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    /**
     * Runs only the branch matching kind. Kinds 0 to 28 have their own cases, and every other
     * value falls into the final person-role branch. The clicked view v is used only by kind 18,
     * which needs it to be non-null.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 opens a single-choice gender dialog in account settings, with the option
            // labels passed in as payload. A choice is handled by GenderSelectListener, which gets
            // the settings binding, the options and the activity.
            0 -> {
                val user = owner as UserAccountSettingsActivity
                val options = payload as Array<String>
                val view = item as SettingsScreenBinding2
                val alertDialog = MaterialAlertDialogBuilder(user)
                alertDialog.setBackground(
                    user.getDrawable(R.drawable.rectangle_large_radius_stroked_solid_on_background_surface)
                )
                val titledDialog = alertDialog.setTitle(
                    user.resources.getString(
                        R.string.select_gender
                    )
                )
                // Stored gender 1 and 2 map to the first two options, anything else to the third.
                val genderId = user.accountState?.gender.run {
                    when (this) {
                        1 -> {
                            0
                        }

                        2 -> {
                            1
                        }

                        else -> {
                            2
                        }
                    }
                }
                val selectGenderListener = GenderSelectListener(view, options, user)
                // genderId is the option shown as already checked. With no account state or no
                // gender, the else branch makes it index 2.
                titledDialog.setSingleChoiceItems(
                    options,
                    genderId,
                    selectGenderListener
                )
                titledDialog.show()
            }

            // Kind 1 passes the holder's b() value and the SelectableText to the adapter
            // listener's onLetterClick. The bare casts on the next two lines smart-cast payload
            // and item for the calls that follow.
            1 -> {
                val holder = owner as AlphabetAdapter
                (payload as AlphabetViewHolder)
                (item as SelectableText)
                val eventListener = holder.listener
                val position: Int = payload.b()
                eventListener.onLetterClick(position, item)
            }

            // Kinds 2 and 3 do the same thing, onAnimeClick with the holder's b() value. They
            // differ only in the holder type, list row or grid cell, that the favourites adapter
            // hands in.
            2 -> {
                val adapter = owner as FavoritesAdapter
                (payload as ListEntryViewHolder)
                (item as Anime)
                adapter.listener.onAnimeClick(payload.b(), item)
            }

            3 -> {
                val adapter = owner as FavoritesAdapter
                (payload as GridEntryViewHolder)
                (item as Anime)
                adapter.listener.onAnimeClick(payload.b(), item)
            }

            // Kind 4 opens PersonDetailsActivity for a Person. The Context comes from the host of
            // the adapter's CharacterClickCallback, and the result of payload.b() is not used.
            4 -> {
                val adapter = owner as ClickableItemsAdapter
                (payload as ListLoadHolder)
                (item as Person)
                val callback = adapter.clickListener as CharacterClickCallback
                payload.b()
                val context = callback.host.P()
                val count = item.id
                val name = item.name
                val profilePic = item.photo
                val featureIntent = Intent(context, PersonDetailsActivity::class.java)
                val bundle = Bundle()
                // Extras are id under person_id, name under name, and the raw photo value under
                // photo, which may be null.
                BundleUtils.putIdAndName(count, bundle, "person_id", "name", name)
                bundle.putString("photo", profilePic)
                featureIntent.putExtras(bundle)
                context.startActivity(featureIntent)
            }

            // Kind 5 switches the playing video inside VideosActivity without starting a new
            // activity. It copies the clicked Video's source and its anime data into the
            // activity's fields, refreshes the header, expands the app bar and moves the selection
            // mark. Then it may load an interstitial ad.
            5 -> {
                val parentAdapter = owner as ContinueWatchingAdapter
                val selectedViewHolder = payload as ContinueWatchingViewHolder
                val video = item as Video
                val callback = parentAdapter.listener as ActivityCallback
                val index = selectedViewHolder.b()
                val videoActivity = callback.host as VideosActivity
                // When video.anime is null, sourceInfo, titleName, titleType and titleImage all
                // become null. bindHeader then runs with those nulls.
                videoActivity.videoSource = video.source
                videoActivity.videoSourceId = video.sourceId
                videoActivity.videoTitle = video.title
                videoActivity.sourceInfo = video.anime?.id
                videoActivity.titleName = video.anime?.title
                videoActivity.titleType = video.anime?.type
                videoActivity.titleImage = video.anime?.image
                // bindHeader must run after the field assignments above so that the header shows
                // the new video and not the previous one.
                videoActivity.bindHeader()
                (videoActivity.binding.appBar as AppBarLayout).setExpanded(true, true)
                // Sets selected to true only on the pager entry whose index equals the clicked
                // holder's b() value, and to false on all others. Each index is passed to d so its
                // row can update. If pagerItems is null, nothing is re-marked.
                videoActivity.pagerItems?.let { adapter ->
                    for (position in 0 until adapter.a()) {
                        (adapter.r(position) as Video?)?.selected = position == index
                        adapter.d(position)
                    }
                }
                // Ads are considered only for a signed-out user (user null) or for the account
                // types NORMAL, CONTENT_CREATOR and FORMER_MODERATOR. Any other account type skips
                // both ad loads.
                val shouldLoadAds =
                    videoActivity.user == null || videoActivity.user?.accountType == "NORMAL" || videoActivity.user?.accountType == "CONTENT_CREATOR" || videoActivity.user?.accountType == "FORMER_MODERATOR"
                if (shouldLoadAds) {
                    // Each range defaults to 15 when adsConfig or its field is null. The AdMob
                    // draw uses 0..15, so it hits 1 with chance 1/16. Unity is tried only when
                    // that draw misses and its own 0..15 draw hits, which is 15/16 × 1/16 =
                    // 15/256. A range of 0 never hits 1. A negative range gives an empty IntRange,
                    // and random() on it throws.
                    val startCount = videoActivity.adsConfig?.videoAdmobRange ?: 15
                    val currentCount = startCount
                    val intervalValues = videoActivity.adsConfig?.videoUnityRange ?: 15
                    // An ad network is tried only when a random draw from 0..range hits 1.
                    if ((0..currentCount).random() == 1) {
                        val req = AdRequest.Builder().build()
                        ib.a_2.a(
                            videoActivity,
                            videoActivity.getString(R.string.admob_interstitial_videos),
                            req,
                            videoActivity.interstitialLoadCallback
                        )
                    } else if ((0..intervalValues).random() == 1) {
                        // Only the load is started here. What happens when the ad is ready is left
                        // to the activity's unityLoadListener, just as the AdMob branch hands off
                        // to interstitialLoadCallback.
                        UnityAds.load(
                            videoActivity.getString(R.string.unity_ads_interstitial),
                            videoActivity.unityLoadListener
                        )
                    }
                }
            }

            // Kind 6 saves the chosen theme's name under the app-theme preference key, moves the
            // selection mark to that theme, and relaunches SettingsActivity so the new theme takes
            // effect.
            6 -> {
                val adapter = owner as ThemePickerAdapter
                val viewHolder = payload as ThemeSampleViewHolder
                val theme = item as AppTheme
                val listener = adapter.listener
                val position = viewHolder.b()
                val settings = listener.host as SettingsActivity
                val prefKey = settings.getString(R.string.preference_app_theme)
                val preferenceValue = theme.name
                // apply() updates the in-memory SharedPreferences at once and writes to disk in
                // the background. The new SettingsActivity started below therefore already reads
                // the new theme name.
                val prefs = PreferenceManager.getDefaultSharedPreferences(settings)
                val editor = prefs.edit()
                editor.putString(prefKey, preferenceValue)
                editor.apply()
                val recycler = listener.recycler as RecyclerView
                val adapterRef = recycler.adapter as ThemePickerAdapter
                // Loops over the adapter currently attached to the listener's recycler, not the
                // owner argument. Only the entry at the clicked position ends up with selected set
                // to true.
                for ((idx, entry) in adapterRef.themes.withIndex()) {
                    entry.selected = idx == position
                    adapterRef.d(idx)
                }
                // Starts a fresh SettingsActivity with restart_on_finish set to true, then
                // finishes the current one. The new instance is created under the newly saved
                // theme.
                val freezeIntent = Intent(settings, SettingsActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean("restart_on_finish", true)
                freezeIntent.putExtras(bundle)
                settings.startActivity(freezeIntent)
                settings.finish()
            }

            // Kind 7 calls adapter.b(), then gives the Article and the card's thumbnail view to
            // onArticleClick. The thumbnail is passed so the listener can use the image view.
            7 -> {
                val adapter = owner as NewsAdapter
                val article = payload as Article
                val viewHolder = item as NewsCardBinding
                val feedListener = adapter.listener
                adapter.b()
                val visibilityTarget = viewHolder.thumbnail
                (feedListener).onArticleClick(article, visibilityTarget)
            }

            // Kind 8 is the same article flow as kind 7 but for TrackedFeedAdapter. Its listener
            // also receives the article and the card thumbnail.
            8 -> {
                val adapter = owner as TrackedFeedAdapter
                val article = payload as Article
                val newsBinding = item as NewsCardBinding
                val articleListener = adapter.listener
                adapter.b()
                val targetView = newsBinding.thumbnail
                articleListener.onArticleClick(article, targetView)
            }

            // Kind 9 opens ImagesViewerActivity. The adapter's TwoValueCallback supplies the
            // Context as first and a TopicItem as second.
            9 -> {
                val adapter = owner as ClickableItemsAdapter
                val holder = payload as CharacterImageHolder
                val imageName = item as String
                val callback = adapter.clickListener as TwoValueCallback
                holder.b()
                val componentRef = callback.first as Context
                val intent = Intent(componentRef, ImagesViewerActivity::class.java)
                // The bundle starts with the int 18 under topic. It then gets topic_id from the
                // TopicItem and photo_no fixed at 1.
                val bundle = UiHelpers.bundleWithInt(18, "topic")
                bundle.putInt("topic_id", (callback.second as TopicItem).topicId)
                bundle.putInt("photo_no", 1)
                intent.putExtras(bundle)
                componentRef.startActivity(intent)
            }

            // Kind 10 copies a quote to the clipboard. The BindListener carries three things: the
            // QuotesFragment as host, the CharacterEntry as payload, and a RecyclerView as item,
            // which is used only to reach resources.
            10 -> {
                val adapter = owner as ClickableItemsAdapter
                val holder = payload as QuoteViewHolder
                val quote = item as Quote
                val listener = adapter.clickListener as BindListener
                holder.b()
                val fragment = listener.host as QuotesFragment
                val clipboardManager = fragment.P().getSystemService("clipboard") as ClipboardManager
                val profile = listener.payload as CharacterEntry
                val title = profile.character.name
                val characterName = listener.item as RecyclerView
                // The clip label is the character name, a space, then the localized quote string.
                // The clip text is the quote in double quotes, a period, a space and the name. For
                // example, quote text Hello and name Ann give the text "Hello". Ann
                val clipboard = ClipData.newPlainText(
                    title + " " + characterName.resources.getString(
                        R.string.quote
                    ),
                    "\"${quote.text}\". ${profile.character.name}"
                )
                clipboardManager.setPrimaryClip(clipboard)
                // A duration of 0 is Toast.LENGTH_SHORT. Its Context comes from fragment.Q(),
                // while the message string is read through the RecyclerView's resources.
                Toast.makeText(
                    fragment.Q(),
                    characterName.resources.getString(R.string.copied_to_clipboard),
                    0
                ).show()
            }

            // Kinds 11 and 12 both report the holder's b() value and the UserProfile to
            // onProfileClick. They differ only in whether the click came from the header holder or
            // an item holder.
            11 -> {
                val adapter = owner as ProfileAdapter
                val holder = payload as ProfileHeaderHolder
                val item = item as UserProfile
                val listener = adapter.listener
                val itemPosition = holder.b()
                listener.onProfileClick(itemPosition, item)
            }

            12 -> {
                val adapter = owner as ProfileAdapter
                val holder = payload as ProfileItemHolder
                val item = item as UserProfile
                val listener = adapter.listener
                val itemPosition = holder.b()
                listener.onProfileClick(itemPosition, item)
            }

            // Kind 13 passes the holder's b() value and the Checkable to the checklist listener's
            // onItemChecked.
            13 -> {
                val adapter = owner as ChecklistAdapter
                val holder = payload as SimpleItem
                val item = item as Checkable
                adapter.listener.onItemChecked(holder.b(), item)
            }

            // Kind 14 selects a text colour in the create-post dialog. The listener pair holds the
            // CreatePostBinding as first and the CreatePostDialog as second.
            14 -> {
                val adapter = owner as ColorSchemePickerAdapter
                val holder = payload as ColorPickerHolder
                val colorPickerItem = item as ColorPickerItem
                val listener = adapter.listener
                val position = holder.b()
                val createPostDialog = listener.second as CreatePostDialog
                val colorHex = colorPickerItem.color
                val editBinding = listener.first as CreatePostBinding
                val genericHelper = editBinding.colorsList
                val selectorBinding = editBinding.postText
                val instance = genericHelper.adapter as ColorSchemePickerAdapter
                // The loop runs over the adapter attached to colorsList, and only the clicked
                // index stays marked selected. Each index is passed to d.
                for ((index, picker) in instance.items.withIndex()) {
                    picker.selected = index == position
                    instance.d(index)
                }
                // The dialog's textColor is stored before the post text is restyled, so
                // updatePreview below sees the new value.
                createPostDialog.textColor = colorHex
                // An empty colour string resets the post text to the TextNormal style instead of
                // calling Color.parseColor. parseColor throws IllegalArgumentException for strings
                // it cannot read, so any non-empty value must be a colour string it accepts.
                if (colorHex == "") {
                    selectorBinding.setTextAppearance(R.style.TextNormal)
                } else {
                    selectorBinding.setTextColor(Color.parseColor(colorHex))
                }
                // Runs last so the preview reflects both the stored textColor and the restyled
                // text field.
                createPostDialog.updatePreview()
            }

            // Kind 15 loads a comment's attachment into the clicked ImageView with Coil, with a
            // rounded-rectangle drawable passed to loadImage. It then shows the comment's media
            // container.
            15 -> {
                val image = owner as ImageView
                val comment = payload as Comment
                val binding = item as CommentItemBinding
                val imageUrl = comment.attachmentUrl
                val imageLoader = Coil.imageLoader(image.context)
                val builder = ImageRequest.Builder(image.context)
                builder.data(imageUrl)
                UiHelpers.loadImage(
                    builder,
                    image,
                    R.drawable.rectangle_med_radius_solid_on_background,
                    imageLoader
                )
                // 0 is View.VISIBLE. The container is made visible at once, while the image
                // request is still loading.
                binding.mediaContainer.visibility = 0
            }

            // Kinds 16 and 17 both call onCompanyClick with the holder's b() value and the
            // Company. Only the holder type, renderer or relations row, is different.
            16 -> {
                val adapter = owner as CharacterInfoFragmentHolder
                val holder = payload as CharacterInfoRenderer
                val item = item as Company
                val listener = adapter.listener
                val itemPosition = holder.b()
                listener.onCompanyClick(itemPosition, item)
            }

            17 -> {
                val flow = owner as CharacterInfoFragmentHolder
                val holder = payload as RelationsViewHolder
                val item = item as Company
                val listener = flow.listener
                val holderPosition = holder.b()
                listener.onCompanyClick(holderPosition, item)
            }

            // Kind 18 opens a company through CompanyClickHandler.open, passing the clicked view.
            18 -> {
                val adapter = owner as ClickableItemsAdapter
                val viewHolder = payload as TraceExtentsElement
                val element = item as Company
                val listener = adapter.clickListener as CompanyClickHandler
                viewHolder.b()
                // The !! makes a null v throw NullPointerException. This branch relies on the
                // framework passing the clicked view.
                val clickView = v!!
                listener.open(element, clickView)
            }

            // Kind 19 shows a user's profile picture in a circle-cropped image-viewer fragment on
            // top of the current screen.
            19 -> {
                val nv = owner as NavStateHolder
                val nsh = payload as RefPosition
                val ref = item as KeyRef
                val ctx = nv.listener as KeyJob
                nsh.b()
                val photo = ref.photo
                // A non-empty photo file name is added to the fixed profile-picture URL prefix. A
                // null or empty photo falls back to avatarUrl. For example, photo a.jpg gives the
                // prefix followed by a.jpg.
                val nextNav = if (photo != null && photo.isNotEmpty()) {
                    "https://media.example/cdn/users/profile_pictures/$photo"
                } else {
                    ref.avatarUrl
                }
                // When both sources are missing or empty, the branch returns before any fragment
                // is created.
                if (nextNav.isNullOrEmpty()) return
                val setter = ctx.host as ActionBinding
                val key = ref.userId
                val host = setter.l()
                val sub = setter.imageViewer
                // A new viewer is added only when no viewer is stored, or when the stored one's
                // v() returns false. This stops a repeated tap from stacking a second viewer on
                // top of the first.
                if (sub == null || !sub.v()) {
                    val act = InitActivitiesKtArrow()
                    val bundle = BundleUtils.createBundle(14, key, "topic", "topic_id")
                    bundle.putString("default_image_url", nextNav)
                    bundle.putBoolean("circle_crop", true)
                    act.T(bundle)
                    setter.imageViewer = act
                    // The fragment is added into R.id.parent with the fragment-open transition and
                    // put on the back stack. Back then removes the viewer. The new instance is
                    // saved in imageViewer before the transaction.
                    val tx = host.beginTransaction()
                    tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    val sub2 = setter.imageViewer
                    tx.add(R.id.parent, sub2!!)
                    tx.addToBackStack(null)
                    tx.commit()
                }
            }

            20 -> {
                val adapter = owner as ClickableItemsAdapter
                val holder = payload as CheckViewHolder
                val item = item as DailyChallenge
                val host = adapter.clickListener as RepositoryLock
                holder.b()
            }

            // Kind 21 starts redeeming a daily gift in MyStarsActivity. It sets the gift's item
            // state to 2 and records the gift and the holder's b() value on the activity. Then it
            // may load a rewarded ad.
            21 -> {
                val adapter = owner as ClickableItemsAdapter
                val view = payload as RedeemStarViewHolder
                val fragment = item as DailyGift
                val type = adapter.clickListener as ActivityCallback
                val position = view.b()
                val fragmentRef = type.host as MyStarsActivity
                val adapterRef = fragmentRef.giftsAdapter as ClickableItemsAdapter
                // The position used here comes from view.b(), and the same value is stored as
                // pendingRedeemId.
                adapterRef.updateItemState(position, 2)
                fragmentRef.redeemAdapter = fragment
                fragmentRef.pendingRedeemId = position
                // Both ranges default to 1, so a 0..1 draw hits 1 half the time. With defaults,
                // AdMob is tried with chance 1/2, and Unity with chance 1/2 × 1/2 = 1/4. In the
                // remaining quarter of clicks, neither ad is loaded.
                val freezeCount = fragmentRef.adsConfig?.redeemAdmobRange ?: 1
                val duration = fragmentRef.adsConfig?.redeemUnityRange ?: 1
                if ((0..freezeCount).random() == 1) {
                    val req = AdRequest.Builder().build()
                    ks.a(
                        fragmentRef,
                        fragmentRef.getString(R.string.admob_rewarded_redeem),
                        req,
                        fragmentRef.rewardedLoadCallback
                    )
                } else if ((0..duration).random() == 1) {
                    UnityAds.load(
                        fragmentRef.getString(R.string.unity_ads_rewarded), fragmentRef.unityLoadListener
                    )
                }
            }

            // Kind 22 reaches StaffUsersPanelActivity through two listener hops: the KeyJob host
            // is a DevicesAdapter, and that adapter's ActivityCallback host is the activity. The
            // branch then sets the activity's selectedIndex to 3 and writes the device id into the
            // search field.
            22 -> {
                val adapter = owner as ClickableItemsAdapter
                val itemHolder = payload as SourceListHolder
                val item = item as Device
                val callback = adapter.clickListener as KeyJob
                itemHolder.b()
                val panelCallback = (callback.host as DevicesAdapter).listener as ActivityCallback
                val activity = panelCallback.host as StaffUsersPanelActivity
                activity.selectedIndex = 3
                val binding = activity.usersBinding
                val editText = binding.searchInput as TextInputEditText
                editText.setText(item.deviceId)
                val binding1 = activity.usersBinding
                val text: EditText = binding1.searchInput as TextInputEditText
                // Places the cursor at the end of the inserted id. A null deviceId gives position
                // 0.
                text.setSelection(
                    item.deviceId?.length ?: 0
                )
            }

            23 -> {
                val adapter = owner as DrawerAdapter
                val holder = payload as DrawerViewHolder
                val item = item as DrawerItem
                adapter.listener.onDrawerItemClick(holder.b(), item)
            }

            // Kind 24 sends an emoji reaction to a chat message through the ChatActivity's
            // viewModel. It then closes the reaction popup.
            24 -> {
                val adapter = owner as ClickableItemsAdapter
                val holder = payload as ListViewHolder
                val item = item as EmojiAction
                val callback = adapter.clickListener as ReactionPopupCallback
                holder.b()
                val activity = callback.host as ChatActivity
                val viewModel = activity.viewModel
                // userId falls back to 0 when there is no user. The token falls back first to
                // fallbackToken and then to an empty string, so the call always gets non-null
                // values.
                val userId = activity.user?.userId ?: 0
                val messageId = (callback.message as ChatMessage).messageId
                val emoji = item.emoji
                val token = activity.user?.token ?: activity.user?.fallbackToken ?: ""
                viewModel.sendReaction(userId, messageId, emoji, token)
                (callback.popup as PopupWindow).dismiss()
            }

            // Kind 25 gives the chosen DropdownItem to the handler's onSelect. The holder's b()
            // result is not passed on.
            25 -> {
                val adapter = owner as ClickableItemsAdapter
                val holder = payload as ColorHolder
                val item = item as DropdownItem
                val handler = adapter.clickListener as DropdownSelectHandler
                holder.b()
                handler.onSelect(item)
            }

            // Kind 26 removes a flagged word from the staff list, then sends a request for that
            // word through the activity's viewModel.
            26 -> {
                val adapter = owner as FlaggedWordsAdapter
                val position = payload as ModelHolder
                val model = item as BootstrapModel
                // The word is removed from flaggedWords and f is called with the same index before
                // the request is built. The row disappears from the list whether or not the
                // request later succeeds.
                adapter.flaggedWords.removeAt(position.b())
                adapter.f(position.b())
                val itemHost = adapter.listener
                position.b()
                val manager = itemHost.host as StaffFlaggedWordsActivity
                val eventsView = manager.viewModel
                val itemId = manager.user?.userId ?: 0
                val userName = model.word ?: ""
                val fragmentDetailName = manager.user?.token ?: manager.user?.fallbackToken ?: ""
                val contactsFragment = eventsView.repository
                // The request carries the staff user's id (default 0), the removed word (default
                // empty), and a token that uses the same fallback chain as in kind 24.
                val context = TicketsCoroutine(
                    contactsFragment,
                    itemId,
                    userName,
                    fragmentDetailName,
                    null,
                    0
                )
                // flowOn moves the flow built by m1.t_2 onto the repository's dispatcher. The
                // following steps pass it through ul helpers together with
                // FetchRequestContinuation, ScreenLoadingRunner and DetailErrorSuspend, all bound
                // to the same viewmodel.
                val flow = m1.t_2(context).flowOn(contactsFragment.dispatcher)
                val refresh = FetchRequestContinuation(eventsView, null, 10)
                val errorCallback = ul.f1_2.t(refresh, flow)
                val onDismiss = ScreenLoadingRunner(eventsView, null, 10)
                val combined = ul.s_2(onDismiss, errorCallback)
                val awaiting = DetailErrorSuspend(eventsView, null, 3)
                val finalFlow = ul.s_2(combined, awaiting)
                // launchIn starts collection in viewModelScope, so it is cancelled when that
                // viewmodel is cleared. The click handler itself returns straight away.
                val scope = eventsView.viewModelScope
                finalFlow.launchIn(scope)
            }

            // Kind 27 returns the chosen GIF to the activity that started SearchTenorActivity,
            // then records the share through the activity's viewmodel.
            27 -> {
                val adapter = owner as ContinueWatchingAdapter
                val holder = payload as ItemViewHolder
                val item = item as MediaItem
                val callback = adapter.listener as TenorResultCallback
                holder.b()
                val callBack = callback.host as SearchTenorActivity
                val resultIntent = Intent()
                resultIntent.putExtra("gif_url", item.media.gif.url)
                resultIntent.putExtra("gif_preview_url", item.media.tinyGif.url)
                // Width and height are dims[0] and dims[1] stored as Long extras. A dims array
                // with fewer than two entries throws ArrayIndexOutOfBoundsException before any
                // result is set.
                resultIntent.putExtra("width", item.media.gif.dims[0].toLong())
                resultIntent.putExtra("height", item.media.gif.dims[1].toLong())
                resultIntent.putExtra("size", item.media.gif.size)
                // -1 is Activity.RESULT_OK. finish() only schedules closing, so the registerShare
                // call below still runs.
                callBack.setResult(-1, resultIntent)
                callBack.finish()
                val vm = callBack.tenorViewModel
                vm.registerShare(item.id, item.media.gif.url, item.media.nanoGif.url, item.media.tinyGif.url)
            }

            // Kind 28 opens the screen for a trending entry. The screen is chosen by
            // item.target.type, and targetId is used as the id.
            28 -> {
                val adapter = owner as ClickableItemsAdapter
                val holder = payload as NotificationViewHolder
                val item = item as Trending
                val callback = adapter.clickListener as HomeItemTapListener
                holder.b()
                val listenerHost = callback.fragment
                // Types 1, 2 and 4 go to AppHelpers with the context from Q(). Type 3 opens a user
                // profile from item.data. Types 5 and 6 start the person and company screens with
                // no name or image. Type 9 opens a post. Any other type does nothing.
                when (item.target.type) {
                    1 -> AppHelpers.openAnimeDetails(listenerHost.Q(), item.target.targetId, null, 112)
                    2 -> AppHelpers.openMangaDetails(listenerHost.Q(), item.target.targetId, null, 112)
                    // Type 3 ignores targetId. Only item.data and the context from P() are passed
                    // to openUserProfile.
                    3 -> AppHelpers.openUserProfile(null, listenerHost.P(), null, item.data)
                    4 -> AppHelpers.openCharacterDetails(listenerHost.Q(), item.target.targetId, null, 48)
                    5 -> {
                        val characterFragment = listenerHost.P()
                        val parent = item.target.targetId
                        val callBack = Intent(
                            characterFragment, PersonDetailsActivity::class.java
                        )
                        val img = Bundle()
                        BundleUtils.putIdAndName(parent, img, "person_id", "name", null)
                        img.putString("photo", null)
                        callBack.putExtras(img)
                        characterFragment.startActivity(callBack)
                    }

                    6 -> {
                        val vh = listenerHost.P()
                        val dlg = item.target.targetId
                        val intent = Intent(
                            vh, CompanyDetailsActivity::class.java
                        )
                        val args = Bundle()
                        BundleUtils.putIdAndName(dlg, args, "company_id", "name", null)
                        args.putString("logo", null)
                        intent.putExtras(args)
                        vh.startActivity(intent)
                    }

                    // For type 9, the post id is sent as a String, with post_load_type 11. The
                    // fragment starts the activity itself, with null options.
                    9 -> {
                        val requestCode = Intent(
                            listenerHost.Q(), PostDetailsActivity::class.java
                        )
                        val dateText = Bundle()
                        dateText.putString("post_id", item.target.targetId.toString())
                        dateText.putInt("post_load_type", 11)
                        requestCode.putExtras(dateText)
                        listenerHost.startActivity(requestCode, null)
                    }
                }
            }

            else -> {
                // Every kind outside 0 to 28 is handled here. Like kind 4, it opens
                // PersonDetailsActivity for a Person, but the Context comes from the fragment of a
                // PersonClickCallback and not from a CharacterClickCallback host.
                val adapter = owner as ClickableItemsAdapter
                (payload as PersonRoleViewHolder)
                (item as Person)
                val callback = adapter.clickListener as PersonClickCallback
                payload.b()
                val context = callback.fragment.P()
                val count = item.id
                val name = item.name
                val profilePic = item.photo
                val featureIntent = Intent(context, PersonDetailsActivity::class.java)
                val newBundle = Bundle()
                BundleUtils.putIdAndName(count, newBundle, "person_id", "name", name)
                newBundle.putString("photo", profilePic)
                featureIntent.putExtras(newBundle)
                context.startActivity(featureIntent)
            }
        }
    }
}
