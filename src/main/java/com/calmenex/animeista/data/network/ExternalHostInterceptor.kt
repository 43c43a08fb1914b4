/*
 * Rewrites matching OkHttp requests before they are sent. intercept reads the system property on
 * every call, so setting or clearing it affects the next request without rebuilding the client.
 */
package com.calmenex.animeista.data.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Setting for the absolute GETs (public anime API, GIF search): when the system property
 * animeista.api.external holds a URL, those requests go to its scheme, host and port, keeping their
 * own path and query (e.g. to the backend stand-in in stubs/backend). Unset, they go where the code says.
 */
class ExternalHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A value that is not a valid HTTP URL makes toHttpUrl throw, and the request fails.
        val target = System.getProperty("animeista.api.external")?.toHttpUrl()
        if (target == null || request.url.host !in hosts) return chain.proceed(request)
        // Example: with the property set to an http URL on port 8080, a GET to a listed host keeps
        // its path and query but goes out over http on port 8080.
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    private val hosts = setOf("api.jikan.moe", "tenor.googleapis.com")
}
