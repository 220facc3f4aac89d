/*
 * Copies the fragment's string arguments "bundle_key_type" and "bundle_key_time" into rankingType
 * and timeType when inject runs. Each field is set only when the arguments exist, hold the key and
 * give a non-null string, so otherwise it stays unset.
 */
package com.elronor.wego_user.fragment.ranking

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RankingChildFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A null or non-RankingChildFragment target throws IllegalStateException.
        val target = `object` as? RankingChildFragment ?: throw IllegalStateException(
            "The target that needs to be injected must be RankingChildFragment, please check your code!")
        val bundle = target.arguments
        // A key whose value is null or not a string leaves rankingType untouched.
        if (null != bundle && bundle.containsKey("bundle_key_type")) {
            val targetResult = bundle.getString("bundle_key_type")
            if (null != targetResult) {
                target.rankingType = targetResult
            }
        }
        val bundle1 = target.arguments
        if (null != bundle1 && bundle1.containsKey("bundle_key_time")) {
            val targetResult = bundle1.getString("bundle_key_time")
            if (null != targetResult) {
                target.timeType = targetResult
            }
        }
    }
}
