package com.elronor.wego_netease.service

import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_component.service.netease.NetEaseServiceProvider
import com.elronor.wego_netease.login.core.INetEaseLoginCore
import com.lanvovo.core.event.CoreManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 65: the NIM provider other modules reach by route counts unread messages and lists recent chats. */
@RunWith(RobolectricTestRunner::class)
class NetEaseServiceProviderTest {

    private val nim = CoreManager.getCore(INetEaseLoginCore::class.java)

    @After
    fun tearDown() = nim.logout()

    @Test
    fun unreadCountAndRecentChatsOfTheLoggedInAccount() {
        val provider = ARouter.getInstance().build("/netease/service/unreadMsg").navigation() as NetEaseServiceProvider
        nim.login("6502", "token")
        assertTrue(waitFor { provider.isLogin() })
        val msgService = NIMClient.getService(MsgService::class.java)
        msgService.sendMessage(MessageBuilder.createTextMessage("6501", SessionTypeEnum.P2P, "one"), false)
        msgService.sendMessage(MessageBuilder.createTextMessage("6501", SessionTypeEnum.P2P, "two"), false)
        nim.logout()
        nim.login("6501", "token")
        assertTrue(waitFor { provider.isLogin() })

        assertEquals(2, provider.queryUnreadMsgCount())
        var recent: List<Long>? = null
        provider.queryRecentChatList { list, _, _ -> recent = list?.map { it.uid } }
        assertTrue(waitFor { recent != null })
        assertEquals(listOf(6502L), recent)
    }
}
