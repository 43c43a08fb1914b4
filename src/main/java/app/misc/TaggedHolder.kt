/*
 * Keeps an integer kind and two untyped slots, first and second, and reuses that trio for many
 * unrelated roles: a program-stream timestamp search, list, drawer and rating click handlers, a
 * bound-service call, a consent form, a codec adapter factory, renderer assembly, an HTTP-style
 * header setter, a string splitter and a backup-keeping file writer. Each secondary constructor
 * fixes kind and fills the slots with exactly what the matching methods later cast them to, so a
 * method works only on an instance built for it and otherwise fails at the cast. kind is read only
 * by onAlphabetClick, onAction and toString to choose between branches; the other methods go
 * purely by slot contents. frozenMap is the only method marked synchronized.
 */
package app.misc

import adapters.AlphabetClickListener
import adapters.AlphabetItem
import adapters.AlphabetsListAdapter
import adapters.CheckableAListAdapter
import adapters.CheckableItem
import adapters.CheckableItemListener
import adapters.DrawerNavigationBListAdapter
import adapters.DrawerNavigationItem
import adapters.DrawerNavigationListener
import adapters.EpisodeClickListener
import adapters.RatingStar
import adapters.RatingStarClickListener
import adapters.RatingStarsListAdapter
import ads.BuiltAdRequest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Parcel
import android.os.Trace
import android.view.Choreographer
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import apiclient.BaseClient
import appmodule.ApplicationHolder
import arrays.SmallMap
import audio.AudioRenderer
import audio.AudioSink
import audio.AudioSinkBuilder
import audioproc.AudioProcessor
import bindings.ListSheetBinding
import bundles.Bundles
import bytes.ByteUtil
import callbacks.RatingCallback
import codec.BufferEnqueuer
import codec.CodecAdapterFactory
import codec.CodecController
import codec.CodecInfo
import codec.ThreadSupplier
import codecsetup.CodecConfiguration
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SettingsActivity
import com.calmenex.animeista.ui.activities.HelpCenterActivity
import com.calmenex.animeista.ui.fragments.AnimeListFragment
import com.calmenex.animeista.ui.fragments.AppMenuFragment
import com.calmenex.animeista.ui.fragments.PeopleListFragment
import com.calmenex.animeista.ui.fragments.VideoReelsFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.j6_2
import com.google.android.gms.internal.ads.pd_2
import com.google.android.gms.internal.ads.ri1
import com.google.android.gms.internal.ads.rm1
import composer.PostComposerSheet
import consent.ConsentDialog
import consent.ConsentFormLoadListener
import consent.ConsentManager
import consent.ConsentSettings
import consent.ConsentSettingsProvider
import coroutines.ScopeLaunch
import dispatch.HolderCallback
import dispatch.TaggedTask
import extractor.PeekableInput
import extractor.SearchResult
import extractor.TimestampSeeker
import extras.DelayedAction
import extras.MotionRenderer
import factories.ContextFactory
import fonts.FontResult
import fragmentkit.BackStackEntry
import fragmentkit.HostFragment
import fragmentkit.HostFragmentManager
import groups.GroupLists
import groups.ItemGroup
import handlers.ResultHandler
import helpers.FormDismissListener
import helpers.PostBundles
import image.ImageRenderer
import inject.Provider
import interstitial.InterstitialLoader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import menubinding.MenuBinding
import metadata.MetadataRenderer
import models.AnimeItem
import models.AnimeOverview
import models.EpisodeLink
import models.RatedTopic
import models.ReelPost
import models.UserRatings
import offload.OffloadSupportProvider
import options.CallOptions
import overview.ActionListener
import overview.AnimeOverviewFragment
import overview.PeopleReload
import overview.PostActionsFragment
import playback.Renderer
import playback.RendererListener
import processing.ProcessorChain
import ps.PsPackReader
import refs.Holder
import remote.CallbackRunnable
import remote.HandlerExecutor
import remote.RemoteCall
import remoteservice.Defaults
import remoteservice.Parcels
import remoteservice.ResultCallback
import remoteservice.ServiceApi
import remoteservice.ServiceClient
import remoteservice.ServiceProxy
import requests.ServiceRequest
import runnables.TypefaceRunnable
import sheets.FilterSheet
import sheets.RateAnimeSheet
import sheets.RatingBottomSheet
import solver.GoalRow
import solver.Variable
import sources.ObservableSource
import splitting.SplitStrategy
import tasks.TaskSource
import text.HeaderList
import text.TextRenderer
import textsplit.CharIs
import textsplit.CharMatcherBase
import textsplit.Matchers
import textsplit.SplitIterator
import textstyle.FontRequestCallback
import video.VideoRenderer
import video.VideoRendererBuilder
import viewmodels.FilterViewModel
import viewmodels.RatingViewModel
import widget.CompletionCallback

class TaggedHolder(@JvmField val kind: Int, first: Any?, second: Any?) :
    TimestampSeeker,
    EpisodeClickListener,
    AlphabetClickListener,
    DrawerNavigationListener,
    ActionListener,
    RatingStarClickListener,
    CheckableItemListener,
    RemoteCall,
    CompletionCallback,
    Provider,
    ConsentFormLoadListener,
    CodecAdapterFactory {
    /**
     * Mutable and exposed as plain fields to Java callers; several constructors and frozenMap
     * overwrite them after the init block has stored the constructor arguments.
     */
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?

    init {
        this.first = first
        this.second = second
    }

    /**
     * Kind 0 pairs a target file with a sibling backup at the same path plus .bak, so data.json
     * gets data.json.bak. startWrite relies on this layout, with the base file in first and the
     * backup in second.
     */
    constructor(file: File) : this(0, file, File(file.getPath() + ".bak"))

    /**
     * Kind 7 pairs the time adjuster with a fresh ByteScanner. searchForTimestamp refills the
     * scanner on each call and onSeekFinished points it back at an empty array.
     */
    constructor(adjuster: TimeAdjuster) : this(7, adjuster, ByteScanner())

    /**
     * Kind 24 stores the trimmer in first and the strategy in second, the reverse of the parameter
     * order. splitToList reads the strategy from second and passes this holder, trimmer included,
     * to SplitIterator.
     */
    constructor(strategy: SplitStrategy, trimmer: CharMatcherBase) : this(24, trimmer, strategy)

    /**
     * The primary constructor runs first with first set to null. The source is then wrapped in a
     * Holder, a HolderCallback built with 8 is registered on it, and only after that does first
     * become the Holder.
     */
    constructor(source: ObservableSource, handler: ResultHandler) : this(27, null, handler) {
        val holder = Holder()
        holder.value = source
        source.addCallback(HolderCallback(holder, 8))
        this.first = holder
    }

    /**
     * Kind 28 leaves first null and stores the row in second. toString reads a Variable from
     * first, so for this kind it prints empty brackets followed by null unless first is assigned
     * later.
     */
    constructor(row: GoalRow) : this(28, null, row)

    /**
     * Kind 21 loads the recent-emoji list from its own preferences file. Every other kind keeps
     * the context in first and a ContextFactory built with 5 in second, which is the pairing
     * buildRenderers expects.
     */
    constructor(context: Context, kind: Int) : this(kind, null, null) {
        when (kind) {
            21 -> {
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("androidx.emoji2.emojipicker.preferences", 0)
                this.first = sharedPreferences
                // A stored value "a,b" becomes the mutable list [a, b], and a missing value gives
                // an empty ArrayList. Either way second ends up as a mutable list of strings for
                // this kind.
                val string = sharedPreferences.getString("pref_key_recent_emoji", null)
                this.second = if (string != null) string.split(",").toMutableList() else ArrayList<String>()
            }
            else -> {
                this.first = context
                this.second = ContextFactory(context, 5)
            }
        }
    }

    /**
     * Kind 2 keeps the copy returned by GroupLists.copyOf. The caller's index array is stored by
     * reference, without being copied.
     */
    constructor(group: ItemGroup, indices: IntArray) : this(2, GroupLists.copyOf(group), indices)

    /**
     * Fills the slots per kind. Kind 6 leaves both slots null, and any kind not listed here gets
     * two empty Rect objects.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            3 -> {
                this.first = AtomicReference<Any?>()
                this.second = SmallMap(0)
            }
            // Kind 4 holds the source map for frozenMap; second stays null until the first
            // snapshot is taken.
            4 -> this.first = HashMap<Any?, Any?>()
            6 -> {}
            14 -> {
                this.first = AtomicInteger()
                this.second = AtomicInteger()
            }
            16 -> {
                // Choreographer.getInstance throws unless the calling thread has a Looper, so kind
                // 16 must be built on a looper thread; myLooper then records that same thread's
                // looper.
                this.first = Choreographer.getInstance()
                this.second = Looper.myLooper()
            }
            20 -> {
                this.first = AtomicLong()
                this.second = AtomicLong()
            }
            else -> {
                this.first = Rect()
                this.second = Rect()
            }
        }
    }

    private fun emptyHook() {}

    private fun emptySecondHook() {}

    /**
     * Builds a new ConsentManager on every call from the application held in first and the
     * settings produced by the provider in second; nothing is cached between calls.
     */
    override fun get(): Any {
        val application = (this.first as ApplicationHolder).value as Application
        val settings = (this.second as ConsentSettingsProvider).get() as ConsentSettings

        return ConsentManager(application, settings)
    }

    /**
     * Sends the request to the bound service through the proxy's parcel: the callback binder
     * first, then the typed request, then the default call options, followed by m0 with code 1.
     * Parcel data is read back in write order, so these three writes must keep their order.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val api = this.first as ServiceApi
        val completion = taskSource as TaskSource
        val baseClient: BaseClient = client as ServiceClient
        val callback = ResultCallback(api, completion, 1)
        val proxy: pd_2 = baseClient.getService() as ServiceProxy
        val request = this.second as ServiceRequest
        val options: CallOptions = Defaults.options()
        val parcel: Parcel = proxy.h0()
        val marker = Parcels.marker
        parcel.writeStrongBinder(callback)
        Parcels.writeTyped(parcel, request)
        Parcels.writeTyped(parcel, options)
        proxy.m0(parcel, 1)
    }

    /**
     * Shows the loaded form on the activity held in first, using the dismiss listener held in
     * second.
     */
    override fun onConsentFormLoaded(form: ConsentDialog) {
        form.show(this.first as MainActivity, this.second as FormDismissListener)
    }

    /**
     * Records the checked position in the filter view model, moves the checkable adapter's
     * highlight to the same position, then closes the sheet.
     */
    override fun onItemChecked(position: Int, item: CheckableItem) {
        val sheet = this.first as FilterSheet
        (sheet.viewModelLazy.value as FilterViewModel).selection.set(position)
        val adapter = ((this.second as ListSheetBinding).recyclerView as RecyclerView).adapter
        (adapter as CheckableAListAdapter).setSelected(position)
        sheet.dismissSheet()
    }

    override fun onComplete() {
        // Nothing to do for any kind.
    }

    /**
     * Scans at most 20000 bytes ahead of the current position for program-stream packs and
     * converts each readable SCR through the TimeAdjuster in first. With position 1000 and length
     * 5000 it peeks 4000 bytes, and near the end of input the window shrinks to whatever is left.
     * Only peekFully is used, so the read position of input is not advanced. Returned offsets are
     * absolute, formed as position plus an offset inside the window.
     */
    override fun searchForTimestamp(input: PeekableInput, targetTimestamp: Long): SearchResult {
        val position: Long = input.getPosition()
        val bytesToSearch: Int = Math.min(20000L, input.getLength() - position).toInt()
        val buffer = this.second as ByteScanner
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch)

        // Offsets here are relative to position, and -1 means no pack has been seen yet.
        // -9223372036854775807L marks an unset time, both in this method and as the value readScr
        // returns.
        var endOfLastPackPosition: Int = -1
        var startOfLastPackPosition: Int = -1
        var lastScrTimeInRange: Long = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            // 442 is the pack start code.
            if (ByteUtil.readIntAt(buffer.position, data) != 442) {
                buffer.skipBytes(1)
                continue
            }

            buffer.skipBytes(4)
            val scrValue = PsPackReader.readScr(buffer)
            // A pack whose SCR cannot be read is still skipped below, but it never updates the
            // recorded start offset or time.
            if (scrValue != -9223372036854775807L) {
                val scrTime: Long = (this.first as TimeAdjuster).adjust(scrValue)
                // This is the first SCR past the target. If no earlier pack was in range, the
                // target lies before this window and the result carries that SCR with code -1.
                // Otherwise the answer is the start of the last pack at or below the target.
                if (scrTime > targetTimestamp) {
                    if (lastScrTimeInRange == -9223372036854775807L) {
                        return SearchResult(-1, scrTime, position)
                    }
                    return SearchResult(0, -9223372036854775807L, position + startOfLastPackPosition)
                }

                // An SCR within 100000 of the target ends the search at the current offset, just
                // after this SCR. For example, with target 500000 and scrTime 420000, 520000
                // exceeds the target, so the search stops here.
                if (scrTime + 100000L > targetTimestamp) {
                    return SearchResult(0, -9223372036854775807L, position + buffer.position)
                }
                // Keeps this pack as the best candidate below the target and goes on scanning.
                startOfLastPackPosition = buffer.position
                lastScrTimeInRange = scrTime
            }

            val limit: Int = buffer.limit
            // Skips the rest of the current pack.
            run skipPack@{
                // With fewer than 10 bytes left the fixed part of the pack header cannot be
                // complete. The scan jumps to the limit, and the outer loop then stops.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skipBytes(9)
                    // Only the low three bits count as the stuffing length, so a byte of 0xFA
                    // yields 2 bytes to skip.
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skipBytes(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            // 443 is the system header start code.
                            if (ByteUtil.readIntAt(buffer.position, buffer.data) == 443) {
                                buffer.skipBytes(4)
                                val headerLength: Int = buffer.readUnsignedShort()
                                // If the declared header length runs past the window, the pack is
                                // treated as ending at the buffer limit.
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPack
                                }
                                buffer.skipBytes(headerLength)
                            }

                            // Skips the packets that follow until the next pack header, code 441,
                            // or four bytes that do not start with the 00 00 01 prefix. ushr 8
                            // keeps the top three bytes, which must equal 1 for that prefix.
                            while (buffer.bytesLeft() >= 4) {
                                val nextStartCode: Int = ByteUtil.readIntAt(buffer.position, buffer.data)
                                if (nextStartCode == 442 || nextStartCode == 441 || (nextStartCode ushr 8) != 1) break
                                buffer.skipBytes(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength: Int = buffer.readUnsignedShort()
                                // Clamped to the limit, so a packet length that reaches past the
                                // window ends the scan instead of overshooting.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            // Updated after every pack, whether or not it had a usable SCR, so the fallback below
            // points just past the last pack parsed.
            endOfLastPackPosition = buffer.position
        }
        // Every readable SCR stayed more than 100000 below the target. The latest one is reported
        // with code -2 and the offset after the last parsed pack, while NO_MATCH is returned only
        // when no readable SCR was found.
        if (lastScrTimeInRange != -9223372036854775807L) {
            return SearchResult(-2, lastScrTimeInRange, position + endOfLastPackPosition)
        }
        return SearchResult.NO_MATCH
    }

    /**
     * Points the scanner at the shared empty array, so it no longer holds the buffer of up to
     * 20000 bytes from the last search.
     */
    override fun onSeekFinished() {
        val buffer = this.second as ByteScanner
        val empty = MediaUtil.EMPTY_BYTES
        buffer.resetTo(empty.size, empty)
    }

    /**
     * Kind 9 drives the anime list, and every other kind treats first as a PeopleListFragment.
     * Both paths store the chosen letter and move the alphabet highlight. The people list then
     * reloads through a launch on the fragment's lifecycleScope, while the anime list calls
     * refreshList directly.
     */
    override fun onAlphabetClick(position: Int, item: AlphabetItem) {
        if (this.kind != 9) {
            val peopleListFragment = this.first as PeopleListFragment
            peopleListFragment.selectedLetter = item.letter
            val adapter = (this.second as RecyclerView).adapter
            (adapter as AlphabetsListAdapter).setSelected(position)
            ScopeLaunch.launch(
                peopleListFragment.lifecycleScope,
                null,
                null,
                PeopleReload(peopleListFragment, null, 2),
                3
            )
            return
        }

        val animeListFragment = this.first as AnimeListFragment
        animeListFragment.selectedLetter = item.letter
        val adapter = (this.second as RecyclerView).adapter
        (adapter as AlphabetsListAdapter).setSelected(position)
        animeListFragment.refreshList()
    }

    /**
     * Kind 11 posts a DelayedAction for the post on the fragment's root view after 250 ms, and
     * does nothing if that view is null. Other kinds open the post composer for the reel post held
     * in second.
     */
    override fun onAction() {
        if (this.kind == 11) {
            val fragment: HostFragment = this.first as PostActionsFragment
            val rootView: View? = fragment.rootView
            if (rootView != null) {
                val post = this.second as ReelPost
                val delayedAction = DelayedAction(22, fragment, post)
                rootView.postDelayed(delayedAction, 250L)
            }

        } else {
            val reelsFragment: VideoReelsFragment = this.first as VideoReelsFragment
            val post: ReelPost = this.second as ReelPost
            val postId = post.postId()
            val fragmentManager: HostFragmentManager = reelsFragment.hostManager()
            val currentComposer: HostFragment? = reelsFragment.composerSheet
            // Prevents stacking composers: a new sheet is created only when none exists or the
            // previous one is no longer added.
            if (currentComposer == null || !currentComposer.isAdded()) {
                val composerSheet = PostComposerSheet()
                val args: Bundle = PostBundles.intAndString(
                    1,
                    "init_post_type",
                    "init_post_body",
                    ""
                )
                // The arguments carry the reel's post id, the fixed load type 13 and event id 0.
                // They are set before the sheet is added, because a fragment's arguments cannot be
                // changed once it is attached.
                args.putInt(
                    "editing_post_id",
                    postId
                )
                args.putInt("post_load_type", 13)
                args.putInt("participation_event_id", 0)
                composerSheet.setArguments(args)
                reelsFragment.composerSheet = composerSheet
                val transaction = BackStackEntry(fragmentManager)
                // Open transition.
                transaction.transition = 4097
                val sheet = reelsFragment.composerSheet!!
                // The sheet is added over android.R.id.content and pushed on the back stack, so
                // back navigation pops it.
                transaction.addOp(android.R.id.content, sheet, null, 1)
                transaction.addToBackStack(null)
                transaction.commit(false)
            }
        }
    }

    /**
     * Opens the episode first, passing an empty title when the anime has none. It then starts
     * loading an interstitial whose result goes to the fragment's interstitialCallback.
     */
    override fun onEpisodeClick(item: EpisodeLink) {
        val fragment: AnimeOverviewFragment = this.first as AnimeOverviewFragment
        val id: Int = item.id()
        val name: String? = item.name()
        val number: Int = item.number()
        val image: String? = item.image()
        val title: String? = (this.second as AnimeOverview).anime().displayTitle()
        AnimeOverviewFragment.openEpisode(fragment, id, name, number, image, title ?: "")
        val builder = AdRequest.Builder(10)
        val adRequest = BuiltAdRequest(builder)
        InterstitialLoader.load(
            fragment.requireActivity(),
            fragment.getString(R.string.admob_interstitial_anime_overview),
            adRequest,
            fragment.interstitialCallback
        )
    }

    /**
     * When the sheet's topic is missing or not 1, the tap rates the anime directly: the star
     * highlight moves and the view model submits the rate. The anime id falls back to 0 when no
     * anime is set, and the title falls back from preferred to default to empty. Topic 1 instead
     * opens a RatingBottomSheet prefilled with the four existing category rates, each 0 when the
     * user has no ratings.
     */
    override fun onRatingStarClick(position: Int, star: RatingStar) {
        val sheet = this.first as RateAnimeSheet
        val ratedTopic = this.second as RatedTopic
        val topic = sheet.topic
        if (topic == null || topic.toInt() != 1) {
            val binding: j6_2 = sheet.binding!!
            val adapter = (binding.p as RecyclerView).adapter
            (adapter as RatingStarsListAdapter).setSelected(position)
            val viewModel = sheet.viewModelLazy.value as RatingViewModel
            val anime: AnimeItem? = sheet.anime
            val animeId: Int = if (anime != null) anime.itemId() else 0
            val topicId = sheet.topicId ?: 0
            val rate = star.value
            val title: String = sheet.anime?.preferredTitle() ?: sheet.anime?.defaultTitle() ?: ""
            viewModel.submitRating(animeId, topicId, rate, title)

        } else {
            val topicValue = sheet.topic?.toInt() ?: 0
            val topicId = sheet.topicId?.toInt() ?: 0
            val title = ratedTopic.topic().title()
            val storyRatings: UserRatings? = ratedTopic.userRatings()
            val storyRate = storyRatings?.story() ?: 0
            val charactersRatings = ratedTopic.userRatings()
            val charactersRate = charactersRatings?.characters() ?: 0
            val graphicsRatings = ratedTopic.userRatings()
            val graphicsRate = graphicsRatings?.graphics() ?: 0
            val musicRatings = ratedTopic.userRatings()
            val musicRate = musicRatings?.music() ?: 0
            val ratingCallback = RatingCallback(15, ratedTopic, sheet)
            val ratingSheet = RatingBottomSheet()
            val args: Bundle = Bundles.ofInts(
                topicValue,
                topicId,
                "topic",
                "topic_id"
            )
            args.putString("title", title)
            args.putInt("story_user_rate", storyRate)
            args.putInt("characters_user_rate", charactersRate)
            args.putInt("graphics_user_rate", graphicsRate)
            args.putInt("music_user_rate", musicRate)
            // The callback is assigned through the class rather than the new instance, and it is
            // set before the sheet is shown.
            RatingBottomSheet.callback = ratingCallback
            ratingSheet.setArguments(args)
            ratingSheet.show(sheet.hostManager(), "RatingBottomSheet")

        }
    }

    /**
     * Highlights the tapped entry. Position 0 starts SettingsActivity, position 1 starts
     * HelpCenterActivity, and any other position only changes the highlight.
     */
    override fun onDrawerItemClick(position: Int, item: DrawerNavigationItem) {
        val fragment: HostFragment = this.second as AppMenuFragment
        val binding = this.first as MenuBinding
        val adapter = (binding.recyclerView as RecyclerView).adapter
        (adapter as DrawerNavigationBListAdapter).setSelected(position)
        if (position == 0) {
            val settingsIntent = Intent(fragment.requireContext(), SettingsActivity::class.java)
            fragment.startActivity(settingsIntent, null)
            return
        }
        if (position == 1) {
            val supportIntent = Intent(fragment.requireContext(), HelpCenterActivity::class.java)
            fragment.startActivity(supportIntent, null)
            return
        }
    }

    /**
     * Creates the named MediaCodec and wraps it with a BufferEnqueuer fed by the queueing thread
     * from second and the callback thread from first, then configures it. If any step throws,
     * whatever was built is cleaned up before rethrowing: the bare codec is released when the
     * wrapper does not exist yet, otherwise a() is called on the wrapper.
     */
    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfiguration): rm1 {
        val codecInfo = config.codecInfo as CodecInfo
        val codecName: String = codecInfo.name
        var adapter: rm1? = null
        var mediaCodec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)
            val queueingThread = (this.second as ThreadSupplier).get() as HandlerThread?
            val enqueuer = BufferEnqueuer(mediaCodec, queueingThread)
            val callbackThread = (this.first as ThreadSupplier).get() as HandlerThread?
            val controller = config.controller as CodecController?
            adapter = rm1(mediaCodec, callbackThread, enqueuer, controller)
            Trace.endSection()
            val surface: Surface? = config.surface as Surface?
            // Flag 8 configures the codec with a detached surface.
            val flags =
                if (surface == null && (config.codecInfo as CodecInfo).supportsDetachedSurface && Build.VERSION.SDK_INT >= 35) 8 else 0
            val mediaFormat = config.mediaFormat as MediaFormat?
            val crypto = config.crypto as MediaCrypto?
            rm1.E(adapter, mediaFormat, surface, crypto, flags)
            return adapter
        } catch (exception: Exception) {
            if (adapter == null) {
                mediaCodec?.release()
            } else {
                adapter.a()
            }
            throw exception
        }

    }

    /**
     * Needs a Context in first and a ContextFactory in second, as the context constructor sets for
     * any kind other than 21. The same factory serves both the video and the audio renderer, and
     * the event-driven renderers use eventHandler or its looper. The array order follows the add
     * calls below.
     */
    fun buildRenderers(
        eventHandler: Handler,
        videoListener: RendererListener,
        audioListener: RendererListener,
        textListener: RendererListener,
        metadataListener: RendererListener
    ): Array<Renderer> {
        val renderers: ArrayList<Renderer> = ArrayList()

        val context = this.first as Context
        val videoBuilder = VideoRendererBuilder(context)
        val codecFactory: ContextFactory = (this.second as ContextFactory).also { videoBuilder.codecFactory = it }
        videoBuilder.allowedJoiningTimeMs = 5000L
        videoBuilder.eventHandler = eventHandler
        videoBuilder.eventListener = videoListener
        videoBuilder.maxDroppedFrames = 50
        // The built flag makes each builder single-use. The second check demands that the handler
        // and listener be set together or not at all, which holds here since both were just
        // assigned.
        Diagnostics.checkState(!videoBuilder.built)
        val builderHandler = videoBuilder.eventHandler
        Diagnostics.checkState(
            builderHandler == null && videoBuilder.eventListener == null ||
                builderHandler != null && videoBuilder.eventListener != null
        )
        videoBuilder.built = true
        renderers.add(VideoRenderer(videoBuilder))

        val sinkBuilder = AudioSinkBuilder(context)
        Diagnostics.checkState(!sinkBuilder.built)
        sinkBuilder.built = true
        // Defaults are filled only when missing: an empty processor chain and offload support
        // derived from the context.
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = ProcessorChain(emptyArray<AudioProcessor>())
        }
        if (sinkBuilder.offloadSupport == null) {
            sinkBuilder.offloadSupport = OffloadSupportProvider(context)
        }
        val audioSink = AudioSink(sinkBuilder)
        val audioContext = this.first as Context
        val audioRenderer = AudioRenderer(
            audioContext,
            codecFactory,
            eventHandler,
            audioListener,
            audioSink
        )
        renderers.add(audioRenderer)
        renderers.add(
            TextRenderer(
                textListener,
                eventHandler.looper
            )
        )
        val metadataLooper = eventHandler.looper
        renderers.add(
            MetadataRenderer(
                metadataListener,
                metadataLooper
            )
        )
        renderers.add(MetadataRenderer(metadataListener, metadataLooper))
        renderers.add(MotionRenderer())
        renderers.add(ImageRenderer(ContextFactory(context, 4)))
        return renderers.toTypedArray()
    }

    fun postCounters(counters: ri1) {
        synchronized(counters) {}
        // Posts a TaggedTask of kind 4, carrying this holder and the counters, to the handler in
        // first; with no handler nothing is scheduled.
        val handler: Handler? = this.first as Handler?
        if (handler != null) {
            handler.post(TaggedTask(4, this, counters))

        }
    }

    /**
     * Returns one of three results. It gives null for any event that is not a back-key release,
     * including a null event or a key-down. It gives TRUE after running the click listener in
     * second on the view group in first, and FALSE when no listener is set.
     */
    fun handleBackKey(event: KeyEvent?): Boolean? {
        val isBackKeyPressed = event != null && event.keyCode == KeyEvent.KEYCODE_BACK

        return if (isBackKeyPressed && event!!.getAction() == KeyEvent.ACTION_UP) {
            val listener = this.second as View.OnClickListener?
            if (listener != null) {
                val view = this.first as ViewGroup
                listener.onClick(view)
                return java.lang.Boolean.TRUE
            }
            return java.lang.Boolean.FALSE
        } else {
            null
        }
    }

    /**
     * Lazily snapshots the kind 4 map in first into an unmodifiable copy held in second.
     * Synchronization makes concurrent first calls build only one snapshot. Once built, the
     * snapshot is returned as is, so later changes to first do not show through this method.
     */
    @Synchronized
    fun frozenMap(): Map<*, *> {
        if (this.second as Map<*, *>? == null) {
            @Suppress("UNCHECKED_CAST")
            val source = this.first as HashMap<Any?, Any?>
            this.second = Collections.unmodifiableMap(HashMap<Any?, Any?>(source))
        }
        return this.second as Map<*, *>
    }

    /**
     * Validates a header and then replaces it in the flat list in second, where even indices hold
     * names and the following odd indices hold their values. The name must be non-empty. Name and
     * value may only contain characters 0x20 to 0x7E, so tabs and non-ASCII characters throw with
     * the offending index.
     */
    fun setHeader(name: String, value: String?) {
        val namesAndValues = (this.second as HeaderList).namesAndValues
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        val nameLength: Int = name.length
        for (i in 0 until nameLength) {
            val charAt: Char = name[i]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", charAt.code, i, name)
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        val valueLength: Int = value.length
        for (i in 0 until valueLength) {
            val charAt: Char = value[i]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", charAt.code, i, value)
                )
            }
        }
        // Removes every existing pair whose name matches, ignoring case. Removing a pair shifts
        // the list left, so index steps back by 2 before the +2. For example, [Accept, a, Host, h]
        // with name accept removes indices 0 and 1, then rechecks Host at 0.
        var index = 0
        while (index < namesAndValues.size) {
            if (name.equals(namesAndValues[index] as String, ignoreCase = true)) {
                namesAndValues.removeAt(index)
                namesAndValues.removeAt(index)
                index -= 2
            }
            index += 2
        }
        namesAndValues.add(name)
        // Control characters were already rejected, so this trim only strips leading and trailing
        // spaces.
        namesAndValues.add(value.trim { it <= ' ' })
    }

    /**
     * Only kind 28 gets a custom form: the nine strength values of the Variable in first inside
     * brackets, followed by the Variable itself. A null first prints empty brackets and null.
     */
    override fun toString(): String {
        return if (this.kind != 28) super.toString()
        else {
            val variable = this.first as Variable?
            var s = "[ "
            if (variable != null) {
                var index: Int = 0
                while (index < 9) {
                    s = StringBuilder(s).append((this.first as Variable).strengths[index]).append(" ").toString()
                    ++index
                }
            }
            StringBuilder(s).append("] ").append(this.first as Variable?).toString()

        }
    }

    /**
     * Delivers a font result through the executor in second. Code 0 posts a TypefaceRunnable with
     * the typeface, which may be null, and any other code posts a CallbackRunnable carrying that
     * code.
     */
    fun onFontResult(result: FontResult) {
        val executor = this.second as HandlerExecutor
        val callback = this.first as FontRequestCallback
        val code: Int = result.code
        if (code == 0) {
            val typeface: Typeface? = result.typeface
            executor.execute(TypefaceRunnable(17, callback, typeface))
        } else {
            executor.execute(
                CallbackRunnable(
                    callback,
                    code,
                    10
                )
            )
        }
    }

    /**
     * Runs SplitIterator over the sequence with the strategy in second and this holder, then
     * returns the pieces in order as an unmodifiable list, so callers cannot change the result.
     */
    fun splitToList(sequence: CharSequence): List<String> {
        val strategy = this.second as SplitStrategy
        val stringIterator = SplitIterator(strategy, this, sequence)
        val arrayList: ArrayList<String> = ArrayList<String>()
        while (stringIterator.hasNext()) {
            arrayList.add(stringIterator.next() as String)
        }
        return Collections.unmodifiableList(arrayList)
    }

    /**
     * Opens the base file for writing while keeping a backup. If the base exists and no backup
     * does, the base is renamed to the backup, and a failed rename is only logged. If both exist,
     * the base is deleted and the older backup is kept.
     */
    @Throws(IOException::class)
    fun startWrite(): SafeFileOutputStream {
        val backupFile = this.second as File
        val baseFile = this.first as File
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    Diagnostics.warn("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
                }
            } else {
                baseFile.delete()
            }
        }
        try {
            return SafeFileOutputStream(baseFile)
        } catch (e: FileNotFoundException) {
            val parentFile = baseFile.getParentFile()
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e)
            } else {
                try {
                    return SafeFileOutputStream(baseFile)
                } catch (retryException: FileNotFoundException) {
                    throw IOException("Couldn't create $baseFile", retryException)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onChar(separator: Char): TaggedHolder {
            val matcher = CharIs(separator)
            return TaggedHolder(SplitStrategy(matcher, 9), Matchers.NONE)
        }
    }
}
