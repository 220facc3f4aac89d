/*
 * Supplies the tab switch configuration cached in DemoCache, or a default TabSwitchConfigure when
 * the cache returns null.
 */
package com.elronor.wego_main.activity

import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.initial.TabSwitchConfigure

internal object TabSwitchConfigureProvider : () -> TabSwitchConfigure {

    override fun invoke(): TabSwitchConfigure {
        return DemoCache.readTabSwitchConfigure() ?: TabSwitchConfigure()
    }
}
