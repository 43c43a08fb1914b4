/*
 * Wraps a java.util.logging Logger that is created on first use and cached in a volatile field,
 * with its name fixed by whichever constructor ran. Both getters use the same double-checked path
 * under lock, so concurrent first calls store a single cached instance.
 */
package logging

import app.runnables.ActivityCallback

import callbacks.ValueProducer

import com.google.android.gms.internal.ads.SyncLock

import java.util.logging.Logger

import scope.ExecutionScope

class LazyLogger {
    @JvmField val lock: Any
    @Volatile @JvmField var cachedLogger:Logger? = null
    @JvmField val className:String

    constructor(){
        this.lock=Any()
        this.className=(HostFragment::class.java).name
    }

    constructor(cls:Class<*>){
        this.lock=SyncLock()
        this.className=cls.name
    }

    constructor(name: String, callback: ActivityCallback?, producer: ValueProducer?, scope: ExecutionScope?){
        this.className=name
        this.lock=Any()
    }

    // Double-checked lazy creation of the logger.
    fun getLogger(): Logger {
        // A non-null read skips the lock; the second check inside catches a logger stored by
        // another thread while this one waited.
        return cachedLogger ?: synchronized<Logger>(lock) {
            cachedLogger ?: Logger.getLogger(className).also { cachedLogger = it }
        }
    }

    fun getLoggerFromCast(): Logger{
        return cachedLogger ?: synchronized<Logger>(lock){
            cachedLogger ?: Logger.getLogger(className).also{cachedLogger=it}
        }
    }
}
