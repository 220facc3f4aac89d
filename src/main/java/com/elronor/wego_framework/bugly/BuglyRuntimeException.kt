/*
 * Sealed Exception base; its subclasses must share this module and package.
 */
package com.elronor.wego_framework.bugly

sealed class BuglyRuntimeException(message: String, cause: Throwable? = null) : Exception(message, cause)
