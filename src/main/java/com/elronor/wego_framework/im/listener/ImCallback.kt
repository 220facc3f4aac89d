package com.elronor.wego_framework.im.listener

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode

/**
 * Subclass with a concrete type argument, e.g. object : ImCallback<Foo>(), or reading mType
 * throws.
 */
abstract class ImCallback<T> {
    /**
     * Resolved on first access, without locking.
     */
    val mType: Type by lazy(LazyThreadSafetyMode.NONE){
        getSuperclassTypeParameter(javaClass)
    }
    var code = -1
    var message = ""
    /**
     * Taken before the init check, so ids run 0 to Int.MAX_VALUE - 1.
     */
    var callbackId = callbackIndex++

    init {
        // Wrap the id counter before it overflows
        if (callbackIndex == Int.MAX_VALUE) {
            callbackIndex = 0
        }
    }

    companion object{
        private var callbackIndex = 0
        internal fun getSuperclassTypeParameter(subclass: Class<*>): Type {
            var superclass = subclass.genericSuperclass
            // An anonymous callback of a typed subclass (object : ImPreloadCallback()) finds the argument one level up.
            while (superclass is Class<*> && superclass != ImCallback::class.java) superclass = superclass.genericSuperclass
            // A raw ImCallback means no subclass supplied the type argument.
            if (superclass is Class<*>) {
                throw RuntimeException("Missing type parameter.")
            }
            val parameterized = superclass as ParameterizedType
            return parameterized.actualTypeArguments[0]
        }
    }


    abstract fun onResponse(response: T)

    abstract fun onError(code: Int, message: String)


}
