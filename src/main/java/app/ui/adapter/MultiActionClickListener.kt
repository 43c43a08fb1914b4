/*
 * Routes clicks from many list rows to the right action through one View.OnClickListener whose
 * integer type picks a branch of a single when. Each instance holds three untyped slots, owner,
 * holder and item, that the chosen branch casts to concrete types. Usually these are an adapter,
 * its RecyclerView.ViewHolder and the bound row model, but some branches put a model, binding or
 * list in other slots. Most branches either forward the row model to the adapter's listener or act
 * directly: starting an activity, moving a selection, playing a voice note, filtering related
 * entries or showing a dialog. All four values are fixed at construction, so whoever builds an
 * instance must pair each type with objects that match that branch's casts.
 */
package app.ui.adapter

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffAccMarkedDeletionActivity
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView
import com.google.android.material.button.MaterialButton
import app.binding.DetailScreenBinding
import app.binding.DetailViewBinding
import databinding.MembershipBinding
import databinding.RelatedPageBinding
import databinding.RelatedSectionBinding
import databinding.TermsBinding
import dialogs.UnlockStickersPackDialog
import events.EventDispatcher_Flow
import fragments.OptionClickHandler
import fragments.SerializationsFragment
import fragments.UsersFragment
import handlers.MarkedAccountClickHandler
import handlers.UserListClickHandler
import kotlin.jvm.internal.Ref
import media.SingleFragment
import app.model.Anime
import app.model.CharacterProfile
import models.ChatViewModelItem
import app.model.GifsHistory
import app.model.Hashtag
import app.model.Manga
import models.MarkedDeletionAccount
import app.model.Message
import app.model.Person
import app.model.PhotoUri
import app.model.Related
import app.model.SearchHistory
import app.model.Serialization
import app.model.Stickers
import app.model.UserDetails
import models.UserProfile
import picker.GifPickHandler
import screens.MyListFragment
import screens.OptionsBottomSheet
import search.SearchBinding
import settings.MembershipFragment
import viewmodels.OptionsViewModel
import java.util.ArrayList

/**
 * The meaning of owner, holder and item depends entirely on type. A slot of the wrong runtime type
 * fails with ClassCastException only when the click arrives, not when the listener is built.
 */
class MultiActionClickListener(
    @JvmField val owner: Any?,
    @JvmField val holder: Any?,
    @JvmField val item: Any?,
    @JvmField val type: Int
) : View.OnClickListener {

    /**
     * Lets ItemListAdapter2 build a listener with a typed adapter and holder. The fourth argument
     * is dropped and only type is forwarded to the primary constructor.
     */
    constructor(
        owner: ItemListAdapter2,
        holder: ItemListViewHolder,
        item: Any?,
        ignored: Int,
        type: Int
    ) : this(owner, holder, item, type)

    /**
     * Each call reads the holder's bindingAdapterPosition at click time, so the position reflects
     * the row's current place in the adapter, not where it was bound.
     */
    override fun onClick(v: View?) {
        // Values 0 to 28 each have a branch. Every other value, including negatives, falls through
        // to the sticker-pack branch at the end.
        when (type) {
            0 -> {
                val adapter = owner as MangaListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val manga = item as Manga
                // Branches 0 and 1 run the same code: the row position and the Manga are handed to
                // the adapter's listener.
                adapter.listener.onNoopEvent(viewHolder.bindingAdapterPosition, manga)
            }
            1 -> {
                val adapter = owner as MangaListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val manga = item as Manga
                adapter.listener.onNoopEvent(viewHolder.bindingAdapterPosition, manga)
            }
            2 -> {
                val adapter = owner as MembershipListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val plan = item as ChatViewModelItem
                val handler = adapter.listener
                val position = viewHolder.bindingAdapterPosition
                // The chosen plan id is stored on the fragment before any list changes, because
                // the confirm-button check at the end compares against this field.
                val fragment = handler.fragment as MembershipFragment
                fragment.selectedPlanId = plan.planId
                val listAdapter = ((handler.binding as MembershipBinding).plansRecyclerView as RecyclerView)
                    .adapter as MembershipListAdapter
                val plans = listAdapter.items
                // Only one plan is selected at a time: clear the previous one first.
                val selectedIndex = plans.indexOfFirst { (it as ChatViewModelItem).isSelected }
                if (selectedIndex != -1) {
                    (plans[selectedIndex] as ChatViewModelItem).isSelected = false
                    listAdapter.d(selectedIndex)
                }
                (plans[position] as ChatViewModelItem).isSelected = true
                listAdapter.d(position)
                val binding = fragment.binding!!
                val confirmButton: View = binding.confirmButton as MaterialButton
                val currentUser: UserProfile? = fragment.currentUser
                // Confirm is enabled only when the picked plan differs from the user's current
                // membership. For example, if membership() returns 3, tapping plan 3 disables it
                // and tapping plan 5 enables it. With no current user the right side is null, so
                // any non-null plan id enables the button.
                confirmButton.isEnabled = fragment.selectedPlanId != currentUser?.membership()
            }
            3 -> {
                val adapter = owner as UserProfileItem
                val viewHolder = holder as RecyclerView.ViewHolder
                val details = item as UserDetails
                val handler = adapter.listener as UserListClickHandler
                viewHolder.bindingAdapterPosition
                val context = (handler.fragment as UsersFragment).requireContext()
                // A details entry without a user yields user id 0 and a null username, and the
                // profile screen is still started with those values.
                val userId = details.user()?.userId() ?: 0
                val username = details.user()?.username()
                val intent = Intent(context, UserProfileActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("user_id", userId)
                bundle.putString("username", username)
                intent.putExtras(bundle)
                // The same bundle goes both into the intent's extras and into the second argument,
                // which Context.startActivity treats as launch options.
                context.startActivity(intent, bundle)
            }
            4 -> {
                val adapter = owner as MessageAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val message = item as Message
                val listener = adapter.listener
                viewHolder.bindingAdapterPosition
                // Branches 4 and 6 run the same code: the tapped Message is passed to the
                // adapter's listener without its position.
                listener.onMessageClick(message)
            }
            5 -> {
                val adapter = owner as MessageAdapter
                // Here the slots are used differently: holder carries the Message and item carries
                // the row's DetailViewBinding.
                val message = holder as Message
                val binding = item as DetailViewBinding
                // The adapter's playingMessageId decides the path. A matching id works on the
                // adapter's existing player, and any other id starts playback of this message. If
                // the id matches but player is null, the tap does nothing.
                if (adapter.playingMessageId == message.messageId()) {
                    // Tapping the voice note that is already loaded toggles play/pause.
                    val player = adapter.player
                    if (player != null) {
                        player.A0(!player.k0())
                    }
                } else {
                    // A missing duration is passed as 0.
                    val duration = message.voiceNoteDuration() ?: 0
                    val playButton: ImageView = binding.playButton
                    val durationText = binding.durationText as TextView
                    val waveView = binding.waveView as AudioWaveView
                    // The row's play button, duration text and wave view go to
                    // prepareVoiceNoteViews first, and the same views are then passed to
                    // playVoiceNote.
                    MessageAdapter.prepareVoiceNoteViews(duration, playButton, durationText, waveView, adapter)
                    val fileName = message.voiceNoteFile()
                    // The URL is a fixed prefix plus the file name. A null file name leaves just
                    // the prefix.
                    val url = "https://media.example/cdn/chat/messages/voice_notes/" + (fileName ?: "")
                    MessageAdapter.playVoiceNote(
                        adapter, url, message.voiceNoteDuration() ?: 0, message.messageId(),
                        binding.playButton, waveView, durationText
                    )
                }
            }
            6 -> {
                val adapter = owner as MessageAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val message = item as Message
                val listener = adapter.listener
                viewHolder.bindingAdapterPosition
                listener.onMessageClick(message)
            }
            7 -> {
                val adapter = owner as MessageAdapter
                // Same flow as branch 5, but item is a DetailScreenBinding, whose views need no
                // casts.
                val message = holder as Message
                val binding = item as DetailScreenBinding
                if (adapter.playingMessageId == message.messageId()) {
                    // Tapping the voice note that is already loaded toggles play/pause.
                    val player = adapter.player
                    if (player != null) {
                        player.A0(!player.k0())
                    }
                } else {
                    val duration = message.voiceNoteDuration() ?: 0
                    val playButton: ImageView = binding.playButton
                    val durationText: TextView = binding.durationText
                    val waveView: AudioWaveView = binding.waveView
                    MessageAdapter.prepareVoiceNoteViews(duration, playButton, durationText, waveView, adapter)
                    val fileName = message.voiceNoteFile()
                    val url = "https://media.example/cdn/chat/messages/voice_notes/" + (fileName ?: "")
                    MessageAdapter.playVoiceNote(
                        adapter, url, message.voiceNoteDuration() ?: 0, message.messageId(),
                        binding.playButton, waveView, durationText
                    )
                }
            }
            8 -> {
                val adapter = owner as ChatActivityRef
                val viewHolder = holder as RecyclerView.ViewHolder
                val account = item as MarkedDeletionAccount
                val handler = adapter.listener as MarkedAccountClickHandler
                viewHolder.bindingAdapterPosition
                // Same profile launch as branch 3, started from the staff activity that owns the
                // handler. Here user() is called without a null check.
                val context: Context = handler.activity as StaffAccMarkedDeletionActivity
                val userId = account.user().userId()
                val username = account.user().username()
                val intent = Intent(context, UserProfileActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("user_id", userId)
                bundle.putString("username", username)
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }
            9 -> {
                val adapter = owner as MyListTypesAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val listType = item as NameRow
                val handler = adapter.listener
                val position = viewHolder.bindingAdapterPosition
                val fragment = handler.first as MyListFragment
                // The list type is stored before refreshList so the refresh reads the newly tapped
                // type. The tab strip is updated afterwards.
                fragment.selectedListType = listType.type
                fragment.refreshList()
                ((handler.second as RecyclerView).adapter as MyListTypesAdapter).setSelectedPosition(position)
            }
            10 -> {
                val adapter = owner as PersonAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val person = item as Person
                // Branches 10 and 11 run the same code, passing position and Person to the
                // adapter's listener.
                adapter.listener.onPersonClick(viewHolder.bindingAdapterPosition, person)
            }
            11 -> {
                val adapter = owner as PersonAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val person = item as Person
                adapter.listener.onPersonClick(viewHolder.bindingAdapterPosition, person)
            }
            12 -> {
                val adapter = owner as ImageListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val photo = item as PhotoUri
                // Branches 12 and 13 only cast their slots and take no further action, so a wrong
                // slot type still fails here with ClassCastException.
                val listener = adapter.listener as EventDispatcher_Flow
                viewHolder.bindingAdapterPosition
            }
            13 -> {
                val adapter = owner as ImageListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val uri = item as Uri
                val listener = adapter.listener as SingleFragment
                viewHolder.bindingAdapterPosition
            }
            14 -> {
                // In this branch owner is the backing list, and item is the RecyclerAdapter that
                // shows it.
                val list = owner as MutableList<*>
                val viewHolder = holder as RecyclerView.ViewHolder
                val adapter = item as RecyclerAdapter
                // The row is removed from the list by its current adapter position, and that
                // position is read again for the adapter call.
                list.removeAt(viewHolder.bindingAdapterPosition)
                adapter.f(viewHolder.bindingAdapterPosition)
            }
            15 -> {
                val adapter = owner as ItemListAdapter2
                val viewHolder = holder as RecyclerView.ViewHolder
                val hashtag = item as Hashtag
                // Branches 15 to 19 share one shape. The adapter's listener must be an
                // ItemListListener, and each forwards its model type to the matching callback.
                val listener = adapter.listener as ItemListListener
                viewHolder.bindingAdapterPosition
                listener.onHashtagClick(hashtag)
            }
            16 -> {
                val adapter = owner as ItemListAdapter2
                val viewHolder = holder as RecyclerView.ViewHolder
                val anime = item as Anime
                val listener = adapter.listener as ItemListListener
                viewHolder.bindingAdapterPosition
                listener.onAnimeClick(anime)
            }
            17 -> {
                val adapter = owner as ItemListAdapter2
                val viewHolder = holder as RecyclerView.ViewHolder
                val character = item as CharacterProfile
                val listener = adapter.listener as ItemListListener
                viewHolder.bindingAdapterPosition
                listener.onCharacterClick(character)
            }
            18 -> {
                val adapter = owner as ItemListAdapter2
                val viewHolder = holder as RecyclerView.ViewHolder
                val user = item as UserProfile
                val listener = adapter.listener as ItemListListener
                viewHolder.bindingAdapterPosition
                listener.onUserClick(user)
            }
            19 -> {
                val adapter = owner as ItemListAdapter2
                val viewHolder = holder as RecyclerView.ViewHolder
                val manga = item as Manga
                val listener = adapter.listener as ItemListListener
                viewHolder.bindingAdapterPosition
                listener.onMangaClick(manga)
            }
            20 -> {
                val adapter = owner as RatingStarAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val rating = item as RatingSelect
                // The tapped position and the RatingSelect are passed to the adapter's listener.
                adapter.listener.onRatingSelected(viewHolder.bindingAdapterPosition, rating)
            }
            21 -> {
                val adapter = owner as SharedListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val gif = item as GifsHistory
                val handler = adapter.listener as GifPickHandler
                viewHolder.bindingAdapterPosition
                val activity = handler.activity as SearchTenorActivity
                val viewModel = activity.viewModel
                val id = gif.id()
                // Null url and preview are stored as empty strings in history. The result intent
                // below receives the raw values, which may be null.
                val url = gif.url() ?: ""
                val previewUrl = gif.previewUrl() ?: ""
                val title = gif.title()
                // The pick is saved to the view model's history before the activity returns its
                // result.
                viewModel.saveToHistory(id, url, previewUrl, title ?: "")
                val intent = Intent()
                intent.putExtra("gif_url", gif.url())
                intent.putExtra("gif_preview_url", gif.previewUrl())
                // -1 is Activity.RESULT_OK. The caller receives gif_url and gif_preview_url, then
                // this activity finishes.
                activity.setResult(-1, intent)
                activity.finish()
            }
            22 -> {
                val adapter = owner as SearchHistoryAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val entry = item as SearchHistory
                val callback = adapter.listener
                viewHolder.bindingAdapterPosition
                val binding = callback.target as SearchBinding
                val recentSearchesDialog: View = binding.recentSearchesDialog as LinearLayout
                // Choosing a past search closes the recent-searches panel and fills the search box
                // with that query.
                recentSearchesDialog.visibility = View.GONE
                val searchInput = binding.searchInput as EditText
                searchInput.setText(entry.query())
                // Puts the cursor after the last character. For a six-character query,
                // setSelection(6) places it at the end.
                searchInput.setSelection(searchInput.length())
            }
            23 -> {
                val adapter = owner as RelatedAnimeListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val related = item as Related
                val listener = adapter.listener
                viewHolder.bindingAdapterPosition
                // The tapped Related entry is passed to the adapter's listener.
                listener.onRelatedClick(related)
            }
            24 -> {
                val adapter = owner as SharedListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val character = item as CharacterProfile
                val listener = adapter.listener as CharacterClickListener
                viewHolder.bindingAdapterPosition
                // The tapped character goes to the adapter's listener, which must be a
                // CharacterClickListener.
                listener.onCharacterClick(character)
            }
            25 -> {
                val adapter = owner as RelatedTypesHorizontalTabsListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val tab = item as RelatedType
                val selection = adapter.listener
                val position = viewHolder.bindingAdapterPosition
                // The two variants run the same filtering and differ only in the screen binding
                // whose list receives the result: RelatedSectionBinding for variant 0 and
                // RelatedPageBinding otherwise.
                when (selection.variant) {
                    0 -> {
                        val typeId = tab.id
                        ((selection.tabsRecyclerView as RecyclerView).adapter as RelatedTypesHorizontalTabsListAdapter)
                            .selectTab(position, tab)
                        // relatedItems is a shared mutable holder. Each tap replaces its element
                        // with a fresh list, so anything else holding the same ref sees the latest
                        // filtered list rather than an appended one.
                        val relatedRef = selection.relatedItems as Ref.ObjectRef<Any?>
                        relatedRef.element = ArrayList<Any?>()
                        val primary = selection.primaryRelations as List<*>?
                        if (primary != null) {
                            // Only entries whose relationTypeId equals the tab id are kept.
                            // Primary matches are added before secondary ones. For example, with
                            // primary types [1, 2, 1], secondary types [2, 1] and tab id 1, the
                            // result is the two primary type-1 entries followed by the one
                            // secondary entry.
                            val matching = primary.filter { (it as Related).relationTypeId() == typeId }
                            for (entry in matching) {
                                // Each match is added as a new Related built from the same eight
                                // fields, not as the original object.
                                val related = entry as Related
                                (relatedRef.element as ArrayList<Any?>).add(
                                    Related(
                                        related.id(), related.title(), related.coverUrl(), related.mediaType(),
                                        related.score(), related.status(), related.relationTypeId(), related.relationName()
                                    )
                                )
                            }
                        }
                        // A null primary or secondary list is skipped, so the result may hold only
                        // one source's matches or be empty.
                        val secondary = selection.secondaryRelations as List<*>?
                        if (secondary != null) {
                            val matching = secondary.filter { (it as Related).relationTypeId() == typeId }
                            for (entry in matching) {
                                val related = entry as Related
                                (relatedRef.element as ArrayList<Any?>).add(
                                    Related(
                                        related.id(), related.title(), related.coverUrl(), related.mediaType(),
                                        related.score(), related.status(), related.relationTypeId(), related.relationName()
                                    )
                                )
                            }
                        }
                        ((selection.binding as RelatedSectionBinding).relatedRecyclerView.adapter as RelatedAnimeListAdapter)
                            .submitItems(relatedRef.element as List<Related>)
                    }
                    else -> {
                        // Same steps as variant 0: the tab is selected, the holder gets a new
                        // list, primary then secondary matches are copied, and the list is
                        // submitted to the page's related adapter.
                        val typeId = tab.id
                        ((selection.tabsRecyclerView as RecyclerView).adapter as RelatedTypesHorizontalTabsListAdapter)
                            .selectTab(position, tab)
                        val relatedRef = selection.relatedItems as Ref.ObjectRef<Any?>
                        relatedRef.element = ArrayList<Any?>()
                        val primary = selection.primaryRelations as List<*>?
                        if (primary != null) {
                            val matching = primary.filter { (it as Related).relationTypeId() == typeId }
                            for (entry in matching) {
                                val related = entry as Related
                                (relatedRef.element as ArrayList<Any?>).add(
                                    Related(
                                        related.id(), related.title(), related.coverUrl(), related.mediaType(),
                                        related.score(), related.status(), related.relationTypeId(), related.relationName()
                                    )
                                )
                            }
                        }
                        val secondary = selection.secondaryRelations as List<*>?
                        if (secondary != null) {
                            val matching = secondary.filter { (it as Related).relationTypeId() == typeId }
                            for (entry in matching) {
                                val related = entry as Related
                                (relatedRef.element as ArrayList<Any?>).add(
                                    Related(
                                        related.id(), related.title(), related.coverUrl(), related.mediaType(),
                                        related.score(), related.status(), related.relationTypeId(), related.relationName()
                                    )
                                )
                            }
                        }
                        ((selection.binding as RelatedPageBinding).relatedRecyclerView.adapter as RelatedAnimeListAdapter)
                            .submitItems(relatedRef.element as List<Related>)
                    }
                }
            }
            26 -> {
                val adapter = owner as SharedListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val option = item as OptionItem
                val handler = adapter.listener as OptionClickHandler
                viewHolder.bindingAdapterPosition
                // The handler must hold an OptionsBottomSheet. Reading viewModelLazy.value creates
                // the view model on first access.
                val sheet = handler.sheet as OptionsBottomSheet
                (sheet.viewModelLazy.value as OptionsViewModel).selectedOption.j(option)
                // The chosen option is handed to the view model before the sheet is dismissed.
                sheet.dismiss()
            }
            27 -> {
                val adapter = owner as SharedListAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val magazine = item as Serialization
                val handler = adapter.listener as EventDispatcher_Flow
                // The clicked view is required here because it becomes the shared element. A null
                // view throws NullPointerException.
                val view = v!!
                viewHolder.bindingAdapterPosition
                // The intent is built from the context of the RecyclerView held as the handler's
                // first value and carries the magazine id and title as extras.
                val intent = Intent((handler.first as RecyclerView).context, LoadByMagazineActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("magazine_id", magazine.id())
                bundle.putString("magazine_title", magazine.title())
                intent.putExtras(bundle)
                // The clicked view is paired with its own transitionName for the scene transition
                // into LoadByMagazineActivity.
                val pairs = arrayOf(Pair<View, String>(view, view.transitionName))
                val fragment = handler.second as SerializationsFragment
                // The activity is started from the SerializationsFragment held as the handler's
                // second value, with transition options made from its host activity.
                fragment.startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), *pairs).toBundle()
                )
            }
            28 -> {
                val adapter = owner as TermTabsAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val term = item as TermItem
                val handler = adapter.listener
                val position = viewHolder.bindingAdapterPosition
                (handler.binding as TermsBinding).viewPager.currentItem = position
            }
            else -> {
                val adapter = owner as StickerPackAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                val stickers = item as Stickers
                val callback = adapter.listener
                viewHolder.bindingAdapterPosition
                val unlockInfo = stickers.unlockInfo()
                // Missing unlock info, price or name become 0, 0 and an empty string.
                val packId = unlockInfo?.packId() ?: 0
                var price = 0
                if (unlockInfo != null) {
                    val unlockPrice = unlockInfo.price()
                    if (unlockPrice != null) {
                        price = unlockPrice
                    }
                }
                var packName = ""
                if (unlockInfo != null) {
                    val name = unlockInfo.name()
                    if (name != null) {
                        packName = name
                    }
                }
                val dialog = UnlockStickersPackDialog()
                val bundle = Bundle()
                bundle.putInt("param1", packId)
                bundle.putInt("param2", price)
                bundle.putString("param3", packName)
                dialog.arguments = bundle
                // The dialog is shown through the ChatActivity's fragment manager under a fixed
                // tag, with pack id, price and name in its arguments.
                dialog.show((callback.target as ChatActivity).supportFragmentManager, "UnlockStickersPackDialog")
            }
        }
    }
}
