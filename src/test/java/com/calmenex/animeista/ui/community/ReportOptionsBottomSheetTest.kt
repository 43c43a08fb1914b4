/*
 * Shows ReportOptionsBottomSheet over a bare AppCompatActivity, picks the hate-speech reason,
 * types a note, taps report, and reads the form body posted to post_report.php. The order is
 * needed: the sheet's view must exist before its controls can be found, and the signed-in user
 * must have reached the sheet's UserViewModel before the report is sent, because the body is
 * expected to carry reporter_id=7.
 */
package com.calmenex.animeista.ui.community

import android.view.View
import android.widget.EditText
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.ReportOptionsBottomSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Reporting a post from the report sheet posts the chosen reason and note to post_report.php. */
@RunWith(RobolectricTestRunner::class)
class ReportOptionsBottomSheetTest {
    @Test fun reportReachesTheServer() {
        val path = "/apis/v10/community/post_report.php"
        StandIn.serve("apis/v10/community/post_report.php", """{"status":200,"message":"reported"}""")
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The arguments 9 and 101 follow the same topic and post pair that the reactors test uses;
        // 101 comes back as post_id=101 in the posted body.
        val sheet = ReportOptionsBottomSheet.newInstance(9, 101, 1)
        sheet.show(activity.supportFragmentManager, ReportOptionsBottomSheet.TAG)
        waitFor { sheet.view != null }
        waitFor { ViewModelProvider(sheet)[UserViewModel::class.java].user.value != null }  // the signed-in user reached the sheet

        val view = sheet.requireView()
        view.findViewById<View>(R.id.action_report_hate_speech).performClick()
        view.findViewById<EditText>(R.id.note_edit_text).setText("rude words")
        view.findViewById<View>(R.id.action_report).performClick()
        // Polls until the request appears in the log, since StandIn.sent reads it on the next
        // line.
        waitFor { StandIn.requests().any { it.path == path } }

        val body = StandIn.sent(path).body
        // The space in the note is sent URL-encoded, so the check looks for note=rude%20words and
        // not the raw text.
        assertTrue(body, body.contains("reporter_id=7") && body.contains("post_id=101")
            && body.contains("report=HATE_SPEECH") && body.contains("note=rude%20words"))
    }
}
