package com.elronor.wego_netease.custom

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 60 and 66: chat users come from NIM, and only a private chat's notification names its sender. */
@RunWith(RobolectricTestRunner::class)
class DefaultUserInfoProviderTest {

    @Test
    fun knownAccountsComeFromNimAndOnlyChatsNameTheSender() {
        NIMClient.getService(AuthService::class.java).login(LoginInfo("1001", "token"))
        val provider = DefaultUserInfoProvider()

        assertEquals("1001", provider.getUserInfo("1001")?.account)
        assertNull(provider.getUserInfo(""))
        assertNull(provider.getDisplayNameForMessageNotifier("1001", "1001", SessionTypeEnum.Team))
        assertEquals(provider.getUserInfo("1001")?.name ?: "1001",
            provider.getDisplayNameForMessageNotifier("1001", "1001", SessionTypeEnum.P2P))
    }
}
