/*
 * Builds a ViewModelFactory for a StarGiftingSheet on each call: type 0 wraps the
 * RemoteConfigStore repository, and any other type wraps the LocalDataRepository, both built from
 * the app database and ApiServices. It calls requireContext, so it must run while the sheet is
 * attached.
 */
package app.ui

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import kotlin.jvm.functions.Function0

class ServiceFactory(
    private val type: Int,
    private val owner: StarGiftingSheet,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> ViewModelFactory(
                RemoteConfigStore.getRepository(
                    AppDatabase.getInstance(owner.requireContext()),
                    ApiServices.provide()
                ),
                16
            )
            else -> ViewModelFactory(
                LocalDataRepository.getInstance(
                    AppDatabase.getInstance(owner.requireContext()),
                    ApiServices.provide()
                ),
                6
            )
        }
    }
}
