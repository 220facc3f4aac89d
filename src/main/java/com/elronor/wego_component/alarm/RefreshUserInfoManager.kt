/*
 * Batches requests to refresh the current user's info through one NegativeTimer. Callers queue
 * work on the timer. Its callback calls updateCurrentUserInfo on IUserCore and then clears the
 * recorded single-work names, so each SingleWork type can be queued again after every refresh.
 */
package com.elronor.wego_component.alarm

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.countdown.NegativeTimer
import com.elronor.wego_core.user.core.IUserCore
import kotlin.LazyThreadSafetyMode

/**
 * 刷新用户信息通知管理器
 */
object RefreshUserInfoManager {

    /**
     * Holds the names of SingleWork types already queued since the last timer callback; the
     * callback empties it.
     */
    internal val singleWorkDesc = HashSet<String>()

    /**
     * Built and started on first access, so no timer exists until one of the methods below touches
     * it.
     */
    private val _negativeTime by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NegativeTimer(100) {
            CoreManager.getCore(IUserCore::class.java).updateCurrentUserInfo()
            singleWorkDesc.clear()
        }.also {
            it.startTimer()
        }
    }

    /**
     * 添加新的单一执行任务
     * 同一类型的任务在下次刷新前只添加一次
     */
    @Synchronized
    fun addSingleWork(singleWorkType: SingleWork) {
        // Example: two Gift calls before a refresh queue one work item, while Gift then Guild
        // queue two.
        if (!singleWorkDesc.contains(singleWorkType.name)) {
            singleWorkDesc.add(singleWorkType.name)
            addWork()
        }
    }

    /**
     * 添加独立刷新任务
     */
    @Synchronized
    fun addWork() {
        _negativeTime.addWork()
    }

    /**
     * 检查是否可以刷新，如果可以刷新则刷新
     */
    fun checkRefresh(): Boolean {
        if (_negativeTime.currentWork > 0) {
            refreshNow()
            return true
        }
        return false
    }

    /**
     * 立即刷新
     */
    @Synchronized
    fun refreshNow() {
        _negativeTime.addMax()
    }

}
