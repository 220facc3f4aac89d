package com.elronor.wego_netease.uikit.session.module.list

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.calvenor.android.R
import com.elronor.wego_netease.uikit.session.container.Container
import com.elronor.wego_netease.uikit.session.container.ModuleProxy
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 60: the chat page's list shows the session's stored messages and takes in what arrives for it. */
@RunWith(RobolectricTestRunner::class)
class MessageListPanelTest {

    @Test
    fun storedMessagesLoadAndOnlyThisSessionsArrivalsAppend() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        NIMClient.getService(AuthService::class.java).login(LoginInfo("2001", "token"))
        val service = NIMClient.getService(MsgService::class.java)
        val t0 = 1_700_000_000_000L
        service.saveMessageToLocalEx(MessageBuilder.createTextMessage("2002", SessionTypeEnum.P2P, "hello"), false, t0)
        service.saveMessageToLocalEx(MessageBuilder.createTextMessage("2002", SessionTypeEnum.P2P, "again"), false, t0 + 60_000)
        service.saveMessageToLocalEx(MessageBuilder.createTextMessage("2003", SessionTypeEnum.P2P, "elsewhere"), false, t0)

        val root = LayoutInflater.from(activity).inflate(R.layout.privacy_chat_session, null)
        val proxy = object : ModuleProxy {
            override fun sendMessage(imMessage: IMMessage, checkUserOperationContent: String?) = true
            override fun onInputPanelExpand() {}
            override fun shouldCollapseInputPanel() {}
            override fun isLongClickEnabled() = true
        }
        val panel = MessageListPanel(Container(activity, "2002", SessionTypeEnum.P2P, proxy), root)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("hello", "again"), panel.items.map { it.content })
        assertEquals(2, panel.adapter.itemCount)
        // A minute apart (under five): only the first shows its time.
        assertTrue(panel.adapter.needShowTime(panel.items[0]))
        assertFalse(panel.adapter.needShowTime(panel.items[1]))

        panel.onIncomingMessage(listOf(MessageBuilder.createTextMessage("2003", SessionTypeEnum.P2P, "not here")))
        panel.onMsgSend(MessageBuilder.createTextMessage("2002", SessionTypeEnum.P2P, "third"))
        assertEquals(listOf("hello", "again", "third"), panel.items.map { it.content })
        panel.onDestroy()
    }
}
