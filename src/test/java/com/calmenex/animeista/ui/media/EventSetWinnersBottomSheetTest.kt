/*
 * Shows the set-winners sheet for event 9 on a bare activity, with a signed user and the event
 * stored with creator_id 7. Two winners are served: users 5 and 6 at places 1 and 2. The sheet
 * fills its list from load_winners.php and its name from the stored event. Taps on a row's remove
 * shrink the list, and a member picked through the activity's SearchViewModel is added to it. Set
 * sends the list as it then stands. The second and third tests tear their activity down at the
 * end.
 */
package com.calmenex.animeista.ui.media

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model.Event
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.EventSetWinnersBottomSheet
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.gson.Gson
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The event creator's set-winners sheet (as the event's options sheet opens it) lists the winners served, and Set
 *  sends their ids and places to select_event_winners.php.
 *  Hosted on a bare activity: the event screens inflate an ExpandableTextView, which throws on the blank hidden strings. */
@RunWith(RobolectricTestRunner::class)
class EventSetWinnersBottomSheetTest {
    @Test fun setsTheListedWinners() {
        // The served order, user 5 at place 1 and user 6 at place 2, is the order the ids are
        // later expected in.
        StandIn.serve("apis/v10/events/load_winners.php", """{"status":200,"data":[
            {"place":1,"user":{"msta_id":5,"username":"rin","display_name":"Rin"}},
            {"place":2,"user":{"msta_id":6,"username":"aki","display_name":"Aki"}}]}""")
        StandIn.serve("apis/v10/events/select_event_winners.php", """{"status":200,"data":null}""")
        // Only requests logged after this count are searched, so an earlier send to the same path
        // is not taken for this one.
        val before = StandIn.requests().size
        CommunityTestEnv.signIn()
        runBlocking(Dispatchers.IO) {
            // creator_id 7 is the same number as the user_id the send must carry.
            AppDatabase.getDatabase(CommunityTestEnv.context).eventsDao().insert(Gson().fromJson("""{"id":9,"msta_id":9,
                "creator_id":7,"name":"Fan art week","language":"en","status":3,"section":2}""", Event::class.java))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = EventSetWinnersBottomSheet.newInstance(9)
        sheet.show(activity.supportFragmentManager, EventSetWinnersBottomSheet.TAG)
        val list = { sheet.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // Both loads must land: the served winners fill at least two rows, and the stored event
        // gives the name field its text.
        waitFor { (list()?.adapter?.itemCount ?: 0) >= 2 && sheet.view?.findViewById<TextView>(R.id.name)?.text?.isNotEmpty() == true }
        assertEquals(2, list()!!.adapter!!.itemCount)
        assertEquals("Fan art week", sheet.requireView().findViewById<TextView>(R.id.name).text.toString())

        sheet.requireView().findViewById<View>(R.id.action_set).performClick()
        waitFor { StandIn.requests().drop(before).any { it.path.endsWith("select_event_winners.php") } }
        // The form body is URL-decoded first, since the ", " between joined values is encoded in
        // the request.
        val body = URLDecoder.decode(StandIn.sent("/apis/v10/events/select_event_winners.php").body, "UTF-8")
        // Ids and places are each joined with ", " in list order, so the two served winners give
        // 5, 6 and 1, 2.
        assertTrue(body, body.contains("user_id=7") && body.contains("event_id=9") && body.contains("winners_ids=5, 6")
            && body.contains("winners_placements=1, 2") && body.contains("token=pw"))
    }

    // A quick second tap on a row's remove, before the list has laid out again, removes nothing more.
    @Test fun aSecondTapOnRemoveIsIgnored() {
        StandIn.serve("apis/v10/events/load_winners.php", """{"status":200,"data":[
            {"place":1,"user":{"msta_id":5,"username":"rin","display_name":"Rin"}},
            {"place":2,"user":{"msta_id":6,"username":"aki","display_name":"Aki"}}]}""")
        CommunityTestEnv.signIn()
        runBlocking(Dispatchers.IO) {
            AppDatabase.getDatabase(CommunityTestEnv.context).eventsDao().insert(Gson().fromJson("""{"id":9,"msta_id":9,
                "creator_id":7,"name":"Fan art week","language":"en","status":3,"section":2}""", Event::class.java))
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        val sheet = EventSetWinnersBottomSheet.newInstance(9)
        sheet.show(activity.supportFragmentManager, EventSetWinnersBottomSheet.TAG)
        val list = { sheet.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // A holder at position 0 means the list has bound and laid out its first row.
        waitFor { list()?.findViewHolderForAdapterPosition(0) != null }
        val remove = list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.action_remove)
        // Both taps go to the same row view with no layout pass between them, so the second
        // arrives before the list has rebound its rows.
        remove.performClick()
        remove.performClick()
        // Two served rows less one removal leaves one; a counted second removal would leave none.
        assertEquals(1, list()!!.adapter!!.itemCount)
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }

    // After the first winner is removed and another is picked, Set sends the places the list now shows: 1, 2.
    @Test fun placesFollowTheListAfterARemoval() {
        StandIn.serve("apis/v10/events/load_winners.php", """{"status":200,"data":[
            {"place":1,"user":{"msta_id":5,"username":"rin","display_name":"Rin"}},
            {"place":2,"user":{"msta_id":6,"username":"aki","display_name":"Aki"}}]}""")
        StandIn.serve("apis/v10/events/select_event_winners.php", """{"status":200,"data":null}""")
        val before = StandIn.requests().size
        CommunityTestEnv.signIn()
        runBlocking(Dispatchers.IO) {
            AppDatabase.getDatabase(CommunityTestEnv.context).eventsDao().insert(Gson().fromJson("""{"id":9,"msta_id":9,
                "creator_id":7,"name":"Fan art week","language":"en","status":3,"section":2}""", Event::class.java))
        }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        val sheet = EventSetWinnersBottomSheet.newInstance(9)
        sheet.show(activity.supportFragmentManager, EventSetWinnersBottomSheet.TAG)
        val list = { sheet.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { list()?.findViewHolderForAdapterPosition(0) != null }
        // Removing the first row drops user 5 and leaves user 6.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.action_remove).performClick()
        // The SearchViewModel comes from the app's factory, scoped to the host activity. Reporting
        // user 8 as picked there must add a row to the sheet's list, as the count of 2 below
        // shows.
        ViewModelProvider(activity, getViewModelsFactory().provideSearchViewModelFactory(activity))[SearchViewModel::class.java]
            .onMemberPicked(Gson().fromJson("""{"msta_id":8,"username":"yui","display_name":"Yui"}""", User::class.java))
        assertEquals(2, list()!!.adapter!!.itemCount)

        sheet.requireView().findViewById<View>(R.id.action_set).performClick()
        waitFor { StandIn.requests().drop(before).any { it.path.endsWith("select_event_winners.php") } }
        val body = URLDecoder.decode(StandIn.sent("/apis/v10/events/select_event_winners.php").body, "UTF-8")
        // With user 5 gone, user 6 takes place 1 and the picked user 8 takes place 2. The places
        // are therefore numbered from the list as it now stands, not kept from the served answer.
        assertTrue(body, body.contains("winners_ids=6, 8") && body.contains("winners_placements=1, 2"))
        screen.pause().stop().destroy()   // no load of this screen lands in the next test's start
    }
}
