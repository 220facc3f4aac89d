/*
 * Contract for an attachment that can be serialized and can render itself as a JSON string.
 */
package com.elronor.wego_core.im.attachment.base

import java.io.Serializable

interface MsgAttachment : Serializable {

    fun toJson():String

}
