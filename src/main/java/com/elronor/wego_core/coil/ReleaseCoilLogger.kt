package com.elronor.wego_core.coil

import android.util.Log
import coil.util.Logger

/**
 * A logger that discards every message.
 *
 * @param level The minimum level; must lie between [Log.VERBOSE] and [Log.ASSERT].
 */
class ReleaseCoilLogger(level: Int = Log.ERROR) : Logger {

    /**
     * The setter keeps the level within Log.VERBOSE..Log.ASSERT (2..7).
     */
    override var level: Int = level
        set(value) {
            assertValidLevel(value)
            field = value
        }

    /**
     * The initializer above writes the field without going through the setter, so the constructor
     * value is checked here.
     */
    init {
        assertValidLevel(level)
    }

    override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) {
    }

    private fun assertValidLevel(level: Int) {
        require(level in Log.VERBOSE..Log.ASSERT) { "Invalid log level: $level" }
    }

    companion object {
        const val TAG = "ReleaseCoilLogger"
    }
}
