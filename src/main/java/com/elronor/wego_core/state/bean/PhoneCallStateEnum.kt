package com.elronor.wego_core.state.bean

/**
 * @ Description:手机通话状态
 */
enum class PhoneCallStateEnum {
    /**
     * Ordinals follow this declaration order, so inserting an entry shifts them.
     */
    IDLE,                     //空闲
    INCOMING_CALL,            //接收电话时
    DIALING_OUT,               //拨打状态
    DIALING_IN                 //通话状态
}
