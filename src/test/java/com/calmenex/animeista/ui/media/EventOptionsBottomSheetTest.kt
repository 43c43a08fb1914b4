/*
 * Drives the event options sheet and the event create sheet on a bare AppCompatActivity, backed by
 * the Room database and the StandIn request log. Each test clears the signed user, stores user 3
 * and event 9 (whose creator_id is 3), and registers the replies it needs with StandIn before any
 * sheet is shown. It then shows a sheet and idles the main looper until the sheet has read the
 * event. Finally it clicks through to an AlertDialog and checks the form body logged for that
 * path. StandIn.serve takes paths without the leading slash, while logged requests carry it.
 */
package com.calmenex.animeista.ui.media

import kotlinx.coroutines.Dispatchers
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.model.Event
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.StandIn
import androidx.appcompat.app.AppCompatActivity
import com.calmenex.animeista.ui.sheets.EventCreateBottomSheet
import com.calmenex.animeista.ui.sheets.EventOptionsBottomSheet
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The creator of a live event stops it from the event's options sheet: the new status reaches the server.
 *  Hosted on a bare activity: the event screens inflate an ExpandableTextView, which throws on the blank hidden strings. */
@RunWith(RobolectricTestRunner::class)
class EventOptionsBottomSheetTest {
    /**
     * Up to 150 rounds: each round idles the main looper, checks, then sleeps 40 ms, so the wait
     * gives up after about six seconds plus idle time. It returns without failing, so a timeout
     * surfaces at the next assertion instead.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(40) }
    }

    /** Seen: shown and with a size once the window is laid out. */
    private fun seen(v: android.view.View): Boolean {
        // Measures the whole window at exactly 1080x1920 and lays it out, because views keep zero
        // width and height until a layout pass runs. isShown also requires every ancestor to be
        // visible, so a view inside a GONE parent reads as not seen.
        val r = v.rootView
        r.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 1080, 1920)
        return v.isShown && v.width > 0 && v.height > 0
    }

    /**
     * User 3 matches the event's creator_id and the event's status is 1, so the sheet shows the
     * creator's options for a running event. Stopping the event is expected to send status=3, and
     * the token is taken from the stored password.
     */
    @Test fun stoppingAnEventReachesTheServer() {
        // The Room instance outlives each test, so the signed user is cleared before it is set,
        // and event 9 is inserted again in every test.
        val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        runBlocking(Dispatchers.IO) {
            db.signedUserDao().clearAll()
            db.signedUserDao().setSignedUser(Gson().fromJson("""{"msta_id":3,"password":"pw"}""", User::class.java))
            db.eventsDao().insert(Gson().fromJson("""{"id":9,"msta_id":9,"creator_id":3,"name":"Fan art week",
                "language":"en","status":1,"section":2}""", Event::class.java))
        }
        // The reply is registered before the sheet exists, so the request sent after confirming
        // always gets an answer.
        StandIn.serve("apis/v10/events/change_event_status.php", """{"status":200,"data":null}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = EventOptionsBottomSheet.newInstance(9)
        sheet.show(activity.supportFragmentManager, EventOptionsBottomSheet.TAG)
        waitFor { sheet.view?.findViewById<View>(R.id.resume_event_parent)?.visibility == View.GONE } // set once the event is read
        val options = sheet.requireView()
        assertTrue(seen(options.findViewById(R.id.action_stop_event)))       // the creator's options for a live event
        assertFalse(seen(options.findViewById(R.id.action_resume_event)))
        assertFalse(seen(options.findViewById(R.id.action_report_event)))    // a creator does not report their own event
        // Stopping goes through a confirmation dialog: the click opens it, and idling lets it show
        // before its positive button is pressed.
        sheet.requireView().findViewById<View>(R.id.action_stop_event).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().any { it.path == "/apis/v10/events/change_event_status.php" } }
        // The body is passed as the assertion message, so a failure prints the whole form that was
        // sent.
        val body = StandIn.sent("/apis/v10/events/change_event_status.php").body
        assertTrue(body, body.contains("event_id=9") && body.contains("status=3") && body.contains("token=pw"))
    }

    // The creator edits the event's text and keeps its end date: the edit goes out with the stored end date.
    @Test fun anEditKeepsTheStoredEndDate() {
        val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        runBlocking(Dispatchers.IO) {
            db.signedUserDao().clearAll()
            // Unlike the first test, this user is stored with email_verified set to 1, as it is in
            // every test that opens the create sheet.
            db.signedUserDao().setSignedUser(Gson().fromJson("""{"msta_id":3,"password":"pw","email_verified":1}""", User::class.java))
            db.eventsDao().insert(Gson().fromJson("""{"id":9,"msta_id":9,"creator_id":3,"name":"Fan art week of spring",
                "description":"Draw your favourite character of the season and share the art with all of us.",
                "hashtag":"fanart","rewards":"Stars","language":"en","status":1,"section":2,
                "end_date":"2099-05-06 00:00:00"}""", Event::class.java))
        }
        StandIn.serve("apis/v10/events/edit_event.php", """{"status":200,"message":"ok"}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val options = EventOptionsBottomSheet.newInstance(9)
        options.show(activity.supportFragmentManager, EventOptionsBottomSheet.TAG)
        // The same signal as in the first test tells that the options sheet has loaded event 9
        // before Edit is tapped.
        waitFor { options.view?.findViewById<View>(R.id.resume_event_parent)?.visibility == View.GONE }
        options.requireView().findViewById<View>(R.id.action_edit_event).performClick()
        // The edit sheet is looked up again on each call, because it is added only after the click
        // and has no view until it is created.
        val edit = { activity.supportFragmentManager.fragments.filterIsInstance<EventCreateBottomSheet>().firstOrNull()?.view }
        // A filled name field shows that the sheet has copied the stored event into its fields;
        // tapping Create before that would send empty fields.
        waitFor { edit()?.findViewById<TextView>(R.id.event_name_edit_text)?.text?.isNotEmpty() == true }
        edit()!!.findViewById<View>(R.id.action_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue("the edit is asked to be confirmed", confirm is AlertDialog)
        (confirm as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { StandIn.requests().any { it.path == "/apis/v10/events/edit_event.php" } }
        val body = StandIn.sent("/apis/v10/events/edit_event.php").body
        // The stored end date is 2099-05-06 00:00:00, and only its day part is checked, so the
        // form of any time part is left open.
        assertTrue(body, body.contains("event_id=9") && body.contains("end_date=2099-05-06"))
    }

    // Editing an event with a moderator: the served moderator stays on the edited event beside its creator.
    @Test fun anEditKeepsTheEventsModerators() {
        val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        runBlocking(Dispatchers.IO) {
            db.signedUserDao().clearAll()
            db.signedUserDao().setSignedUser(Gson().fromJson("""{"msta_id":3,"password":"pw","email_verified":1}""", User::class.java))
            db.eventsDao().insert(Gson().fromJson("""{"id":9,"msta_id":9,"creator_id":3,"name":"Fan art week of spring",
                "description":"Draw your favourite character of the season and share the art with all of us.",
                "hashtag":"fanart","rewards":"Stars","language":"en","status":1,"section":2,
                "end_date":"2099-05-06 00:00:00"}""", Event::class.java))
        }
        // The details reply lists one moderator, user 5, while the event's creator is user 3.
        StandIn.serve("apis/v10/events/load_event_details.php", """{"status":200,"data":{"moderators":[{"msta_id":5,"username":"mod"}]}}""")
        StandIn.serve("apis/v10/events/edit_event.php", """{"status":200,"message":"ok"}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // 9 and 2 match the stored event's id and section.
        EventCreateBottomSheet.newInstance(9, 2, false).show(activity.supportFragmentManager, EventCreateBottomSheet.TAG)
        val edit = { activity.supportFragmentManager.fragments.filterIsInstance<EventCreateBottomSheet>().firstOrNull()?.view }
        // Two rows are expected: creator 3 plus the served moderator 5. The count reaching 2 shows
        // that the details reply has been applied.
        waitFor { edit()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.moderators_recycler_view)?.adapter?.itemCount == 2 }
        // From here on, no details reply is registered at that path.
        StandIn.remove("apis/v10/events/load_event_details.php")
        edit()!!.findViewById<View>(R.id.action_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait also matches on the body because the request log is shared by the whole JVM: an
        // edit_event request from an earlier test has no moderators 3 and 5. The expected value is
        // the form-encoded text "3, 5", with the creator first and the moderator second.
        waitFor { StandIn.requests().any { it.path == "/apis/v10/events/edit_event.php" && it.body.contains("moderators_ids=3%2C%205") } }
        val body = StandIn.sent("/apis/v10/events/edit_event.php").body
        assertTrue(body, body.contains("moderators_ids=3%2C%205"))
    }

    // An event that ends next year on an earlier day of this month is in the future: its edit is offered for confirmation.
    @Test fun anEditEndingNextYearOnAnEarlierDayIsAccepted() {
        // The same month a year on, on day 1. For example, if the test runs on the 20th, the end
        // date is the 1st of this month next year, a day number below today's that still lies in
        // the future.
        val end = java.time.LocalDate.now().plusYears(1).withDayOfMonth(1)
        val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        runBlocking(Dispatchers.IO) {
            db.signedUserDao().clearAll()
            db.signedUserDao().setSignedUser(Gson().fromJson("""{"msta_id":3,"password":"pw","email_verified":1}""", User::class.java))
            db.eventsDao().insert(Gson().fromJson("""{"id":9,"msta_id":9,"creator_id":3,"name":"Fan art week of spring",
                "description":"Draw your favourite character of the season and share the art with all of us.",
                "hashtag":"fanart","rewards":"Stars","language":"en","status":1,"section":2,"end_date":"$end 00:00:00"}""", Event::class.java))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EventCreateBottomSheet.newInstance(9, 2, false).show(activity.supportFragmentManager, EventCreateBottomSheet.TAG)
        val edit = { activity.supportFragmentManager.fragments.filterIsInstance<EventCreateBottomSheet>().firstOrNull()?.view }
        waitFor { edit()?.findViewById<TextView>(R.id.event_name_edit_text)?.text?.isNotEmpty() == true }
        edit()!!.findViewById<View>(R.id.action_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the confirmation dialog is checked: it is never accepted, so no edit reply is
        // needed.
        assertTrue("the edit is asked to be confirmed", ShadowDialog.getLatestDialog() is AlertDialog)
    }

    // The end-date picker is open when the screen is recreated (a rotation): it comes back on the event's end date.
    @Test fun aRestoredEndDatePickerShowsTheEndDate() {
        val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        runBlocking(Dispatchers.IO) {
            db.signedUserDao().clearAll()
            db.signedUserDao().setSignedUser(Gson().fromJson("""{"msta_id":3,"password":"pw","email_verified":1}""", User::class.java))
            db.eventsDao().insert(Gson().fromJson("""{"id":9,"msta_id":9,"creator_id":3,"name":"Fan art week of spring",
                "language":"en","status":1,"section":2,"end_date":"2099-05-06 00:00:00"}""", Event::class.java))
        }
        // The controller is kept, rather than only its activity, so that the screen can be
        // recreated and destroyed later.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        EventCreateBottomSheet.newInstance(9, 2, false).show(screen.get().supportFragmentManager, EventCreateBottomSheet.TAG)
        val edit = { screen.get().supportFragmentManager.fragments.filterIsInstance<EventCreateBottomSheet>().firstOrNull()?.view }
        waitFor { edit()?.findViewById<TextView>(R.id.event_name_edit_text)?.text?.isNotEmpty() == true }
        edit()!!.findViewById<View>(R.id.action_select_end_date).performClick()
        // Idling lets the picker fragment be added before the activity is recreated, so it is part
        // of the saved state.
        shadowOf(Looper.getMainLooper()).idle()
        // Destroys and rebuilds the activity. Its fragments come back from saved state, which is
        // why exactly one picker is expected afterwards.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.get().supportFragmentManager.fragments.filterIsInstance<EventCreateBottomSheet.EventDatePicker>().single()
        assertTrue(picker.targetFragment is EventCreateBottomSheet)   // a picked date reaches the restored sheet
        val date = (picker.dialog as android.app.DatePickerDialog).datePicker
        // DatePicker months count from 0, so the stored 2099-05-06 reads as year 2099, month 4,
        // day 6.
        assertTrue("${date.year}-${date.month}-${date.dayOfMonth}", date.year == 2099 && date.month == 4 && date.dayOfMonth == 6)
        // Destroying the screen stops it from running work into the next test.
        screen.pause().stop().destroy()
    }
}
