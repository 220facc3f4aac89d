/*
 * Copies launch extras from the intent into UserGiftWallsDetailsActivity's autowired fields, using
 * the ARouter ISyringe form. inject has to run before those lateinit fields are read. An extra
 * that is absent or null leaves its field unassigned, so a later read would throw.
 */
package com.elronor.wego_user.activity.gift

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.gift.bean.UserGiftWallsGift

class `UserGiftWallsDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails at once with IllegalStateException.
        val substitute =
            if (target is UserGiftWallsDetailsActivity) target else throw IllegalStateException("The target that needs to be injected must be UserGiftWallsDetailsActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            // A missing parcelable extra comes back null and skips the assignment.
            val value: Any? = intent.getParcelableExtra<UserGiftWallsGift>("userGiftWallsGift")
            if (null != value) {
                substitute.wallsGift = value as UserGiftWallsGift
            }
        }
        val bundle1 = substitute.intent
        if (bundle1 != null) {
            val bundle = bundle1.extras
            // userId is taken only when the key exists and holds a non-null String.
            if (bundle != null && bundle.containsKey("userId")) {
                val valuesUserId = bundle.getString("userId")
                if (valuesUserId != null) {
                    substitute.userId = valuesUserId
                }
            }
        }
    }
}
