/*
 * Holds one image URL with its target width and height for an item in the flex list; init only
 * forwards to the constructor.
 */
package com.elronor.wego_component.widget.level

/**
 * 等级勋章弹性布局中ItemModel
 */
data class FlexSizeUIModel(val urlPath: String, val width: Int, val height: Int){
    companion object {
        fun init(urlPath: String, width: Int, height: Int): FlexSizeUIModel {
            return FlexSizeUIModel(urlPath, width, height)
        }
    }
}
