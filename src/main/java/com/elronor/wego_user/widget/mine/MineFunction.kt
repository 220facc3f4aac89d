package com.elronor.wego_user.widget.mine

/**
 * Declaration order fixes each ordinal: MY_EARNINGS is 0, SETTING is 4.
 */
enum class MineFunction {
    // 我的收益
    MY_EARNINGS,
    // 反馈
    FEEDBACK,
    // 我的账户
    ACCOUNTS,
    // 语言
    LANGUAGE,
    // 设置
    SETTING;
}
