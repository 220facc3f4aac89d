/*
 * Shows a failed follow-state change request's exception message as a short toast.
 */
package com.elronor.wego_frame.dialog.user

import com.blankj.utilcode.util.ToastUtils

/**
 * 修改用户关注状态接口请求失败
 */
internal object ModifyUserLikeStateOnError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        ToastUtils.showShort(throwable.message)
    }
}
