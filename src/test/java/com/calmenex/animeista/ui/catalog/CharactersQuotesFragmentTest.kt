/*
 * Serves one quote with user_reaction 0 for the list load, and the same quote with user_reaction 1
 * as the react answer. It then signs a user in and opens CharactersQuotesActivity. Once the
 * fragment has both its user and a row, tapping the row's like icon must send reaction=1 and leave
 * the icon set from the blue like drawable. The fragment, the list and the like view are looked up
 * again through lambdas on each use, because rebinding can replace them.
 */
package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.CharactersQuotesActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A quote's Like reaches the server and shows on its row. */
@RunWith(RobolectricTestRunner::class)
class CharactersQuotesFragmentTest {
    @Test fun aLikeShowsOnTheRow() {
        val quote = """{"quote_id":31,"character_id":4,"name":"Frieren","quote":"q","user_reaction":0}"""
        StandIn.serve("apis/v10/characters/load_characters_quotes_list.php", """{"status":200,"message":"ok","data":[$quote]}""")
        // The replace turns the trailing ":0}" into ":1}"; only user_reaction ends the quote
        // object, so the answer is the same quote, now liked.
        StandIn.serve("apis/v10/characters/character_quote_react.php", """{"status":200,"message":"ok","data":${quote.replace(":0}", ":1}")}}""")
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(CharactersQuotesActivity::class.java,
            Intent(CommunityTestEnv.context, CharactersQuotesActivity::class.java)).setup().get()
        fun find(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { it is CharactersQuotesFragment }
            ?: fragments.firstNotNullOfOrNull { find(it.childFragmentManager.fragments) }
        val fragment = { find(activity.supportFragmentManager.fragments) as CharactersQuotesFragment? }
        val list = { fragment()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // The wait needs both the fragment's user and at least one row, so the tap comes after the
        // sign-in state and the list data are in place.
        waitFor { fragment()?.user != null && (list()?.adapter?.itemCount ?: 0) > 0 }
        val like = { CommunityTestEnv.row(list()!!, 0).findViewById<ImageView>(R.id.action_like) }
        val before = StandIn.requests().size
        like().performClick()
        waitFor { StandIn.requests().drop(before).any { it.path.endsWith("character_quote_react.php") } }
        assertTrue(StandIn.sent("/apis/v10/characters/character_quote_react.php").body.contains("reaction=1"))
        // createdFromResId names the resource the icon's drawable was last created from, so the
        // row must have been rebound with the reacted quote.
        assertEquals(R.drawable.ic_like_blue_24, shadowOf(like().drawable).createdFromResId)
        assertTrue(like().isShown && like().width > 0 && like().height > 0)
    }
}
