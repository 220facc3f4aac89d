package com.elronor.wego_user.activity.ranking

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.calvenor.android.R

/**
 * The ranking rules, opened from the tips icon of RankingListActivity; a tap outside closes it.
 */
class MRankDescribeDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_dialog_rank_describe)
        setCanceledOnTouchOutside(true)
    }
}
