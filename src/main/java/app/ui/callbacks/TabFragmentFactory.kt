/*
 * Builds the tab pages for several screens that use ViewPager2. Each constructor records a numeric
 * type, the host it was given and a page count. getItemCount returns that count. createFragment
 * switches on the type, casts the host back to the matching screen class and reads ids or lists
 * from it. It then packs them into a fresh argument Bundle for a new child fragment, which it
 * picks by position. Ids read from the host fall back to 0 when they are null.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.MessageReactionsSheet
import app.ui.callbacks3.ActivityHostedDialog
import app.ui.callbacks3.AnimeInfoFragment
import app.ui.callbacks3.AnimeStaffFragment
import app.ui.callbacks3.CharacterCastingFragment
import app.ui.callbacks3.CharacterInfoFragment
import app.ui.callbacks3.CharactersRelatedFragment
import app.ui.callbacks3.CompanyFragment
import app.ui.callbacks3.MangaDetailsFragment
import app.ui.callbacks3.MessageReactionsFragment
import app.ui.callbacks3.MyListFragment
import app.ui.callbacks3.PersonDetailFragment
import app.ui.callbacks3.ReactorsFragment
import app.ui.callbacks3.UserFavoritesFragment
import app.ui.callbacks3.UserFavoritesParentFragment
import app.ui.callbacks3.UserMyListParentFragment
import app.util.BundleUtils
import app.util.IntParser
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import com.calmenex.animeista.ui.activities.ReactorsActivity
import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import com.calmenex.animeista.ui.activities.UserMyListActivity
import com.calmenex.animeista.ui.fragments.ReviewsFragment

/**
 * The type must match the host's real class, because createFragment casts the host by type and a
 * mismatch throws ClassCastException. The general AppCompatActivity constructor leaves this to the
 * caller: 0 expects AnimeDetailsActivity, 1 CharacterDetailsActivity, 3 MangaDetailsActivity, 4
 * PersonDetailsActivity, 5 ReactorsActivity and 7 UserMyListActivity.
 */
class TabFragmentFactory : FragmentStateAdapter {
    // Selects which host screen the tabs are built for
    val type: Int
    /**
     * Kept as Any and cast back in createFragment, where the cast target is chosen by type rather
     * than by the host's runtime class.
     */
    val host: Any
    /**
     * ViewPager2 asks createFragment for positions from 0 up to this count. For type 5 it must
     * stay at most tabs.size + 1, and for type 10 at most reactionItems.size, or the list lookups
     * go out of bounds.
     */
    val pageCount: Int

    /**
     * A single page is enough here because the type 2 branch ignores position and always builds a
     * CompanyFragment.
     */
    constructor(activity: CompanyDetailsActivity) : super(activity) {
        this.type = 2
        this.host = activity
        this.pageCount = 1
    }

    /**
     * Five pages line up with the five position-to-load_type cases in the type 6 branch. Any extra
     * position would fall back to load_type 1.
     */
    constructor(activity: UserFavoritesActivity) : super(activity) {
        this.type = 6
        this.host = activity
        this.pageCount = 5
    }

    constructor(activity: AppCompatActivity, pageCount: Int, type: Int) : super(activity) {
        this.type = type
        this.host = activity
        this.pageCount = pageCount
    }

    constructor(fragment: UserFavoritesParentFragment) : super(fragment) {
        this.type = 8
        this.host = fragment
        this.pageCount = 5
    }

    constructor(fragment: UserMyListParentFragment) : super(fragment) {
        this.type = 9
        this.host = fragment
        this.pageCount = 5
    }

    /**
     * Type 10 has no branch of its own, so it is served by the else branch of createFragment. The
     * caller's pageCount must match the sheet's reactionItems.
     */
    constructor(sheet: MessageReactionsSheet, pageCount: Int) : super(sheet) {
        this.type = 10
        this.host = sheet
        this.pageCount = pageCount
    }

    /**
     * Both arms return pageCount, so the type never changes the count. Page count is controlled
     * only through the constructors.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> pageCount
            else -> pageCount
        }
    }

    /**
     * Every call returns a new fragment whose arguments are read from the host at that moment. The
     * adapter may call this again for a position whose page was discarded, so host fields must
     * still hold their values then.
     */
    override fun createFragment(position: Int): Fragment {
        return when (type) {
            0 -> {
                val activity = host as AnimeDetailsActivity
                // If animeId is null, or the parse yields null, the id sent to every anime tab is
                // 0.
                val animeId = activity.animeId?.let { IntParser.parseOrNull(it) } ?: 0
                val animeTitle = activity.animeTitle ?: ""
                // Positions 0 to 3 are fixed tabs. Any other position, 4 or higher, builds the
                // ActivityHostedDialog page.
                when (position) {
                    0 -> {
                        val fragment = AnimeInfoFragment()
                        val args = Bundle()
                        args.putInt("animeId", animeId)
                        args.putString("anime_title", animeTitle)
                        fragment.arguments = args
                        fragment
                    }
                    1 -> {
                        val fragment = ReviewsFragment()
                        // Values pair with keys by position, giving load_type 2 and topic 1. The
                        // anime id is then added as topic_id. The manga reviews tab uses topic 2
                        // instead.
                        fragment.arguments = BundleUtils.createBundle(2, 1, "load_type", "topic").apply {
                            putInt("topic_id", animeId)
                        }
                        fragment
                    }
                    2 -> {
                        val fragment = AnimeStaffFragment()
                        val args = Bundle()
                        args.putInt("anime_id", animeId)
                        fragment.arguments = args
                        fragment
                    }
                    3 -> {
                        val fragment = CharactersRelatedFragment()
                        val args = Bundle()
                        // Topic 1 here and topic 2 in the manga branch are what tell the two
                        // CharactersRelatedFragment setups apart, apart from the id.
                        args.putInt("topic", 1)
                        args.putInt("topic_id", animeId)
                        fragment.arguments = args
                        fragment
                    }
                    else -> {
                        val fragment = ActivityHostedDialog()
                        // This gives load_type 5 and author_id 0. Only anime_id carries a real
                        // value; the character and manga branches send load_type 7 and 6 with
                        // their own id set instead.
                        fragment.arguments = BundleUtils.createBundle(5, 0, "load_type", "author_id").apply {
                            putString("hashtag", "")
                            putInt("anime_id", animeId)
                            putInt("manga_id", 0)
                            putInt("character_id", 0)
                            putInt("event_id", 0)
                            putInt("mentioned_user_id", 0)
                        }
                        fragment
                    }
                }
            }
            1 -> {
                val activity = host as CharacterDetailsActivity
                val characterId = activity.characterId?.let { IntParser.parseOrNull(it) } ?: 0
                val characterName = activity.characterName ?: ""
                when (position) {
                    0 -> {
                        val fragment = CharacterInfoFragment()
                        val args = Bundle()
                        args.putInt("character_id", characterId)
                        args.putString("character_name", characterName)
                        fragment.arguments = args
                        fragment
                    }
                    1 -> {
                        val fragment = CharacterCastingFragment()
                        // Positions 1 and 2 build the same fragment class. They differ only in
                        // load_type, 1 versus 2, and character_id fills createBundle's second
                        // slot.
                        fragment.arguments = BundleUtils.createBundle(1, characterId, "load_type", "character_id").apply {
                            putString("character_name", characterName)
                        }
                        fragment
                    }
                    2 -> {
                        val fragment = CharacterCastingFragment()
                        fragment.arguments = BundleUtils.createBundle(2, characterId, "load_type", "character_id").apply {
                            putString("character_name", characterName)
                        }
                        fragment
                    }
                    else -> {
                        val fragment = ActivityHostedDialog()
                        fragment.arguments = BundleUtils.createBundle(7, 0, "load_type", "author_id").apply {
                            putString("hashtag", "")
                            putInt("anime_id", 0)
                            putInt("manga_id", 0)
                            putInt("character_id", characterId)
                            putInt("event_id", 0)
                            putInt("mentioned_user_id", 0)
                        }
                        fragment
                    }
                }
            }
            // The company id comes from the host just like the others. Position is not consulted,
            // so every page of this type would be identical.
            2 -> {
                val activity = host as CompanyDetailsActivity
                val companyId = activity.companyId?.let { IntParser.parseOrNull(it) } ?: 0
                val fragment = CompanyFragment()
                val args = Bundle()
                args.putInt("company_id", companyId)
                fragment.arguments = args
                fragment
            }
            3 -> {
                val activity = host as MangaDetailsActivity
                val mangaId = activity.mangaId?.let { IntParser.parseOrNull(it) } ?: 0
                val mangaTitle = activity.mangaTitle ?: ""
                when (position) {
                    0 -> {
                        val fragment = MangaDetailsFragment()
                        val args = Bundle()
                        args.putInt("manga_id", mangaId)
                        args.putString("manga_title", mangaTitle)
                        fragment.arguments = args
                        fragment
                    }
                    1 -> {
                        val fragment = CharactersRelatedFragment()
                        val args = Bundle()
                        args.putInt("topic", 2)
                        args.putInt("topic_id", mangaId)
                        fragment.arguments = args
                        fragment
                    }
                    2 -> {
                        val fragment = ReviewsFragment()
                        // Same reviews setup as the anime branch, but topic is 2 and topic_id
                        // holds the manga id.
                        fragment.arguments = BundleUtils.createBundle(2, 2, "load_type", "topic").apply {
                            putInt("topic_id", mangaId)
                        }
                        fragment
                    }
                    else -> {
                        val fragment = ActivityHostedDialog()
                        fragment.arguments = BundleUtils.createBundle(6, 0, "load_type", "author_id").apply {
                            putString("hashtag", "")
                            putInt("anime_id", 0)
                            putInt("manga_id", mangaId)
                            putInt("character_id", 0)
                            putInt("event_id", 0)
                            putInt("mentioned_user_id", 0)
                        }
                        fragment
                    }
                }
            }
            4 -> {
                val activity = host as PersonDetailsActivity
                val personId = activity.personId?.let { IntParser.parseOrNull(it) } ?: 0
                // Position 0 maps to staff positions and 1 to published manga. Position 2 and any
                // higher position all map to voice_acting_roles.
                val loadType = when (position) {
                    0 -> "anime_staff_positions"
                    1 -> "published_manga"
                    else -> "voice_acting_roles"
                }
                val fragment = PersonDetailFragment()
                val args = Bundle()
                args.putInt("person_id", personId)
                args.putString("load_type", loadType)
                fragment.arguments = args
                fragment
            }
            5 -> {
                val activity = host as ReactorsActivity
                // A null topic or topicId is sent as 0.
                val tabType = activity.topic ?: 0
                val tabId = activity.topicId ?: 0
                // Position 0 is always sent as reaction 0. Position n reads tabs[n - 1]; for
                // example, position 2 takes tabs[1].reaction.
                val reaction = if (position != 0) activity.tabs[position - 1].reaction else 0
                val fragment = ReactorsFragment()
                fragment.arguments = BundleUtils.createBundle(tabType, tabId, "topic", "topic_id").apply {
                    putInt("reaction", reaction)
                }
                fragment
            }
            6 -> {
                val activity = host as UserFavoritesActivity
                // The owner id is 0 when progressDialog or its mstaId is null.
                val ownerId = activity.progressDialog?.mstaId ?: 0
                // The mapping is not in order. Positions 2, 3 and 4 send 4, 6 and 5, so position 3
                // sends load_type 6. The type 8 branch repeats this table, and the two must be
                // changed together.
                val loadType = when (position) {
                    0 -> 1
                    1 -> 2
                    2 -> 4
                    3 -> 6
                    4 -> 5
                    else -> 1
                }
                val fragment = UserFavoritesFragment()
                val args = Bundle()
                args.putInt("owner_id", ownerId)
                args.putInt("load_type", loadType)
                fragment.arguments = args
                fragment
            }
            7 -> {
                val activity = host as UserMyListActivity
                // The activity's pageCount, not the position, is what this branch sends as
                // load_type. It goes through createBundle positionally, so swapping the arguments
                // would swap the keys.
                val pageCount = activity.pageCount
                val ownerId = activity.progressDialog?.mstaId ?: 0
                // For positions 0 to 3, myListType is position + 1. Position 4 and beyond all give
                // 5.
                val myListType = when (position) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    else -> 5
                }
                val fragment = MyListFragment()
                fragment.arguments = BundleUtils.createBundle(ownerId, pageCount, "owner_id", "load_type").apply {
                    putInt("my_list_type", myListType)
                }
                fragment
            }
            8 -> {
                val fragment = host as UserFavoritesParentFragment
                // Same favorites setup as type 6, but the owner id comes from the parent fragment
                // and is 0 when null.
                val ownerId = fragment.ownerId ?: 0
                val loadType = when (position) {
                    0 -> 1
                    1 -> 2
                    2 -> 4
                    3 -> 6
                    4 -> 5
                    else -> 1
                }
                val child = UserFavoritesFragment()
                val args = Bundle()
                args.putInt("owner_id", ownerId)
                args.putInt("load_type", loadType)
                child.arguments = args
                child
            }
            9 -> {
                val fragment = host as UserMyListParentFragment
                val ownerId = fragment.ownerId ?: 0
                // Unlike type 7, which sends the activity's pageCount, this branch sends the
                // parent's loadType, or 1 when that is null.
                val typeResolved = fragment.loadType ?: 1
                val myListType = when (position) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    else -> 5
                }
                val child = MyListFragment()
                child.arguments = BundleUtils.createBundle(ownerId, typeResolved, "owner_id", "load_type").apply {
                    putInt("my_list_type", myListType)
                }
                child
            }
            else -> {
                val sheet = host as MessageReactionsSheet
                val messageId = sheet.messageId ?: 0
                // Each page's emoji comes from reactionItems at the same index, so position must
                // stay below the list's size.
                val emoji = sheet.reactionItems[position].emoji
                val fragment = MessageReactionsFragment()
                val args = Bundle()
                args.putInt("message_id", messageId)
                args.putString("emoji", emoji)
                fragment.arguments = args
                fragment
            }
        }
    }
}
