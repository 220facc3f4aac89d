/*
 * Supplies a ClientConfigure as a zero-argument function, reading it from DemoCache on every
 * invoke.
 */
package com.elronor.wego_frame.helper

import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.initial.ClientConfigure

internal object ClientConfigProvider : () -> ClientConfigure {
    override fun invoke(): ClientConfigure {
        return DemoCache.readClientConfigure()
    }
}
