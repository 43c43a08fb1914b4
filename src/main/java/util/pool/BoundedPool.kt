package util.pool

import solver.PoolEntry

/**
 * Holds up to maxPoolSize entries in a stack; acquire returns the most recently released one, and
 * an empty pool yields null.
 */
open class BoundedPool(maxPoolSize: Int = 256) : Pool {
    var size: Int = 0
    val items: Array<Any?>

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * Pushes a new element in the pool without checking whether it is
     * already present. Nothing happens when there is no room for it.
     */
    open fun pushUnchecked(instance: PoolEntry) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    override fun release(instance: Any): Boolean {
        // Identity comparison, so an equal but distinct object can still be pooled; the scan costs
        // one pass over the filled slots.
        val isInPool = (0 until size).any { items[it] === instance }
        // Releasing the same instance twice throws IllegalStateException rather than returning
        // false.
        check (!isInPool) { "Already in the pool!" }
        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            false
        }
    }

    override fun acquire(): Any? {
        return if (size > 0) {
            val instance = items[size - 1]
            // Clearing the slot drops the pool's reference so a taken instance is not kept alive
            // by the array.
            items[size - 1] = null
            size--
            instance
        } else {
            null
        }
    }
}
