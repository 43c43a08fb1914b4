/*
 * Extends mq1 with two behaviours fixed by the constructor used. A ConfigOwner cache (kind 0)
 * overrides c to load a key's entry from the owner's store, decode and store it, then read it back
 * from a locked copy of the owner's cache map. A CacheOwner cache (kind 1) overrides d and o to
 * write old values through the owner's writer and to weigh them.
 */
package app.measurement

import app.cache.CacheKey
import app.cache.CacheValue
import app.common.Preconditions
import app.util3.CacheOwner
import com.google.android.gms.internal.ads.mq1
import java.util.LinkedHashMap

class ConfigCache : mq1 {
    val kind: Int
    /**
     * kind must match the owner's real type: each override casts owner according to kind and
     * throws ClassCastException on a mismatch.
     */
    val owner: Any? // Can be used as ConfigOwner or other

    constructor(owner: ConfigOwner) : super(20) {
        // This form always passes 20 to mq1, where the other form passes maxSize.
        this.kind = 0
        this.owner = owner
    }

    constructor(maxSize: Int, owner: CacheOwner) : super(maxSize) {
        this.kind = 1
        this.owner = owner
    }

    override fun c(key: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = owner as ConfigOwner
                val str = key as String
                Preconditions.checkNotEmpty(str)
                owner.ensureInitialized()
                Preconditions.checkNotEmpty(str)
                val store = owner.hostHolder.host
                ComponentChecks.checkInitialized(store)
                // When the store has no entry, this returns null without logging or storing
                // anything.
                val obj = store.findEntry(str) ?: return null
                val measurement = (owner.component as AppComponent).factory
                AppComponent.checkReady(measurement)
                measurement.logger.log(str, "Populate EES config from database on cache miss. appId")
                owner.storeConfig(str, owner.decode(str, obj.data as ByteArray))
                val cache = owner.cache
                // The map is copied while holding cache.g's monitor, and the lookup below runs on
                // that copy.
                val snapshot = synchronized(cache.g) {
                    LinkedHashMap(cache.b.map)
                }
                return snapshot[str]
            }
            else -> return super.c(key)
        }
    }

    override fun d(key: Any?, oldValue: Any?, newValue: Any?) {
        when (kind) {
            1 -> {
                // The old value, not newValue, supplies the data, version and weight that are
                // written.
                val key2 = key as CacheKey
                val value = oldValue as CacheValue
                val value2 = newValue as CacheValue
                val owner = owner as CacheOwner
                (owner.writer).write(key2, value.data, value.version, value.weight)
            }
            else -> super.d(key, oldValue, newValue)
        }
    }

    override fun o(key: Any?, value: Any?): Int {
        when (kind) {
            1 -> {
                val key2 = key as CacheKey
                val value2 = value as CacheValue
                return value2.weight
            }
            else -> return super.o(key, value)
        }
    }
}
