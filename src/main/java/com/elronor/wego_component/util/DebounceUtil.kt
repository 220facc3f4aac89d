package com.elronor.wego_component.util

import com.elronor.wego_framework.ext.WeakReferenceDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DebounceUtil {
    private var lastClickTime: Long = 0
    /**
     * A single job is shared by every caller, so a call from any screen cancels whatever another
     * screen left pending.
     */
    private var debounceJob: Job? by WeakReferenceDelegate()
    /**
     * 防重复点击
     * @param debounceDuration 防抖时间间隔, 单位毫秒
     * @param callback 点击后执行的操作
     */
    fun onDebouncing(debounceDuration: Long = 500, callback: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        // 禁止快速点击
        if (currentTime - lastClickTime > debounceDuration) {
            lastClickTime = currentTime
            // 执行点击后的操作
            callback.invoke()
        }
    }

    /**
     * 搜索防抖接口:
     * 会取消上一次请求任务，避免多次不必要的触发。
     *
     * @param externalScope 在某个生命周期内的协程作用域:比如活动生命周期协程
     * @param debounceDelay 延迟执行的时间, 单位毫秒
     * @param callback 执行的操作
     *
     * @beware 需要防止同时使用多个搜索防抖，导致相互重叠触发,可单独实现方法
     */
    fun onDebouncingInput(
        externalScope: CoroutineScope,
        debounceDelay: Long = 300,
        callback: () -> Unit
    ) {
        // 取消上一个任务：然后重写赋值
        debounceJob?.cancel()
        // Only the last call within debounceDelay reaches callback; ending externalScope also
        // drops it.
        debounceJob = externalScope.launch {
            delay(debounceDelay) // 延迟一段时间后执行
            callback()
        }
    }
}
