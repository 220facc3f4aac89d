/*
 * Sets a RankingListFragment's rankingType from its arguments bundle during ARouter injection.
 */
package com.elronor.wego_user.fragment.ranking

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills RankingListFragment's @Autowired rankingType from its arguments ("bundle_key_type"). */
public class `RankingListFragment$$ARouter$$Autowired` : ISyringe {
  public override fun inject(target: Any?) {
    val substitute: RankingListFragment = target as? RankingListFragment
      ?: throw IllegalStateException("The target that needs to be injected must be RankingListFragment, please check your code!")
    // Arguments, not an intent, are read; null arguments or a missing key leave rankingType as it
    // was.
    substitute.arguments?.getString("bundle_key_type")?.let { substitute.rankingType = it }
  }
}
