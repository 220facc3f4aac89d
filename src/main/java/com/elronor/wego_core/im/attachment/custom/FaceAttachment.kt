/*
 * Wraps a FaceAttach bean as a custom IM attachment. Moshi converts the bean to Json text when
 * packing and back when parsing.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.frame.bean.FaceAttach
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

class FaceAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    var _faceAttach: FaceAttach? = null

    override fun packData(): Json {
        // A missing bean packs as an empty Json object.
        return if (_faceAttach == null) Json()
        else Json.parse(MoshiKit.moshi.adapter(FaceAttach::class.java).toJson(_faceAttach))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // If the payload text is the JSON literal null, Moshi returns null and the bean is
        // cleared.
        _faceAttach = MoshiKit.moshi.adapter(FaceAttach::class.java).fromJson(data.toString())
    }

}
