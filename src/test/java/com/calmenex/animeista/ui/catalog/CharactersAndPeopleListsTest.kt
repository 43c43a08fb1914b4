/*
 * Opens each of the characters, quotes and people activities after registering one-row list JSON
 * for the path that screen loads, and waits until the matching fragment's RecyclerView reports
 * rows. Fragments may sit inside nav hosts, so the lookup searches the activity's fragments first
 * and then each fragment's children, recursively. Lists other than a screen's first are reached by
 * tapping their button on the activity. Most tests only assert that at least one row arrived; the
 * quotes test also lays out the list and checks the bound name.
 */
package com.calmenex.animeista.ui.catalog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.CharactersActivity
import com.calmenex.animeista.ui.activities.CharactersQuotesActivity
import com.calmenex.animeista.ui.activities.PeopleActivity
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment
import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment
import com.calmenex.animeista.ui.fragments.PeopleListFragment
import com.calmenex.animeista.ui.fragments.PeopleMostFavoritedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The characters, quotes and people screens show the lists served. */
@RunWith(RobolectricTestRunner::class)
class CharactersAndPeopleListsTest {
    /**
     * One round runs all pending main-looper work, then sleeps 25 ms so background loads can post
     * their results.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * setup() drives the activity through create, start and resume, so its first fragments are
     * attached when this returns.
     */
    private fun <A : FragmentActivity> open(type: Class<A>): A =
        Robolectric.buildActivity(type, Intent(ApplicationProvider.getApplicationContext(), type)).setup().get()

    /** The list of [type] once it has rows (the fragments stand in nav hosts). */
    private fun <T : Fragment> listOf(activity: FragmentActivity, type: Class<T>): RecyclerView {
        // A match at the current level wins; otherwise each fragment's child fragments are
        // searched in order, depth first. Returns null if no fragment of type exists yet.
        fun find(fragments: List<Fragment>): Fragment? =
            fragments.firstOrNull { type.isInstance(it) } ?: fragments.firstNotNullOfOrNull { find(it.childFragmentManager.fragments) }
        var list: RecyclerView? = null
        // Up to 200 rounds of about 25 ms, looking the list up again each round, because the
        // fragment and its view can appear late or be replaced. If rows never arrive, the last
        // lookup is returned, possibly null, and the !! throws.
        for (i in 0 until 200) {
            idle()
            list = find(activity.supportFragmentManager.fragments)?.view?.findViewById(R.id.recycler_view)
            // A missing list or adapter counts as zero rows.
            if ((list?.adapter?.itemCount ?: 0) > 0) break
        }
        return list!!
    }

    @Test fun listsTheServedCharacters() {
        StandIn.serve("apis/v10/characters/load_characters_list.php", """{"status":200,"message":"ok","data":[{"msta_id":4,"name":"Frieren"}]}""")
        // This listOf resolves to the local helper above, since the private member is preferred
        // over Kotlin's collection function for these arguments.
        assertTrue(listOf(open(CharactersActivity::class.java), CharactersListFragment::class.java).adapter!!.itemCount >= 1)
    }

    @Test fun listsTheMostPopularCharacters() {
        StandIn.serve("apis/v10/characters/load_characters_most_popular_list.php", """{"status":200,"message":"ok","data":[{"msta_id":5,"name":"Fern"}]}""")
        val activity = open(CharactersActivity::class.java)
        // The most popular list appears only after this button is tapped; the helper then waits
        // for CharactersMostPopularFragment's rows.
        activity.findViewById<View>(R.id.most_popular_characters).performClick()
        assertTrue(listOf(activity, CharactersMostPopularFragment::class.java).adapter!!.itemCount >= 1)
    }

    @Test fun listsTheMostFavouritedCharacters() {
        StandIn.serve("apis/v10/characters/load_characters_most_favorited_list.php", """{"status":200,"message":"ok","data":[{"msta_id":7,"name":"Stark"}]}""")
        val activity = open(CharactersActivity::class.java)
        activity.findViewById<View>(R.id.most_favorited_characters).performClick()
        assertTrue(listOf(activity, CharactersMostFavoritedFragment::class.java).adapter!!.itemCount >= 1)
    }

    @Test fun listsTheServedQuotes() {
        // Quote rows are keyed by quote_id and character_id instead of msta_id.
        StandIn.serve("apis/v10/characters/load_characters_quotes_list.php", """{"status":200,"message":"ok","data":[
            {"quote_id":1,"character_id":4,"name":"Frieren","quote":"q"}]}""")
        val list = listOf(open(CharactersQuotesActivity::class.java), CharactersQuotesFragment::class.java)
        assertTrue(list.adapter!!.itemCount >= 1)
        // A manual measure and layout make RecyclerView create holders, so position 0 has a holder
        // to inspect.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val name = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name)
        assertEquals("Frieren", name.text.toString())
        assertTrue(name.isShown && name.width > 0 && name.height > 0)  // in the row's character_parent, which opens the character
    }

    @Test fun listsTheServedPeople() {
        StandIn.serve("apis/v10/people/load_people_list.php", """{"status":200,"message":"ok","data":[{"msta_id":6,"name":"Kanemoto"}]}""")
        assertTrue(listOf(open(PeopleActivity::class.java), PeopleListFragment::class.java).adapter!!.itemCount >= 1)
    }

    @Test fun listsTheMostFavouritedPeople() {
        StandIn.serve("apis/v10/people/load_people_most_favorited_list.php", """{"status":200,"message":"ok","data":[{"msta_id":8,"name":"Saito"}]}""")
        val activity = open(PeopleActivity::class.java)
        activity.findViewById<View>(R.id.most_favorited_people).performClick()
        assertTrue(listOf(activity, PeopleMostFavoritedFragment::class.java).adapter!!.itemCount >= 1)
    }
}
