/*
 * Sets up storage with the app-specific external files directory, then initializes logging and
 * turns console log output off; StorageUtil is initialized before LogUtil.
 */
package com.elronor.wego_framework.xlog

import android.content.Context
import com.qualerix.library_utils.log.LogLevel
import com.qualerix.library_utils.log.LogUtil
import com.qualerix.library_utils.storage.StorageUtil

class XLogKit {

    companion object {

        fun init(context: Context) {
            //外部私有文件目录
            val externalFilesDir: String? = context.getExternalFilesDir(null)?.absolutePath
            // getExternalFilesDir can return null, and in that case null is passed on as the
            // directory.
            StorageUtil.init(context, externalFilesDir)
            LogUtil.init(context)
            //关闭日志
            LogUtil.setLevelForConsole(LogLevel.LEVEL_NONE)
        }
    }

}
