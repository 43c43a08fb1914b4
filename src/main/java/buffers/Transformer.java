/*
 * Defines a single step that turns one cached value into another, given the load options.
 */
package buffers;

import options.LoadOptions;

import cache.CacheValue;

public interface Transformer {
    CacheValue transform(CacheValue cacheValue, LoadOptions options);
}
