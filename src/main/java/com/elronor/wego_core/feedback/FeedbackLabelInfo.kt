/*
 * Feedback label text paired with a selection flag that is passed to SelectInfo.
 */
package com.elronor.wego_core.feedback

import com.elronor.wego_core.support.SelectInfo

data class FeedbackLabelInfo(
    var feedbackLabel: String,
    override var _selectItem: Boolean
) : SelectInfo(_selectItem)
