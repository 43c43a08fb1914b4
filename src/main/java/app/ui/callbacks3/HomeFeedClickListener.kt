/*
 * Handles item taps from the home screen's adapters, with one class implementing every adapter's
 * listener interface. Most taps build a Bundle of extras and start a screen by class name through
 * open(), so a name with no matching activity makes startActivity throw ActivityNotFoundException.
 * Anime, manga and article taps go through AppHelpers instead, and a group icon opens an image
 * viewer fragment over the activity's content. The kind given at construction matters only for
 * navigation rows, where 1 moves the trending pager instead of opening a screen.
 */
package app.ui.callbacks3

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AppHelpers
import app.model.Anime
import app.model.ChatGroup
import app.model.Genre
import app.model.Trending
import app.model.User
import app.model.Video
import com.calmenex.animeista.Constants
import com.calmenex.animeista.ui.adapters.DrawerNavigationAListAdapter
import com.calmenex.animeista.ui.adapters.GenresListAdapter
import com.calmenex.animeista.ui.adapters.HomeTrendingSliderAdapter
import com.calmenex.animeista.ui.adapters.Nav
import com.calmenex.animeista.ui.adapters.RecentlyActiveGroupsListAdapter
import com.calmenex.animeista.ui.adapters.SliderProgressIndicatorAdapter
import com.calmenex.animeista.ui.adapters.TopTrailersListAdapter
import com.calmenex.animeista.ui.adapters.UsersOnlineListAdapter
import com.calmenex.animeista.ui.dialogs.ImagesViewerDialog
import com.calmenex.animeista.ui.fragments.HomeFragment

/**
 * Taps on the home sections' items (HomeFragmentObserver hands it to each section's adapter).
 * kind 1 is the trending indicator row (a tap moves the trending pager); kind 0 the rest.
 */
class HomeFeedClickListener(val fragment: HomeFragment, val kind: Int = 0) :
    HomeTrendingSliderAdapter.OnItemInteractionListener,
    RecentlyActiveGroupsListAdapter.OnItemInteractionsListener,
    UsersOnlineListAdapter.OnItemInteractionsListener,
    DrawerNavigationAListAdapter.OnItemInteractionsListener,
    SliderProgressIndicatorAdapter.OnItemInteractionsListener,
    GenresListAdapter.OnItemInteractionsListener,
    TopTrailersListAdapter.OnItemInteractionsListener {

    // Screens of other parts are opened by class name (as MainActivity builds its pages), so the
    // home page compiles without them.
    private fun open(screen: String, extras: Bundle?) {
        // setClassName pairs the context's package with the full class name, so every screen
        // opened here must be in that activities package.
        val intent = Intent().setClassName(fragment.requireContext(), "com.calmenex.animeista.ui.activities.$screen")
        extras?.let { intent.putExtras(it) }
        fragment.startActivity(intent)
    }

    private fun openAnime(anime: Anime?) {
        // A null anime is ignored, so tapping an item that has no data does nothing.
        if (anime == null) return
        AppHelpers.openAnimeDetails(null, fragment.requireContext(), fragment.requireActivity(),
            anime.mstaId, anime.title, anime.titleEn, anime.image)
    }

    // Trend topic 1 is an anime, 2 a manga, 3 an article (as HomeTrendingSliderAdapter binds them).
    override fun onItemClick(position: Int, item: Trending) {
        // Topic 1 and any unknown topic fall through to the anime branch; a null manga or article
        // makes the tap do nothing.
        when (item.trend.topic) {
            2 -> item.manga?.let { AppHelpers.openMangaDetails(null, fragment.requireContext(), fragment.requireActivity(),
                it.mstaId, it.title, it.titleEn, it.image) }
            3 -> item.article?.let { AppHelpers.openArticleDetails(null, fragment.requireActivity(), null, it) }
            else -> openAnime(item.anime)
        }
    }

    override fun onAnimeClick(position: Int, item: Anime?) = openAnime(item)

    /**
     * A video tap always sends source 2, together with the video's own source id and title.
     */
    override fun onItemClick(position: Int, item: Video) {
        open("VideosActivity", Bundle().apply {
            putInt("video_source", 2)
            putString("video_source_id", item.sourceId)
            putString("video_title", item.title)
            putString("video_title_title", item.anime?.title)
            // Without an anime, the type defaults to 0 and the title and image extras are null.
            putInt("video_title_type", item.anime?.type ?: 0)
            putString("video_title_image", item.anime?.image)
        })
    }

    override fun onItemClick(v: View, position: Int, item: Genre) {
        open("LoadByGenreActivity", Bundle().apply {
            putInt("load_type", 1)
            putInt("genre_id", item.mstaId)
            putString("genre_title", item.name)
        })
    }

    // A group row opens the group's chat, its members the members screen, its icon the viewer.
    override fun onItemClick(position: Int, item: ChatGroup) {
        open("ChatActivity", Bundle().apply {
            putInt("recipient_id", item.mstaId)
            putInt("recipient_type", 2)
        })
    }

    override fun onMembersClick(position: Int, item: ChatGroup) =
        open("ChatGroupMembersActivity", Bundle().apply { putInt("group_id", item.mstaId) })

    override fun onPhotoClick(position: Int, item: ChatGroup) {
        // A null or empty icon ignores the tap. The viewer is added on top of the content view and
        // placed on the back stack, so pressing back removes it.
        if (!item.icon.isNullOrEmpty()) fragment.parentFragmentManager.beginTransaction()
            .add(android.R.id.content, ImagesViewerDialog.newInstance(13, item.mstaId, Constants.getChatGroupIcon(item.icon), true))
            .addToBackStack(null).commit()
    }

    override fun onItemClick(position: Int, item: User) {
        open("UserProfileActivity", Bundle().apply {
            // The id is stored as a String extra, not an Int.
            putString("user_id", item.mstaId.toString())
            putString("username", item.username)
        })
    }

    override fun onSearchClick(position: Int) = open("SearchActivity", Bundle().apply {
        putInt("destination_topic", 8)
        putBoolean("open_filter", false)
    })

    override fun onItemClick(position: Int, item: Nav) {
        // For the indicator row, the tapped position is the trending page index, and the pager
        // scrolls to it smoothly.
        if (kind == 1) {
            fragment.binding?.trendingViewPager?.setCurrentItem(position, true)
            return
        }
        // Positions above 4 match no branch, so the tap is ignored.
        when (position) {
            0 -> open("AnimeActivity", null)
            1 -> open("MangaActivity", null)
            2 -> {
                open("ArticlesActivity", null)
                fragment.markChartArticlesSeen()
            }
            3 -> open("CompaniesActivity", null)
            4 -> open("PeopleActivity", null)
        }
    }
}
