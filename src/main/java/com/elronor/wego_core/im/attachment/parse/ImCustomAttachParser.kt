/*
 * Turns an incoming custom IM message Json into the matching attachment subclass. The top-level
 * "first" number alone selects the class, "second" is only handed to the constructor, and the
 * nested "data" object is then fed to that instance's fromJson. Exceptions are printed and
 * reported to Bugly rather than thrown, so the caller gets back an attachment or null.
 */
package com.elronor.wego_core.im.attachment.parse

import com.tencent.bugly.crashreport.CrashReport
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.im.attachment.custom.CharmRankChangedAttachment
import com.elronor.wego_core.im.attachment.custom.FaceAttachment
import com.elronor.wego_core.im.attachment.custom.FullBannerAttachment
import com.elronor.wego_core.im.attachment.custom.ImGiftAttachment
import com.elronor.wego_core.im.attachment.custom.LuckyGiftAttachment
import com.elronor.wego_core.im.attachment.custom.OnlineMemberAttachment
import com.elronor.wego_core.im.attachment.custom.RoomBombUpdateAttachment
import com.elronor.wego_core.im.attachment.custom.RoomCharmAttachment
import com.elronor.wego_core.im.attachment.custom.RoomQueueMsgAttachment
import com.elronor.wego_core.im.attachment.custom.RoomRedPackageAttachment
import com.elronor.wego_core.im.attachment.custom.RoomTipAttachment
import com.elronor.wego_core.im.attachment.custom.TextMsgFloatingAttachment
import com.elronor.wego_core.im.attachment.custom.UserInfoResetUpdatedAttachment
import com.elronor.wego_framework.parse.Json

data object ImCustomAttachParser {

    /**
     * Returns null when "first" has no branch or when reading "first" or "second" fails; if
     * decoding "data" throws, the already created instance is still returned, in whatever state
     * fromJson left it.
     */
    fun parse(json: Json): ImCustomAttachment? {
        var main: ImCustomAttachment? = null
        try {
            val first = json.num("first")
            val second = json.num("second")
            // Several codes share a class: 3, 12 and 14 give ImGiftAttachment, 60 and 601 give
            // FullBannerAttachment, and 59 and 80 give LuckyGiftAttachment; supporting a new code
            // means adding a branch here.
            main = when (first) {
                2 -> {
                    // 房间信息变化提示
                    RoomTipAttachment(first, second)
                }
                3 -> {
                    // 房间礼物消息
                    ImGiftAttachment(first, second)
                }

                12, 14 -> {
                    ImGiftAttachment(first, second)
                }

                60        -> {
                    FullBannerAttachment(first, second)
                }
                601       -> {
                    FullBannerAttachment(first, second)
                }
                8         -> {
                    RoomQueueMsgAttachment(first, second)
                }
                9         -> {
                    FaceAttachment(first, second)
                }
                54        -> {
                    // 推送文本消息通知浮窗
                    TextMsgFloatingAttachment(first, second)
                }
                56        -> {
                    // 魅力榜变更
                    CharmRankChangedAttachment(first, second)
                }
                90        -> {
                    // 房间红包
                    RoomRedPackageAttachment(first, second)
                }
                59        -> {
                    // 幸运礼物
                    LuckyGiftAttachment(first, second)
                }
                80        -> {
                    // 幸运礼物
                    LuckyGiftAttachment(first, second)
                }
                10004     -> {
                    //房间炸弹变更
                    RoomBombUpdateAttachment(first, second)
                }
                100021    -> {
                    //房间魅力值变更
                    RoomCharmAttachment(first, second)
                }
                100030  -> {
                    //成员房间变化
                    OnlineMemberAttachment(first, second)
                }
                // Code 110 uses the base ImCustomAttachment itself, with no subclass override for
                // parsing.
                110       -> {
                    ImCustomAttachment(first, second)
                }
                6001      -> {
                    // 资料重新修改通知
                    UserInfoResetUpdatedAttachment(first, second)
                }
                else      -> null
            }
            // Runs only after main is assigned, so a failure here is caught but still leaves main
            // non-null for the return below.
            main?.fromJson(json.json("data"))
        } catch (e: Exception) {
            // Reports the caught exception to Bugly without rethrowing, so one malformed message
            // does not stop the caller.
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
        return main
    }
}
