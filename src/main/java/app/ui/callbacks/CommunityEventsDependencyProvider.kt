/*
 * Builds a ViewModelFactory selected by index, each one wrapping a repository made from the app
 * database and the shared API service. Most branches keep their repository in a static slot on the
 * repository class, so repeated calls reuse one object per slot. Index 1 instead asks
 * EventsRepository.factory for its repository. The return type is Any, so callers must cast the
 * result to the factory type they expect.
 */
package app.ui.callbacks

import app.measurement.ServiceLocator
import app.factory.ViewModelFactory
import app.repository.ChatRepository
import app.repository.CommunityRepository
import app.repository.EventsRepository
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.CommunityEventsActivity

class CommunityEventsDependencyProvider(
    private val activity: CommunityEventsActivity,
    private val index: Int
) : () -> Any {

    /**
     * Builds the factory for index 4 from the primary CommunityRepository slot, which is
     * constructed with 0.
     */
    private fun createCommunityFactory(): Any {
        val database = AppDatabase.getInstance(activity)
        val apiService = ServiceLocator.apiService()
        // The first read skips locking once the slot is filled. The second read inside
        // synchronized stops two threads from each constructing a repository and overwriting the
        // slot.
        val repository = CommunityRepository.instance ?: synchronized(CommunityRepository.lock) {
            CommunityRepository.instance ?: CommunityRepository(database, apiService, 0).also {
                CommunityRepository.instance = it
            }
        }
        return ViewModelFactory(repository, 6)
    }

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                // This uses the same double-checked pattern for the single EventsRepository slot.
                val repository = EventsRepository.instance ?: synchronized(EventsRepository.lock) {
                    EventsRepository.instance ?: EventsRepository(database, apiService, 0).also {
                        EventsRepository.instance = it
                    }
                }
                ViewModelFactory(repository, 1)
            }
            1 -> {
                val database = AppDatabase.getInstance(activity)
                // Creation and any reuse of this repository are left to EventsRepository.factory
                // rather than a local slot.
                ViewModelFactory(
                    EventsRepository.factory.getInstance(database, ServiceLocator.apiService()),
                    16
                )
            }
            2 -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                // ChatRepository has two independent slots with separate locks: this secondary
                // one, built with 6, and the primary one in the else branch, built with 4. The two
                // slots never hand out the same object.
                val repository = ChatRepository.secondaryInstance ?: synchronized(ChatRepository.secondaryLock) {
                    ChatRepository.secondaryInstance ?: ChatRepository(database, apiService, 6).also {
                        ChatRepository.secondaryInstance = it
                    }
                }
                ViewModelFactory(repository, 8)
            }
            3 -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                // CommunityRepository's secondary slot is built with 1, while the primary slot
                // used by index 4 is built with 0.
                val repository = CommunityRepository.secondaryInstance ?: synchronized(CommunityRepository.secondaryLock) {
                    CommunityRepository.secondaryInstance ?: CommunityRepository(database, apiService, 1).also {
                        CommunityRepository.secondaryInstance = it
                    }
                }
                ViewModelFactory(repository, 13)
            }
            4 -> createCommunityFactory()
            else -> {
                // Any index outside 0 to 4, including negative values, ends up here.
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                val repository = ChatRepository.instance ?: synchronized(ChatRepository.lock) {
                    ChatRepository.instance ?: ChatRepository(database, apiService, 4).also {
                        ChatRepository.instance = it
                    }
                }
                ViewModelFactory(repository, 5)
            }
        }
    }
}
