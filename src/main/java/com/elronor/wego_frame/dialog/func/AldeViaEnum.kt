package com.elronor.wego_frame.dialog.func

/**
 * RoomInvalid is declared first, so its ordinal is 0.
 */
enum class AldeViaEnum {
    RoomInvalid,
    RoomPicture,
    RoomEditor, //房间编辑
    RoomBlack, //黑屏
    RoomExceptionCleanup, //异常清理
    RoomManager, //房间管理
    RoomEffects,
    RoomMusic, //房间音乐
    RoomBannerSwitch, //房间广告条开关
    RoomGiftEffectSwitch, //房间礼物飘屏效果开关
    Debug,
    ScreenEffect
}
