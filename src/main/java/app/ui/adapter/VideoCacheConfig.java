/*
 * Class-wide settings for a video cache, set once when the class is first loaded: a directory
 * named video_reels_cache under the JVM temp directory, one shared CacheLock, and an ApiConfig
 * obtained from LazyFactory.
 */
package app.ui.adapter;

import java.io.File;

import app.cache.CacheLock;
import app.config.ApiConfig;
import app.config.LazyFactory;
import app.util.NullaryLambda;

public abstract class VideoCacheConfig {

    public static final File cacheDir;

    public static final CacheLock cacheLock;

    public static final ApiConfig cacheLazy;

    static {
        // Only builds the path; nothing here creates the directory on disk.
        cacheDir = new File(System.getProperty("java.io.tmpdir"), "video_reels_cache");
        cacheLock = new CacheLock();
        cacheLazy = LazyFactory.create(new NullaryLambda(13));
    }
}
