/*
 * Builds several list adapters by hand and binds rows parsed from server-style JSON with Gson,
 * outside any real screen. Plain adapters get their list directly; paging adapters get PagingData
 * through submitData, and the main looper is idled so the diff applies before binding. Holders are
 * made and bound through createViewHolder and bindViewHolder with the adapter's own view type.
 * Checks read the bound text views, tap the row's parent view to reach the listener, and, for
 * ranked lists, lay out a real RecyclerView across a refresh that shifts rows.
 */
package com.calmenex.animeista.ui.adapters

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Character
import app.model.Person
import app.model.Article
import app.model.Anime
import app.model.Company
import app.model.Manga
import com.calmenex.animeista.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A plain, a paging and a two-view-type adapter bind rows parsed from the server's JSON; a tap reaches the listener. */
@RunWith(RobolectricTestRunner::class)
class ListAdaptersTest {
    /**
     * Parses one model the same way the server JSON is parsed, so the JSON field names must match
     * the models' serialized names.
     */
    private inline fun <reified T> row(json: String): T = Gson().fromJson(json, T::class.java)

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so that views the adapters inflate resolve Material
        // attributes.
        controller.get().setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar)
        return controller.setup().get()
    }

    /**
     * The holder is never attached to a RecyclerView; the parent supplies only inflation layout
     * params.
     */
    private fun <VH : RecyclerView.ViewHolder> bind(adapter: RecyclerView.Adapter<VH>, parent: ViewGroup, position: Int): VH {
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    /**
     * Collects the text of every TextView, buttons included, depth-first, for checks that only
     * need to know a string is shown.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()

    @Test
    fun plainListBindsStaffAndHandsOnTheClick() {
        val activity = activity()
        val parent = FrameLayout(activity)
        val people = listOf(row<Person>("""{"id":1,"msta_id":11,"name":"Kana Hanazawa","positions":"1"}"""),
            row<Person>("""{"id":2,"msta_id":12,"name":"Mamoru Oshii","positions":"1, 2"}"""))
        val clicked = mutableListOf<Pair<Int, Person>>()
        val adapter = AnimeStaffListAdapter(activity, people, object : AnimeStaffListAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Person) { clicked.add(position to item) }
        })
        // Binds the second person, whose positions value names two roles.
        val holder = bind(adapter, parent, 1)
        val shown = texts(holder.itemView)
        assertTrue(shown.toString(), "Mamoru Oshii" in shown)
        // "1, 2" names both positions, joined with the app's comma
        val roles = getPersonPositionName(activity, 1) + activity.getString(R.string.comma) + " " + getPersonPositionName(activity, 2)
        assertTrue(shown.toString(), roles in shown)

        holder.itemView.findViewById<View>(R.id.parent).performClick()
        assertEquals(1, clicked.size)
        // assertSame requires the very instance from the list, not an equal copy.
        assertSame(people[1], clicked[0].second)
    }

    @Test
    fun peopleGridNamesThePersonsPositions() {
        val activity = activity()
        val person = row<Person>("""{"id":2,"msta_id":12,"name":"Mamoru Oshii","positions":"1, 2"}""")
        val adapter = PeopleListPagingAdapter(activity, false, false, object : PeopleListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Person, v: View) {}
            override fun onItemDeleteClick(position: Int, item: Person) {}
        })
        // submitData applies the page asynchronously; the idle lets it land before position 0 is
        // bound.
        adapter.submitData(activity.lifecycle, PagingData.from(listOf(person)))
        shadowOf(Looper.getMainLooper()).idle()

        val holder = bind(adapter, FrameLayout(activity), 0)
        val roles = getPersonPositionName(activity, 1) + activity.getString(R.string.comma) + " " + getPersonPositionName(activity, 2)
        assertEquals(roles, holder.itemView.findViewById<TextView>(R.id.roles).text.toString())
    }

    @Test
    fun pagingListBindsCharactersFromPagingData() {
        val activity = activity()
        val parent = FrameLayout(activity)
        val characters = listOf(row<Character>("""{"id":1,"msta_id":40,"name":"Spike Spiegel","photo":"spike","loved":1200}"""),
            row<Character>("""{"id":2,"msta_id":41,"name":"Faye Valentine","loved":900}"""))
        val clicked = mutableListOf<Character>()
        val adapter = CharactersListPagingAdapter(activity, false, false, object : CharactersListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Character, v: View) { clicked.add(item) }
            override fun onItemDeleteClick(position: Int, item: Character) {}
        })
        adapter.submitData(activity.lifecycle, PagingData.from(characters))
        shadowOf(Looper.getMainLooper()).idle()
        // Both characters must be present before binding, or position 0 could be out of range.
        assertEquals(2, adapter.itemCount)

        val holder = bind(adapter, parent, 0)
        assertTrue(texts(holder.itemView).toString(), "Spike Spiegel" in texts(holder.itemView))
        holder.itemView.findViewById<View>(R.id.parent).performClick()
        assertEquals(listOf(characters[0]), clicked)
    }

    @Test
    fun multiTypeListUsesTheLargeCardForTheFirstFourArticles() {
        val activity = activity()
        val parent = FrameLayout(activity)
        val articles = (1..5).map {
            // Articles 1 to 4 have type 1 and article 5 has type 2.
            row<Article>("""{"id":$it,"msta_id":${100 + it},"heading":"Heading $it","type":${if (it == 5) 2 else 1},"topic":1,"published_at":"2024-05-01 10:00:00"}""")
        }
        val opened = mutableListOf<Pair<Int, Article>>()
        val adapter = ArticlesListPagingAdapter(activity, object : ArticlesListPagingAdapter.OnItemInteractionsListener {
            override fun onOptionsMenuClick(position: Int, item: Article) {}
            override fun onItemClick(position: Int, item: Article, v: View) { opened.add(position to item) }
        })
        adapter.submitData(activity.lifecycle, PagingData.from(articles))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, adapter.itemCount)

        // Positions 0 and 4 must yield different holder classes, so getItemViewType must differ
        // between them.
        val large = bind(adapter, parent, 0)
        val small = bind(adapter, parent, 4)
        assertTrue(large is ArticlesListPagingAdapter.ArticlesListPagingViewHolder)
        assertTrue(small is ArticlesListPagingAdapter.ArticlesSmallListPagingViewHolder)
        val smallTexts = texts(small.itemView)
        assertTrue(smallTexts.toString(), "Heading 5" in smallTexts)
        // The small card shows the "article" label along with the heading.
        assertTrue(smallTexts.toString(), activity.getString(R.string.article) in smallTexts)

        small.itemView.findViewById<View>(R.id.parent).performClick()
        assertEquals(1, opened.size)
        assertSame(articles[4], opened[0].second)
    }

    // A person with no positions value and an announced anime with no episodes yet bind like any other row.
    @Test
    fun rowsWithEmptyPositionsOrNoEpisodesBind() {
        val activity = activity()
        val parent = FrameLayout(activity)
        // An empty positions string must not stop the name from binding.
        val person = row<Person>("""{"id":3,"msta_id":13,"name":"Yoko Kanno","positions":""}""")
        val staff = bind(AnimeStaffListAdapter(activity, listOf(person), object : AnimeStaffListAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Person) {}
        }), parent, 0)
        assertTrue(texts(staff.itemView).toString(), "Yoko Kanno" in texts(staff.itemView))

        val anime = row<Anime>("""{"id":1,"msta_id":50,"title":"Announced","episodes":0,"episodes_seen":0}""")
        val myList = AnimeMyListPagingAdapter(activity, true, object : AnimeMyListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Anime, v: View) {}
            override fun onItemDeleteClick(position: Int, item: Anime) {}
            override fun onItemProgressUpClick(position: Int, item: Anime) {}
            override fun onItemProgressDownClick(position: Int, item: Anime) {}
        })
        myList.submitData(activity.lifecycle, PagingData.from(listOf(anime)))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(bind(myList, parent, 0).itemView)
        // Zero episodes seen of zero must read "0 / 0" followed by the episode label.
        assertTrue(shown.toString(), "0 / 0 " + activity.getString(R.string.ep) in shown)
    }

    // A top manga row lists its genres apart, not glued into one word.
    @Test
    fun topMangaRowSeparatesItsGenres() {
        val activity = activity()
        // The trailing comma leaves an empty last piece, which must not show; the rest are joined
        // with " • ".
        val manga = row<Manga>("""{"id":1,"msta_id":70,"title":"Served Manga","genres":"Action,Drama,"}""")
        val adapter = TopMangaListPagingAdapter(activity, true, object : TopMangaListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Manga, v: View) {}
        })
        adapter.submitData(activity.lifecycle, PagingData.from(listOf(manga)))
        shadowOf(Looper.getMainLooper()).idle()
        val genres = bind(adapter, FrameLayout(activity), 0).itemView.findViewById<TextView>(R.id.long_info_1)
        assertEquals("Action • Drama", genres.text.toString())
    }

    // With English picked as the titles language, a top manga row shows the English title.
    @Test
    fun topMangaRowShowsTheEnglishTitleWhenEnglishIsPicked() {
        val activity = activity()
        // commit() writes at once, so the adapter reads "en" when it binds.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString(activity.getString(R.string.preference_app_titles_language), "en").commit()
        val manga = row<Manga>("""{"id":1,"msta_id":71,"title":"Shingeki no Kyojin","title_en":"Attack on Titan"}""")
        val adapter = TopMangaListPagingAdapter(activity, true, object : TopMangaListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Manga, v: View) {}
        })
        adapter.submitData(activity.lifecycle, PagingData.from(listOf(manga)))
        shadowOf(Looper.getMainLooper()).idle()
        val title = bind(adapter, FrameLayout(activity), 0).itemView.findViewById<TextView>(R.id.title)
        assertEquals("Attack on Titan", title.text.toString())
    }

    /** The rank each row shows once a list of [before] is refreshed to [after], laid out as its screen lays it. */
    private fun <T : Any> ranksAfterRefresh(activity: AppCompatActivity, adapter: PagingDataAdapter<T, *>, animator: RecyclerView.ItemAnimator?,
                                           before: List<T>, after: List<T>): List<String> {
        // A real RecyclerView is used so that holders stay and can be rebound across the two
        // submissions, as on screen.
        val list = RecyclerView(activity).apply { itemAnimator = animator; layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        for (items in listOf(before, after)) {
            adapter.submitData(activity.lifecycle, PagingData.from(items))
            // Polls until the snapshot equals the submitted list, up to 100 rounds of 20 ms.
            for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (adapter.snapshot().items == items) break; Thread.sleep(20) }
            // 4000 pixels tall lets every row be laid out, so each position below has a holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // findViewHolderForAdapterPosition is null for a row not laid out, which fails here
        // through !!.
        return (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.rank).text.toString() }
    }

    @Test
    fun mostFavoritedCharactersRenumberRowsThatARefreshShifts() {
        val activity = activity()
        val (a, b, c) = listOf(40, 41, 42).map { row<Character>("""{"id":$it,"msta_id":$it,"name":"Character $it"}""") }
        val adapter = CharactersMostFavoritedListPagingAdapter(activity, object : CharactersMostFavoritedListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Character, v: View) {}
        })
        // a and b move from positions 0 and 1 to 1 and 2 with unchanged content, so their ranks
        // must follow their new positions and read #2 and #3, not the #1 and #2 first bound.
        assertEquals(listOf("#1", "#2", "#3"), ranksAfterRefresh(activity, adapter, null, listOf(a, b), listOf(c, a, b)))
    }

    @Test
    fun mostPopularCharactersRenumberRowsThatARefreshShifts() {
        val activity = activity()
        val (a, b, c) = listOf(40, 41, 42).map { row<Character>("""{"id":$it,"msta_id":$it,"name":"Character $it"}""") }
        val adapter = CharactersMostPopularListPagingAdapter(activity, object : CharactersMostPopularListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Character, v: View) {}
        })
        // The same shift, with DefaultItemAnimator running the move animations.
        assertEquals(listOf("#1", "#2", "#3"), ranksAfterRefresh(activity, adapter, DefaultItemAnimator(), listOf(a, b), listOf(c, a, b)))
    }

    @Test
    fun topPeopleRenumberRowsThatARefreshShifts() {
        val activity = activity()
        val (a, b, c) = listOf(13, 14, 15).map { row<Person>("""{"id":$it,"msta_id":$it,"name":"Person $it"}""") }
        val adapter = PeopleTopListPagingAdapter(activity, object : PeopleTopListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Person, v: View) {}
        })
        // Person rows must renumber after the same shift as the character lists.
        assertEquals(listOf("#1", "#2", "#3"), ranksAfterRefresh(activity, adapter, null, listOf(a, b), listOf(c, a, b)))
    }

    @Test
    fun topCompaniesRenumberRowsThatARefreshShifts() {
        val activity = activity()
        val (a, b, c) = listOf(60, 61, 62).map { row<Company>("""{"id":$it,"msta_id":$it,"name":"Company $it"}""") }
        val adapter = CompaniesTopListPagingAdapter(activity, object : CompaniesTopListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Company, v: View) {}
        })
        // Company rows must renumber after the same shift as the character lists.
        assertEquals(listOf("#1", "#2", "#3"), ranksAfterRefresh(activity, adapter, null, listOf(a, b), listOf(c, a, b)))
    }
}
