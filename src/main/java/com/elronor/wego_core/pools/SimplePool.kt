package com.elronor.wego_core.pools

/**
 * A fixed-size pool: release keeps up to maxPoolSize instances, acquire hands back the one kept
 * last. Subclasses reach the slots through mPool and mPoolSize (e.g. to wipe views in clear).
 */
open class SimplePool<T>(maxPoolSize: Int) : Pools.Pool<T> {

    val mPool: Array<Any?> = arrayOfNulls(maxPoolSize)

    var mPoolSize = 0

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (mPoolSize <= 0) return null
        val last = --mPoolSize
        val instance = mPool[last] as T?
        mPool[last] = null
        return instance
    }

    /** False when the pool is full or already holds this instance. */
    override fun release(instance: T?): Boolean {
        if (instance == null || mPoolSize >= mPool.size) return false
        for (i in 0 until mPoolSize) if (mPool[i] === instance) return false
        mPool[mPoolSize++] = instance
        return true
    }

    override fun clear() {
        mPool.fill(null)
        mPoolSize = 0
    }
}
