package com.elronor.wego_frame.dialog.user

import com.blankj.utilcode.util.m0_2

/**
 * 修改用户关注状态接口请求失败
 */
internal object ModifyUserLikeStateOnError : (Throwable) -> Unit {

    /**
     * Only the message is passed on; the attention label keeps its previous state.
     */
    override fun invoke(throwable: Throwable) {
        m0_2.c(throwable.message)
    }
}
