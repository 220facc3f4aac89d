/*
 * Fills a PrivacyChatSessionActivity from its launch intent and from ARouter. inject casts the
 * target and copies the sessionId and userNick strings and the chatSource int from the intent
 * extras. It also sets the two service provider fields by looking them up through ARouter.
 */
package com.elronor.wego_netease.activity.session

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.service.lorrador.LorradorGameServiceProvider

class `PrivacyChatSessionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type, or null, makes the safe cast yield null, so inject throws
        // IllegalStateException.
        val substitute : PrivacyChatSessionActivity = `object` as? PrivacyChatSessionActivity
         ?: throw IllegalStateException(
             "The target that needs to be injected must be PrivacyChatSessionActivity, please check your code!"
         )
        // A field is set only when its key exists and holds a non-null string, so a missing or
        // null extra keeps the field's current value.
        substitute.intent?.extras?.let {
            if (it.containsKey("sessionId")) {
                it.getString("sessionId")?.let {
                    substitute.sessionId = it
                }
            }
        }
        substitute.intent?.extras?.let {
            if (it.containsKey("userNick")) {
                it.getString("userNick")?.let {
                    substitute.userNick = it
                }
            }
        }
        // If navigation yields null for a provider, these non-null casts throw.
        substitute.`_roomFrameServiceImpl` = ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider
        substitute.`_lorradorGameServiceImpl` = ARouter.getInstance().navigation(LorradorGameServiceProvider::class.java) as LorradorGameServiceProvider
        substitute.intent?.extras?.let {
            // getInt uses the current chatSource as its default, so when the key is absent the
            // field keeps its initial value.
            substitute.chatSource = it.getInt("chatSource", substitute.chatSource)
        }
    }
}
