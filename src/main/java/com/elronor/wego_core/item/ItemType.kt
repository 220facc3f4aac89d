/*
 * Tags each bottom-sheet menu entry so entries can be told apart independent of their displayed
 * title; BottomItem falls back to Invalid when no type is given.
 */
package com.elronor.wego_core.item

/**
 * 底部弹窗菜单项的类型
 */
enum class ItemType {
    Invalid,
    TakePhoto,
    LocalAlbum,
    Report,
    FeedBack,
    Share,
    Edit,
    Lock,
    Announce,
    Avatar,
    Theme,
    CloseRoom,
    Block,
    CancelBlock,
    BlockSeat,
    BlockAllSeat,
    MoveMic,
    MuteMic,
    EmbraceUpMic,
    RechargeRecord,
    GiftRecord,
    GameRecord,
    LuckRecord,
    StarlightRecord,
    OtherRecord,
    ForceOffline,
    ResetAvatar,
    ResetNickname,
    RelatedInformation,
    UserBan,
    UserBanMicrophone,
    UserBanMessage,
    UserMuteState,
    UserReport,
    UserAddToRoomBlack,
    UserAdminManager;
}
