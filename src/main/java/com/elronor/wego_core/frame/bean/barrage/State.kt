/*
 * Two states, Resume and Stop, each carrying an int code.
 */
package com.elronor.wego_core.frame.bean.barrage

public enum class State(val value: Int) {
    /**
     * 恢复
     * */
    Resume(0),

    /**
     * 停止
     * */
    Stop(1),

}
