/*
 * Holds one process-wide Media3 disk cache for video, capped at 250 MiB with least-recently-used
 * eviction and stored in a folder under the JVM temp directory.
 */
package com.calmenex.animeista.ui.adapters

import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

object VideoCache {
    private const val maxCacheSize: Int = 250 * 1024 * 1024
    private val cacheDir: File = File(System.getProperty("java.io.tmpdir"), "video_reels_cache")
    private val cacheEvictor: LeastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize.toLong())
    /**
     * SimpleCache allows only one instance per folder, so the object plus lazy creates it once, on
     * first access.
     */
    val cache: SimpleCache by lazy {
        SimpleCache(cacheDir, cacheEvictor)
    }

}
