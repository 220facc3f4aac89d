package com.elronor.wego_netease.activity.session

import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_netease.login.core.INetEaseLoginCore
import com.lanvovo.core.event.CoreManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 59: the conversation list shows the last message of a chat that came in through NIM. */
@RunWith(RobolectricTestRunner::class)
class PrivacyChatRecentListTest {

    private val nim = CoreManager.getCore(INetEaseLoginCore::class.java)

    @After
    fun tearDown() = nim.logout()

    @Test
    fun incomingChatIsListedWithItsLastMessage() {
        nim.login("5902", "token")
        assertTrue(waitFor { nim.isLogin() })
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("5901", SessionTypeEnum.P2P, "see you at eight"), false)
        nim.logout()
        nim.login("5901", "token")
        assertTrue(waitFor { nim.isLogin() })

        val activity = Robolectric.buildActivity(PrivacyChatRecentListActivity::class.java).setup().get()
        assertTrue(waitFor { "see you at eight" in texts(activity.window.decorView) })
    }
}
