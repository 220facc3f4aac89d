/*
 * Turns recent-session changes reported by the NIM message observer into a TYPE_RECENT_CONTACTS
 * event on the channel bus. The constructor registers the observer, so each new instance
 * subscribes once. The NIM observer and the static dispatchRecentContacts entry both lead to the
 * private onRecentContact handler. That handler logs the list size and drops null or empty lists
 * before sending the event.
 */
package com.elronor.wego_netease.login.recent

import com.lanvovo.core.event.AbstractBaseCore
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.elronor.wego_core.netease.event.NimStateEvent
import com.drake.channel.sendEvent

class NetEaseMsgCoreImpl : AbstractBaseCore(), INetEaseMsgCore {
    companion object {
        private const val TAG = "NetEaseMsgCoreImpl"

        /** Entry for SwitchingEventObserver (event type 2): a change of the recent sessions. */
        @JvmStatic
        fun dispatchRecentContacts(core: NetEaseMsgCoreImpl, recentContacts: List<RecentContact>?) {
            // Lets outside code pass a change through the same private handler as the NIM
            // observer.
            core.onRecentContact(recentContacts)
        }
    }

    init {
        // The second argument true registers the observer, and this class never unregisters it.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(Observer<List<RecentContact>> { onRecentContact(it) }, true)
    }

    /**
     * 最近的会话列表变化时收到的通知
     */
    private fun onRecentContact(recentContacts: List<RecentContact>?) {
        LogUtil.d(TAG, "onRecentContact,recentContacts.size=${recentContacts?.size}")
        // Null and empty lists are only logged, so subscribers receive an event only when at least
        // one session changed.
        if (recentContacts.isNullOrEmpty()) return
        sendEvent(
            NimStateEvent.init("TYPE_RECENT_CONTACTS"),
            "TYPE_RECENT_CONTACTS"
        )
    }
}
