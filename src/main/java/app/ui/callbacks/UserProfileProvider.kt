/*
 * Supplies ViewModelFactory instances for the user profile screen, one per branch, each wrapping a
 * repository built from AppDatabase and the locator's api service. Most branches, directly or
 * through the createRepository helpers, reuse a repository stored in a class-level field and
 * create it only once under a lock. Branches 4 and 5 call a factory object's create method
 * instead. Some slots are shared with ChatProvider, so the same repository can serve both screens.
 * The result is typed Any?, and callers cast it.
 */
package app.ui.callbacks

class UserProfileProvider(
    val activity: com.calmenex.animeista.ui.activities.UserProfileActivity,
    val branch: Int,
) : () -> Any? {

    /**
     * Branch 3 uses FavoriteRepository.instanceJ, created with 9 under the articleFactoryJ lock
     * and wrapped with 12. In every FavoriteRepository slot here, the constructor integer follows
     * the slot letter, from A as 0 up to J as 9.
     */
    private fun createRepositoryA(): Any {
        val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
        val lambdaI = app.sync.FavoriteRepository.articleFactoryJ
        val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
        val api = app.api.ApiServices.sessionLazy
        val service = app.measurement.ServiceLocator.apiService()
        // The re-check inside synchronized makes two threads that both read null create only one
        // repository. The first thread to take the lock stores it, and the other reuses it.
        val repoE = app.sync.FavoriteRepository.instanceJ
            ?: synchronized(lambdaI) {
                app.sync.FavoriteRepository.instanceJ
                    ?: app.sync.FavoriteRepository(db, service, 9).also { app.sync.FavoriteRepository.instanceJ = it }
            }
        return app.analytics.ViewModelFactory(repoE, 12)
    }

    /**
     * Branch 6 uses LocalDataRepository.instanceA, built with 0 under the draftFactoryA lock and
     * wrapped with 6. It is a separate slot from the instanceB used by createRepositoryC.
     */
    private fun createRepositoryB(): Any {
        val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
        val lambdaG = app.sync.LocalDataRepository.draftFactoryA
        val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
        val api = app.api.ApiServices.sessionLazy
        val service = app.measurement.ServiceLocator.apiService()
        val repoC = app.sync.LocalDataRepository.instanceA
            ?: synchronized(lambdaG) {
                app.sync.LocalDataRepository.instanceA
                    ?: app.sync.LocalDataRepository(db, service, 0).also { app.sync.LocalDataRepository.instanceA = it }
            }
        return app.analytics.ViewModelFactory(repoC, 6)
    }

    /**
     * Branch 7 takes the same steps as ChatProvider branch 3, so both screens hold the one
     * LocalDataRepository stored in instanceB, whichever of them runs first.
     */
    private fun createRepositoryC(): Any {
        val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
        val lambdaH = app.sync.LocalDataRepository.draftFactoryB
        val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
        val api = app.api.ApiServices.sessionLazy
        val service = app.measurement.ServiceLocator.apiService()
        val repoD = app.sync.LocalDataRepository.instanceB
            ?: synchronized(lambdaH) {
                app.sync.LocalDataRepository.instanceB
                    ?: app.sync.LocalDataRepository(db, service, 1).also { app.sync.LocalDataRepository.instanceB = it }
            }
        return app.analytics.ViewModelFactory(repoD, 13)
    }

    /**
     * Branch 8 uses FavoriteRepository.instanceE, built with 4 and wrapped with 5. Its lock is
     * articleFactoryE, not the articleFactoryD object that branch 4 uses.
     */
    private fun createRepositoryD(): Any {
        val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
        val lambdaG = app.sync.FavoriteRepository.articleFactoryE
        val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
        val api = app.api.ApiServices.sessionLazy
        val service = app.measurement.ServiceLocator.apiService()
        val repoC = app.sync.FavoriteRepository.instanceE
            ?: synchronized(lambdaG) {
                app.sync.FavoriteRepository.instanceE
                    ?: app.sync.FavoriteRepository(db, service, 4).also { app.sync.FavoriteRepository.instanceE = it }
            }
        return app.analytics.ViewModelFactory(repoC, 5)
    }

    /**
     * Branch 9 uses FavoriteRepository.instanceA, built with 0 under the articleFactoryA lock and
     * wrapped with 0.
     */
    private fun createRepositoryE(): Any {
        val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
        val lambdaH = app.sync.FavoriteRepository.articleFactoryA
        val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
        val api = app.api.ApiServices.sessionLazy
        val service = app.measurement.ServiceLocator.apiService()
        val repoE = app.sync.FavoriteRepository.instanceA
            ?: synchronized(lambdaH) {
                app.sync.FavoriteRepository.instanceA
                    ?: app.sync.FavoriteRepository(db, service, 0).also { app.sync.FavoriteRepository.instanceA = it }
            }
        return app.analytics.ViewModelFactory(repoE, 0)
    }

    /**
     * Branch 10 uses FavoriteRepository.instanceH, built with 7 under the articleFactoryH lock and
     * wrapped with 10.
     */
    private fun createRepositoryF(): Any {
        val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
        val lambdaG = app.sync.FavoriteRepository.articleFactoryH
        val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
        val api = app.api.ApiServices.sessionLazy
        val service = app.measurement.ServiceLocator.apiService()
        val repoC = app.sync.FavoriteRepository.instanceH
            ?: synchronized(lambdaG) {
                app.sync.FavoriteRepository.instanceH
                    ?: app.sync.FavoriteRepository(db, service, 7).also { app.sync.FavoriteRepository.instanceH = it }
            }
        return app.analytics.ViewModelFactory(repoC, 10)
    }

    /**
     * Maps each of branches 0 to 10, plus the default, to one repository source and one
     * ViewModelFactory integer. Branches 3 and 6 to 10 delegate to the helpers above, and the rest
     * build inline.
     */
    override fun invoke(): Any? = when (branch) {
        0 -> {
            val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
            val lambdaF = app.sync.RemoteConfigStore.factoryA
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            // Shares RemoteConfigStore.instanceA with ChatProvider branch 0. Both lock on the same
            // factoryA object, so the store is built at most once across both screens.
            val repoH = app.sync.RemoteConfigStore.instanceA
                ?: synchronized(lambdaF) {
                    app.sync.RemoteConfigStore.instanceA
                        ?: app.sync.RemoteConfigStore(db, service, 0).also { app.sync.RemoteConfigStore.instanceA = it }
                }
            app.analytics.ViewModelFactory(repoH, 1)
        }
        1 -> {
            val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
            val lambdaC = app.sync.FavoriteRepository.articleFactoryF
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            // Branch 1 uses slot F, constructor integer 5 and factory integer 7, locked on
            // articleFactoryF.
            val repoB = app.sync.FavoriteRepository.instanceF
                ?: synchronized(lambdaC) {
                    app.sync.FavoriteRepository.instanceF
                        ?: app.sync.FavoriteRepository(db, service, 5).also { app.sync.FavoriteRepository.instanceF = it }
                }
            app.analytics.ViewModelFactory(repoB, 7)
        }
        2 -> {
            val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
            val lambdaD = app.sync.FavoriteRepository.articleFactoryI
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            // Branch 2 uses slot I, constructor integer 8 and factory integer 11, locked on
            // articleFactoryI.
            val repoF = app.sync.FavoriteRepository.instanceI
                ?: synchronized(lambdaD) {
                    app.sync.FavoriteRepository.instanceI
                        ?: app.sync.FavoriteRepository(db, service, 8).also { app.sync.FavoriteRepository.instanceI = it }
                }
            app.analytics.ViewModelFactory(repoF, 11)
        }
        3 -> createRepositoryA()
        4 -> {
            val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
            val factory = app.sync.FavoriteRepository.articleFactoryD
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            // No cached field is checked here. Each call asks
            // articleFactoryD.createFavoriteRepository, the same path as ChatProvider branch 5,
            // and wraps the result with 4.
            val repoG = factory.createFavoriteRepository(db, service)
            app.analytics.ViewModelFactory(repoG, 4)
        }
        5 -> {
            val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
            val factory = app.sync.RemoteConfigStore.factoryB
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            // Same as ChatProvider branch 1: a store from factoryB.createRemoteConfigStore,
            // wrapped with 16.
            val repoJ = factory.createRemoteConfigStore(db, service)
            app.analytics.ViewModelFactory(repoJ, 16)
        }
        6 -> createRepositoryB()
        7 -> createRepositoryC()
        8 -> createRepositoryD()
        9 -> createRepositoryE()
        10 -> createRepositoryF()
        else -> {
            val status = com.calmenex.animeista.ui.activities.UserProfileActivity.CATEGORY_FRIENDS
            val lambdaB = app.sync.FavoriteRepository.articleFactoryC
            val db = com.calmenex.animeista.data.cache.AppDatabase.getDatabase(activity)
            val api = app.api.ApiServices.sessionLazy
            val service = app.measurement.ServiceLocator.apiService()
            // Any branch above 10 or below 0 lands here and gets FavoriteRepository.instanceC,
            // built with 2 and wrapped with 3. For example, branch 11 and branch -1 both yield it.
            val repoI = app.sync.FavoriteRepository.instanceC
                ?: synchronized(lambdaB) {
                    app.sync.FavoriteRepository.instanceC
                        ?: app.sync.FavoriteRepository(db, service, 2).also { app.sync.FavoriteRepository.instanceC = it }
                }
            app.analytics.ViewModelFactory(repoI, 3)
        }
    }

}
