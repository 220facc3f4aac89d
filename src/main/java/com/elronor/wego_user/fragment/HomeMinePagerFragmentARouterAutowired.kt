/*
 * Fills HomeMinePagerFragment's netEaseService by looking up NetEaseServiceProvider through
 * ARouter. inject first fetches the serialization service, then throws IllegalStateException for
 * any target that is not that fragment; the provider cast also throws if the lookup returns null.
 */
package com.elronor.wego_user.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.netease.NetEaseServiceProvider

class `HomeMinePagerFragment$$ARouter$$Autowired` : ISyringe {


    private  var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val fragment = `object` as? HomeMinePagerFragment
            ?: throw IllegalStateException("The target that needs to be injected must be HomeMinePagerFragment, please check your code!")
        val provider: Any? = ARouter.getInstance().navigation(NetEaseServiceProvider::class.java)
        fragment.netEaseService = provider as NetEaseServiceProvider
    }
}
