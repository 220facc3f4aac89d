package com.elronor.wego_component.util

import com.qualerix.library_utils.log.LogUtil

import kotlinx.coroutines.delay

/**
 *
 * @Description: 协程递归重试工具
 * @FileName: com.elronor.wego_component.util.RecursionUtil
 */
object RecursionUtil {

    /**
     * 重试一些boolean值组成的操作，
     * @param maxRetries int,最大重试次数
     * @param currentRetry int ,当前次数
     * @param delayTime Long ,单次的延时时间
     *
     */
    suspend fun retryBooleanOperation(maxRetries: Int = 5, currentRetry: Int = 0, delayTime: Long = 100, operation: () -> Boolean) {
        // 终止条件
        if (currentRetry >= maxRetries) return
        // 同步接口：成功则结束递归
        if (operation()) return
        // 记录当前重试次数
        LogUtil.d("RecursionUtil", "retryOperation: 当前重试次数:${currentRetry + 1}")
        // 延时继续执行的核心
        delay(delayTime)
        // 递归重试
        retryBooleanOperation(maxRetries, currentRetry + 1, delayTime, operation)
    }

    /**
     * @param maxRetries int,最大重试次数
     * @param currentRetry int ,当前次数
     * @param delayTime Long ,单次的延时时间
     *
     */
    suspend fun retryVoidOperation(maxRetries: Int = 5, currentRetry: Int = 0, delayTime: Long = 100, operation: () -> Unit) {
        // 终止条件
        if (currentRetry >= maxRetries) return
        // 执行操作
        operation()
        // 记录当前重试次数
        LogUtil.d("RecursionUtil", "retryOperation: 当前重试次数:${currentRetry + 1}")
        // 延时继续执行的核心
        delay(delayTime)
        // 递归重试
        retryVoidOperation(maxRetries, currentRetry + 1, delayTime, operation)
    }
}
