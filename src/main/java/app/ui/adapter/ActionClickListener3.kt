/*
 * Handles view clicks by running one of twenty-five branches, picked by an integer kind fixed at
 * construction, so one listener class serves many screens. Each branch first casts target and
 * payload to the types its kind expects. It then does one of four things: opens an activity or
 * sheet, flips a fragment's display flag and rebuilds its list, checks a form before a
 * confirmation dialog, or starts a view-model request. Requests are either chains of flow wrappers
 * or coroutines launched in the view model's scope, so onClick returns without waiting for them.
 * The class keeps no state between clicks beyond what the branches write into the fragments, views
 * and preferences they touch.
 */
package app.ui.adapter

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji2.emojipicker.EmojiView
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.activities.UserNotificationsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.fragments.AnimeListFragment
import com.calmenex.animeista.ui.fragments.AnimeSeasonalFragment
import com.calmenex.animeista.ui.fragments.AnimeTopFragment
import com.calmenex.animeista.ui.fragments.AppMenuFragment
import com.calmenex.animeista.ui.fragments.HomeFragment
import com.calmenex.animeista.ui.fragments.MangaListFragment
import com.calmenex.animeista.ui.fragments.MangaTopFragment
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.BundleUtils
import app.model.Post
import app.model.PhotoUri
import app.sync.CacheRefreshJob
import app.sync.SwitchLambda
import app.sync.UpdateGroupBlock
import app.sync.SendStarsBlock
import app.dialog.AlertDialogs
import app.staff2.StaffChangeSheet
import app.staff2.StaffDeleteSheet
import app.staff2.StaffRestoreSheet
import app.staff2.EditValueDialogFragment
import app.compose.CreatePostDialog
import app.compose.BlockUserSheet
import app.util3.BottomBarBinding
import app.binding.RefreshableListBinding
import app.binding.FeedListBinding
import app.binding.GridItemBinding
import app.binding.LoginFormBinding
import app.binding.ProfileBinding
import app.ui.SeasonsBottomSheet
import app.ui.StarGiftingSheet
import app.ui.ChatGroupCreateBottomSheet
import app.ui.AddToMyListSheet
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.YouTubePlayerCallback
import app.ui.callbacks3.HomeItemClickListener
import app.ui.callbacks3.AnimeInfoFragment
import app.ui.callbacks3.MangaDetailsFragment
import app.emojipicker.EmojiPickerPanel
import app.emojipicker.EmojiVariantPicker
import app.viewmodel.LoadingStateSetter
import app.viewmodel.ErrorStateSetter2
import app.viewmodel.ResponseHandler3
import app.viewmodel.LoadingCoroutine
import app.viewmodel.ErrorStateLambda
import app.viewmodel.ResponseCoroutine
import app.flow.FlowOps
import app.flow.CombinedFlow
import app.producer.FlowProducer
import app.trailer.CharacterCastingBinding
import app.listeners.SeasonPickerListener

/**
 * Holds a kind and two untyped objects. What target and payload mean depends entirely on kind, and
 * each branch casts them, so a listener built with the wrong pair throws ClassCastException on the
 * first click, not at construction. Kinds 22 and 23 and the fallback branch take the binding as
 * target and the fragment as payload, the reverse of most other kinds.
 */
class ActionClickListener3(
    /** Selects which click action runs. */
    val kind: Int,
    /** First object the action works on. */
    val target: Any?,
    /** Second object the action works on. */
    val payload: Any?
) : View.OnClickListener {
    // Shortcut for kind 4; the season argument is not used.
    constructor(adapter: MultiTypeAdapter, holder: FrameViewHolder, season: Season) : this(4, adapter, holder)

    /**
     * Only kinds 3 and 20 read the clicked view v; every other branch acts on target and payload
     * alone. Any kind outside 0 to 23, including negative values, falls through to the last
     * branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val context = target as Context
                val post = payload as Post
                // A post without a shared id opens the profile with id 0 rather than failing; a
                // null username is passed on as it is.
                var userId = post.sharedId ?: 0
                val username = post.sharedUserUsername
                val intent = Intent(context, UserProfileActivity::class.java)
                val bundle = Bundle()
                // The same bundle carries the id and username as extras and is also given to
                // startActivity as its options argument.
                BundleUtils.putIdAndName(userId, bundle, "user_id", "username", username)
                intent.putExtras(bundle)
                context.startActivity(intent, bundle)
            }
            1 -> {
                val holder = target as CompactUserViewHolder
                val item = payload as Post
                val clickListener = holder.clickListener
                // The holder's menu is dismissed first, then the post goes to the holder's click
                // listener; kind 2 follows the same order for video holders.
                holder.dismissMenu()
                clickListener.onItemOpen(item)
            }
            2 -> {
                val holder = target as VideoItemViewHolder
                val item = payload as Post
                val clickListener = holder.listener
                holder.dismissMenu()
                clickListener.onItemOpen(item)
            }
            3 -> {
                val binding = target as CharacterCastingBinding
                val item = payload as Post
                // The clicked view hides itself and the player takes its place; the callback is
                // registered on the player only after it is made visible.
                v.setVisibility(View.GONE)
                (binding.player as YouTubePlayerView).setVisibility(View.VISIBLE)
                (binding.player as YouTubePlayerView).a(YouTubePlayerCallback(item, 1))
            }
            4 -> {
                val adapter = target as MultiTypeAdapter
                val holder = payload as FrameViewHolder
                // The adapter's extra must be a SeasonPickerListener whose owner is an
                // AnimeSeasonalFragment, or the casts throw. The sheet is shown on that fragment's
                // parent manager under a fixed tag.
                val listener = adapter.extra as SeasonPickerListener
                holder.dismissMenu()
                SeasonsBottomSheet().show(
                    (listener.owner as AnimeSeasonalFragment).parentFragmentManager,
                    "SeasonsBottomSheet"
                )
            }
            5 -> {
                val adapter = target as ProfileListAdapter
                val holder = payload as ProfileActionHolder
                val listener = adapter.listener as HomeItemClickListener
                holder.dismissMenu()
                val fragment = listener.fragment
                // Opens search on a fixed destination topic with the filter flag set to false;
                // null is passed as the transition options.
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        SearchActivity::class.java
                    ).apply {
                        this.putExtras(
                            Bundle().apply {
                                this.putInt("destination_topic", 8)
                                this.putBoolean("open_filter", false)
                            }
                        )
                    },
                    null
                )
            }
            6 -> {
                val fragment = target as CreatePostDialog
                val uri = payload as PhotoUri
                // Pending media is replaced with a fresh empty list before the refresh job starts.
                fragment.pendingMedia = ArrayList()
                val viewModel = fragment.viewModel
                val postId = uri.id
                // launch returns at once and the job runs on the IO dispatcher, so setPostType and
                // refreshPreview below run without waiting for it.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = CacheRefreshJob(viewModel, postId, null, 4))
                fragment.setPostType(1)
                fragment.refreshPreview()
            }
            7 -> {
                val fragment = target as BlockUserSheet
                val binding = payload as wh_2
                val context = fragment.requireContext()
                val resources = fragment.resources
                // Both the title and the message put "@" before the username. The sheet and its
                // payload binding are wrapped in a SwitchLambda and passed to the confirm dialog
                // as its last argument.
                val title = resources.getString(R.string.user_block_confirm, "@" + fragment.username)
                val resources2 = fragment.resources
                AlertDialogs.showConfirmDialog(
                    context,
                    title,
                    resources2.getString(R.string.user_block_confirm_message, "@" + fragment.username),
                    fragment.resources.getString(R.string.action_block),
                    SwitchLambda(
                        6,
                        fragment,
                        binding
                    )
                )
            }
            8 -> {
                val fragment = target as AnimeInfoFragment
                val ivFavorite = payload as ImageView
                // The click does nothing while the fragment is detached, since requireContext and
                // requireActivity below would throw.
                if (fragment.isAdded) {
                    var user = fragment.currentUser
                    // A signed-out user only gets the sign-in dialog and no request is made.
                    if (user == null) {
                        AlertDialogs.showSignInDialog(
                            fragment.requireContext(),
                            fragment.requireActivity()
                        )
                    } else {
                        val viewModel = fragment.scheduleViewModel
                        // Missing ids fall back to 0. The credential is the stored password, else
                        // the Google user id, else an empty string.
                        val userId = fragment.currentUser?.mstaId ?: 0
                        val itemId = fragment.currentUserId ?: 0
                        val password = fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""
                        viewModel.toggleFavorite(userId, password, itemId)

                        ivFavorite.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.heart_click_anim))
                        // The icon follows the favorite flag held in animeDetails, read right
                        // after toggleFavorite is called. True shows ic_baseline_heart_24; false
                        // or a missing value shows ic_heart_red_24.
                        val favorite = fragment.animeDetails?.userLibrary?.favorite == true
                        ivFavorite.setImageResource(if (favorite) R.drawable.ic_baseline_heart_24 else R.drawable.ic_heart_red_24)
                    }
                }
            }
            9 -> {
                val fragment = target as AnimeListFragment
                val binding = payload as RefreshableListBinding
                // The flag is flipped first so setupViews and loadAnimeList see the new mode; then
                // the adapter is reattached and the layout manager swapped to match.
                val sideBarVisible = !fragment.sideBarVisible
                fragment.sideBarVisible = sideBarVisible
                fragment.setupViews()
                fragment.loadAnimeList()
                // True gives the vertical list with the grid icon; false gives the grid with the
                // list icon.
                binding.imageView.setImageResource(if (fragment.sideBarVisible) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
                // binding!! throws if the fragment's view has been destroyed, so this branch
                // relies on the view still existing.
                val sideBarVisible2 = fragment.binding!!
                val gridList = sideBarVisible2.gridList
                gridList.setAdapter(fragment.pagingAdapter)
                val sideBarVisible3 = fragment.sideBarVisible
                // The variable is typed as LinearLayoutManager because GridLayoutManager extends
                // it, so it can hold either.
                val layoutManager: androidx.recyclerview.widget.LinearLayoutManager = if (sideBarVisible3) {
                    LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
                } else {
                    // Span count: screen width in dp divided by the configured cell width.
                    val columns = gridList.getResources().getInteger(R.integer.anime_grid_span_gap)
                    val displayMetrics = fragment.requireContext().getResources().getDisplayMetrics()
                    // Example: 1080 px at density 2.625 is about 411.4 dp. Divided by an integer
                    // of 120 that gives 3.43; adding 0.2 gives 3.63, which truncates to 3 columns.
                    // The 0.2 lets a quotient of 3.8 or more reach 4 columns. A quotient under 0.8
                    // gives 0 spans, which GridLayoutManager does not accept.
                    GridLayoutManager(fragment.requireContext(), (displayMetrics.widthPixels / displayMetrics.density / columns + 0.2).toInt())
                }
                gridList.setLayoutManager(layoutManager)
            }
            10 -> {
                val fragment = target as AnimeTopFragment
                val binding = payload as FeedListBinding
                // This is the same toggle as kind 9 for the top-anime screen, driven by
                // isListStyle: true installs the vertical list and shows the grid icon on
                // coverImage.
                val isListStyle = !fragment.isListStyle
                fragment.isListStyle = isListStyle
                fragment.setupRecyclerView()
                fragment.refreshList()
                binding.coverImage.setImageResource(if (fragment.isListStyle) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
                val sideBarVisible = fragment.binding!!
                val recyclerView = sideBarVisible.recyclerView
                recyclerView.setAdapter(fragment.pagingAdapter)
                val isListStyle2 = fragment.isListStyle
                val layoutManager: androidx.recyclerview.widget.LinearLayoutManager = if (isListStyle2) {
                    LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
                } else {
                    val columns = recyclerView.getResources().getInteger(R.integer.anime_grid_span_gap)
                    val displayMetrics = fragment.requireContext().getResources().getDisplayMetrics()
                    // The span count is computed the same way as in kind 9, from the recycler
                    // view's resources.
                    GridLayoutManager(fragment.requireContext(), (displayMetrics.widthPixels / displayMetrics.density / columns + 0.2).toInt())
                }
                recyclerView.setLayoutManager(layoutManager)
            }
            11 -> {
                val fragment = target as AppMenuFragment
                val binding = payload as ProfileBinding
                var user = fragment.user
                if (user == null) {
                    AlertDialogs.showSignInDialog(
                        fragment.requireContext(),
                        fragment.requireActivity()
                    )
                } else {
                    val sharedPreferences: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                    // Stores unseen notifications as total minus read, with each null counted as
                    // 0; for example 7 total and 3 read stores 4. The result is not clamped at
                    // zero. apply updates memory at once and writes to disk in the background.
                    sharedPreferences.edit().putInt(
                        fragment.getString(R.string.preference_user_unseen_notification),
                        (user.notifications ?: 0) - (fragment.user?.notificationsRead ?: 0)
                    ).apply()
                    val context = fragment.requireContext()
                    fragment.startActivity(
                        Intent(
                            context,
                            UserNotificationsActivity::class.java
                        ), ActivityOptions.makeCustomAnimation(
                            fragment.requireContext(),
                            R.anim.slide_in_left,
                            R.anim.slide_out_right
                        ).toBundle()
                    )
                    // The label is hidden only after the notifications activity is launched; the
                    // sign-in path leaves it visible.
                    binding.labelFive.setVisibility(View.GONE)
                }
            }
            12 -> {
                val fragment = target as HomeFragment
                val tab = payload as TextView
                val badgePremium = fragment.binding!!
                val badgeText = badgePremium.badgeText
                val ratingText = badgePremium.ratingText
                val statusText = badgePremium.statusText
                // Only the clicked tab keeps the rounded background; resource 0 clears it on the
                // other two. Views are compared with ==, which for views means the same object.
                statusText.setBackgroundResource(if (tab == statusText) R.drawable.rectangle_complete_radius_solid_on_background_surface else 0)
                ratingText.setBackgroundResource(if (tab == ratingText) R.drawable.rectangle_complete_radius_solid_on_background_surface else 0)
                badgeText.setBackgroundResource(if (tab == badgeText) R.drawable.rectangle_complete_radius_solid_on_background_surface else 0)
                // Each tab stores its index in selectedTab and shows its list, or the empty state
                // when that list is null or empty: statusText is 0 with topAnime, ratingText is 1
                // with topGenres, badgeText is 2 with topAnimeTrailers. A tab matching none of the
                // three clears all backgrounds and changes nothing else.
                if (tab == statusText) {
                    fragment.selectedTab = 0
                    val homeData = fragment.homeData
                    if (homeData?.topAnime.isNullOrEmpty()) {
                        fragment.showEmpty()
                    } else {
                        fragment.showItems(fragment.homeData?.topAnime ?: emptyList())
                    }
                } else if (tab == ratingText) {
                    fragment.selectedTab = 1
                    val homeData = fragment.homeData
                    if (homeData?.topGenres.isNullOrEmpty()) {
                        fragment.showEmpty()
                    } else {
                        fragment.showItems(fragment.homeData?.topGenres ?: emptyList())
                    }
                } else if (tab == badgeText) {
                    fragment.selectedTab = 2
                    val homeData = fragment.homeData
                    if (homeData?.topAnimeTrailers.isNullOrEmpty()) {
                        fragment.showEmpty()
                    } else {
                        fragment.showItems(fragment.homeData?.topAnimeTrailers ?: emptyList())
                    }
                }
            }
            13 -> {
                val mangaDetailsFragment = target as MangaDetailsFragment
                val imageView = payload as ImageView
                // The attachment check, sign-in fallback and credential fallbacks match kind 8;
                // here the sign-in dialog gets the activity for both arguments.
                if (mangaDetailsFragment.isAdded) {
                    var user = mangaDetailsFragment.currentUser
                    if (user == null) {
                        AlertDialogs.showSignInDialog(
                            mangaDetailsFragment.requireActivity(),
                            mangaDetailsFragment.requireActivity()
                        )
                    } else {
                        val statisticsViewModel = mangaDetailsFragment.statisticsViewModel
                        statisticsViewModel.sendTextMessage(
                            mangaDetailsFragment.currentUser?.mstaId ?: 0,
                            mangaDetailsFragment.currentUser?.password ?: mangaDetailsFragment.currentUser?.googleUserId ?: "",
                            mangaDetailsFragment.currentUserId ?: 0
                        )
                        imageView.startAnimation(AnimationUtils.loadAnimation(mangaDetailsFragment.requireContext(), R.anim.heart_click_anim))
                        // As in kind 8, the icon follows the favorite flag held in mangaDetails,
                        // read right after the view model call.
                        val favorite = mangaDetailsFragment.mangaDetails?.userLibrary?.favorite == true
                        imageView.setImageResource(if (favorite) R.drawable.ic_baseline_heart_24 else R.drawable.ic_heart_red_24)
                    }
                }
            }
            14 -> {
                val fragment = target as MangaListFragment
                val binding = payload as RefreshableListBinding
                // This is the same toggle as kind 9 for the manga list, driven by isGridStyle.
                // When the flag is true, this branch installs the vertical LinearLayoutManager and
                // shows the grid icon; when it is false, it installs the computed grid.
                val isGridStyle = !fragment.isGridStyle
                fragment.isGridStyle = isGridStyle
                fragment.setupPaging()
                fragment.refreshList()
                binding.imageView.setImageResource(if (fragment.isGridStyle) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
                val sideBarVisible = fragment.binding!!
                val gridList = sideBarVisible.gridList
                gridList.setAdapter(fragment.pagingAdapter)
                val isGridStyle2 = fragment.isGridStyle
                val layoutManager: androidx.recyclerview.widget.LinearLayoutManager = if (isGridStyle2) {
                    LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
                } else {
                    val columns = gridList.getResources().getInteger(R.integer.anime_grid_span_gap)
                    val displayMetrics = fragment.requireContext().getResources().getDisplayMetrics()
                    GridLayoutManager(fragment.requireContext(), (displayMetrics.widthPixels / displayMetrics.density / columns + 0.2).toInt())
                }
                gridList.setLayoutManager(layoutManager)
            }
            15 -> {
                val fragment = target as MangaTopFragment
                val binding = payload as FeedListBinding
                // This mirrors kind 14 for the top-manga screen: setupPaging and refreshList run
                // before the adapter and layout manager are set again on recyclerView.
                val isGridStyle = !fragment.isGridStyle
                fragment.isGridStyle = isGridStyle
                fragment.setupPaging()
                fragment.refreshList()
                binding.coverImage.setImageResource(if (fragment.isGridStyle) R.drawable.ic_baseline_grid_24 else R.drawable.ic_list_24)
                val sideBarVisible = fragment.binding!!
                val recyclerView = sideBarVisible.recyclerView
                recyclerView.setAdapter(fragment.pagingAdapter)
                val isGridStyle2 = fragment.isGridStyle
                val layoutManager: androidx.recyclerview.widget.LinearLayoutManager = if (isGridStyle2) {
                    LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
                } else {
                    val columns = recyclerView.getResources().getInteger(R.integer.anime_grid_span_gap)
                    val displayMetrics = fragment.requireContext().getResources().getDisplayMetrics()
                    GridLayoutManager(fragment.requireContext(), (displayMetrics.widthPixels / displayMetrics.density / columns + 0.2).toInt())
                }
                recyclerView.setLayoutManager(layoutManager)
            }
            16 -> {
                val fragment = target as AddToMyListSheet
                val btnShowDetailedInfo = payload as MaterialButton
                // Toggles the detailed section and relabels the button in three states. Open shows
                // the close icon and close text. Closed with myListType above 0 shows the pencil
                // and update text. Closed otherwise, including a null type, shows the plus and add
                // text.
                val showDetailedInfo = !fragment.detailedInfoShown
                fragment.detailedInfoShown = showDetailedInfo
                (fragment.binding!!.actionsRow as LinearLayout).setVisibility(if (fragment.detailedInfoShown) View.VISIBLE else View.GONE)
                val context = fragment.requireContext()
                btnShowDetailedInfo.setIcon(context.getDrawable(if (fragment.detailedInfoShown) R.drawable.ic_action_close_24 else if ((fragment.myListType ?: 0) > 0) R.drawable.ic_baseline_pencil_24 else R.drawable.ic_plus_24))
                btnShowDetailedInfo.setText(if (fragment.detailedInfoShown) btnShowDetailedInfo.resources.getString(R.string.close_detailed_info) else if ((fragment.myListType ?: 0) > 0) btnShowDetailedInfo.resources.getString(R.string.view_update_detailed_info) else btnShowDetailedInfo.resources.getString(R.string.add_detailed_info))
            }
            17 -> {
                val fragment = target as ChatGroupCreateBottomSheet
                val binding = payload as BottomBarBinding
                // A positive groupId means an existing group is updated; a null or 0 id means
                // creation, which asks for confirmation first.
                if ((fragment.groupId ?: 0) > 0) {
                    val viewModel = fragment.sharedViewModel
                    val userId = fragment.user?.mstaId ?: 0
                    val groupId = fragment.groupId ?: 0
                    // Name and description are read as they stand at click time; this branch makes
                    // no check for empty text.
                    val name = (binding.nameInput as TextInputEditText).text.toString()
                    val description = (binding.descriptionInput as TextInputEditText).text.toString()
                    val isAdmin = fragment.isAdminEdit == true
                    val password = fragment.user?.password ?: fragment.user?.googleUserId ?: ""
                    val repository = viewModel.repository
                    val request = UpdateGroupBlock(repository, userId, groupId, name, description, isAdmin, password, null)
                    // The update request is built from the inside out: a producer flow made to run
                    // on the repository's dispatcher, then wrapped by withStep with the
                    // loading-state setter, then combined with the error-state setter, then with
                    // the response handler. The whole chain is launched in the view model's scope.
                    val source = FlowOps.flowOn(FlowProducer(request), repository.dispatcher)
                    val started = FlowOps.withStep(LoadingStateSetter(viewModel, null, 24), source)
                    val guarded = CombinedFlow(ErrorStateSetter2(viewModel, null, 24), started)
                    FlowOps.launchIn(
                        CombinedFlow(guarded, ResponseHandler3(viewModel, null, 21)),
                        viewModel.viewModelScope
                    )
                } else {
                    // The title adds the typed name. The message shows the creation price from the
                    // group data, or 25 when the group or its price is null. Creation is left to
                    // the SwitchLambda given to the dialog.
                    AlertDialogs.showConfirmDialog(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.create_group_colon) + " " + (binding.nameInput as TextInputEditText).text,
                        fragment.resources.getString(R.string.value_stars_will_be_deducted_on_group_creation, (fragment.group?.priceGroupCreation ?: 25).toString()),
                        fragment.resources.getString(R.string.action_create_group),
                        SwitchLambda(13, fragment, binding)
                    )
                }
            }
            18 -> {
                val fragment = target as StarGiftingSheet
                val binding = payload as b9_2
                // With no session info, the sign-in dialog is shown and nothing else happens.
                if (fragment.sessionInfo != null) {
                    // A membership outside the four listed below, or a null one, skips the
                    // checkbox requirement.
                    val checkbox = binding.i as MaterialCheckBox
                    // Members of these tiers must tick the checkbox before gifting.
                    if (!checkbox.isChecked() && (
                            fragment.sessionInfo?.membership == "NORMAL" ||
                            fragment.sessionInfo?.membership == "PREMIUM" ||
                            fragment.sessionInfo?.membership == "CONTENT_CREATOR" ||
                            fragment.sessionInfo?.membership == "FORMER_MODERATOR")
                    ) {
                        // An empty error string plus setErrorShown marks the checkbox. The return
                        // then leaves onClick before postLoadType changes or any request starts.
                        checkbox.setError("")
                        checkbox.setErrorShown(true)
                        return
                    }
                    // postLoadType is set before the request is built and launched.
                    fragment.postLoadType = 1
                    val viewModel = fragment.starsModel.value
                    val userId = fragment.sessionInfo?.mstaId ?: 0
                    val postId = fragment.postId ?: 0
                    val authorId = fragment.authorId ?: 0
                    val password = fragment.sessionInfo?.password ?: fragment.sessionInfo?.googleUserId ?: ""
                    val repository = viewModel.repository
                    // Built and launched with the same wrapper chain as kind 17, using the stars
                    // view model's loading, error and response handlers.
                    val request = SendStarsBlock(userId, postId, authorId, 0, repository, password, null)
                    val source = FlowOps.flowOn(FlowProducer(request), repository.dispatcher)
                    val started = FlowOps.withStep(LoadingCoroutine(viewModel, null, 0), source)
                    val guarded = CombinedFlow(ErrorStateLambda(viewModel, null, 0), started)
                    FlowOps.launchIn(
                        CombinedFlow(guarded, ResponseCoroutine(viewModel, null, 0)),
                        viewModel.viewModelScope
                    )
                } else {
                    AlertDialogs.showSignInDialog(
                        fragment.requireContext(),
                        fragment.requireActivity()
                    )
                }
            }
            19 -> {
                val panel = target as EmojiPickerPanel
                val switcher = payload as AppCompatImageView
                // Flips the layout direction, rebuilds the tabs, refreshes the selection and
                // announces the change for accessibility.
                val newLayoutRtl = !panel.isRtlLayout
                panel.isRtlLayout = newLayoutRtl
                panel.rebuildTabs()
                // removeViews(1, n - 1) keeps the child at index 0 and removes the next n - 1
                // children; with 10 categories, children 1 to 9 are removed.
                panel.emojiContainer.removeViews(1, panel.categoryCount() - 1)
                panel.refreshSelection()
                switcher.announceForAccessibility(panel.context.getString(R.string.emoji_bidirectional_switcher_clicked_desc))
            }
            20 -> {
                val variantPicker = target as EmojiVariantPicker
                val viewHolder = payload as View
                // The clicked view must be an EmojiView. Its emoji is reported to onEmojiSelected
                // as picked, and its base form from baseOf goes to onVariantChanged.
                val emoji = (v as EmojiView).emoji.toString()
                variantPicker.onEmojiSelected.invoke(variantPicker, emoji)
                variantPicker.onVariantChanged.invoke(variantPicker, EmojiVariantPicker.baseOf(emoji))
                val callback = variantPicker.callback
                // The first entry of the item list is taken as the base emoji that the variants
                // belong to.
                val emojiItem = variantPicker.emojiViewItem.items[0] as String
                val variantToSkinTone = callback.variantToSkinTone
                // Picking the base emoji forgets the stored variant; any other choice is remembered.
                if (emojiItem.equals(emoji)) {
                    variantToSkinTone.remove(emojiItem)
                } else {
                    variantToSkinTone[emojiItem] = emoji
                }
                // The whole map is rewritten under one key on each pick, as each entry's string
                // form joined with "|". commit writes synchronously, whereas kind 11 uses apply.
                callback.apiConfig.edit()
                    .putString("pref_key_sticky_variant", variantToSkinTone.entries.joinToString("|"))
                    .commit()
                // The variant popup is dismissed only if it is still showing.
                val window = variantPicker.emojiPickerPopupViewController.secondary as PopupWindow
                if (window.isShowing()) {
                    window.dismiss()
                }
                viewHolder.sendAccessibilityEvent(128)
            }
            21 -> {
                val fragment = target as StaffChangeSheet
                val binding = payload as GridItemBinding
                // Kinds 21 to 24 all show the same administration confirmation dialog. They differ
                // in the checks done first and in the kind and objects passed to SwitchLambda.
                // Kind 21 makes no check on the input.
                val context = fragment.requireContext()
                val resources = fragment.resources
                val string = resources.getString(R.string.action_yes)
                AlertDialogs.showConfirmDialog(
                    context,
                    fragment.resources.getString(R.string.administration),
                    fragment.resources.getString(R.string.action_confirmation),
                    string,
                    SwitchLambda(15, fragment, binding)
                )
            }
            22 -> {
                val binding = target as LoginFormBinding
                val fragment = payload as StaffDeleteSheet
                val input = binding.inputField
                val layout = binding.inputLayout
                // Empty input sets the required-field error on the layout and stops there; only
                // non-empty input reaches the dialog.
                if (CommonUtils.textLength(input) == 0) {
                    layout.error = fragment.getString(R.string.field_is_required)
                    layout.setErrorEnabled(true)
                } else {
                    val context = fragment.requireContext()
                    val resources = fragment.resources
                    val string = resources.getString(R.string.action_yes)
                    AlertDialogs.showConfirmDialog(
                        context,
                        fragment.resources.getString(R.string.administration),
                        fragment.resources.getString(R.string.action_confirmation),
                        string,
                        SwitchLambda(16, fragment, binding)
                    )
                }
            }
            23 -> {
                val binding = target as LoginFormBinding
                val fragment = payload as EditValueDialogFragment
                val input = binding.inputField
                val layout = binding.inputLayout
                if (CommonUtils.textLength(input) == 0) {
                    layout.error = fragment.getString(R.string.field_is_required)
                    layout.setErrorEnabled(true)
                } else if (fragment.originalValue == binding.inputField.text.toString()) {
                    layout.error = fragment.getString(R.string.you_made_no_changes)
                    layout.setErrorEnabled(true)
                } else {
                    val context = fragment.requireContext()
                    val resources = fragment.resources
                    val string = resources.getString(R.string.action_yes)
                    AlertDialogs.showConfirmDialog(
                        context,
                        fragment.resources.getString(R.string.administration),
                        fragment.resources.getString(R.string.action_confirmation),
                        string,
                        SwitchLambda(17, fragment, binding)
                    )
                }
            }
            else -> {
                // Reached for kind 24 and for any kind not matched above. It checks the input the
                // same way as kind 22 before the confirm dialog.
                val binding = target as LoginFormBinding
                val fragment = payload as StaffRestoreSheet
                val restoreReason = binding.inputField
                val layout = binding.inputLayout
                if (CommonUtils.textLength(restoreReason) == 0) {
                    layout.error = fragment.getString(R.string.field_is_required)
                    layout.setErrorEnabled(true)
                } else {
                    val context = fragment.requireContext()
                    val resources = fragment.resources
                    val string = resources.getString(R.string.action_yes)
                    AlertDialogs.showConfirmDialog(
                        context,
                        fragment.resources.getString(R.string.administration),
                        fragment.resources.getString(R.string.action_confirmation),
                        string,
                        SwitchLambda(18, fragment, binding)
                    )
                }
            }
        }
    }
}
