/*
 * Fetches end-of-live info through a lazily created model and hands the outcome to the attached
 * view.
 */
package com.elronor.wego_component.frame.activity.end

import com.elronor.wego_core.frame.bean.EndLiveInfo
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import kotlin.LazyThreadSafetyMode

class RoomFrameFinishPresenter : BaseMvpPresenter<IRoomFrameFinishMvpView>() {
    /**
     * NONE mode skips locking, so the model must first be accessed from one thread only.
     */
    private val roomFrameFinishModel : RoomFrameFinishModel by lazy(LazyThreadSafetyMode.NONE) {
        RoomFrameFinishModel()
    }

    fun getEndLiveInfo(preloadModel: RoomInfoPreloadModel) {
        roomFrameFinishModel.getEndLiveInfo(preloadModel,object :
            HttpRequestCallBack<EndLiveInfo?>() {
            override fun onSuccess(message: String?, info: EndLiveInfo?) {
                // Nothing is delivered when no view is attached.
                mvpView?.onGetEndLiveInfoSuccess(info)
            }

            // Failure is reported through the success method with null, so the view must treat
            // null as a failed load. The code and message are discarded.
            override fun onFailure(code: Int, message: String?) {
                mvpView?.onGetEndLiveInfoSuccess(null)
            }
        })
    }
}
