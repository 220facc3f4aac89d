/*
 * Carries a full-width banner message: a list of FullBannerInfo entries plus a uid and url.
 * packData puts these three under the keys content, uid and url. parseData reads each key only
 * when it is present, so any key that is absent keeps its current value.
 */
package com.elronor.wego_core.im.attachment.custom

import com.qualerix.library_utils.log.LogUtil
import com.squareup.moshi.Types
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.im.bean.fullbanner.FullBannerInfo
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException
import java.lang.reflect.ParameterizedType

/**
 * 描述：通栏横幅消息
 */
class FullBannerAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    private var uid: String? = null
    private var url: String? = null
    /**
     * Starts as an empty list, so a fresh attachment packs an empty content list rather than null.
     */
    var fullService: List<FullBannerInfo>? = mutableListOf()

    override fun packData(): Json {
        val json = Json()
        // The list object itself is stored here, not a JSON string. parseData reads content back
        // as a string.
        json.put("content", fullService)
        json.put("uid", uid)
        json.put("url", url)
        return json
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        LogUtil.d("FullBannerAttachment", "parseData: $data")
        if (data.has("content")) {
            // The content value is expected to be JSON array text. An empty string skips parsing
            // and keeps the current list.
            val content: String = data.str("content")
            if (content.isNotEmpty()) {
                // A generic List<FullBannerInfo> type is built because Moshi cannot see a list's
                // element type from a plain class literal.
                val type: ParameterizedType = Types.newParameterizedType(
                    MutableList::class.java,
                    FullBannerInfo::class.java
                )
                // The adapter is typed as Any, so its result is cast to the list type unchecked. A
                // JSON null here sets the list to null.
                fullService =
                    if (content.isEmpty()) null else MoshiKit.moshi.adapter<Any>(type)
                        .fromJson(content) as List<FullBannerInfo>?
            }
        }
        if (data.has("uid")) {
            uid = data.str("uid")
        }
        if (data.has("url")) {
            this.url = data.str("url")
        }
    }

}
