package com.elronor.wego_user.adapter.ranking

import com.elronor.wego_core.ranking.RankingItemInfo

/**
 * Told when one of the top three of a ranking page is tapped; index 0 is the champion.
 */
interface RankingChildAdapterDelegate {
    fun onRankingItemClick(item: RankingItemInfo, index: Int)
}
