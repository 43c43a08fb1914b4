/*
 * Gives the repository tests one Room database held in memory and the process-wide ApiService,
 * both built on first use. It also gives thin helpers that add the apis/v10/ prefix when serving a
 * reply, removing it and reading back the posted bodies.
 */
package com.calmenex.animeista.data.repositories

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.network.StandIn

/**
 * The repository tests' backend (the test JVM's one stand-in, [StandIn]) and one in-memory database:
 * the repositories and ApiService are process-wide singletons, so every test class here shares them.
 */
object RepoTestEnv {
    /**
     * Built lazily on first access and then reused by every test class. allowMainThreadQueries
     * lets tests read the database straight from the main thread.
     */
    val db: AppDatabase by lazy {
        Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }
    val api: ApiService by lazy { StandIn.backend; ApiService.instance }   // the stand-in first: the client reads its URL once

    /** Serves [json] for the v10 path [php] (for example "manga/rating/rate.php"). */
    fun serve(php: String, json: String) = StandIn.serve("apis/v10/$php", json)

    /**
     * Uses the same prefix as serve, so a path passed to both names the same entry.
     */
    fun remove(php: String) = StandIn.remove("apis/v10/$php")

    /** The form bodies the stand-in received for [php], oldest first. */
    fun sent(php: String): List<String> =
        StandIn.requests().filter { it.path == "/apis/v10/$php" }.map { it.body }
}
