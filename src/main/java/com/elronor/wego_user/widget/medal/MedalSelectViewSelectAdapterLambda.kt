/*
 * Factory that builds the MedalSelectAdapter for a MedalSelectView. It registers that view as both
 * the load-more listener and the item click listener, so paging and taps report back to it.
 */
package com.elronor.wego_user.widget.medal

import com.elronor.wego_user.adapter.medal.MedalSelectAdapter

class MedalSelectViewSelectAdapterLambda(private val view: MedalSelectView) : Function0<MedalSelectAdapter> {
    override fun invoke(): MedalSelectAdapter {
        return MedalSelectAdapter().apply {
            loadMoreModule.run {
                isEnableLoadMore
                setOnLoadMoreListener(view)
            }
            setOnItemClickListener(view)
        }
    }
}
