/*
 * Maps a goods-gift payload to and from a GiveGoodsResult through a Moshi adapter, so the
 * attachment's JSON is the serialized result itself rather than a wrapper around it.
 */
package com.elronor.wego_netease.attachment

import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.netease.bean.GiveGoodsResult
import com.elronor.wego_framework.parse.Json
import java.io.IOException

// 商品赠送
class GoodsGiveAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var _giveGoodsResult: GiveGoodsResult? = null

    override fun packData(): Json {
        // With no result set, packing returns a fresh Json() instead of null.
        return if (_giveGoodsResult == null) {
            Json()
        } else {
            val json = MoshiKit.getMoshi().adapter(GiveGoodsResult::class.java).toJson(_giveGoodsResult!!)
            Json.parse(json)
        }
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        _giveGoodsResult =
            MoshiKit.getMoshi().adapter(GiveGoodsResult::class.java).fromJson(data.toString())
    }
}
