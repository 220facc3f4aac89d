/*
 * Sends a Firebase event only when the logged-in user's account is flagged newestAccountFlag, and
 * only once per user and event id. The sent marker is kept in KeyValueStore, and the actual send
 * goes to FirebaseStatisticManager.
 */
package com.elronor.wego_core.firebase

import android.os.Bundle
import storage.KeyValueStore
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.user.core.IUserCore

/**
 * @className: com.elronor.wego_core.firebase.`FirebaseAnalyticsManager`
 */
object FirebaseAnalyticsManager {
    private const val TAG = "FirebaseAnalyticsManager"

    /**
     * Firebase 打点
     * 只上报新账号的打点信息
     */
    fun onFirebaseEvent(eventId: String) {
        // With no logged-in user, nothing is sent or marked.
        val userInfo =
            CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo() ?: return
        val newAccountFlag: Boolean = userInfo.newestAccountFlag ?: false
        // The dedupe key is the uid followed by the event id: uid 1001 with "signup" gives
        // "1001signup". A non-empty stored value means the event was already sent.
        val uniqueKey = "${userInfo.uid}$eventId"
        LogUtil.d(TAG, "onFirebaseEvent --> eventId: $eventId, newAccountFlag: $newAccountFlag")
        if (newAccountFlag && KeyValueStore.getString(uniqueKey).isEmpty()) {
            FirebaseStatisticManager.onFirebaseEvent(eventId)
            KeyValueStore.putString(uniqueKey, uniqueKey)
        }
    }

    /**
     * Firebase 打点
     * 只上报新账号的打点信息
     */
    fun onFirebaseEvent(eventId: String, bundle: Bundle?) {
        val userInfo =
            CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo() ?: return
        val newAccountFlag: Boolean = userInfo.newestAccountFlag ?: false
        val uniqueKey = "${userInfo.uid}$eventId"
        LogUtil.d(TAG, "onFirebaseEvent --> eventId: $eventId, newAccountFlag: $newAccountFlag")
        if (newAccountFlag && KeyValueStore.getString(uniqueKey).isEmpty()) {
            // Same once-only rule as the overload above, with the bundle passed through.
            FirebaseStatisticManager.onFirebaseEvent(eventId, bundle)
            KeyValueStore.putString(uniqueKey, uniqueKey)
        }
    }
}
