package com.elronor.wego_core.env

/**
 * EnvInfo parcels carry these constants by name, so renaming one changes what valueOf accepts.
 */
enum class UriSetting {
    Release, // release 线上环境
    Test // 测试环境
}
