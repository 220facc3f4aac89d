/*
 * Lists three currencies, each with the integer code it maps to.
 */
package com.elronor.wego_core.wallet.bean

enum class Currency(val value: Int) {

    /**
     * 金币
     */
    GOLD(0),

    /**
     * 钻石
     */
    DIAMOND(1),

    /**
     * 水晶
     */
    CRYSTAL(2)
}
