package com.qualerix.androidx.international.utils

import android.os.Handler

/**
 * Settings of the app's preference writes: with a handler set, they are applied in the
 * background instead of committed at once.
 */
object PrefsConfig {
    @JvmField
    var asyncHandle: Handler? = null
}
