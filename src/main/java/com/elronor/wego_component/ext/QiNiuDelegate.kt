package com.elronor.wego_component.ext

/**
 * 七牛云链接的上传与删除
 */
interface QiNiuDelegate {
    /**
     * 上传
     */
    fun uploadQiNiuUrl() {}

    /**
     * 删除
     */
    fun deleteQiNiuUrl() {}
}
