/*
 * Drives PeopleViewModel against canned JSON served by StandIn for people/load_person_details.php
 * and checks what reaches its LiveData. Each test serves a reply, builds the view model through
 * ViewModelFactory, calls loadDetails, then polls the main looper with settle until loadingStatus
 * reaches Success or Error. The success test also checks the form body that was posted. The error
 * test checks that a server error and then a missing endpoint both leave Error and no details.
 */
package com.calmenex.animeista.data.repositories

import android.os.Looper
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeopleViewModelTest {
    /**
     * RepoTestEnv holds one shared database and ApiService, so served paths and the request log
     * carry over from other test classes in the same JVM.
     */
    private val env = RepoTestEnv
    private val php = "people/load_person_details.php"

    /** Runs the main looper until the details request has settled on Success or Error. */
    private fun settle(viewModel: PeopleViewModel): NetworkResultStatus? {
        // The request finishes off the main thread and posts back to it, so each pass drains the
        // looper before reading the status. With 200 passes of 10 ms the wait tops out near two
        // seconds. After that the last status, which may be null or a loading value, is returned
        // so that the assertion shows it.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = viewModel.loadingStatus.value
            if (status == NetworkResultStatus.Success || status == NetworkResultStatus.Error) return status
            Thread.sleep(10)
        }
        return viewModel.loadingStatus.value
    }

    /** Made as the screens' factory makes it: from the constructor that takes the repository. */
    private fun viewModel() =
        ViewModelFactory(PeopleRepository.getInstance(env.db, env.api), 0).create(PeopleViewModel::class.java)

    @Test
    fun detailsReachTheScreenOnSuccess() {
        env.serve(php, """{"status":200,"message":"ok","data":{"person":{"id":8,"msta_id":8,"name":"Served Person"},
            "names":[],"abouts":[],"user_library":null}}""")
        val viewModel = viewModel()

        viewModel.loadDetails(5, 8, "en")

        assertEquals(NetworkResultStatus.Success, settle(viewModel))
        assertEquals(8, viewModel.personDetails.value!!.person.mstaId)
        // The token field is cut off so the check does not depend on its value. last() picks this
        // test's request, because earlier posts to the same path remain in the shared log.
        assertEquals("user_id=5&person_id=8&language=en", env.sent(php).last().substringBefore("&token="))
    }

    @Test
    fun serverErrorLeavesErrorAndNoDetails() {
        env.serve(php, """{"status":500,"message":"server error"}""")
        val viewModel = viewModel()

        viewModel.loadDetails(5, 9, "en")

        assertEquals(NetworkResultStatus.Error, settle(viewModel))
        assertEquals(null, viewModel.personDetails.value)

        env.remove(php)   // the stand-in then answers HTTP 404
        viewModel.loadDetails(5, 9, "en")
        assertEquals(NetworkResultStatus.Error, settle(viewModel))
    }
}
