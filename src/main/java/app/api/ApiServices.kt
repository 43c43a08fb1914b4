/*
 * Groups the app's network service interfaces into one ApiServices object, and every field is
 * created when that object is constructed by calling ServiceLocator.client().create with the
 * interface class. The companion exposes a shared instance and an OkHttpClient through lazy
 * holders. It casts whatever value each holder produces to the type the caller expects.
 */
package app.api

import app.api2.ChatApi
import app.api2.CommentApi
import app.api2.CompanyApi
import app.api2.EventApi
import app.api2.HomeApi
import app.api2.MangaApi
import app.api2.PeopleApi
import app.api2.PostApi
import app.api2.ReviewApi
import app.api2.SearchApi
import app.api2.StaffSupportApi
import app.api2.StickerApi
import app.api2.UserService
import app.measurement.ServiceLocator
import app.util.NullaryLambda
import okhttp3.OkHttpClient
import com.calmenex.animeista.data.network.apis.AnimeApi
import com.calmenex.animeista.data.network.apis.ArticlesApi
import com.calmenex.animeista.data.network.apis.CharactersApi
import com.calmenex.animeista.data.network.apis.MainApi

class ApiServices {

    companion object {
        /**
         * Each lazy gets its value from NullaryLambda with the given number. lazy's default
         * synchronized mode computes that value once, on the first read of value, and every later
         * read returns the same object.
         */
        val sessionLazy = lazy(NullaryLambda(1))
        val cacheLazy = lazy(NullaryLambda(2))
        val pictureLazy = lazy(NullaryLambda(3))
        /**
         * The first read runs NullaryLambda(1), and the cast throws ClassCastException if the
         * result is not an ApiServices. getApiService returns this same value.
         */
        val instance: ApiServices get() = sessionLazy.value as ApiServices
        val httpClient: OkHttpClient get() = cacheLazy.value as OkHttpClient
        fun getApiService(): ApiServices = instance
    }

    /**
     * Field initializers run in declaration order, so ServiceLocator.client() is called once per
     * field. Field names do not follow their interface types (animeApi holds a HomeApi, commentApi
     * a ChatApi), so choose a service by its declared type.
     */
    val authApi: MainApi = ServiceLocator.client().create(MainApi::class.java)
    val userApi: UserService = ServiceLocator.client().create(UserService::class.java)
    val animeApi: HomeApi = ServiceLocator.client().create(HomeApi::class.java)
    val accountApi: AnimeApi = ServiceLocator.client().create(AnimeApi::class.java)
    val sessionApi: MangaApi = ServiceLocator.client().create(MangaApi::class.java)
    val libraryApi: PostApi = ServiceLocator.client().create(PostApi::class.java)
    val profileApi: CommentApi = ServiceLocator.client().create(CommentApi::class.java)
    val notificationApi: ReviewApi = ServiceLocator.client().create(ReviewApi::class.java)
    val searchApi: SearchApi = ServiceLocator.client().create(SearchApi::class.java)
    val mediaApi: PeopleApi = ServiceLocator.client().create(PeopleApi::class.java)
    val uploadApi: CompanyApi = ServiceLocator.client().create(CompanyApi::class.java)
    val reviewApi: CharactersApi = ServiceLocator.client().create(CharactersApi::class.java)
    val chatApi: ArticlesApi = ServiceLocator.client().create(ArticlesApi::class.java)
    val commentApi: ChatApi = ServiceLocator.client().create(ChatApi::class.java)
    val ratingApi: EventApi = ServiceLocator.client().create(EventApi::class.java)
    val reportApi: StickerApi = ServiceLocator.client().create(StickerApi::class.java)
    val feedApi: app.api2.StaffSupportApi = ServiceLocator.client().create(app.api2.StaffSupportApi::class.java)
}
