/*
 * Sends a toggle-group check event to one of six screen handlers picked by caseIndex, casting
 * target to that screen's type and writing a page, sort or type value into it before calling that
 * screen's rebuild and reload methods. Each branch acts only when isAdd is true, so unchecking a
 * button changes nothing. A caseIndex other than 1, 2, 4, 5, 6 or 8 matches no branch and does
 * nothing. A target whose type does not fit its caseIndex fails with ClassCastException at the
 * cast.
 */
package app.ui.callbacks

import com.google.android.material.button.MaterialButtonToggleGroup
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import com.calmenex.animeista.ui.activities.UserMyListActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import com.calmenex.animeista.ui.fragments.AnimeTopFragment
import com.calmenex.animeista.ui.fragments.MangaTopFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * A single [MaterialButtonToggleGroup.OnButtonCheckedListener] implementation shared across multiple screens.
 *
 * Use [caseIndex] to select the behaviour: each value corresponds to a
 * different screen's selection logic. [target] is the screen that owns
 * the UI being updated.
 *
 *  - 1  UserFavoritesActivity     — switch pager page by selected type
 *  - 2  UserMyListActivity        — reattach TabLayout mediator by selected type
 *  - 4  StaffActivityLogActivity  — set selected sort order, then refresh
 *  - 5  StaffUsersStarTransactionsLogActivity — set selected sort order, then refresh
 *  - 6  AnimeTopFragment          — set current type, then refresh
 *  - 8  MangaTopFragment          — set selected type, then refresh
 *
 * Cases 0, 3, 7, 9, 10 and 11 (LoadByGenreActivity, UserReviewsActivity, CompanyAnimeFragment,
 * UserFavoritesParentFragment, UserMyListParentFragment, UserReviewsFragment) are no longer served
 * here: the screens kept in the build carry the same toggle listener themselves.
 */
class SelectionListener(
    private val target: Any,
    private val caseIndex: Int
) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    /**
     * item is the id of the button whose checked state changed, and isAdd is true when that button
     * became checked; group is not read by any branch.
     */
    override fun onButtonChecked(group: MaterialButtonToggleGroup, item: Int, isAdd: Boolean) {
        when (caseIndex) {

            // ── 1: UserFavoritesActivity ────────────────────────────────
            1 -> {
                // The cast runs before the isAdd check, so a mismatched target throws even on an
                // uncheck event.
                val activity = target as UserFavoritesActivity
                if (isAdd) {
                    when (item) {
                        // The five ids map to pager positions 0 to 4 in order, so checking
                        // type_manga shows page 1. Any other id leaves the current page unchanged.
                        R.id.type_anime      -> activity.binding.pager.currentItem = 0
                        R.id.type_manga      -> activity.binding.pager.currentItem = 1
                        R.id.type_characters -> activity.binding.pager.currentItem = 2
                        R.id.type_companies  -> activity.binding.pager.currentItem = 3
                        R.id.type_people     -> activity.binding.pager.currentItem = 4
                        else -> {}
                    }
                }
            }

            // ── 2: UserMyListActivity ───────────────────────────────────
            2 -> {
                val activity = target as UserMyListActivity
                // The view model is read before the isAdd check but used only inside the anime and
                // manga branches.
                val listViewModel = activity.appViewModel
                if (isAdd) {
                    when (item) {
                        R.id.type_anime -> {
                            val binding = activity.binding
                            // A new mediator is built and attached on every anime check, with
                            // callback argument 16. The view model is then told type 1. The manga
                            // branch mirrors this with 17 and type 2.
                            TabLayoutMediator(
                                binding.tabLayout,
                                binding.pager,
                                TabConfigurationCallback(16)
                            ).attach()
                            listViewModel.loadTypeChange(1)
                        }
                        R.id.type_manga -> {
                            val binding = activity.binding
                            TabLayoutMediator(
                                binding.tabLayout,
                                binding.pager,
                                TabConfigurationCallback(17)
                            ).attach()
                            listViewModel.loadTypeChange(2)
                        }
                        else -> {}
                    }
                }
            }

            // ── 4: StaffActivityLogActivity ─────────────────────────────
            4 -> {
                val activity = target as StaffActivityLogActivity
                if (isAdd) {
                    when (item) {
                        // page is assigned before initViews and refreshLog, so both run after the
                        // new value is in place. sort_oldest gives 2 and sort_recent gives 1.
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
                        // Same ordering as the staff log branch, but on sortOrder, setupViews and
                        // loadTransactions. sort_oldest gives 2 and sort_recent gives 1.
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
                    // The codes are not in line order: top_tvs is listed last but gives 3. Any
                    // unmatched id gives 0. For example, checking top_movies sets currentType to
                    // 4.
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
                    // The list is rebuilt and then refreshed only after currentType has been
                    // assigned, so both calls run with the new type.
                    fragment.setupRecyclerView()
                    fragment.refreshList()
                }
            }

            // ── 8: MangaTopFragment ─────────────────────────────────────
            8 -> {
                val fragment = target as MangaTopFragment
                if (isAdd) {
                    // Mirrors the anime mapping with manga ids. top_doujinshi, listed last, gives
                    // 3, and any unmatched id gives 0. For example, top_light_novel sets
                    // selectedType to 4.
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
                    // Paging setup runs before refreshList, and both run after selectedType is
                    // set.
                    fragment.setupPaging()
                    fragment.refreshList()
                }
            }
        }
    }
}
