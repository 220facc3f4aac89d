/*
 * Lists task types that addSingleWork queues at most once per refresh.
 */
package com.elronor.wego_component.alarm

/**
 * 可能存在多次并发的任务
 */
enum class SingleWork(value: String) {
    Gift("gift"), Guild("guild")
}
