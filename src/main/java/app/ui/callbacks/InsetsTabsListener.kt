/*
 * A single object per kind serves three callbacks. U pads a view using the insets read by f(519)
 * from windowInsets.a. c passes a string resource for a tab position to tab.c. e casts its
 * argument to a map. In U, kinds 7 and 12 raise the bottom padding to the larger of those insets
 * and the ime insets, and kinds 3, 6 and 27 plus any unlisted number fall to else. In c, only kind
 * 3 gets the character labels.
 */
package app.ui.callbacks

import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.ui.activities.ArticlesActivity
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.calmenex.animeista.ui.activities.CharactersActivity
import com.calmenex.animeista.ui.activities.CharactersQuotesActivity
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity
import com.calmenex.animeista.ui.activities.ChatTermsList
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.activities.CommunityEventsActivity
import com.calmenex.animeista.ui.activities.CompaniesActivity
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.EventWinnersActivity
import com.calmenex.animeista.ui.activities.EventsActivity
import com.calmenex.animeista.ui.activities.FollowingsActivity
import com.calmenex.animeista.ui.activities.GenresActivity
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity
import com.calmenex.animeista.ui.activities.MangaActivity
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.calmenex.animeista.ui.activities.PeopleActivity
import pe.f_2
import u0.u1_2

/**
 * The kind given at construction fixes the behavior of every call, but U and c switch on it
 * separately, so a kind can be special in one and fall to the default in the other.
 */
class InsetsTabsListener(val kind: Int) : u0.r_2, pe.i_2, g.b_2<Any?> {

    /**
     * Each branch reads windowInsets.a and returns the argument as given, with nothing subtracted;
     * the branch alone decides the padding, so a new kind either gets its own branch here or takes
     * the else padding.
     */
    override fun U(view: View, windowInsets: u1_2): u1_2 {
        when (kind) {
            0 -> {
                val v = ArticleContentActivity.DEFAULT_VALUE
                val safeDrawing = windowInsets.a.f(519)
                // The a, b, c and d values of the f(519) insets go to left, top, right and bottom
                // padding in setPadding's order, replacing whatever padding the view had.
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            1 -> {
                val n = ArticlesActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            // Kind 2 pads like 0 and 1. Kind 3 is not listed here and reaches else, since this
            // class uses kind 3 in c.
            2 -> {
                val r = CharacterDetailsActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            4 -> {
                val m = CharactersActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            // Kind 6 is absent from this when, so it gets the plain padding through else.
            5 -> {
                val m = CharactersQuotesActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            7 -> {
                val chatDefault = ChatActivity.DEFAULT_INT
                val impl = windowInsets.a
                val safeDrawing = impl.f(519)
                val imeInsets = impl.f(8)     // WindowInsetsCompat.Type.ime
                // Worked example: with a bottom inset of 48 and the keyboard closed (ime bottom
                // 0), the result is 48; with the keyboard open at 700, it is 700. The two values
                // are never added, so content sits just above the keyboard.
                val bottom = Math.max(safeDrawing.d, imeInsets.d)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, bottom)
                return windowInsets
            }
            8 -> {
                val s = ChatGroupJoinInvitationsActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            9 -> {
                val l = ChatGroupMembersActivity.DEFAULT_GROUP_ID
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            10 -> {
                val c = ChatGroupsJoinRequestsActivity.DEFAULT_ID
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            11 -> {
                val c = ChatTermsList.DEFAULT_ID
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            12 -> {
                // Kind 12 uses the same bottom rule as kind 7, the larger of the two bottom
                // values.
                val zeroValue = CommentDetailsActivity.zeroValue
                val impl = windowInsets.a
                val safeDrawing = impl.f(519)
                val imeInsets = impl.f(8)
                val bottom = Math.max(safeDrawing.d, imeInsets.d)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, bottom)
                return windowInsets
            }
            13 -> {
                val zeroValue = CommunityActivity.zeroValue
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            14 -> {
                val defaultMode = CommunityEventsActivity.DEFAULT_MODE
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            15 -> {
                val l = CompaniesActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            16 -> {
                val defaultIndex = CompanyDetailsActivity.DEFAULT_INDEX
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            17 -> {
                val defaultFlags = EventOverviewActivity.defaultFlags
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            18 -> {
                val defaultInt = EventWinnersActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            19 -> {
                val initialPage = EventsActivity.INITIAL_PAGE
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            20 -> {
                val defaultInt = FollowingsActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            21 -> {
                val defaultInt = GenresActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            22 -> {
                val defaultArg = ImagesViewerActivity.DEFAULT_ARG
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            23 -> {
                val d2 = LoadByGenreActivity.DEFAULT_INDEX
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            24 -> {
                val magazineId = LoadByMagazineActivity.DEFAULT_MAGAZINE_ID
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            25 -> {
                val destination = MangaActivity.DEFAULT_DESTINATION
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            // Kind 27 is absent as well and is handled by else.
            26 -> {
                val invalid = MangaDetailsActivity.INVALID
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            28 -> {
                val f = MyStarsActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
            else -> {
                val y = PeopleActivity.DEFAULT_INT
                val safeDrawing = windowInsets.a.f(519)
                view.setPadding(safeDrawing.a, safeDrawing.b, safeDrawing.c, safeDrawing.d)
                return windowInsets
            }
        }
    }

    /**
     * Kind 3 uses details, animeography, mangaography and community. Every other kind, including
     * those with padding branches in U, uses details, characters, reviews and community.
     */
    override fun c(tab: f_2, position: Int) {
        when (kind) {
            3 -> {
                val r = CharacterDetailsActivity.DEFAULT_INT
                // Position 3, any higher position and negative positions all map to community, so
                // a fifth or later tab repeats that label.
                tab.c(when (position) {
                    0 -> R.string.details
                    1 -> R.string.animeography
                    2 -> R.string.mangaography
                    else -> R.string.community
                })
                return
            }
            else -> {
                val v = MangaDetailsActivity.INVALID
                tab.c(when (position) {
                    0 -> R.string.details
                    1 -> R.string.characters
                    2 -> R.string.reviews
                    else -> R.string.community
                })
                return
            }
        }
    }

    /**
     * The cast targets a non-null Map, so a null or non-map value makes it throw.
     */
    override fun e(value: Any?) {
        val m = value as Map<*, *>
        val y = ChatActivity.DEFAULT_INT
    }
}
