/*
 * Property delegate that holds its value only through a WeakReference. Reads return null if the
 * value was never set or has been garbage collected.
 */
package com.elronor.wego_framework.ext

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T>{
    private var weakReference: WeakReference<T>? = null

    constructor(value:T){
        weakReference = WeakReference(value)
    }

    constructor()

    operator fun getValue(thisRef: Any, property: KProperty<*>) : T? {
        return weakReference?.get()
    }

    /**
     * Assigning null stores a reference to null, so later reads return null.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        this.weakReference = WeakReference(value)
    }
}

fun <T> Any.weak() = WeakReferenceDelegate<T>()

fun <T> Any.weak(value: T) = WeakReferenceDelegate<T>(value)
