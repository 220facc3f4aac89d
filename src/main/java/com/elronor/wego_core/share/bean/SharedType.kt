package com.elronor.wego_core.share.bean

//  分享 的类型     分享 房间 或者  SUD游戏
enum class SharedType(val result: Int) {
    /**
     * ShareToModel.init checks only ShareRoom. Every other value takes the game path.
     */
    ShareRoom(1),
    ShareLorrador(2),
}
