package com.elronor.wego_netease.activity.session

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_component.service.netease.NetEaseServiceProvider
import com.elronor.wego_core.netease.bean.GiveGoodsResult
import com.elronor.wego_netease.login.core.INetEaseLoginCore
import com.elronor.wego_setting.activity.func.DressUpBackpackActivity
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 62 (and 65's share): a dress-up sent through the NIM provider arrives as a chat card whose backpack link opens the backpack. */
@RunWith(RobolectricTestRunner::class)
class DressUpGiftCardTest {

    private val nim = CoreManager.getCore(INetEaseLoginCore::class.java)

    @After
    fun tearDown() = nim.logout()

    @Test
    fun receivedDressUpCardLinksToTheBackpack() {
        val app = RuntimeEnvironment.getApplication()
        val provider = ARouter.getInstance().build("/netease/service/unreadMsg").navigation() as NetEaseServiceProvider
        nim.login("6202", "token")
        assertTrue(waitFor { nim.isLogin() })
        var sent: Int? = null
        provider.sendDressUpMessage(GiveGoodsResult(6201, "Sender", "", 1, dressUpCount = 7)) { code, _ -> sent = code }
        assertTrue(waitFor { sent == 200 })
        nim.logout()
        nim.login("6201", "token")
        assertTrue(waitFor { nim.isLogin() })

        val intent = Intent(app, PrivacyChatSessionActivity::class.java).putExtra("sessionId", "6202").putExtra("userNick", "Sender")
        val activity = Robolectric.buildActivity(PrivacyChatSessionActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity.findViewById<View>(R.id.check_in_backpack_text_view) != null })
        BackendSession.routeFrom(app)
        while (shadowOf(app).nextStartedActivity != null) Unit
        activity.findViewById<View>(R.id.check_in_backpack_text_view).performClick()
        assertEquals(DressUpBackpackActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
