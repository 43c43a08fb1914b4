/*
 * Signs a user in and shows the article options sheet for article 41 on the saved articles screen,
 * against a served menu marked saved. It then taps Save and expects the save request to go out and
 * the sheet to close.
 */
package com.calmenex.animeista.ui.media

import android.view.View
import android.widget.TextView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.StandIn
import com.calmenex.animeista.ui.activities.UserSavedArticlesActivity
import com.calmenex.animeista.ui.community.CommunityTestEnv
import com.calmenex.animeista.ui.community.CommunityTestEnv.waitFor
import com.calmenex.animeista.ui.sheets.ArticleOptionsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A saved article's options sheet (as a row's options button opens it on the saved articles screen) offers Unsave,
 *  which reaches save_article.php for the signed user and the article. */
@RunWith(RobolectricTestRunner::class)
class ArticleOptionsBottomSheetTest {
    /**
     * Lays out the view's whole window at 1080 by 4000, so isShown and a non-zero size can be read
     * for any view inside it.
     */
    private fun laidOut(v: View) = v.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }

    @Test fun unsavingAnArticleReachesTheServer() {
        StandIn.serve("apis/v10/articles/load_options_menu.php", """{"status":200,"data":{"id":41,"msta_id":41,"heading":"Why we rewatch","is_saved":true}}""")
        StandIn.serve("apis/v10/articles/save_article.php", """{"status":200,"data":[]}""")
        // Requests logged before this point belong to earlier work, so only those after this count
        // are searched.
        val before = StandIn.requests().size
        CommunityTestEnv.signIn()
        val activity = Robolectric.buildActivity(UserSavedArticlesActivity::class.java).setup().get()
        // The id 41 matches the served menu's id and is the article_id the save must send.
        val sheet = ArticleOptionsBottomSheet.newInstance(41)
        sheet.show(activity.supportFragmentManager, ArticleOptionsBottomSheet.TAG)
        waitFor { sheet.view?.findViewById<View>(R.id.options_parent)?.visibility == View.VISIBLE }
        // Because the served menu has is_saved true, the toggle reads as Unsave.
        assertEquals(activity.getString(R.string.action_unsave), sheet.requireView().findViewById<TextView>(R.id.save_text).text.toString())
        val save = sheet.requireView().findViewById<View>(R.id.action_save)
        laidOut(save)
        assertTrue(save.isShown && save.width > 0 && save.height > 0)  // seen in options_parent once the menu loaded

        sheet.requireView().findViewById<View>(R.id.action_save).performClick()
        waitFor { StandIn.requests().drop(before).any { it.path.endsWith("save_article.php") } }
        val body = StandIn.sent("/apis/v10/articles/save_article.php").body
        // The body doubles as the failure message, and it must hold the user's id, the article's
        // id and the token.
        assertTrue(body, body.contains("user_id=7") && body.contains("article_id=41") && body.contains("token=pw"))
        waitFor { !sheet.isAdded }
        assertTrue(!sheet.isAdded)  // a done save closes the sheet
    }
}
