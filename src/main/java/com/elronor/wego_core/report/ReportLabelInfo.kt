package com.elronor.wego_core.report

import com.obdarel.sdk.pri_mini.u2_2
import com.elronor.wego_core.R
import com.elronor.wego_core.support.SelectInfo

/**
 * _selectItem overrides SelectInfo's property and is also passed to its constructor.
 */
data class ReportLabelInfo(var reportLabel: String, override var _selectItem: Boolean)
    : SelectInfo(_selectItem){

    companion object {

        /**
         * create default report label info list
         *
         * @return list
         */
        fun init(): ArrayList<ReportLabelInfo> {
            // Builds a fresh list on each call. The first label starts selected and the other five
            // do not.
            return arrayListOf(
                ReportLabelInfo(u2_2.getString(R.string.porn, null), true),
                ReportLabelInfo(u2_2.getString(R.string.spam, null), false),
                ReportLabelInfo(u2_2.getString(R.string.violence, null), false),
                ReportLabelInfo(u2_2.getString(R.string.illegal, null), false),
                ReportLabelInfo(u2_2.getString(R.string.plagiarism, null), false),
                ReportLabelInfo(u2_2.getString(R.string.other, null), false)
            )
        }

    }

}
