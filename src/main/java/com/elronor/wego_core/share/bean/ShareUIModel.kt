/*
 * Maps each ShareType to a string code from "1" to "5"; the when has no else branch, so a new
 * ShareType constant fails to compile until it gets a code here.
 */
package com.elronor.wego_core.share.bean

class ShareUIModel {
    companion object {
        fun getSharedType(shareType: ShareType): String {
            return when (shareType) {
                ShareType.Facebook -> "1"//  FaceBook
                ShareType.Line -> "2"//    Line
                ShareType.WhatsApp -> "3"// WhatsApp
                ShareType.Friend -> "4"// Friend
                ShareType.Fans -> "5"//  Fans
            }
        }
    }
}
