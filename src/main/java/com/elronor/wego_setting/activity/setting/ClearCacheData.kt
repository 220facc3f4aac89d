package com.elronor.wego_setting.activity.setting

import coil.imageLoader
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CleanUtils

/**
 * 清除文件
 */
internal suspend fun SettingsActivity.clearCacheData() {
    CacheDiskUtils.getInstance().clear()
    // memoryCache is nullable; with none configured, only the disk cache is cleared.
    imageLoader.memoryCache?.clear()
    // The rest of the app's cache folder (coil's disk cache among it).
    CleanUtils.cleanInternalCache()
}
