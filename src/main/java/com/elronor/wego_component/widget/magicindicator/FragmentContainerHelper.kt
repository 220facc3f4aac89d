package com.elronor.wego_component.widget.magicindicator

import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.model.PositionData

object FragmentContainerHelper {

    /**
     * The position data of [index]; past either end of the list an imagined tab of the same size
     * is placed beside the first or last one.
     */
    @JvmStatic
    fun getImitativePositionData(positionDataList: List<PositionData>, index: Int): PositionData {
        if (index >= 0 && index <= positionDataList.size - 1) return positionDataList[index]
        val result = PositionData()
        val reference: PositionData
        val offset: Int
        if (index < 0) {
            reference = positionDataList[0]
            offset = index
        } else {
            reference = positionDataList[positionDataList.size - 1]
            offset = index - positionDataList.size + 1
        }
        val shift = offset * reference.width()
        result.mLeft = reference.mLeft + shift
        result.mTop = reference.mTop
        result.mRight = reference.mRight + shift
        result.mBottom = reference.mBottom
        result.mContentLeft = reference.mContentLeft + shift
        result.mContentTop = reference.mContentTop
        result.mContentRight = reference.mContentRight + shift
        result.mContentBottom = reference.mContentBottom
        return result
    }
}
