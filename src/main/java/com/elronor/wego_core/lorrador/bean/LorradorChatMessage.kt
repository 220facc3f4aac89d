/*
 * Models one chat entry: a text report or a face report paired with its sender, or a public
 * message on its own. All four fields default to null, and each init overload fills only the
 * fields that belong to its kind.
 */
package com.elronor.wego_core.lorrador.bean

data class LorradorChatMessage(
    val lorradorTextReportInfo: LorradorTextReportInfo? = null,
    val lorradorFaceReportInfo: LorradorFaceReportInfo? = null,
    val publicMsg: PublicMsg? = null,
    val lorradorUserInfo: LorradorUserInfo? = null
) {

    companion object {

        fun init(lorradorTextReportInfo: LorradorTextReportInfo, lorradorUserInfo: LorradorUserInfo): LorradorChatMessage {
            return LorradorChatMessage(lorradorTextReportInfo = lorradorTextReportInfo, lorradorUserInfo = lorradorUserInfo)
        }

        fun init(lorradorFaceReportInfo: LorradorFaceReportInfo, lorradorUserInfo: LorradorUserInfo): LorradorChatMessage {
            return LorradorChatMessage(lorradorFaceReportInfo = lorradorFaceReportInfo, lorradorUserInfo = lorradorUserInfo)
        }

        /**
         * Public messages carry no user info, so lorradorUserInfo stays null for them.
         */
        fun init(publicMsg: PublicMsg): LorradorChatMessage {
            return LorradorChatMessage(publicMsg = publicMsg)
        }

    }

}
