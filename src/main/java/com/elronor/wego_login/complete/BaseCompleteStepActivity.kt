/*
 * Base for the profile-completion steps: in initiate it makes back send the whole task to the
 * background instead of closing the step. It also routes user-update events from the event channel
 * to two overridable hooks, so subclasses must call super.initiate for both to work.
 */
package com.elronor.wego_login.complete

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.auth.bean.UserInputPreloadModel
import com.elronor.wego_core.user.event.UserUpdateEvent

abstract class BaseCompleteStepActivity : BaseMvpActivity<ILoginMvpView, LoginPresenter>(),
    ILoginMvpView {
    /**
     * Marked for ARouter autowiring from the extra named userInputPreloadModel; the birth and nick
     * steps keep writing into this one object.
     */
    @Autowired
    lateinit var userInputPreloadModel: UserInputPreloadModel
    override fun initiate(savedInstanceState: Bundle?) {
        doOnBackPressed {
            //替换调backpress复制逻辑，只移动到后台，不关闭
            moveTaskToBack(true)
        }
        // One subscription covers both tags; the event's type picks the hook, and any other type
        // is ignored.
        receiveEvent<UserUpdateEvent>("USER_INFO_UPDATE", "USER_INFO_UPDATE_ERROR") { event ->
            when (event.type) {
                "USER_INFO_UPDATE" -> onUserInfoUpdated(event)
                "USER_INFO_UPDATE_ERROR" -> onUserInfoUpdateError(event)
            }
        }
    }
    /**
     * Does nothing by default. The step that saves the profile overrides it.
     */
    open fun onUserInfoUpdated(event: UserUpdateEvent) {}

    open fun onUserInfoUpdateError(event: UserUpdateEvent) {}
}
