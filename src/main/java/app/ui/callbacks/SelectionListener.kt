package app.ui.callbacks

import android.view.View
import android.widget.HorizontalScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.callbacks3.CompanyFragment
import app.ui.callbacks3.UserFavoritesParentFragment
import app.ui.callbacks3.UserMyListParentFragment
import app.ui.callbacks3.UserReviewsFragment
import app.widget.SelectionCallback
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import com.calmenex.animeista.ui.activities.UserMyListActivity
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import com.calmenex.animeista.ui.fragments.AnimeTopFragment
import com.calmenex.animeista.ui.fragments.MangaTopFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * A single [SelectionCallback] implementation shared across multiple screens.
 *
 * Use [caseIndex] to select the behaviour: each value corresponds to a
 * different screen's selection logic. [target] is the screen that owns
 * the UI being updated.
 *
 *  - 0  LoadByGenreActivity       — filter by anime/manga type
 *  - 1  UserFavoritesActivity     — switch pager page by selected type
 *  - 2  UserMyListActivity        — reattach TabLayout mediator by selected type
 *  - 3  UserReviewsActivity       — set filter and title by selected type, then reload
 *  - 4  StaffActivityLogActivity  — set selected sort order, then refresh
 *  - 5  StaffUsersStarTransactionsLogActivity — set selected sort order, then refresh
 *  - 6  AnimeTopFragment          — set current type, then refresh
 *  - 7  CompanyFragment           — set selected type, then refresh
 *  - 8  MangaTopFragment          — set selected type, then refresh
 *  - 9  UserFavoritesParentFragment — switch ViewPager page
 *  - 10 UserMyListParentFragment  — switch ViewPager page
 *  - 11 UserReviewsFragment       — set filter, refresh paged list, reload
 */
class SelectionListener(
    private val target: Any,
    private val caseIndex: Int
) : SelectionCallback {

    /**
     * target is cast to the screen type for caseIndex, so a mismatched pair throws
     * ClassCastException when the first selection arrives.
     */
    override fun onSelected(item: Int, isAdd: Boolean) {
        when (caseIndex) {

            // ── 0: LoadByGenreActivity ──────────────────────────────────
            0 -> {
                val activity = target as LoadByGenreActivity
                // Deselection events (isAdd false) are ignored in every branch; only the newly
                // selected chip triggers work.
                if (isAdd) {
                    when (item) {
                        // The adapter is rebuilt before fetching so that the new loadType is
                        // already in place when the results arrive.
                        R.id.type_anime -> { activity.loadType = 1; activity.setupAdapter(); activity.fetchData() }
                        R.id.type_manga  -> { activity.loadType = 2; activity.setupAdapter(); activity.fetchData() }
                        else -> {}
                    }
                }
            }

            // ── 1: UserFavoritesActivity ────────────────────────────────
            1 -> {
                val activity = target as UserFavoritesActivity
                if (isAdd) {
                    when (item) {
                        // The page indexes must match the order of pages in the pager's adapter:
                        // anime 0, manga 1, characters 2, companies 3, people 4.
                        R.id.type_anime      -> (activity.binding.third as ViewPager2).currentItem = 0
                        R.id.type_manga      -> (activity.binding.third as ViewPager2).currentItem = 1
                        R.id.type_characters -> (activity.binding.third as ViewPager2).currentItem = 2
                        R.id.type_companies  -> (activity.binding.third as ViewPager2).currentItem = 3
                        R.id.type_people     -> (activity.binding.third as ViewPager2).currentItem = 4
                        else -> {}
                    }
                }
            }

            // ── 2: UserMyListActivity ───────────────────────────────────
            2 -> {
                val activity = target as UserMyListActivity
                val listViewModel = activity.animeListViewModel
                if (isAdd) {
                    when (item) {
                        R.id.type_anime -> {
                            val binding = activity.binding
                            // A new mediator is attached on each switch so that the tab titles
                            // come from the configurator for the chosen type (16 for anime, 17 for
                            // manga).
                            TabLayoutMediator(
                                binding.tabLayout as TabLayout,
                                binding.viewPager as ViewPager2,
                                TabConfigurator(16)
                            ).attach()
                            listViewModel.value.reportState.value = 1
                        }
                        R.id.type_manga -> {
                            val binding = activity.binding
                            TabLayoutMediator(
                                binding.tabLayout as TabLayout,
                                binding.viewPager as ViewPager2,
                                TabConfigurator(17)
                            ).attach()
                            listViewModel.value.reportState.value = 2
                        }
                        else -> {}
                    }
                }
            }

            // ── 3: UserReviewsActivity ──────────────────────────────────
            3 -> {
                val activity = target as UserReviewsActivity
                if (isAdd) {
                    when (item) {
                        R.id.type_anime -> {
                            // Anime and manga both use pageNumber 3 while the all-reviews case
                            // uses 4; the filter and page number are always set together.
                            activity.selectedFilter = 1
                            activity.pageNumber = 3
                        }
                        R.id.type_manga -> {
                            activity.selectedFilter = 2
                            activity.pageNumber = 3
                        }
                        else -> {
                            activity.selectedFilter = 0
                            activity.pageNumber = 4
                        }
                    }
                    // The title follows selectedFilter, and any value other than 1 or 2 shows the
                    // all-reviews text.
                    activity.binding.titleText.setText(
                        when (activity.selectedFilter) {
                            2    -> R.string.your_manga_reviews
                            1    -> R.string.your_anime_reviews
                            else -> R.string.your_all_reviews
                        }
                    )
                    // Reloading starts in the activity's lifecycle scope, so it is cancelled when
                    // the activity is destroyed.
                    activity.lifecycleScope.launch(block = LoadPagesCoroutine(activity, null, 2))
                }
            }

            // ── 4: StaffActivityLogActivity ─────────────────────────────
            4 -> {
                val activity = target as StaffActivityLogActivity
                if (isAdd) {
                    when (item) {
                        // Oldest first stores 2 and most recent stores 1; views are set up again
                        // before the log is refreshed with the new order.
                        R.id.sort_oldest -> { activity.page = 2; activity.initViews(); activity.refreshLog() }
                        R.id.sort_recent -> { activity.page = 1; activity.initViews(); activity.refreshLog() }
                        else -> {}
                    }
                }
            }

            // ── 5: StaffUsersStarTransactionsLogActivity ────────────────
            5 -> {
                val activity = target as StaffUsersStarTransactionsLogActivity
                if (isAdd) {
                    when (item) {
                        // Uses the same 1/2 sort codes as the staff activity log, applied before
                        // the views are rebuilt and the data is reloaded.
                        R.id.sort_oldest -> { activity.sortOrder = 2; activity.setupViews(); activity.loadTransactions() }
                        R.id.sort_recent -> { activity.sortOrder = 1; activity.setupViews(); activity.loadTransactions() }
                        else -> {}
                    }
                }
            }

            // ── 6: AnimeTopFragment ─────────────────────────────────────
            6 -> {
                val fragment = target as AnimeTopFragment
                if (isAdd) {
                    // The type codes are not in menu order: top_tvs maps to 3, and any unknown id
                    // resets the type to 0.
                    fragment.currentType = when (item) {
                        R.id.top_airing    -> 1
                        R.id.top_upcoming  -> 2
                        R.id.top_movies    -> 4
                        R.id.top_ovas      -> 5
                        R.id.top_onas      -> 6
                        R.id.top_specials  -> 7
                        R.id.most_popular  -> 8
                        R.id.most_favorited -> 9
                        R.id.top_tvs       -> 3
                        else -> 0
                    }
                    fragment.setupRecyclerView()
                    fragment.refreshList()
                }
            }

            // ── 7: CompanyFragment ──────────────────────────────────────
            7 -> {
                val fragment = target as CompanyFragment
                if (isAdd) {
                    // Unknown ids reset the type to 0; here only the list is set up again, with no
                    // separate refresh call.
                    fragment.selectedType = when (item) {
                        R.id.type_tv      -> 1
                        R.id.type_movies  -> 2
                        R.id.type_ova     -> 3
                        R.id.type_ona     -> 4
                        R.id.type_special -> 5
                        R.id.type_other   -> 6
                        else -> 0
                    }
                    fragment.setupRecyclerView()
                }
            }

            // ── 8: MangaTopFragment ─────────────────────────────────────
            8 -> {
                val fragment = target as MangaTopFragment
                if (isAdd) {
                    // top_doujinshi maps to 3 although it is checked last; unknown ids give 0.
                    fragment.selectedType = when (item) {
                        R.id.top_manga       -> 1
                        R.id.top_one_shot    -> 2
                        R.id.top_light_novel -> 4
                        R.id.top_novel       -> 5
                        R.id.top_manhwa      -> 6
                        R.id.top_manhua      -> 7
                        R.id.most_popular    -> 8
                        R.id.most_favorited  -> 9
                        R.id.top_doujinshi   -> 3
                        else -> 0
                    }
                    fragment.setupPaging()
                    fragment.refreshList()
                }
            }

            // ── 9: UserFavoritesParentFragment ──────────────────────────
            9 -> {
                val fragment = target as UserFavoritesParentFragment
                if (isAdd) {
                    when (item) {
                        // binding!! throws if the selection arrives after the fragment's view is
                        // destroyed.
                        R.id.type_anime      -> (fragment.binding!!.viewPager as ViewPager2).currentItem = 0
                        R.id.type_manga      -> (fragment.binding!!.viewPager as ViewPager2).currentItem = 1
                        R.id.type_characters -> (fragment.binding!!.viewPager as ViewPager2).currentItem = 2
                        R.id.type_companies  -> (fragment.binding!!.viewPager as ViewPager2).currentItem = 3
                        R.id.type_people     -> (fragment.binding!!.viewPager as ViewPager2).currentItem = 4
                        else -> {}
                    }
                }
            }

            // ── 10: UserMyListParentFragment ────────────────────────────
            10 -> {
                val fragment = target as UserMyListParentFragment
                if (isAdd) {
                    when (item) {
                        R.id.watching  -> (fragment.binding!!.viewPager as ViewPager2).currentItem = 0
                        R.id.completed -> (fragment.binding!!.viewPager as ViewPager2).currentItem = 1
                        R.id.on_hold   -> (fragment.binding!!.viewPager as ViewPager2).currentItem = 2
                        // The last two tabs may be off screen, so the strip is scrolled to its end
                        // while the earlier tabs keep their current scroll position.
                        R.id.dropped   -> {
                            (fragment.binding!!.viewPager as ViewPager2).currentItem = 3
                            // Scroll the tab strip to its end, which is on the left for Arabic
                            (fragment.binding!!.scrollView as HorizontalScrollView).fullScroll(
                                if (fragment.requireContext().getString(R.string.app_language_code) == "ar") View.FOCUS_LEFT else View.FOCUS_RIGHT
                            )
                        }
                        R.id.plan_to_watch -> {
                            (fragment.binding!!.viewPager as ViewPager2).currentItem = 4
                            // Scroll the tab strip to its end, which is on the left for Arabic
                            (fragment.binding!!.scrollView as HorizontalScrollView).fullScroll(
                                if (fragment.requireContext().getString(R.string.app_language_code) == "ar") View.FOCUS_LEFT else View.FOCUS_RIGHT
                            )
                        }
                        else -> {}
                    }
                }
            }

            // ── 11: UserReviewsFragment ─────────────────────────────────
            else -> {
                val fragment = target as UserReviewsFragment
                if (isAdd) {
                    when (item) {
                        R.id.type_anime -> {
                            fragment.typeFilter = 1
                            fragment.pageSize = 3
                        }
                        R.id.type_manga -> {
                            fragment.typeFilter = 2
                            fragment.pageSize = 3
                        }
                        else -> {
                            fragment.typeFilter = 0
                            fragment.pageSize = 4
                        }
                    }
                    // The paged list is refreshed before loadContent so that both use the new
                    // filter; a null adapter is skipped.
                    fragment.pagingAdapter?.refresh()
                    fragment.loadContent()
                }
            }
        }
    }
}
