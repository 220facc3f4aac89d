/*
 * Share target kinds with explicit codes 1 to 4, which differ from the ordinals.
 */
package com.elronor.wego_core.share.bean

enum class SharePageId(val value: Int) {
    ShareLive(0X0001),
    ShareUser(0X0002),
    ShareApp(0X0003),
    ShareActivity(0X0004)
}
