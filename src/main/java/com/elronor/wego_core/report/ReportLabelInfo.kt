/*
 * Holds a report reason's display text together with the selection flag passed to SelectInfo. init
 * supplies the six default reasons from string resources, with only the first one selected.
 */
package com.elronor.wego_core.report

import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.R
import com.elronor.wego_core.support.SelectInfo

data class ReportLabelInfo(var reportLabel: String, override var _selectItem: Boolean)
    : SelectInfo(_selectItem){

    companion object {

        /**
         * create default report label info list
         *
         * @return list
         */
        fun init(): ArrayList<ReportLabelInfo> {
            // A new list is built on each call, so selecting items in one list leaves later
            // defaults unchanged.
            return arrayListOf(
                ReportLabelInfo(StringUtils.getString(R.string.porn), true),
                ReportLabelInfo(StringUtils.getString(R.string.spam), false),
                ReportLabelInfo(StringUtils.getString(R.string.violence), false),
                ReportLabelInfo(StringUtils.getString(R.string.illegal), false),
                ReportLabelInfo(StringUtils.getString(R.string.plagiarism), false),
                ReportLabelInfo(StringUtils.getString(R.string.other), false)
            )
        }

    }

}
