/*
 * Logs a Facebook app event for the logged-in user, only when the account is flagged as newest and
 * at most once per user and event id. A key-value entry records that the event was sent.
 */
package com.elronor.wego_core.facebook

import android.content.Context
import storage.KeyValueStore
import com.facebook.appevents.AppEventsLogger
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.user.core.IUserCore

/**
 * Description:Facebook管理
 *
 */
object FacebookManager {

    private const val TAG = "FacebookManager"

    fun onFacebookEvent(context: Context, eventId: String) {
        // With no logged-in user, nothing is logged.
        val userData = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo() ?: return
        // A missing flag is treated as false, so the event is not reported.
        val newAccountFlag = userData.newestAccountFlag ?: false
        // For example, uid 42 and event "purchase" give the key "42facebookpurchase".
        val key = userData.uid.toString() +  "facebook" + eventId
        LogUtil.d(
            TAG,
            "onFacebookEvent --> eventId: $eventId, newAccountFlag: $newAccountFlag"
        )
        // Report each event only once per new account
        if(newAccountFlag && KeyValueStore.getString(key).isEmpty()) {
            val eventsLogger = AppEventsLogger.newLogger(context)
            eventsLogger.logEvent(eventId)
            // The key is stored as its own value, so later reads are non-empty and the event is
            // not sent again.
            KeyValueStore.putString(key, key)
        }
    }

}
