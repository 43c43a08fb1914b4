/*
 * Wraps push, release and acquire of BoundedPool in a monitor on one shared lock object, so these
 * calls never interleave on the inherited array and size counter.
 */
package util.pool

import solver.PoolEntry

/**
 * Thread-safe variant of [BoundedPool].
 */
class SynchronizedPool(maxPoolSize: Int) : BoundedPool(maxPoolSize) {
    val lock = Any()

    override fun pushUnchecked(instance: PoolEntry) {
        synchronized(lock) {
            super.pushUnchecked(instance)
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
