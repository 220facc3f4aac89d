package com.elronor.wego_core.agency

/** 用户加入公会的状态 */
enum class JoinType(val value: Int) {
    /**未加入  */
    NotJoined(0),
    /** 申请中  */
    Applying(1),
    /** 已加入  */
    Joined(2);
}
