/*
 * Static access points to the shared backend client and to the API holder.
 */
package app.measurement

import app.api.ApiServices
import retrofit2.Retrofit

/**
 * Where the app.* code gets the backend client (base https://api.example/apis/v11/) and the holder
 * of its API proxies; both are built once, lazily, by ApiServices' companion.
 */
object ServiceLocator {
    /**
     * Casts the lazily built value to Retrofit; the four accessors below all return the same
     * ApiServices instance.
     */
    @JvmStatic fun client(): Retrofit = ApiServices.pictureLazy.value as Retrofit
    @JvmStatic fun apiService(): ApiServices = ApiServices.instance
    @JvmStatic fun getApiService(): ApiServices = ApiServices.instance
    @JvmStatic fun getApiServices(): ApiServices = ApiServices.instance
    @JvmStatic fun get(): ApiServices = ApiServices.instance
}
