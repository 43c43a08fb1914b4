/*
 * Builds, per branch, either a ViewModelFactory for the chat screen or a blocked-types request on
 * the chat view model. Branches 0, 3 and the default reuse a repository held in a class-level
 * field and create it only once under a lock. Branches 1 and 5 get a repository from a factory
 * object's create method instead. Branches 2 and 4 read the current user and contact from the
 * activity, pass them to setBlockedTypes and return Unit. The result is typed Any?, so callers
 * must cast it to what their branch yields.
 */
package app.ui.callbacks

class ChatProvider(
    val activity: com.calmenex.animeista.ui.activities.ChatActivity,
    val branch: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (branch) {
        0 -> {
            val userId = com.calmenex.animeista.ui.activities.ChatActivity.DEFAULT_CHAT_ID
            val lambdaD = app.sync.RemoteConfigStore.factoryA
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            // This is double-checked lazy creation, with factoryA as the lock. The unlocked read
            // is the fast path. The second read inside synchronized stops two threads that both
            // saw null from each building a store. UserProfileProvider branch 0 reads and fills
            // this same instanceA slot.
            val repoC = app.sync.RemoteConfigStore.instanceA
                ?: synchronized(lambdaD) {
                    app.sync.RemoteConfigStore.instanceA
                        ?: app.sync.RemoteConfigStore(db, service, 0).also { app.sync.RemoteConfigStore.instanceA = it }
                }
            app.analytics.ViewModelFactory(repoC, 1)
        }
        1 -> {
            val userId = com.calmenex.animeista.ui.activities.ChatActivity.DEFAULT_CHAT_ID
            val factory = app.sync.RemoteConfigStore.factoryB
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            val repoF = factory.createRemoteConfigStore(db, service)
            app.analytics.ViewModelFactory(repoF, 16)
        }
        2 -> {
            val userId = com.calmenex.animeista.ui.activities.ChatActivity.DEFAULT_CHAT_ID
            // joinToString with its default separator turns [1, 2] into the string "1, 2"; branch
            // 4 sends an empty string in this position instead.
            val languageCode = listOf(1, 2).joinToString()
            val vm = activity.getChatViewModel()
            // A missing user or contact makes each id fall back to 0, so setBlockedTypes is still
            // called rather than skipped.
            val loggedInUserId = activity.currentUser?.mstaId ?: 0
            val myContactUserId = activity.contact?.contactUserId ?: 0
            val contactMstaId = activity.contact?.mstaId ?: 0
            val password = activity.currentUser?.password
            // The password is used when set, then the Google user id, then an empty string. For
            // example, a user with a null password but a googleUserId sends the googleUserId.
            val passwordOrGoogle = password ?: (activity.currentUser?.googleUserId ?: "")
            vm.setBlockedTypes(loggedInUserId, myContactUserId, contactMstaId, languageCode, passwordOrGoogle)
            Unit
        }
        3 -> {
            val userId = com.calmenex.animeista.ui.activities.ChatActivity.DEFAULT_CHAT_ID
            val lambdaH = app.sync.LocalDataRepository.draftFactoryB
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            // This follows the same once-only creation as branch 0, but for
            // LocalDataRepository.instanceB built with 1 and locked on draftFactoryB.
            // UserProfileProvider.createRepositoryC fills and reads the same slot.
            val repoD = app.sync.LocalDataRepository.instanceB
                ?: synchronized(lambdaH) {
                    app.sync.LocalDataRepository.instanceB
                        ?: app.sync.LocalDataRepository(db, service, 1).also { app.sync.LocalDataRepository.instanceB = it }
                }
            app.analytics.ViewModelFactory(repoD, 13)
        }
        4 -> {
            val userId = com.calmenex.animeista.ui.activities.ChatActivity.DEFAULT_CHAT_ID
            val vm = activity.getChatViewModel()
            val loggedInUserId = activity.currentUser?.mstaId ?: 0
            val myContactUserId = activity.contact?.contactUserId ?: 0
            val contactMstaId = activity.contact?.mstaId ?: 0
            val password = activity.currentUser?.password
            val passwordOrGoogle = password ?: (activity.currentUser?.googleUserId ?: "")
            vm.setBlockedTypes(loggedInUserId, myContactUserId, contactMstaId, "", passwordOrGoogle)
            Unit
        }
        5 -> {
            val userId = com.calmenex.animeista.ui.activities.ChatActivity.DEFAULT_CHAT_ID
            val factory = app.sync.FavoriteRepository.articleFactoryD
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            val repoG = factory.createFavoriteRepository(db, service)
            app.analytics.ViewModelFactory(repoG, 4)
        }
        else -> {
            val userId = com.calmenex.animeista.ui.activities.ChatActivity.DEFAULT_CHAT_ID
            val lambdaJ = app.sync.Repository.factoryA
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            // Any branch other than 0 to 5 lands here. Repository is built without the extra
            // integer the other cached stores take, and creation is locked on Repository.factoryA.
            val repoA = app.sync.Repository.instanceA
                ?: synchronized(lambdaJ) {
                    app.sync.Repository.instanceA
                        ?: app.sync.Repository(db, service).also { app.sync.Repository.instanceA = it }
                }
            app.analytics.ViewModelFactory(repoA, 14)
        }
    }

}
