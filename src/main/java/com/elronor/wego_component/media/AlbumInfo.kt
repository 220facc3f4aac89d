package com.elronor.wego_component.media

import com.elronor.wego_core.item.BottomItem

/**
 * @property [isCrop] 是否裁剪
 * @property [xAspectRatio] x轴的裁剪比例
 * @property [yAspectRatio] y轴的裁剪比例
 * @property [itemTypes] 选择路径类型
 * @property [maxSelectNum] 图片多选允许的最大值
 * @property [multiSelect] 图片多选与否
 * @property [isDisplayGif] 是否显示Gif
 */
class AlbumInfo(
        val isCrop: Boolean,
        val xAspectRatio: Float,
        val yAspectRatio: Float,
        var itemTypes: Array<BottomItem>,
        val maxSelectNum: Int = 1,
        val multiSelect: Boolean = false,
        val isDisplayGif: Boolean = false)
