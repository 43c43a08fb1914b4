/*
 * Holds an API services reference and a default dispatcher. The companion has two volatile
 * instance slots and two lock objects, created once when the class loads.
 */
package app.sync

import app.api.ApiServices
import app.measurement.CommentRepositoryLock
import app.measurement.RepositoryLock
import com.calmenex.animeista.data.cache.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class Repository (
    private val apiServices: ApiServices
    ) {

    // The database argument is accepted but not kept.
    constructor(database: AppDatabase, apiServices: ApiServices) : this(apiServices)

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    companion object {

        /**
         * Volatile makes a write to this slot visible to other threads without a lock.
         */
        @Volatile
        internal var instanceA: Repository? = null

        @Volatile
        private var instanceB: Repository? = null

        private val repositoryLock = RepositoryLock(
            20
        )

        private val commentRepositoryLock = CommentRepositoryLock(
            21
        )

    }

}
