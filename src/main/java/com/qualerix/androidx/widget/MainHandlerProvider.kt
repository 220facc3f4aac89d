package com.qualerix.androidx.widget

import android.os.Handler
import android.os.Looper

/**
 * [MainHandlerProvider] provides an instance of [Handler] associated to the main thread.
 */
internal object MainHandlerProvider : () -> Handler {
    /**
     * Each call returns a new Handler, and work posted to it runs on the main thread.
     */
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
