/*
 * View contract for the room-finish screen. `onGetEndLiveInfoSuccess` has an empty default and
 * receives null when the request fails.
 */
package com.elronor.wego_component.frame.activity.end

import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_core.frame.bean.EndLiveInfo

interface IRoomFrameFinishMvpView : IRoomDetailView {
    override fun dismissDialog()

    override fun finish()

    fun onGetEndLiveInfoSuccess(endLiveInfo: EndLiveInfo?) {}

    override fun toast(resId: Int)

    override fun toast(message: String?)
}
