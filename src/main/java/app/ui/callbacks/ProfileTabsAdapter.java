/*
 * Builds the pages of a user profile pager. The three flags given at construction choose one of
 * four tab layouts, and createFragment makes a new fragment for the requested position with a
 * Bundle keyed on the profile's user id. That id is read from the activity's userId string at the
 * moment each page is created, parsed to an int, and falls back to 0; the UserListFragment2 page
 * can fall back to profileUser instead. The page count is passed in separately, and getItemCount
 * reports it without checking it against the chosen layout.
 */
package app.ui.callbacks;

import android.os.Bundle;

import app.callbacks.BaseFragment;
import app.pager.FragmentPageAdapter;
import app.ui.callbacks3.ActivityHostedDialog;
import app.ui.callbacks3.UserFavoritesParentFragment;
import app.ui.callbacks3.UserListFragment2;
import app.ui.callbacks3.UserMyListParentFragment;
import app.ui.callbacks3.UserReviewsFragment;
import com.calmenex.animeista.ui.activities.UserProfileActivity;
import app.util.BundleUtils;
import app.text.IntParser;

/**
 * Every layout opens with the same three pages, two ActivityHostedDialog pages and a
 * UserListFragment2, and closes with a UserReviewsFragment. The layouts differ only in the pages
 * placed between these, and the four-page layout has none.
 */
public final class ProfileTabsAdapter extends FragmentPageAdapter {

    /**
     * Read each time a page is created rather than copied at construction, so a userId or
     * profileUser set on the activity later reaches the pages built after that.
     */
    public final UserProfileActivity activity;

    /**
     * Returned unchanged by getItemCount. The layouts hold 4, 5, 6 or 7 pages, and any position at
     * or past a layout's last case builds its UserReviewsFragment, so a larger count shows that
     * page again at each extra position.
     */
    public final int pageCount;
    /**
     * These three flags are combined in createFragment. When showFollowers is true it overrides
     * the other two and always leads to the seven-page layout.
     */
    public final boolean showPosts;
    public final boolean showFavorites;
    public final boolean showFollowers;

    /**
     * Only stores its arguments; no fragment is built until the pager asks for a position.
     */
    public ProfileTabsAdapter(UserProfileActivity activity, int pageCount, 
                              boolean showPosts, boolean showFavorites, boolean showFollowers) {
        super(activity);
        this.activity = activity;
        this.pageCount = pageCount;
        this.showPosts = showPosts;
        this.showFavorites = showFavorites;
        this.showFollowers = showFollowers;
    }

    @Override
    public final int getItemCount() {
        return pageCount;
    }

    /**
     * Builds a new fragment with its arguments already set on every call; nothing is cached
     * between calls.
     */
    @Override
    public final BaseFragment createFragment(int position) {
        // The tests below must run in this order. With showPosts and showFavorites both set and
        // showFollowers clear, all three derived flags are true, so the four-page layout has to be
        // tested first. For example, showPosts true, showFavorites false and showFollowers false
        // give false, true, false, which selects the five-page layout; showPosts false with
        // showFavorites true selects the six-page layout.
        boolean showEventsTab = showPosts && showFavorites && !showFollowers;
        boolean showPostsTab = showPosts && !showFollowers;
        boolean showFavoritesTab = showFavorites && !showFollowers;
        String uidText = activity.userId;
        // A null or non-numeric userId gives 0, so "42" gives 42 while "abc" gives 0. The string
        // is parsed once for the null test and again for the value.
        int uid = uidText != null && IntParser.toIntOrNull(uidText) != null ? IntParser.toIntOrNull(uidText).intValue() : 0;
        String uidText2 = activity.userId;
        // Parsed the same way from a second read of userId. It becomes the owner_id for the
        // favorites, my-list and reviews pages, and the user_id for the list page whenever userId
        // is not null.
        int ownerId = uidText2 != null && IntParser.toIntOrNull(uidText2) != null ? IntParser.toIntOrNull(uidText2).intValue() : 0;

        // Four-page layout: ActivityHostedDialog with load type 3, ActivityHostedDialog with load
        // type 17, UserListFragment2, then UserReviewsFragment.
        if (showEventsTab) {
            switch (position) {
                case 0:
                    ActivityHostedDialog newFragment = new ActivityHostedDialog();
                    // Position 0 passes createBundle the number 3, the parsed uid and the keys
                    // load_type and author_id. The hashtag is then set empty, and every other id,
                    // mentioned_user_id included, is set to 0.
                    Bundle args = BundleUtils.createBundle(3, uid, "load_type", "author_id");
                    args.putString("hashtag", "");
                    args.putInt("anime_id", 0);
                    args.putInt("manga_id", 0);
                    args.putInt("character_id", 0);
                    args.putInt("event_id", 0);
                    args.putInt("mentioned_user_id", 0);
                    newFragment.setArguments(args);
                    return newFragment;
                case 1:
                    ActivityHostedDialog newFragment2 = new ActivityHostedDialog();
                    // Parsed like uid, so a userId of "42" gives mentioned_user_id 42. Apart from
                    // this key, this page differs from position 0 only in passing 17 instead of 3.
                    int mentionedUserId = uidText != null && IntParser.toIntOrNull(uidText) != null ? IntParser.toIntOrNull(uidText).intValue() : 0;
                    Bundle args2 = BundleUtils.createBundle(17, uid, "load_type", "author_id");
                    args2.putString("hashtag", "");
                    args2.putInt("anime_id", 0);
                    args2.putInt("manga_id", 0);
                    args2.putInt("character_id", 0);
                    args2.putInt("event_id", 0);
                    args2.putInt("mentioned_user_id", mentionedUserId);
                    newFragment2.setArguments(args2);
                    return newFragment2;
                case 2:
                    // As above, a non-numeric userId gives 0 here. profileUser is consulted only
                    // when userId is null.
                    int integer = uidText2 != null ? ownerId : (activity.profileUser != null ? activity.profileUser.getMstaId() : 0);
                    UserListFragment2 userListFragment2 = new UserListFragment2();
                    Bundle bundle = new Bundle();
                    // For userId "42" this is 42. With a null userId, a profileUser whose
                    // getMstaId() returns 7 gives 7, and a null profileUser gives 0.
                    bundle.putInt("user_id", integer);
                    userListFragment2.setArguments(bundle);
                    return userListFragment2;
                case 3:
                // Reached by position 3 and by any position outside 0 to 2, negative ones
                // included.
                default:
                    UserReviewsFragment userReviewsFragment = new UserReviewsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("owner_id", ownerId);
                    userReviewsFragment.setArguments(bundle2);
                    return userReviewsFragment;
            }
        } else if (showPostsTab) {
            switch (position) {
                case 0:
                    ActivityHostedDialog newFragment3 = new ActivityHostedDialog();
                    Bundle args3 = BundleUtils.createBundle(3, uid, "load_type", "author_id");
                    args3.putString("hashtag", "");
                    args3.putInt("anime_id", 0);
                    args3.putInt("manga_id", 0);
                    args3.putInt("character_id", 0);
                    args3.putInt("event_id", 0);
                    args3.putInt("mentioned_user_id", 0);
                    newFragment3.setArguments(args3);
                    return newFragment3;
                case 1:
                    ActivityHostedDialog newFragment4 = new ActivityHostedDialog();
                    int mentionedUserId2 = uidText != null && IntParser.toIntOrNull(uidText) != null ? IntParser.toIntOrNull(uidText).intValue() : 0;
                    Bundle args4 = BundleUtils.createBundle(17, uid, "load_type", "author_id");
                    args4.putString("hashtag", "");
                    args4.putInt("anime_id", 0);
                    args4.putInt("manga_id", 0);
                    args4.putInt("character_id", 0);
                    args4.putInt("event_id", 0);
                    args4.putInt("mentioned_user_id", mentionedUserId2);
                    newFragment4.setArguments(args4);
                    return newFragment4;
                case 2:
                    int integer2 = uidText2 != null ? ownerId : (activity.profileUser != null ? activity.profileUser.getMstaId() : 0);
                    UserListFragment2 userListFragment2 = new UserListFragment2();
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("user_id", integer2);
                    userListFragment2.setArguments(bundle4);
                    return userListFragment2;
                case 3:
                    UserFavoritesParentFragment userFavoritesParentFragment = new UserFavoritesParentFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("owner_id", ownerId);
                    userFavoritesParentFragment.setArguments(bundle3);
                    return userFavoritesParentFragment;
                case 4:
                default:
                    UserReviewsFragment userReviewsFragment2 = new UserReviewsFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("owner_id", ownerId);
                    userReviewsFragment2.setArguments(bundle5);
                    return userReviewsFragment2;
            }
        } else if (showFavoritesTab) {
            switch (position) {
                case 0:
                    ActivityHostedDialog newFragment5 = new ActivityHostedDialog();
                    Bundle args5 = BundleUtils.createBundle(3, uid, "load_type", "author_id");
                    args5.putString("hashtag", "");
                    args5.putInt("anime_id", 0);
                    args5.putInt("manga_id", 0);
                    args5.putInt("character_id", 0);
                    args5.putInt("event_id", 0);
                    args5.putInt("mentioned_user_id", 0);
                    newFragment5.setArguments(args5);
                    return newFragment5;
                case 1:
                    ActivityHostedDialog newFragment6 = new ActivityHostedDialog();
                    int mentionedUserId3 = uidText != null && IntParser.toIntOrNull(uidText) != null ? IntParser.toIntOrNull(uidText).intValue() : 0;
                    Bundle args6 = BundleUtils.createBundle(17, uid, "load_type", "author_id");
                    args6.putString("hashtag", "");
                    args6.putInt("anime_id", 0);
                    args6.putInt("manga_id", 0);
                    args6.putInt("character_id", 0);
                    args6.putInt("event_id", 0);
                    args6.putInt("mentioned_user_id", mentionedUserId3);
                    newFragment6.setArguments(args6);
                    return newFragment6;
                case 2:
                    int integer3 = uidText2 != null ? ownerId : (activity.profileUser != null ? activity.profileUser.getMstaId() : 0);
                    UserListFragment2 userListFragment2 = new UserListFragment2();
                    Bundle bundle6 = new Bundle();
                    bundle6.putInt("user_id", integer3);
                    userListFragment2.setArguments(bundle6);
                    return userListFragment2;
                case 3:
                    UserMyListParentFragment userMyListParentFragment = new UserMyListParentFragment();
                    Bundle bundle7 = new Bundle();
                    bundle7.putInt("owner_id", ownerId);
                    // The two my-list pages share owner_id and differ only in load_type, which is
                    // 1 here and 2 at position 4. The same pair appears in the seven-page layout.
                    bundle7.putInt("load_type", 1);
                    userMyListParentFragment.setArguments(bundle7);
                    return userMyListParentFragment;
                case 4:
                    UserMyListParentFragment userMyListParentFragment2 = new UserMyListParentFragment();
                    Bundle bundle8 = new Bundle();
                    bundle8.putInt("owner_id", ownerId);
                    bundle8.putInt("load_type", 2);
                    userMyListParentFragment2.setArguments(bundle8);
                    return userMyListParentFragment2;
                case 5:
                default:
                    UserReviewsFragment userReviewsFragment3 = new UserReviewsFragment();
                    Bundle bundle9 = new Bundle();
                    bundle9.putInt("owner_id", ownerId);
                    userReviewsFragment3.setArguments(bundle9);
                    return userReviewsFragment3;
            }
        } else {
            switch (position) {
                case 0:
                    ActivityHostedDialog newFragment7 = new ActivityHostedDialog();
                    Bundle args7 = BundleUtils.createBundle(3, uid, "load_type", "author_id");
                    args7.putString("hashtag", "");
                    args7.putInt("anime_id", 0);
                    args7.putInt("manga_id", 0);
                    args7.putInt("character_id", 0);
                    args7.putInt("event_id", 0);
                    args7.putInt("mentioned_user_id", 0);
                    newFragment7.setArguments(args7);
                    return newFragment7;
                case 1:
                    ActivityHostedDialog newFragment8 = new ActivityHostedDialog();
                    int mentionedUserId4 = uidText != null && IntParser.toIntOrNull(uidText) != null ? IntParser.toIntOrNull(uidText).intValue() : 0;
                    Bundle args8 = BundleUtils.createBundle(17, uid, "load_type", "author_id");
                    args8.putString("hashtag", "");
                    args8.putInt("anime_id", 0);
                    args8.putInt("manga_id", 0);
                    args8.putInt("character_id", 0);
                    args8.putInt("event_id", 0);
                    args8.putInt("mentioned_user_id", mentionedUserId4);
                    newFragment8.setArguments(args8);
                    return newFragment8;
                case 2:
                    int integer4 = uidText2 != null ? ownerId : (activity.profileUser != null ? activity.profileUser.getMstaId() : 0);
                    UserListFragment2 userListFragment2 = new UserListFragment2();
                    Bundle bundle10 = new Bundle();
                    bundle10.putInt("user_id", integer4);
                    userListFragment2.setArguments(bundle10);
                    return userListFragment2;
                case 3:
                    UserMyListParentFragment userMyListParentFragment3 = new UserMyListParentFragment();
                    Bundle bundle12 = new Bundle();
                    bundle12.putInt("owner_id", ownerId);
                    bundle12.putInt("load_type", 1);
                    userMyListParentFragment3.setArguments(bundle12);
                    return userMyListParentFragment3;
                case 4:
                    UserMyListParentFragment userMyListParentFragment4 = new UserMyListParentFragment();
                    Bundle bundle13 = new Bundle();
                    bundle13.putInt("owner_id", ownerId);
                    bundle13.putInt("load_type", 2);
                    userMyListParentFragment4.setArguments(bundle13);
                    return userMyListParentFragment4;
                case 5:
                    UserFavoritesParentFragment userFavoritesParentFragment2 = new UserFavoritesParentFragment();
                    Bundle bundle11 = new Bundle();
                    bundle11.putInt("owner_id", ownerId);
                    userFavoritesParentFragment2.setArguments(bundle11);
                    return userFavoritesParentFragment2;
                // Position 6 and every position outside 0 to 5 build the reviews page.
                case 6:
                default:
                    UserReviewsFragment userReviewsFragment4 = new UserReviewsFragment();
                    Bundle bundle14 = new Bundle();
                    bundle14.putInt("owner_id", ownerId);
                    userReviewsFragment4.setArguments(bundle14);
                    return userReviewsFragment4;
            }
        }
    }
}
