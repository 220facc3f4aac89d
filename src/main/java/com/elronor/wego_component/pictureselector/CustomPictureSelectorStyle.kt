/*
 * Sets the picture selector's look when an instance is created. The title bar gets a white
 * left-arrow back icon. The bottom bar shows white preview text and black selection numbers on an
 * oval badge. The main selection text is white. Each sub-style is configured first and then set on
 * this style.
 */
package com.elronor.wego_component.pictureselector

import com.blankj.utilcode.util.ColorUtils
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.elronor.wego_component.R

class CustomPictureSelectorStyle : PictureSelectorStyle() {

    init {
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.setTitleLeftBackResource(R.drawable.bitmap_left_white_arrow)
        setTitleBarStyle(titleBarStyle)

        val numberBottomBarStyle = BottomNavBarStyle()
        numberBottomBarStyle.run {
            setBottomPreviewSelectTextColor(
                ColorUtils.getColor(R.color.white)
            )
            setBottomSelectNumTextColor(ColorUtils.getColor(R.color.black))
            setBottomSelectNumResources(R.drawable.ps_num_oval)
        }
        setBottomBarStyle(numberBottomBarStyle)

        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setSelectTextColor(ColorUtils.getColor(R.color.white))
        setSelectMainStyle(selectMainStyle)
    }
}
