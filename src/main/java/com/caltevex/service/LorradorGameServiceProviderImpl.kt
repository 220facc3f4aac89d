/*
 * Service provider registered with ARouter under a route path; init only logs whether a context
 * was supplied, and lorradorGameUserInPrepare reports whether any activity currently tracked by
 * ActivityUtils is a LorradorGamePrepareActivity.
 */
package com.caltevex.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.service.lorrador.LorradorGameServiceProvider
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.blankj.utilcode.util.ActivityUtils

@Route(path = "/lorrador/game/service/provider")
class LorradorGameServiceProviderImpl : LorradorGameServiceProvider {
    override fun init(context: Context?) {
        LogUtil.d("LorradorGameServiceProviderImpl", "init --> context == null : ${context == null}")
    }

    /**
     * Only an exact LorradorGamePrepareActivity class matches; subclasses return false.
     */
    override fun lorradorGameUserInPrepare(): Boolean {
        ActivityUtils.getActivityList().forEach {
            // Returning from inside forEach exits the whole method on the first match, so the scan
            // stops early.
            if (it.javaClass == LorradorGamePrepareActivity::class.java) return true
        }
        return false
    }
}
