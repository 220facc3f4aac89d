package com.elronor.wego_core.item

import com.elronor.wego_core.R

/**
 * 底部弹窗菜单项：文字、类型与文字颜色
 */
data class BottomItem(
    val title: String,
    val itemType: ItemType = ItemType.Invalid,
    val titleColor: Int = R.color.core_bottom_item_title
)
