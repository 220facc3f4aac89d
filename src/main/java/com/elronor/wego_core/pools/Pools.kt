/*
 * Groups the Pool contract, and the private constructor blocks outside instantiation.
 */
package com.elronor.wego_core.pools

class Pools private constructor() {

    interface Pool<T> {
        fun acquire(): T?

        fun release(instance: T?): Boolean

        fun clear()
    }


}
