/*
 * Calls the v11 services that ServiceLocator returns against StandIn's server, checking the posted
 * form, the parsed reply and the exceptions for a broken body and a missing reply.
 */
package com.calmenex.animeista.data.network

import app.measurement.ServiceLocator
import app.model.HomeResponse
import com.calmenex.animeista.data.network.StandIn.sent
import com.calmenex.animeista.data.network.StandIn.serve
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import java.io.EOFException
import java.io.File

/** The v11 client (app.util.NullaryLambda via ServiceLocator / ApiServices) against the backend stand-in. */
class ApiServicesTest {

    /**
     * StandIn.backend is read first so the base-URL properties are set before ServiceLocator
     * builds the services.
     */
    private val api = StandIn.backend.let { ServiceLocator.getApiServices() }

    private suspend fun home(): HomeResponse = api.animeApi.loadHome(3, "en", "en", "t")

    @Test fun postsTheFormAndParsesTheReply() = runBlocking {
        serve("apis/v11/home/load_home.php", """{"status":200,"data":{"recently_online":[{"id":4,"msta_id":40,"username":"served"}]}}""")
        assertEquals("served", home().data!!.recentlyOnline!![0].username)
        // The whole body is compared: the token argument "t" is the last field.
        assertEquals("user_id=3&language=en&community_language=en&token=t", sent("/apis/v11/home/load_home.php").body)
        serve("v4/manga/9", """{"data":{"favorites":1,"popularity":2,"rank":3}}""")
        assertEquals(3, api.sessionApi.fetchMangaFromJikan(9).data!!.rank)
    }

    @Test fun httpErrorAndBrokenBodyThrow() = runBlocking {
        serve("apis/v11/home/load_home.php", """{"status":200,"data":{""")
        assertTrue(runCatching { home() }.exceptionOrNull() is EOFException)
        // Deleting the served file makes the same path answer 404.
        File(StandIn.folder, "apis/v11/home/load_home.php.json").delete()
        assertEquals(404, (runCatching { home() }.exceptionOrNull() as HttpException).code())
    }
}
