/*
 * Shorthands for lazy: safeLazy locks initialization across threads, and unSafeLazy uses no lock.
 */
package com.elronor.wego_framework.ext

fun <T> safeLazy(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
}

fun <T> unSafeLazy(initializer: () -> T): Lazy<T>{
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}
