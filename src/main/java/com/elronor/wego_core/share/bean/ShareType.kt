package com.elronor.wego_core.share.bean

/**  分享到 第三方类型   **/
enum class ShareType(val value: String) {
    /**
     * These names are separate from the numeric codes in ShareUIModel.getSharedType.
     */
    Facebook("facebook"),
    WhatsApp("whatsapp"),
    Line("line"),

    //  内部分享
    Friend("friend"),//  好友
    Fans("fans"),//  粉丝
}
