/*
 * Holds the display strings for one bill record row. recordProportion may be omitted, in which
 * case it defaults to an empty string.
 */
package com.elronor.wego_core.wallet.bean

data class BillRecordUiInfo(
    val recordCoinType: String, // 金币还是星光币类型，使用前者还是后者可以通过变量进行控制
    val recordDesc: String, //消费模式
    val recordTime: String,  //消费时间
    val recordNumber: String, //消费价格
    val recordProportion: String? = "" //消费数量,不一定有，默认给个空值
) {
    companion object {
        const val RECORD_COIN_TYPE_GOLD = "recordCoinTypeGold"
        const val RECORD_COIN_TYPE_GAME  = "recordCoinTypeDiamond"
    }
}
