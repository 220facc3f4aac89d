/*
 * Holds a picture entry's filePath, qiNiuUrl and pid; the companion sets a cap of 6 and builds a
 * starter list with one empty entry.
 */
package com.elronor.wego_core.support

import java.util.ArrayList

/**
 * desc   : 选择图片的ModelEntity,根据自己业务封装
 */
data class SelectPicModel(
    var filePath: String? = null,
    var qiNiuUrl: String? = null,
    var pid: Long? = null,
) {
    companion object {
        const val MAX_ITEM = 6

        fun create(): MutableList<SelectPicModel> {
            return ArrayList<SelectPicModel>(1).apply {
                add(SelectPicModel())
            }
        }
    }


}
