/*
 * Room screen callbacks for a failed entry and for a password-protected room; both do nothing
 * unless overridden.
 */
package com.elronor.wego_component.frame.activity.frame

import com.elronor.wego_component.frame.fragment.IRoomDetailView

interface IRoomFrameView : IRoomDetailView {

    /**
     * 进入房间失败，告诉用户进入房间失败了
     */
    fun onShowFinishView() {}

    /**
     * 房间加密，输入密码
     */
    fun onShowPwdInputView() {}

}
