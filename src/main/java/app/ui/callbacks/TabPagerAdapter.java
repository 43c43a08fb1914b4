/*
 * Builds the pages of tabbed pagers. tabKind picks a tab set, and createFragment turns a position
 * into a new fragment with its arguments, while getItemCount reports pageCount for every kind.
 * Kind 0 gives UserListFragment pages by search_type, kind 1 StatusListFragment pages by status,
 * kind 2 comments, reviews and an ActivityHostedDialog page, and kind 3 ActivityHostedDialog pages
 * by load type. Any other kind gives chat contacts and groups. One constructor takes both values.
 * Two others attach to a fragment's child fragment manager and lifecycle and fix tabKind at 3 or
 * 4.
 */
package app.ui.callbacks;

import android.os.Bundle;

import app.callbacks.BaseFragment;
import app.dispatch.ContextHolder;
import app.ui.callbacks3.ActivityHostedDialog;
import app.ui.callbacks3.ChatContactsFragment;
import app.ui.callbacks3.ChatGroupsFragment;
import app.ui.callbacks3.ChatsFragment;
import app.ui.callbacks3.CommentsFragment;
import app.ui.callbacks3.UserListFragment;
import lists.StatusListFragment;
import pager.FragmentTabsAdapter;
import util.BundleUtils;
import com.calmenex.animeista.ui.fragments.CommunityFragment;
import com.calmenex.animeista.ui.fragments.ReviewsFragment;

public final class TabPagerAdapter extends FragmentTabsAdapter {

    // Which set of tabs this adapter builds.
    public final int tabKind;

    // Number of pages
    public final int pageCount;

    /**
     * Any position that createFragment does not name still gets a page from that kind's final else
     * branch, so pageCount can exceed the named positions without failing.
     */
    public TabPagerAdapter(ContextHolder activity, int pageCount, int tabKind) {
        super(activity);
        this.pageCount = pageCount;
        this.tabKind = tabKind;
    }

    @Override
    public final int getItemCount() {
        // Every case returns pageCount, so the caller alone sets the tab count and tabKind does
        // not change it.
        switch (tabKind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                return pageCount;
        }
    }

    @Override
    public final BaseFragment createFragment(int position) {
        // Each call builds a new fragment. Position 0 and any position not named take the kind's
        // final else branch.
        switch (tabKind) {
            case 0: {
                // Kind 0 maps position 0 to search_type 1, 1 to 2, 2 to 4, 3 to 6, 4 to 5 and 5 to
                // 8, so a six-page pager uses each value once.
                if (position == 1) {
                    var f = new UserListFragment();
                    var args = new Bundle();
                    args.putInt("search_type", 2);
                    f.setArguments(args);
                    return f;
                } else if (position == 2) {
                    var f = new UserListFragment();
                    var args = new Bundle();
                    args.putInt("search_type", 4);
                    f.setArguments(args);
                    return f;
                } else if (position == 3) {
                    var f = new UserListFragment();
                    var args = new Bundle();
                    args.putInt("search_type", 6);
                    f.setArguments(args);
                    return f;
                } else if (position == 4) {
                    var f = new UserListFragment();
                    var args = new Bundle();
                    args.putInt("search_type", 5);
                    f.setArguments(args);
                    return f;
                } else if (position == 5) {
                    var f = new UserListFragment();
                    var args = new Bundle();
                    args.putInt("search_type", 8);
                    f.setArguments(args);
                    return f;
                } else {
                    var f = new UserListFragment();
                    var args = new Bundle();
                    args.putInt("search_type", 1);
                    f.setArguments(args);
                    return f;
                }
            }

            case 1: {
                // Kind 1 passes position plus one as status for positions 0 to 3, e.g. position 2
                // gives status 3. Any position above 3 gets status 1.
                if (position == 1) {
                    var f = new StatusListFragment();
                    var args = new Bundle();
                    args.putInt("status", 2);
                    f.setArguments(args);
                    return f;
                } else if (position == 2) {
                    var f = new StatusListFragment();
                    var args = new Bundle();
                    args.putInt("status", 3);
                    f.setArguments(args);
                    return f;
                } else if (position == 3) {
                    var f = new StatusListFragment();
                    var args = new Bundle();
                    args.putInt("status", 4);
                    f.setArguments(args);
                    return f;
                } else {
                    var f = new StatusListFragment();
                    var args = new Bundle();
                    args.putInt("status", 1);
                    f.setArguments(args);
                    return f;
                }
            }

            case 2: {
                if (position == 1) {
                    var f = new CommentsFragment();
                    // Position 1 adds load_type 100 and typing_activated false to the bundle that
                    // createBundle builds.
                    var args = BundleUtils.createBundle(0, 0, "topic", "topic_id");
                    args.putInt("load_type", 100);
                    args.putBoolean("typing_activated", false);
                    f.setArguments(args);
                    return f;
                } else if (position == 2) {
                    var f = new ReviewsFragment();
                    // The reviews page adds topic_id 0 to its createBundle values.
                    var args = BundleUtils.createBundle(100, 0, "load_type", "topic");
                    args.putInt("topic_id", 0);
                    f.setArguments(args);
                    return f;
                } else {
                    var f = new ActivityHostedDialog();
                    // The remaining pages get an empty hashtag and 0 for each of the anime, manga,
                    // character, event and mentioned-user ids.
                    var args = BundleUtils.createBundle(100, 0, "load_type", "author_id");
                    args.putString("hashtag", "");
                    args.putInt("anime_id", 0);
                    args.putInt("manga_id", 0);
                    args.putInt("character_id", 0);
                    args.putInt("event_id", 0);
                    args.putInt("mentioned_user_id", 0);
                    f.setArguments(args);
                    return f;
                }
            }

            case 3: {
                // Kind 3 uses the same argument set as kind 2's last page and changes only the
                // first createBundle value: 14 at position 0, then 1, 12 and 2 at positions 1 to
                // 3.
                if (position == 1) {
                    var f = new ActivityHostedDialog();
                    var args = BundleUtils.createBundle(1, 0, "load_type", "author_id");
                    args.putString("hashtag", "");
                    args.putInt("anime_id", 0);
                    args.putInt("manga_id", 0);
                    args.putInt("character_id", 0);
                    args.putInt("event_id", 0);
                    args.putInt("mentioned_user_id", 0);
                    f.setArguments(args);
                    return f;
                } else if (position == 2) {
                    var f = new ActivityHostedDialog();
                    var args = BundleUtils.createBundle(12, 0, "load_type", "author_id");
                    args.putString("hashtag", "");
                    args.putInt("anime_id", 0);
                    args.putInt("manga_id", 0);
                    args.putInt("character_id", 0);
                    args.putInt("event_id", 0);
                    args.putInt("mentioned_user_id", 0);
                    f.setArguments(args);
                    return f;
                } else if (position == 3) {
                    var f = new ActivityHostedDialog();
                    var args = BundleUtils.createBundle(2, 0, "load_type", "author_id");
                    args.putString("hashtag", "");
                    args.putInt("anime_id", 0);
                    args.putInt("manga_id", 0);
                    args.putInt("character_id", 0);
                    args.putInt("event_id", 0);
                    args.putInt("mentioned_user_id", 0);
                    f.setArguments(args);
                    return f;
                } else {
                    var f = new ActivityHostedDialog();
                    var args = BundleUtils.createBundle(14, 0, "load_type", "author_id");
                    args.putString("hashtag", "");
                    args.putInt("anime_id", 0);
                    args.putInt("manga_id", 0);
                    args.putInt("character_id", 0);
                    args.putInt("event_id", 0);
                    args.putInt("mentioned_user_id", 0);
                    f.setArguments(args);
                    return f;
                }
            }

            default: {
                // Position 1 is a contacts page with no arguments, position 2 the JOINED groups,
                // and position 0 or any position above 2 the PUBLIC groups.
                if (position == 1) {
                    var f = new ChatContactsFragment();
                    return f;
                } else if (position == 2) {
                    var f = new ChatGroupsFragment();
                    var args = new Bundle();
                    args.putString("load_type", "JOINED");
                    f.setArguments(args);
                    return f;
                } else {
                    var f = new ChatGroupsFragment();
                    var args = new Bundle();
                    args.putString("load_type", "PUBLIC");
                    f.setArguments(args);
                    return f;
                }
            }
        }
    }

    /**
     * Ties the pages to the community fragment's child fragment manager and lifecycle, so they
     * live inside that fragment. tabKind 3 selects the ActivityHostedDialog set.
     */
    public TabPagerAdapter(CommunityFragment fragment, int pageCount) {
        super(fragment.getChildFragmentManager(), fragment.lifecycleRegistry);
        this.tabKind = 3;
        this.pageCount = pageCount;
    }

    /**
     * Same wiring for the chats fragment. tabKind 4 is not a named case in createFragment, so it
     * takes the default chat set.
     */
    public TabPagerAdapter(ChatsFragment fragment, int pageCount) {
        super(fragment.getChildFragmentManager(), fragment.lifecycleRegistry);
        this.tabKind = 4;
        this.pageCount = pageCount;
    }

}
