/*
 * Calls ApiService.instance's clients against StandIn's server: serve writes the reply for a path,
 * the client makes its call, and sent reads back the method, query and body the server received.
 * Relative paths go through the v10 base URL, absolute GETs through the external one.
 */
package com.calmenex.animeista.data.network

import com.calmenex.animeista.data.network.StandIn.sent
import com.calmenex.animeista.data.network.StandIn.serve
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import java.io.EOFException

/** The v10 client (ApiService) against the backend stand-in, through the base-URL settings. */
class ApiServiceTest {

    @Test fun postsTheFormAndParsesTheReply() = runBlocking {
        serve("apis/v10/home/load_home.php", """{"status":200,"message":"ok","data":{"trending":[],
            "top_anime":[{"id":7,"msta_id":70,"title":"Served Anime","score":8.5}],"latest_articles":null}}""")
        // The arguments are expected to become the form fields user_id=5, language=en and
        // community_language=fr, in that order.
        val reply = ApiService.instance.apiHome.loadHome(5, "en", "fr")
        assertEquals("Served Anime", reply.data!!.topAnime!![0].title)
        assertEquals(8.5f, reply.data!!.topAnime!![0].score)
        val form = sent("/apis/v10/home/load_home.php")
        assertEquals("POST", form.method)
        // Only the start is compared because a token field follows; the body is the failure
        // message.
        assertTrue(form.body, form.body.startsWith("user_id=5&language=en&community_language=fr&token="))
    }

    @Test fun absoluteGetsGoToTheStandInToo() = runBlocking {
        // These paths lack the apis/v10 prefix and reach the same server through the external base
        // URL.
        serve("v4/anime/7", """{"data":{"favorites":11,"popularity":22,"rank":33}}""")
        serve("v2/search", """{"results":[{"id":"g1","title":"wave"}],"next":"2"}""")
        assertEquals(33, ApiService.instance.apiAnime.loadMalDetails(7).data!!.rank)
        assertEquals("g1", ApiService.instance.apiSearch.tenorSearch("wave").results!![0].id)
        assertTrue(sent("/v2/search").query.startsWith("q=wave&"))
    }

    @Test fun httpErrorAndBrokenBodyThrow() = runBlocking {
        // The served JSON stops mid-object, so parsing the reply ends in an EOFException.
        serve("apis/v10/home/load_recently_online.php", """{"status":200,"data":[{"id":1""")
        val broken = runCatching { ApiService.instance.apiHome.loadRecentlyOnline(5, "xx") }
        assertTrue(broken.exceptionOrNull().toString(), broken.exceptionOrNull() is EOFException)
        // No reply file exists for this path, so the server answers 404 and the client throws
        // HttpException.
        val missing = runCatching { ApiService.instance.apiUser.loadUserOptionsMenu(1, 2) }
        assertEquals(404, (missing.exceptionOrNull() as HttpException).code())
    }
}
